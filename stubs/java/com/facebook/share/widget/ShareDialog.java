// Stand-in for the Facebook share dialog: what it shows is logged under "Facebook".
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<ShareLinkContent> contentType) {
        return true;
    }

    public void show(ShareLinkContent content) {
        Log.i("Facebook", "ShareDialog show " + content);
    }
}
