/*
 * Posts a medicine reminder each time this broadcast receiver is triggered. Each call to onReceive
 * first registers the "reminder_notification" channel, then builds a notification on that channel
 * and posts it. The notification has an expanded banner picture and a tap action that opens
 * SplashActivity. On Android 8.0 and later the channel must exist before notify is called, which
 * is why channel creation comes first. The notification id is fixed, so a later delivery replaces
 * the earlier medicine reminder instead of adding another.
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

public class NotificationReceiver1 extends BroadcastReceiver {
    public String title;
    public String[] text;

    /**
     * Registers the shared reminder channel with default importance. Running it on every broadcast
     * is fine: re-creating a channel with an existing id does not reset the importance the user
     * has chosen. Below API 26 nothing is registered, and the channel id given to the builder is
     * ignored.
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

        // The banner decoded here is only shown in the expanded big-picture view; the large icon
        // is decoded separately from a different resource.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.noto_banner);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent1 = new Intent(context, SplashActivity.class);
        // Request code 100 with FLAG_UPDATE_CURRENT means a later call with the same code and an
        // equal intent reuses the existing PendingIntent and only refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id must match the one registered above. The vibration pattern {0, 500, 1000}
        // starts at once, vibrates for 500 ms, then pauses for 1000 ms. Auto-cancel removes the
        // notification when it is tapped.
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "reminder_notification")
                .setContentIntent(pendingIntent)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.medicine))
                .setSmallIcon(R.drawable.pill_small)
                .setContentTitle("Medicine Alert!")
                .setVibrate(new long[]{0, 500, 1000})
                .setContentText("Hey! it's time to tack Medicine.")
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setBigContentTitle("Medicine Alert!")
                        .setSummaryText("Hey! it's time to tack Medicine."))
                .setAutoCancel(true);

        Notification notfication = builder.build();

        // Its own id, so the medicine and water reminders stand side by side in the shade.
        manager.notify(100, notfication);
    }
}
