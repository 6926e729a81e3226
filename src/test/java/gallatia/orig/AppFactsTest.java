/*
 * Checks the static fact getters of GallaTiaOriginal. Package and version come from the manifest,
 * the device id and name from the device, and update and new-user answers from edited install
 * times. Network and Play services state come from shadowed services, and the notification-launch
 * flag can be read only once.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppFactsTest {

    private static void installed(long first, long lastUpdate) {
        // Edits the package info Robolectric's package manager hands out for the game, so the
        // getters read these times.
        PackageInfo game = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("gallatia.orig");
        game.firstInstallTime = first;
        game.lastUpdateTime = lastUpdate;
    }

    /** Local midnight at the start of the given day (month 1-based). */
    private static long midnight(int day, int month, int year) {
        Calendar cal = Calendar.getInstance();
        // clear drops the current time of day, leaving midnight of the set date; month - 1 because
        // Calendar months count from 0.
        cal.clear();
        cal.set(year, month - 1, day);
        return cal.getTimeInMillis();
    }

    @Test
    public void versionAndDeviceFactsComeFromTheManifestAndTheDevice() {
        Host.launch(null);
        // Written after launch; getDeviceId_2 reads it back as is.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("gallatia.orig", GallaTiaOriginal.getCurrPackageName());
        assertEquals(1, GallaTiaOriginal.getCurrentAppVersionCode());
        assertEquals("1.0", GallaTiaOriginal.getCurrentAppVersionName());
        assertEquals("a1b2c3", GallaTiaOriginal.getDeviceId_2());

        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setModel("Acme X1");
        // When the model already starts with the manufacturer it is returned unchanged.
        assertEquals("Acme X1", GallaTiaOriginal.getDeviceName());
        ShadowBuild.setModel("X1");
        // Otherwise the manufacturer and a space are put in front: "Acme" + " " + "X1".
        assertEquals("Acme X1", GallaTiaOriginal.getDeviceName());
    }

    @Test
    public void installAndUpdateTimesDecideUpdateAndNewUser() {
        Host.launch(null);
        long cutoff = midnight(21, 11, 2017);

        installed(cutoff - 1, cutoff - 1);
        assertFalse(GallaTiaOriginal.getIfFromUpdate());
        assertFalse(GallaTiaOriginal.getIfFromUpdateWithDateLimit(21, 11, 2017));
        // Installed and never updated, before the cutoff: no update, but a new user, since install
        // is after the new-user cutoff.
        assertTrue(GallaTiaOriginal.getIfNewUser());

        installed(cutoff - 1, cutoff + 1);
        // A last update later than the first install counts as coming from an update.
        assertTrue(GallaTiaOriginal.getIfFromUpdate());
        assertTrue(GallaTiaOriginal.getIfFromUpdateWithDateLimit(21, 11, 2017));

        installed(cutoff, cutoff + 1);
        // An install at exactly the cutoff midnight is not before it, so the date-limited check
        // needs the install strictly earlier.
        assertFalse(GallaTiaOriginal.getIfFromUpdateWithDateLimit(21, 11, 2017));

        long newUserCutoff = midnight(19, 12, 2016);
        installed(newUserCutoff - 1, cutoff);
        // One millisecond before its cutoff is not new; exactly at midnight is, so this boundary
        // is inclusive.
        assertFalse(GallaTiaOriginal.getIfNewUser());
        installed(newUserCutoff, cutoff);
        assertTrue(GallaTiaOriginal.getIfNewUser());

        long july23 = midnight(23, 7, 2017);
        installed(july23 - 1, july23 - 1);
        // Same inclusive rule, with this getter's own cutoff day.
        assertFalse(GallaTiaOriginal.getIfNewUser_23_7_17());
        installed(july23, cutoff);
        assertTrue(GallaTiaOriginal.getIfNewUser_23_7_17());
    }

    @Test
    public void networkAndPlayServicesAreReadFromTheDevice() {
        GallaTiaOriginal activity = Host.launch(null).get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        assertTrue(GallaTiaOriginal.HasInternetConnection());
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // A network that is present but disconnected counts as no connection, as does no active
        // network below.
        assertFalse(GallaTiaOriginal.HasInternetConnection());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(GallaTiaOriginal.HasInternetConnection());

        // False until PlayGamesTest installs Play services.
        assertFalse(activity.isGooglePlayServicesAvailable());
        PlayGamesTest.installPlayServices();
        assertTrue(activity.isGooglePlayServicesAvailable());
    }

    @Test
    public void aNotificationLaunchIsReportedOnce() {
        Host.launch(null);
        // A plain launch carries no notification flag.
        assertFalse(GallaTiaOriginal.getIfFromNotificationOnce());

        Host.launch(new Intent().putExtra("fromNotification", true));
        assertTrue(GallaTiaOriginal.getIfFromNotificationOnce());
        // Reading the flag clears it, so only the first read after a notification launch is true.
        assertFalse(GallaTiaOriginal.getIfFromNotificationOnce());
    }
}
