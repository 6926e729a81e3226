/*
 * Checks that Notifications, with Play services present, sets one RTC_WAKEUP alarm whose broadcast
 * reaches NotificationPublisher. The posted notification then reopens the game marked as coming
 * from a notification. The test also covers the whole-days overload and clearing the tray, and
 * shows that without Play services nothing is scheduled.
 */
package gallatia.orig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    /**
     * 3,600,000 ms.
     */
    private static final long HOUR = 60L * 60 * 1000;

    @Test
    public void aScheduledAlarmPostsTheNotificationThatReturnsToTheGame() throws PendingIntent.CanceledException {
        PlayGamesTest.installPlayServices();
        GallaTiaOriginal activity = Host.launch(null).get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowNotificationManager tray = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

        long before = System.currentTimeMillis();
        Notifications.ScheduleNotification(2, 3, "Come back", "Your coins wait");
        long after = System.currentTimeMillis();

        List<ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        ScheduledAlarm alarm = scheduled.get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        long delay = 2 * 24 * HOUR + 3 * HOUR;
        // The trigger is "now" plus the delay, so it is bracketed by clock readings taken before
        // and after the call: 2 × 24 + 3 = 51 hours, 183,600,000 ms.
        assertTrue(alarm.triggerAtTime >= before + delay && alarm.triggerAtTime <= after + delay);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's intent is addressed to NotificationPublisher.
        assertEquals(NotificationPublisher.class.getName(), broadcast.getComponent().getClassName());

        alarm.operation.send();
        Host.settle();
        // Sending the pending intent runs onReceive, which posts under the id from the intent; the
        // scheduler put 1 there.
        Notification posted = tray.getNotification(1);
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your coins wait", posted.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(GallaTiaOriginal.class.getName(), tap.getComponent().getClassName());
        // Tapping reopens the game with fromNotification set, the flag getIfFromNotificationOnce
        // reads.
        assertTrue(tap.getBooleanExtra("fromNotification", false));

        Notifications.ScheduleNotification(5, "Come back", "Your coins wait");
        ScheduledAlarm wholeDays = alarms.getScheduledAlarms().get(1);
        // The days-only overload adds a second alarm 5 × 24 hours (432,000,000 ms) ahead.
        assertTrue(wholeDays.triggerAtTime >= after + 5 * 24 * HOUR && wholeDays.triggerAtTime <= System.currentTimeMillis() + 5 * 24 * HOUR);

        Notifications.ClearAllNotifications();
        // Clearing empties the tray.
        assertEquals(0, tray.size());
    }

    @Test
    public void withoutPlayServicesNothingIsScheduled() {
        GallaTiaOriginal activity = Host.launch(null).get();

        Notifications.ScheduleNotification(2, 3, "Come back", "Your coins wait");

        // Without Play services installed no alarm is set.
        assertTrue(shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().isEmpty());
    }
}
