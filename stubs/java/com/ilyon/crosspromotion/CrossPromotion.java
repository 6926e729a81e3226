// Stand-in for the cross-promotion SDK: what it receives is logged under "CrossPromotion".
package com.ilyon.crosspromotion;

import android.app.Activity;
import android.util.Log;

public class CrossPromotion {
    public static void initCrossPromotion(Activity activity) {
        Log.i("CrossPromotion", "initCrossPromotion " + activity.getClass().getName());
    }

    public static void nativeOpened() {
        Log.i("CrossPromotion", "nativeOpened");
    }
}
