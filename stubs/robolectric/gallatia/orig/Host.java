// The Android host's part under Robolectric: launches GallaTiaOriginal as Android does and lets
// its looper and background work finish. AsyncTask work waits until settle() runs it, as a
// device's thread pool runs it after the UI thread has moved on.
package gallatia.orig;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public final class Host {
    private static final Queue<Runnable> background = new ConcurrentLinkedQueue<>();

    private Host() {
    }

    /** Launches the game with the given intent (null: a plain launch) up to resumed, settled. */
    public static ActivityController<GallaTiaOriginal> launch(Intent intent) {
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        ActivityController<GallaTiaOriginal> game = Robolectric.buildActivity(GallaTiaOriginal.class, intent).setup();
        settle();
        return game;
    }

    /** Runs the main looper and the waiting background work until neither has anything left. */
    public static void settle() {
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Runnable task;
            while ((task = background.poll()) != null) {
                task.run();
            }
            shadowOf(Looper.getMainLooper()).idle();
        } while (!background.isEmpty());
    }
}
