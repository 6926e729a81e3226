// Stand-in for the Facebook app invite dialog: what it shows is logged under "Facebook".
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.AppInviteContent;

public class AppInviteDialog {
    public static boolean canShow() {
        return true;
    }

    public static void show(Activity activity, AppInviteContent content) {
        Log.i("Facebook", "AppInviteDialog show " + content);
    }
}
