// Stand-in for Firebase Analytics: events (each parameter with its type) and user properties are
// logged under "FirebaseAnalytics".
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.TreeSet;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    /**
     * New each call; the real instance is shared.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder text = new StringBuilder("logEvent ").append(name).append(" {");
        String separator = "";
        // Null params throw here; the real logEvent allows null.
        for (String key : new TreeSet<>(params.keySet())) {
            Object value = params.get(key);
            text.append(separator).append(key).append('=').append(value)
                    .append(" (").append(value.getClass().getSimpleName()).append(')');
            separator = ", ";
        }
        Log.i(TAG, text.append('}').toString());
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "setUserProperty " + name + "=" + value);
    }
}
