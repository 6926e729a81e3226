/*
 * Robolectric tests of the game's Play Games wiring. Registering a package named
 * com.google.android.gms lets the game's client connect, and installing it before or after
 * Host.launch decides whether the connection comes at start or only after a connect and
 * Host.settle. Screens are checked by the action and request code of each intent started for
 * result. Offline progress is checked in the default shared preferences and in the lines logged
 * under "PlayGames" once it is sent. The static GallaTiaOriginal._activity, the preferences and
 * the logs are the state all tests read.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class PlayGamesTest {

    /**
     * The package only has to be known to the shadow package manager; nothing of Play Services
     * runs.
     */
    static void installPlayServices() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
    }

    private static SharedPreferences prefs() {
        // Reads through the static activity, so the tests call it only after Host.launch.
        return PreferenceManager.getDefaultSharedPreferences(GallaTiaOriginal._activity);
    }

    private static void assertStarted(ShadowActivity screen, String action, int requestCode) {
        // getNext consumes the entry, so successive calls walk the screens in the order they were
        // started. It gives null when none is left, which the offline test relies on.
        IntentForResult started = screen.getNextStartedActivityForResult();
        assertEquals(action, started.intent.getAction());
        assertEquals(requestCode, started.requestCode);
    }

    @Test
    public void connectedScreensOpenWithTheirRequestCodes() {
        installPlayServices();
        // Play Services is installed before launch, so the client is already connected when the
        // screens are asked for.
        ShadowActivity screen = shadowOf(Host.launch(null).get());
        assertTrue(GallaTiaOriginal._activity.mGoogleApiClient.isConnected());

        GameCenter.showAchievements();
        assertStarted(screen, "com.google.android.gms.games.VIEW_ACHIEVEMENTS", 100);
        GameCenter.showClassicLeaderBoard();
        // Peeking first keeps this intent for reading its leaderboardId extra after assertStarted
        // consumes it.
        IntentForResult board = screen.peekNextStartedActivityForResult();
        assertStarted(screen, "com.google.android.gms.games.VIEW_LEADERBOARD_SCORES", 1);
        assertEquals("CgkIlKKB0csNEAIQAQ", board.intent.getStringExtra("leaderboardId"));
        GooglePlayServices.showQuests();
        assertStarted(screen, "com.google.android.gms.games.SHOW_QUESTS", 0);
    }

    @Test
    public void aScreenAskedOfflineOpensOnceConnected() {
        // Launched with no Play Services, so the client only starts connecting when achievements
        // are asked for.
        ShadowActivity screen = shadowOf(Host.launch(null).get());
        installPlayServices();

        GooglePlayServices.showAchievements();
        assertNull(screen.getNextStartedActivityForResult());
        assertTrue(GallaTiaOriginal._activity.mShowAchievements);
        assertTrue(GallaTiaOriginal._activity.mGoogleApiClient.isConnecting());

        // The pending connection completes here, and the remembered request then opens the screen
        // and clears the flag.
        Host.settle();
        assertStarted(screen, "com.google.android.gms.games.VIEW_ACHIEVEMENTS", 100);
        assertFalse(GallaTiaOriginal._activity.mShowAchievements);
    }

    @Test
    public void aResolvedSignInReconnectsAndASignOutResultDisconnects() {
        GallaTiaOriginal activity = Host.launch(null).get();
        installPlayServices();

        // The test expects request code 12321 with RESULT_OK to start a connection that completes
        // on settle.
        activity.onActivityResult(12321, Activity.RESULT_OK, null);
        Host.settle();
        assertTrue(activity.mGoogleApiClient.isConnected());

        // The test expects request code 1 with result code 10001 to disconnect at once, with no
        // settle.
        activity.onActivityResult(1, 10001, null);
        assertFalse(activity.mGoogleApiClient.isConnected());
    }

    @Test
    public void offlineProgressIsKeptAndSentOnTheNextConnection() {
        Host.launch(null);
        // Written before any submit, this key is expected to survive the later flush.
        prefs().edit().putInt("FirstTime", 1).commit();

        // Of the scores 120 and 80, levelSaved keeps the higher one, not the later one.
        GameCenter.submitScoreClassic(120);
        GameCenter.submitScoreClassic(80);
        GameCenter.submitAchievement(0);
        GameCenter.submitAchievement(1);
        GameCenter.submitAchievement(40);
        // Two increments of the same achievement add up: its key counts 2, and pubAchInc lists it
        // once. After connecting, a single "increment … 2" is expected.
        GameCenter.increaseAchieve(18);
        GameCenter.increaseAchieve(18);
        GameCenter.submitScoreForAchieve(5);
        GameCenter.submitScoreForAchieve(7);

        assertEquals(120, prefs().getInt("levelSaved", 0));
        assertEquals(new HashSet<>(Arrays.asList("CgkIlKKB0csNEAIQAw", "CgkIlKKB0csNEAIQBA", "CgkIlKKB0csNEAIQLg",
                "CgkIlKKB0csNEAIQMw")), prefs().getStringSet("pubAch", null));
        assertEquals(Collections.singleton("CgkIlKKB0csNEAIQFg"), prefs().getStringSet("pubAchInc", null));
        assertEquals(2, prefs().getInt("CgkIlKKB0csNEAIQFg", 0));
        // Nothing reaches Play Games while offline.
        assertTrue(Logs.of("PlayGames").isEmpty());
        // Coins are set before connecting so the test can show the flush leaves them in place.
        prefs().edit().putInt("coins", 30).commit();

        installPlayServices();
        // Installing, then connecting and settling, delivers the connection that sends everything
        // kept.
        GooglePlayServices.connect();
        Host.settle();

        assertTrue(Logs.of("PlayGames").containsAll(Arrays.asList("unlock CgkIlKKB0csNEAIQBA",
                "unlock CgkIlKKB0csNEAIQLg", "unlock CgkIlKKB0csNEAIQMw", "increment CgkIlKKB0csNEAIQFg 2")));
        // What was sent is dropped; unclaimed coins and the offline best score stay.
        assertEquals(new HashSet<>(Arrays.asList("FirstTime", "levelSaved", "coins")), prefs().getAll().keySet());
        assertEquals(120, prefs().getInt("levelSaved", 0));
        // getPrizeCount is expected to report the 30 stored coins.
        assertEquals(30, GooglePlayServices.getPrizeCount());

        // Now that the client is connected, a score is expected to go straight out rather than
        // into preferences.
        GameCenter.submitScorePuzzle(300);
        assertTrue(Logs.of("PlayGames").contains("submitScore CgkIlKKB0csNEAIQXQ 300"));
    }

    @Test
    public void questsReportToTheGameAndCompletedQuestsPayCoinsOnce() {
        // No Play Services here, so checkQuests is expected to report false to the game.
        GallaTiaOriginal activity = Host.launch(null).get();

        GooglePlayServices.checkQuests();
        assertEquals(Arrays.asList("callBackLoadQuests(false)"), Logs.game());

        prefs().edit().putInt("coins", 120).commit();
        // The quest gives only its id and current milestone. The milestone gives its id and a
        // UTF-8 JSON reward of 50 coins.
        activity.onQuestCompleted(new Quest() {
            @Override
            public String getQuestId() {
                return "quest-1";
            }

            @Override
            public Milestone getCurrentMilestone() {
                return new Milestone() {
                    @Override
                    public String getMilestoneId() {
                        return "milestone-1";
                    }

                    @Override
                    public byte[] getCompletionRewardData() {
                        return "{\"coins\":50}".getBytes(StandardCharsets.UTF_8);
                    }
                };
            }
        });

        assertTrue(Logs.of("PlayGames").contains("claim quest-1 milestone-1"));
        // 120 stored coins plus the 50 from the reward gives 170. The second read giving 0 shows
        // the coins are handed out once.
        assertEquals(170, GooglePlayServices.getPrizeCount());
        assertEquals(0, GooglePlayServices.getPrizeCount());
    }
}
