/*
 * Bridges IronSource rewarded videos to native code. The constructor registers this object as the
 * rewarded-video listener and initialises the SDK on the UI thread. Show plays a video for a
 * placement, and when a reward is granted, the placement name goes to the native
 * callBackVideoFinished. Every listener callback except the reward one is empty.
 */
package gallatia.orig;

import com.ilyon.crosspromotion.CrossPromotion;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class VideoAds implements RewardedVideoListener {

    public VideoAds() {
        // The listener is set before init, so events raised during initialisation already reach
        // this object.
        IronSource.setRewardedVideoListener(this);

        GallaTiaOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                IronSource.init(GallaTiaOriginal._activity, "YOUR_IRONSOURCE_APP_KEY");

            }
        });

    }

    /**
     * GIFTID is passed to IronSource as the placement name, which comes back through
     * placement.getPlacementName() in onRewardedVideoAdRewarded.
     */
    public static void Show(String GIFTID) {
        Analytics.crashlyticsLog("VideoAds::Show start");
        CrossPromotion.nativeOpened();
        IronSource.showRewardedVideo(GIFTID);
        Analytics.crashlyticsLog("VideoAds::Show end");
    }

    public static void Hide() {

    }

    public static boolean canShow() {
        return IronSource.isRewardedVideoAvailable();
    }

    public static native void callBackVideoFinished(String GiftId, boolean GiftMode);

    /**
     * Unlike the reward callback, this posts the native call to the UI thread and returns at once,
     * so the end log entry may be written before the call runs.
     */
    public void CallBackVideoFinished(final String GiftId, final boolean GiftMode) {
        Analytics.crashlyticsLog("VideoAds::CallBackVideoFinished start");
        GallaTiaOriginal._activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callBackVideoFinished(GiftId, GiftMode);
            }
        });

        Analytics.crashlyticsLog("VideoAds::CallBackVideoFinished end");
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
    }

    @Override
    public void onRewardedVideoAvailabilityChanged(boolean available) {

    }

    @Override
    public void onRewardedVideoAdStarted() {

    }

    @Override
    public void onRewardedVideoAdEnded() {

    }

    @Override
    public void onRewardedVideoAdRewarded(Placement placement) {
        Analytics.crashlyticsLog("VideoAds::onRewardedVideoAdRewarded start");
        // GiftMode is always false here, and the native call runs on whichever thread delivers
        // this callback.
        callBackVideoFinished(placement.getPlacementName(), false);
        Analytics.crashlyticsLog("VideoAds::onRewardedVideoAdRewarded end");
    }

    @Override
    public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

    }

    @Override
    public void onRewardedVideoAdClicked(Placement placement) {

    }


}
