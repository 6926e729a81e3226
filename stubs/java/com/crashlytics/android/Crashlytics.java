// Stand-in for Crashlytics: messages for the crash report are logged under "Crashlytics".
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void log(String message) {
        Log.i("Crashlytics", message);
    }
}
