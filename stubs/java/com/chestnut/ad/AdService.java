// Stand-in for the full-screen ad service: what it receives is logged under "AdService".
package com.chestnut.ad;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class AdService {
    public static void init(Application application, Activity activity, String channel) {
        Log.i("AdService", "init " + channel);
    }

    public static void showAd(AdsConfig config) {
        Log.i("AdService", "showAd " + config.type);
    }
}
