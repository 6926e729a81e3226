// Stand-in for the AppsFlyer SDK: events and the currency code are logged under "AppsFlyer".
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Log.i("AppsFlyer", "trackEvent " + eventName + " " + new TreeMap<>(eventValues));
    }

    public void setCurrencyCode(String currencyCode) {
        Log.i("AppsFlyer", "setCurrencyCode " + currencyCode);
    }
}
