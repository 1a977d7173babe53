/*
 * Sets a daily reminder. On the set button, the picked hour and minute become the next such time
 * from now, a waking repeating alarm is registered for it, a toast confirms it, and the screen
 * closes.
 */
package com.evdelia.periodtracker.pill_reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.receiver.NotificationReceiver1;

import java.util.Calendar;

/**
 * The pill reminder: the time picked here sets a daily alarm that NotificationReceiver1 posts as
 * its reminder. Its own request code keeps it beside the medicine alarm of the reminders tab.
 */
public class PillMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_popup);
        TimePicker picker = findViewById(R.id.datePicker1reminder);
        findViewById(R.id.set_reminder).setOnClickListener(view -> {
            Calendar time = Calendar.getInstance();
            time.set(Calendar.HOUR_OF_DAY, picker.getHour());
            time.set(Calendar.MINUTE, picker.getMinute());
            time.set(Calendar.SECOND, 0);
            // A time already past today moves to tomorrow: picking 08:00 at 09:30 makes the first
            // alarm tomorrow at 08:00, and later ones every 24 hours after it.
            if (time.before(Calendar.getInstance())) {
                time.add(Calendar.DATE, 1);
            }
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            // Request code 200 with the same receiver intent matches any alarm set here before, so
            // a new time replaces it instead of adding a second reminder; FLAG_UPDATE_CURRENT
            // keeps that single PendingIntent.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), DateUtils.DAY_IN_MILLIS,
                    PendingIntent.getBroadcast(this, 200, new Intent(this, NotificationReceiver1.class), PendingIntent.FLAG_UPDATE_CURRENT));
            Toast.makeText(this, R.string.reminder_set_successfully, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
