/*
 * Checks Analytics and GaManager by what the analytics libraries logged: Firebase event parameters
 * keeping their types, one tracker shared by screen, transaction and item hits, Crashlytics
 * messages passed through, AppsFlyer events with their values, and GaManager making its tracker
 * only once.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    /**
     * Returns the newest message under the tag; it throws if nothing was logged there.
     */
    private static String lastOf(String tag) {
        List<String> messages = Logs.of(tag);
        return messages.get(messages.size() - 1);
    }

    @Test
    public void firebaseEventsKeepTheFieldsOfTheirTypes() {
        Host.launch(null);

        Analytics.firebaseEvent("level_end", "{\"level\": 5, \"won\": true, \"mode\": \"classic\", \"stars\": 2.5,"
                + " \"big\": 12345678901, \"extra\": {\"a\": 1}, \"none\": null}");
        // Ints, strings, doubles and booleans keep their types, and keys come out sorted; a number
        // too large for an int, the nested object and the null are left out.
        assertEquals("logEvent level_end {level=5 (Integer), mode=classic (String), stars=2.5 (Double), won=true (Boolean)}",
                lastOf("FirebaseAnalytics"));

        Analytics.firebaseEvent("level_start", null);
        // A null payload still logs the event, with no parameters.
        assertEquals("logEvent level_start {}", lastOf("FirebaseAnalytics"));

        Analytics.firebaseEvent("level_fail", "not json");
        // Text that is not JSON is treated like null.
        assertEquals("logEvent level_fail {}", lastOf("FirebaseAnalytics"));
    }

    @Test
    public void hitsGoToTheApplicationsOneTracker() {
        Host.launch(null);

        Analytics.trackScreen("Map");
        Analytics.setUser("player-7");
        Analytics.ecommerceTrans("Coins", 1.99, "EUR");
        Analytics.ecommerceItem("Coins", "coins_pack_1", "coins", 1.99, 2, "EUR");

        // Only one newTracker call, so all three hits share one tracker. The screen name (&cd=Map)
        // stays on the later hits, uid appears once setUser has run, and transactions carry the
        // package name as id with zero shipping and tax.
        assertEquals(Arrays.asList("newTracker UA-00000000-0",
                "send {&cd=Map, &t=screenview, &tid=UA-00000000-0}",
                "send {&cd=Map, &cu=EUR, &t=transaction, &ta=Coins, &ti=gallatia.orig, &tid=UA-00000000-0, &tr=1.99,"
                        + " &ts=0.0, &tt=0.0, &uid=player-7}",
                "send {&cd=Map, &cu=EUR, &ic=coins_pack_1, &in=Coins, &ip=1.99, &iq=2, &iv=coins, &t=item,"
                        + " &ti=gallatia.orig, &tid=UA-00000000-0, &uid=player-7}"),
                Logs.of("GoogleAnalytics"));

        Analytics.crashlyticsLog("level 3 done");
        // The message is passed on unchanged.
        assertEquals("level 3 done", lastOf("Crashlytics"));
    }

    @Test
    public void appsFlyerEventsCarryTheirValues() {
        // Sets up a store answering in EUR, so the coin purchase below is priced in that currency.
        StoreTest.playStoreSelling("EUR");
        Host.launch(null);

        Analytics.trackEventAppsFlyerBannerTap();
        Analytics.trackEventAppsFlyerInterstialTap();
        Analytics.trackEventAppsFlyerInapp();
        Analytics.trackEventAppsFlyerLevel(7, 30);
        Analytics.trackEventAppsFlyerCoins(1);
        Host.settle();

        // Each tap logs its own event and then a shared ad_tap; the level event keeps only the
        // level, 7, not the 30; the coin purchase first sets the currency code, then logs revenue
        // 1.99 taken from the store.
        assertEquals(Arrays.asList("trackEvent banner_tap {banner_tap_count=1}", "trackEvent ad_tap {ad_tap_count=1}",
                "trackEvent interstial_tap {interstial_tap_count=1}", "trackEvent ad_tap {ad_tap_count=1}",
                "trackEvent af_total_purchase {af_inapp_count=1}", "trackEvent af_level_achieved {af_level=7}",
                "setCurrencyCode EUR", "trackEvent af_purchase {af_currency=EUR, af_purchase_count=1, af_revenue=1.99}"),
                Logs.of("AppsFlyer"));
    }

    @Test
    public void gaManagerMakesItsTrackerOnce() {
        Context context = Host.launch(null).get();

        GaManager.init(null, "UA-1");
        GaManager.init(context, "");
        GaManager.init(context, "UA-1");
        GaManager.init(context, "UA-2");

        // A null context and an empty id make no tracker; the first valid id makes one, and the
        // later "UA-2" is ignored.
        assertEquals(Collections.singletonList("newTracker UA-1"), Logs.of("GoogleAnalytics"));
    }
}
