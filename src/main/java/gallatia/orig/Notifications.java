/*
 * Schedules and clears local notifications through the activity held in
 * GallaTiaOriginal._activity, which must be set before any call. ScheduleNotification builds a
 * notification that reopens GallaTiaOriginal with a fromNotification extra, packs it into a
 * broadcast intent for NotificationPublisher, and sets a wake-up alarm that many days and hours
 * ahead. Both public actions log a start and end entry and otherwise do nothing unless the
 * activity reports Google Play services available.
 */
package gallatia.orig;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.util.Log;

@SuppressLint("NewApi")
public class Notifications {
    /**
     * Does nothing; no permission is requested here.
     */
    public static void AskPermission() {
    }

    public static void ClearAllNotifications() {
        Analytics.crashlyticsLog("Notifications::ClearAllNotifications start");
        // When Play services are unavailable, nothing is cancelled, but both log entries are still
        // written.
        if (GallaTiaOriginal._activity.isGooglePlayServicesAvailable()) {
            ((NotificationManager) GallaTiaOriginal._activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
        Analytics.crashlyticsLog("Notifications::ClearAllNotifications end");
    }


    /**
     * Passes zero hours, so the alarm is set exactly days × 24 hours from now.
     */
    public static void ScheduleNotification(int days, String title, String alertBody) {
        ScheduleNotification(days, 0, title, alertBody);
    }

    public static void ScheduleNotification(int days, int hours, String title, String alertBody) {
        Analytics.crashlyticsLog("Notifications::ScheduleNotification start");
        if (GallaTiaOriginal._activity.isGooglePlayServicesAvailable()) {
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(GallaTiaOriginal._activity);
            mBuilder.setContentTitle(title);
            mBuilder.setContentText(alertBody);
            mBuilder.setLargeIcon(BitmapFactory.decodeResource(GallaTiaOriginal._activity.getResources(), R.drawable.ic_launcher));
            mBuilder.setSmallIcon(R.drawable.ic_launcher)
                    .setAutoCancel(true);
            Intent resultIntent = new Intent(GallaTiaOriginal._activity, GallaTiaOriginal.class);
            resultIntent.putExtra("fromNotification", true);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(GallaTiaOriginal._activity);
            stackBuilder.addNextIntent(resultIntent);
            // Every call uses request code 0, and FLAG_UPDATE_CURRENT makes that one pending
            // intent carry the latest extras.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            Notification notification = mBuilder.build();


            Intent notificationIntent = new Intent(GallaTiaOriginal._activity, NotificationPublisher.class);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, 1);
            notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
            // The request code is days, so a second call with the same days yields the same
            // pending intent and the alarm below replaces the earlier one, even if hours differ;
            // different days keep separate alarms.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(GallaTiaOriginal._activity, days, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The L suffixes force long arithmetic so large counts don't overflow int; days 1,
            // hours 2 gives 86,400,000 + 7,200,000 = 93,600,000 ms ahead.
            long futureInMillis = System.currentTimeMillis() + days * 24L * 60 * 60 * 1000 + hours * 60L * 60 * 1000;


            AlarmManager alarmManager = (AlarmManager) GallaTiaOriginal._activity.getSystemService(Context.ALARM_SERVICE);
            alarmManager.set(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntent);

            Log.i("Scheduler", "Scheduler ScheduleNotification");
        }
        Analytics.crashlyticsLog("Notifications::ScheduleNotification end");
    }
}
