/*
 * Launches the game activity once and checks what onCreate sets up: static handles, the billing
 * connection, prices, Play services, cross promotion, the cache check, sounds, video ads and
 * remote config defaults. It then runs the rest of the lifecycle to teardown.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

    @Test
    public void onCreateMakesAndJoinsEveryPart() {
        ActivityController<GallaTiaOriginal> game = Host.launch(null);
        GallaTiaOriginal activity = game.get();

        // Static calls such as InAppPurchases.GetAllPrices reach the activity through _activity.
        assertSame(activity, GallaTiaOriginal._activity);
        assertNotNull(activity.facebook);
        assertNotNull(GallaTiaOriginal.callbackManager);
        assertNotNull(activity.gameCenter);
        assertNotNull(GallaTiaOriginal.progress);
        assertNotNull(GooglePlayServices.progress);
        // The InAppPurchases constructor stores itself in mHelper, so the activity's instance must
        // be the last one built.
        assertSame(activity.inapp, InAppPurchases.mHelper);
        assertNull(GallaTiaOriginal.target);
        // The connection is bound, but mService is still null when GetAllPrices runs, so it
        // returns early and both lists stay empty.
        assertTrue(shadowOf(activity.getApplication()).getBoundServiceConnections().contains(activity.mServiceConn));
        assertTrue(Logs.of("InAppPurchases").contains("GetAllPrices: no billing service"));
        assertTrue(activity.inapp.items.isEmpty() && activity.inapp.prices.isEmpty());
        assertTrue(Logs.of("PlayServices").contains("connect: failed 1"));
        assertTrue(Logs.of("CrossPromotion").contains("initCrossPromotion gallatia.orig.GallaTiaOriginal"));
        assertTrue(Logs.of("Crashlytics").contains("DataCleaner::checkCacheSize end"));
        assertTrue(activity.soundsMap.containsKey("pop.ogg"));
        assertTrue(VideoAds.canShow());

        // Defaults registered and the fetch posted: with no template it fails and every getter
        // keeps its neutral value.
        assertTrue(Logs.of("Dana firebaseconfig").contains("Fetch failed"));
        // With the failed fetch, each remote value keeps its default: multipliers of 1, empty wave
        // texts, and the fixed numbers below.
        assertEquals(1.0, FirebaseRemote.getPriceMultiplier(), 0.0);
        assertEquals(1, FirebaseRemote.getCoinsAmountMultiplier());
        assertEquals("", FirebaseRemote.getRemoteConfig2ndWave());
        assertEquals("", FirebaseRemote.getRemoteConfig4thWave());
        assertEquals("", FirebaseRemote.getRemoteConfig5iveWave());
        assertEquals("", FirebaseRemote.getRemoteConfig7thWave());
        assertEquals(1, FirebaseRemote.getIfCloseDailyBonusAfterCollect());
        assertEquals(0, FirebaseRemote.getIsIngameToXLevel());
        assertEquals(5, FirebaseRemote.getMinLevelForDaily());
        assertEquals(1, FirebaseRemote.getSaleType());
        assertEquals(0, FirebaseRemote.getOutOfShotsType());
        assertEquals(0, FirebaseRemote.getStoreOrder());

        // Runs pause, stop and destroy, so teardown runs after a full start.
        game.pause().stop().destroy();
    }
}
