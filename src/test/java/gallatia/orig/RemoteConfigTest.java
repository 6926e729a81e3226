package gallatia.orig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
    private static final String TEMPLATE = "firebase.remoteconfig.template";
    private static final long INSTALL = 1_500_000_000_000L;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void installed() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("gallatia.orig").firstInstallTime = INSTALL;
    }

    @After
    public void noTemplate() {
        System.clearProperty(TEMPLATE);
    }

    /** Publishes the template on the Remote Config replacement and starts the game, which fetches it. */
    private void launchWith(String json) throws IOException {
        File template = folder.newFile();
        Files.write(template.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty(TEMPLATE, template.getPath());
        Host.launch(null);
    }

    /** "prefix_start" and "prefix_end" keys of a window around the install time. */
    private static String window(String start, String end) {
        return "\"" + start + "\": \"" + (INSTALL - 1000) + "\", \"" + end + "\": \"" + (INSTALL + 1000) + "\"";
    }

    @Test
    public void coinsTestUserPropertyIsReadUnderItsRegisteredKey() throws IOException {
        launchWith("{" + window("coinstest_timestamp_start", "coinstest_timestamp_end")
                + ", \"user_property_cointest\": \"coins_b\"}");

        assertTrue(Logs.of("FirebaseAnalytics").contains("setUserProperty user_prop_test2=coins_b"));
    }
}
