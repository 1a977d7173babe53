/*
 * Robolectric tests that set reminder times through the app's time-picker dialogs and pill screen,
 * then check the daily alarms scheduled with AlarmManager and the notifications those alarms post.
 * Before each test, default settings are written and MainActivity is built and switched to its
 * reminders tab. setInDialog opens a dialog from a given view, picks a time and confirms it. fire
 * then finds the alarm by hour and minute, checks its one-day interval and target receiver, sends
 * its PendingIntent and returns the single notification posted.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.nextOf;
import static com.evdelia.periodtracker.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.format.DateUtils;
import android.widget.TimePicker;

import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.pill_reminder.PillMainActivity;
import com.evdelia.periodtracker.receiver.NotificationReceiver1;
import com.evdelia.periodtracker.receiver.NotificationReceiver2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void openReminders() {
        // Writes the default settings rows before MainActivity is built, so the screen starts from
        // them.
        new DBHelper(app).setdefaultvaluessettings();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_reminders);
    }

    /**
     * Uses the API 23 setHour and setMinute calls; seconds are not set here, so only hour and
     * minute are compared later.
     */
    private static void pick(TimePicker picker, int hour, int minute) {
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    /** Fires the daily alarm set for hour:minute, checks its receiver, returns what it posted. */
    private Notification fire(Class<?> receiver, int hour, int minute) throws Exception {
        // Matches on the local hour and minute of the trigger time and ignores its date, because a
        // time already past today is scheduled on a later day. If no alarm matches,
        // findFirst().get() throws and the test fails.
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().stream()
                .filter(a -> {
                    Calendar at = Calendar.getInstance();
                    at.setTimeInMillis(a.getTriggerAtMs());
                    return at.get(Calendar.HOUR_OF_DAY) == hour && at.get(Calendar.MINUTE) == minute;
                }).findFirst().get();
        // A repeat interval of 86,400,000 ms is one day.
        assertEquals(DateUtils.DAY_IN_MILLIS, alarm.getIntervalMs());
        // The alarm's PendingIntent must carry an intent whose component is the expected receiver
        // class.
        assertEquals(receiver.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarm.operation.send();
        // Sending only queues the broadcast; idling the main looper for one second lets the
        // receiver run and post its notification.
        Screens.idle(1);
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Exactly one notification must be posted, so a second alarm that was never sent must have
        // posted nothing.
        assertEquals(1, posted.size());
        return posted.get(0);
    }

    private void setInDialog(int opener, int hour, int minute) {
        tap(main, opener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog.findViewById(R.id.datePicker1reminder), hour, minute);
        dialog.findViewById(R.id.set_reminder).performClick();
    }

    @Test
    public void medicineReminderPostsItsNotificationDaily() throws Exception {
        setInDialog(R.id.lay2, 8, 30);
        Notification notification = fire(NotificationReceiver1.class, 8, 30);
        assertEquals("Medicine Alert!", notification.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the notification is expected to open SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aTimeAlreadyPassedTodayFirstRingsTomorrow() {
        // Midnight today has already passed whenever the test runs, so the alarm must not be left
        // at a past trigger time.
        setInDialog(R.id.lay2, 0, 0);
        // This is the only alarm scheduled in this test, so index 0 is the one just set.
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().get(0);
        assertTrue(alarm.getTriggerAtMs() > System.currentTimeMillis());
    }

    @Test
    public void waterReminderPostsItsNotificationDaily() throws Exception {
        setInDialog(R.id.textView_water, 10, 0);
        assertEquals("Water Alert!", fire(NotificationReceiver2.class, 10, 0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void pillReminderSetsItsOwnDailyAlarm() throws Exception {
        // The medicine dialog sets 08:30 first, so the pill screen's 21:00 alarm must be added
        // alongside it and not replace it.
        setInDialog(R.id.lay2, 8, 30);
        tap(main, R.id.lay1);
        PillMainActivity pill = nextOf(main, PillMainActivity.class);
        pick(pill.findViewById(R.id.datePicker1reminder), 21, 0);
        tap(pill, R.id.set_reminder);
        // Two alarms show that the 08:30 alarm and the 21:00 alarm coexist.
        assertEquals(2, shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().size());
        // The pill alarm goes to the same receiver and posts the same title as the medicine alarm.
        assertEquals("Medicine Alert!", fire(NotificationReceiver1.class, 21, 0).extras.getString(Notification.EXTRA_TITLE));
    }
}
