/*
 * Checks that an ANRWatchdog with a 1000 ms interval first reports a warning while the main looper
 * is run, then, once the looper is left alone, reports an ANR carrying its tag and ends its
 * thread.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.sdk.android.man.crashreporter.handler.anr.ANRWatchdog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ANRWatchdogTest {

    @Test
    public void warnsWhileTheMainThreadAnswersAndReportsAnAnrWhenItDoesNot() throws InterruptedException {
        // Synchronized because the watchdog runs as its own thread (start, join and isAlive show
        // it is a Thread) and may append while the test thread reads.
        final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
        ANRWatchdog watchdog = new ANRWatchdog(1000).setListener(new ANRWatchdog.ANRListener() {
            @Override
            public void onAnr(String msg) {
                heard.add("anr " + msg);
            }

            @Override
            public void onWarning(String msg, int second) {
                heard.add("warning " + msg);
            }
        }).setTag("game");
        watchdog.start();

        long deadline = System.currentTimeMillis() + 10000;
        // Polls for at most ten seconds; idling the paused main looper runs what the watchdog
        // posted, so the main thread looks responsive, and the 20 ms sleep leaves the watchdog
        // time to report.
        while (heard.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("warning 1", heard.get(0));

        // The main looper is no longer run: the posted tick stays unanswered.
        watchdog.join(10000);
        // A false isAlive shows the thread ended after its ANR report and that join did not just
        // time out.
        assertFalse(watchdog.isAlive());
        // The ANR message is the tag given to setTag.
        assertEquals("anr game", heard.get(heard.size() - 1));
    }
}
