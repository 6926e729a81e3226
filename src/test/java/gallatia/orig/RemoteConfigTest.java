/*
 * Tests the Remote Config experiments, each of which applies only when the app's install time lies
 * inside its begin and end timestamps. Each launch writes a JSON template to a new temporary file
 * and names it in the system property firebase.remoteconfig.template, and then Host.launch makes
 * the game fetch it. The install time is pinned to INSTALL through the shadow package manager
 * before every test. The After method clears the property so that no later test sees the template.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String TEMPLATE = "firebase.remoteconfig.template";
    /**
     * Install time in milliseconds. window() puts its start at 1499999999000 and its end at
     * 1500000001000.
     */
    private static final long INSTALL = 1_500_000_000_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void installed() {
        // Set before each launch so that every window is compared with a known install time.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("gallatia.orig").firstInstallTime = INSTALL;
    }

    @After
    public void noTemplate() {
        System.clearProperty(TEMPLATE);
    }

    /** Publishes the template on the Remote Config replacement and starts the game, which fetches it. */
    private void launchWith(String json) throws IOException {
        // A new file per launch, so a second launch in one test reads its own template.
        File template = folder.newFile();
        Files.write(template.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(TEMPLATE, template.getPath());
        Host.launch(null);
    }

    /** The start and end keys of a window around the install time. */
    private static String window(String start, String end) {
        // Values are written as quoted strings, like every value in these templates, e.g. "a":
        // "1499999999000", "b": "1500000001000".
        return "\"" + start + "\": \"" + (INSTALL - 1000) + "\", \"" + end + "\": \"" + (INSTALL + 1000) + "\"";
    }

    @Test
    public void priceBoostAppliesOnlyToInstallsInsideItsWindow() throws IOException {
        launchWith("{" + window("boost_price_begin_timestamp", "boost_price_end_timestamp")
                + ", \"boost_price_multiplier\": \"1.5\", \"user_property\": \"de\"}");
        assertEquals(1.5, FirebaseRemote.getPriceMultiplier(), 0.0);
        assertTrue(Logs.of("FirebaseAnalytics").contains("setUserProperty price_test_country=de"));

        // Clearing the log keeps the first launch's setUserProperty line from answering the next
        // check.
        ShadowLog.clear();
        // The window begins one millisecond after install, so the install falls outside it: the
        // multiplier stays 1.0 and no user property is set.
        launchWith("{\"boost_price_begin_timestamp\": \"" + (INSTALL + 1) + "\", \"boost_price_end_timestamp\": \""
                + (INSTALL + 1000) + "\", \"boost_price_multiplier\": \"1.5\", \"user_property\": \"de\"}");
        assertEquals(1.0, FirebaseRemote.getPriceMultiplier(), 0.0);
        assertFalse(Logs.of("FirebaseAnalytics").contains("setUserProperty price_test_country=de"));

        // A begin of 0 is expected to leave the boost off, although the window then spans the
        // install time.
        launchWith("{\"boost_price_begin_timestamp\": \"0\", \"boost_price_end_timestamp\": \"" + (INSTALL + 1000)
                + "\", \"boost_price_multiplier\": \"1.5\"}");
        assertEquals(1.0, FirebaseRemote.getPriceMultiplier(), 0.0);
    }

    @Test
    public void eachExperimentGivesItsValueInsideItsWindowAndABadNumberResetsOnlyItsOwn() throws IOException {
        // Every experiment is inside its window, but the price multiplier "abc" is not a number.
        // The test expects only the price boost to fall back to 1.0 and drop its user property,
        // while the others keep their template values.
        launchWith("{" + window("boost_price_begin_timestamp", "boost_price_end_timestamp")
                + ", \"boost_price_multiplier\": \"abc\", \"user_property\": \"de\""
                + ", " + window("coins_show_test_timestamp_start", "coins_show_test_timestamp_end")
                + ", \"coins_show_test_multiplier\": \"3\""
                + ", " + window("ingame_to_x_timestamp_start", "ingame_to_x_timestamp_end") + ", \"ingame_to_x_level\": \"12\""
                + ", " + window("min_level_for_daily_timestamp_start", "min_level_for_daily_timestamp_end")
                + ", \"min_level_for_daily\": \"8\""
                + ", " + window("inactive_ab_timestamp_start", "inactive_ab_timestamp_end") + ", \"inactive\": \"2\""
                + ", " + window("sales_active_timestamp_start", "sales_active_timestamp_end") + ", \"sales_active_value\": \"4\""
                + ", " + window("out_of_shots_timestamp_start", "out_of_shots_timestamp_end") + ", \"out_of_shots_value\": \"6\""
                + ", " + window("store_order_timestamp_start", "store_order_timestamp_end") + ", \"store_order_value\": \"9\""
                + ", " + window("collect_stay_timestamp_start", "collect_stay_timestamp_end") + ", \"collect_stay_value\": \"0\"}");

        assertEquals(1.0, FirebaseRemote.getPriceMultiplier(), 0.0);
        assertFalse(Logs.of("FirebaseAnalytics").contains("setUserProperty price_test_country=de"));
        assertEquals(3, FirebaseRemote.getCoinsAmountMultiplier());
        assertEquals(12, FirebaseRemote.getIsIngameToXLevel());
        assertEquals(8, FirebaseRemote.getMinLevelForDaily());
        // Unlike the other getters, this one is called through a new instance.
        assertEquals(2, new FirebaseRemote().getInactiveAB());
        assertEquals(4, FirebaseRemote.getSaleType());
        assertEquals(6, FirebaseRemote.getOutOfShotsType());
        assertEquals(9, FirebaseRemote.getStoreOrder());
        // A template value of "0" comes back as 0.
        assertEquals(0, FirebaseRemote.getIfCloseDailyBonusAfterCollect());
    }

    @Test
    public void coinsTestWaveGivesTheTemplateAmountsAndItsUserProperty() throws IOException, JSONException {
        launchWith("{" + window("coinstest_timestamp_start", "coinstest_timestamp_end")
                + ", \"coinstest_pack1_amount\": \"100\", \"user_property_cointest\": \"coins_b\"}");

        // The second wave comes back as JSON text. The start is read as a long equal to INSTALL -
        // 1000, and pack2, absent from the template, reads 0.
        JSONObject wave = new JSONObject(FirebaseRemote.getRemoteConfig2ndWave());
        assertEquals(INSTALL - 1000, wave.getLong("coinstest_timestamp_start"));
        assertEquals(100, wave.getInt("coinstest_pack1_amount"));
        assertEquals(0, wave.getInt("coinstest_pack2_amount"));
        assertTrue(Logs.of("FirebaseAnalytics").contains("setUserProperty user_prop_test2=coins_b"));
        // A wave with none of its keys in the template gives an empty string.
        assertEquals("", FirebaseRemote.getRemoteConfig4thWave());
    }
}
