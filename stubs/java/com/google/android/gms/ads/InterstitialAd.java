// Stand-in for AdMob's interstitial: loadAd needs a request and logs the unit id under "AdMob".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        if (request == null) {
            throw new NullPointerException("AdRequest is null");
        }
        Log.i("AdMob", "InterstitialAd loadAd " + adUnitId);
    }
}
