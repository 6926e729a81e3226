// Stand-in for the Facebook SDK's entry class; Facebook's servers are not reached. Calls are
// logged under "Facebook".
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    public static void sdkInitialize(Context applicationContext) {
        Log.i("Facebook", "sdkInitialize");
    }
}
