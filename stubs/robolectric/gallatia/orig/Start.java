// The start: Robolectric launches the game as Android does, its log goes to standard output, and
// it is paused, stopped and destroyed. Run with: mvn -q test-compile exec:exec@start
package gallatia.orig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<GallaTiaOriginal> game = Host.launch(null);
        game.pause().stop().destroy();
        Host.settle();
    }
}
