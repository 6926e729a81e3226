/*
 * Drives the ad, store and sound hooks of GallaTiaOriginal under Robolectric and judges each by
 * what reached the log tags. It covers sound effects from loaded assets, the banner's load, show
 * and remove cycle and its height, the full-screen ad and its finish callback, the interstitial
 * behind "more games", the rate-us store intent and rewarded video callbacks.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void soundEffectsPlayFromTheLoadedAssets() {
        // A cold start whose background loader runs before onCreate has gone on.
        GallaTiaOriginal._activity = null;
        // Runs AsyncTasks inline so the background loader finishes during setup and the sound map
        // is filled before the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        GallaTiaOriginal activity = Robolectric.buildActivity(GallaTiaOriginal.class).setup().get();
        // Reflection reaches the private pool and the plays its shadow recorded.
        SoundPool pool = ReflectionHelpers.getField(activity, "soundPool");
        List<ShadowSoundPool.Playback> played = ReflectionHelpers.getField(shadowOf(pool), "playedSounds");

        // A name with no loaded asset plays nothing.
        GallaTiaOriginal.playSoundEffect("no_such_sound");
        assertTrue(played.isEmpty());

        GallaTiaOriginal.playSoundEffect("pop");
        assertEquals(1, played.size());
        // The played id is the one soundsMap keeps under the asset file name "pop.ogg".
        assertEquals(activity.soundsMap.get("pop.ogg").intValue(), played.get(0).soundId);
    }

    @Test
    public void bannerLoadsShowsAtTheBottomAndCloses() {
        // xhdpi has density 2, so the 100 px banner height asserted below is 50 dp doubled.
        RuntimeEnvironment.setQualifiers("xhdpi");
        GallaTiaOriginal activity = Host.launch(null).get();
        assertEquals(100, activity._getBannerHeight());

        GallaTiaOriginal.showAdPopup();
        // Before any load, showing opens no popup.
        assertNull(shadowOf(activity.getApplication()).getLatestPopupWindow());

        // Asked again before its ad came, the banner is made anew and the old view destroyed;
        // asked again once loaded, the loaded banner is kept.
        GallaTiaOriginal.loadFullScreenAdPopup();
        GallaTiaOriginal.loadFullScreenAdPopup();
        Host.settle();
        GallaTiaOriginal.loadFullScreenAdPopup();
        Host.settle();
        String initialize = "initialize ca-app-pub-0000000000000000~0000000000";
        String load = "AdView loadAd ca-app-pub-0000000000000000/0000000000";
        // Trace of the three calls: the first logs initialize and loadAd, the second initialize, a
        // destroy of the unloaded view and a new loadAd, the third nothing.
        assertEquals(Arrays.asList(initialize, load, initialize, "AdView destroy ca-app-pub-0000000000000000/0000000000",
                load), Logs.of("AdMob"));
        // Only one banner finished loading.
        assertEquals(1, Collections.frequency(Logs.of("hodor"), "onAdLoaded"));

        GallaTiaOriginal.showAdPopup();
        Host.settle();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        int[] where = new int[2];
        popup.getContentView().getLocationOnScreen(where);
        View window = activity.getWindow().getDecorView();
        // The popup's content starts 100 px above the bottom of the window, the banner height
        // checked at the start.
        assertEquals(window.getHeight() - 100, where[1]);

        GallaTiaOriginal.removeAds();
        assertFalse(popup.isShowing());
    }

    @Test
    public void fullScreenAdIsShownAndTheGameHearsItFinished() {
        Host.launch(null);

        GallaTiaOriginal.showFullScreenAdPopup();

        // The ad service is asked with the "interest" placement, and the game hears
        // callBackAdFinished exactly once.
        assertTrue(Logs.of("AdService").contains("showAd interest"));
        assertEquals(Arrays.asList("callBackAdFinished()"), Logs.game());
    }

    @Test
    public void moreGamesLoadsAnInterstitialWithABuiltRequest() {
        Host.launch(null);

        GallaTiaOriginal.moreGamesClicked();
        Host.settle();

        // Exactly one interstitial load, with no banner activity.
        assertEquals(Arrays.asList("InterstitialAd loadAd ca-app-pub-0000000000000000/0000000000"), Logs.of("AdMob"));
    }

    @Test
    public void rateUsOpensTheStoreListing() {
        GallaTiaOriginal activity = Host.launch(null).get();

        GallaTiaOriginal.rateUsClicked();

        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Uri.parse("market://details?id=gallatia.orig"), started.intent.getData());
        // The store intent is started for result with request code 100.
        assertEquals(100, started.requestCode);
    }

    @Test
    public void rewardedVideoRewardsReachTheGame() {
        Host.launch(null);
        assertTrue(VideoAds.canShow());

        VideoAds.Show("gift_coins");
        new VideoAds().CallBackVideoFinished("gift_x", true);

        // Here Show reports its placement back at once with false, while a direct
        // CallBackVideoFinished forwards its own arguments unchanged; both reach the game in call
        // order.
        assertEquals(Arrays.asList("callBackVideoFinished(gift_coins, false)", "callBackVideoFinished(gift_x, true)"),
                Logs.game());
    }
}
