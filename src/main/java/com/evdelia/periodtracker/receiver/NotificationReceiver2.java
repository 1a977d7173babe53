/*
 * Posts a water reminder each time this broadcast receiver is triggered. It uses the same steps as
 * the medicine reminder: ensure the "reminder_notification" channel exists, build a big-picture
 * notification whose tap opens SplashActivity, then post it. Only the icons, texts and
 * notification id differ. Because the id is fixed, each new water reminder replaces the previous
 * one rather than piling up.
 */
package com.evdelia.periodtracker.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.SplashActivity;

public class NotificationReceiver2 extends BroadcastReceiver {
    public String title;
    public String[] text;

    /**
     * Creates the reminder channel on Android 8.0 and later. The water and medicine receivers
     * share the same channel id, so whichever runs first registers it. A repeat call leaves the
     * importance the user picked untouched.
     */
    private void createNotificationChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = new NotificationChannel("reminder_notification", "Reminder Notification", NotificationManager.IMPORTANCE_DEFAULT);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel.setDescription("Include all the notifications");
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        createNotificationChannel(context);

        // Fetched before the bitmaps are decoded, but used only for the final notify call.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.noto_banner);

        Intent intent1 = new Intent(context, SplashActivity.class);
        // This request code and target intent are the same as the medicine receiver's, so both
        // notifications resolve to one shared PendingIntent that opens SplashActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        // Posted on the shared reminder channel. The vibration pattern is a 0 ms delay, 500 ms on
        // and 1000 ms off, and auto-cancel dismisses the notification once it is tapped.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_notification")
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.drink_water))
                .setSmallIcon(R.drawable.reportglass)
                .setContentTitle("Water Alert!")
                .setVibrate(new long[]{0, 500, 1000})
                .setContentText("Hey! it's time to Drink Water")
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle("Water Alert!")
                        .setSummaryText("Hey! it's time to Drink Water"))
                .setAutoCancel(true);

        // The built notification holds every setting chained above; nothing changes after build().
        Notification notfication = builder.build();

        // Its own id, so the water and medicine reminders stand side by side in the shade.
        manager.notify(200, notfication);
    }
}
