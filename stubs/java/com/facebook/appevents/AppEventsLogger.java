// Stand-in for Facebook app events: activation is logged under "Facebook".
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Context context) {
        Log.i("Facebook", "activateApp");
    }
}
