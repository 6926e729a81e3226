/*
 * Checks the start-up cleanup of ad cache folders under the cache and files directories: one
 * folder over 10 MiB is deleted, and when they total over 40 MiB the biggest one goes first.
 */
package gallatia.orig;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataCleanerTest {
    /**
     * 1,048,576 bytes.
     */
    private static final long MIB = 1024 * 1024;

    /** A listed folder holding one sparse file of the given size. */
    private static File folder(File parent, String name, double mib) throws IOException {
        File folder = new File(parent, name);
        folder.mkdirs();
        try (RandomAccessFile file = new RandomAccessFile(new File(folder, "data"), "rw")) {
            // setLength sizes the file without writing to it; the cast truncates, e.g. 10.5 MiB
            // gives 11,010,048 bytes.
            file.setLength((long) (mib * MIB));
        }
        return folder;
    }

    @Test
    public void aFolderOverTenMebibytesIsDeletedOnStart() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File big = folder(app.getCacheDir(), "supersonicads", 10.5);
        File small = folder(app.getFilesDir(), "al", 9);

        Host.launch(null);

        assertFalse(big.exists());
        // 10.5 MiB is over the limit and 9 MiB is under it.
        assertTrue(small.exists());
    }

    @Test
    public void overFortyMebibytesInAllTheBiggestGoFirst() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File biggest = folder(app.getFilesDir(), "adc3", 9.5);
        File[] rest = {folder(app.getCacheDir(), "supersonicads", 9), folder(app.getCacheDir(), "UnityAdsCache", 9),
                folder(app.getFilesDir(), "al", 9), folder(app.getFilesDir(), ".vungle", 9)};

        Host.launch(null);

        // 9.5 + 4 × 9 = 45.5 MiB passes 40 with no folder over 10; removing the 9.5 MiB one leaves
        // 36 MiB, so the other four stay.
        assertFalse(biggest.exists());
        for (File kept : rest) {
            assertTrue(kept.getName(), kept.exists());
        }
    }
}
