/*
 * Hosts the reminder menu: one row opens PillMainActivity, and the other two open the same
 * time-picker dialog, each scheduling its own daily notification. A dialog saves the picked hour
 * and minute in the default shared preferences, reads them back and passes them to setAlarm1 or
 * setAlarm2. Those methods arm a repeating AlarmManager broadcast to NotificationReceiver1 or
 * NotificationReceiver2. Both dialogs write the same preference keys, so the stored time is
 * whichever was set last, while the two alarms stay separate.
 */
package com.evdelia.periodtracker.myfragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.pill_reminder.PillMainActivity;
import com.evdelia.periodtracker.receiver.NotificationReceiver1;
import com.evdelia.periodtracker.receiver.NotificationReceiver2;
import com.evdelia.periodtracker.util.MYADSCLASS;

import java.util.Calendar;

public class ReminderActivity extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Editor used by both dialogs; it ends up bound to prefs, which is the same default
     * preferences file as mSharedPreferences.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs,mSharedPreferences;
    ImageView setnotiicon;

    LinearLayout textviewperiod;
    LinearLayout textviewmedicine;
    TextView textviewwater;

    /**
     * Packs the two strings into the arguments bundle under param1 and param2.
     */
    public static ReminderActivity newInstance(String param1, String param2) {
        ReminderActivity fragment = new ReminderActivity();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reminder_screen1, container, false);
        FrameLayout adPlace = v.findViewById(R.id.f2_adplaceholderr);
        // Loads an ad into the placeholder frame each time the view is created.
        MYADSCLASS.refreshAd(adPlace, getActivity());

//Initializing shared preferences
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = mSharedPreferences.edit();

        // prefs and mSharedPreferences both refer to the default preferences, so the editor made
        // here replaces the one made just above without changing which file it writes.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        prefsEditor = prefs.edit();

        textviewperiod=v.findViewById(R.id.lay1);
        // The lay1 row opens the pill reminder screen rather than a dialog.
        textviewperiod.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), PillMainActivity.class));
        });
        textviewmedicine = v.findViewById(R.id.lay2);
        textviewmedicine.setOnClickListener(view -> {
            reminderpopup1();
        });
        textviewwater = v.findViewById(R.id.textView_water);
        textviewwater.setOnClickListener(view ->

                reminderpopup2());

        return v;
    }

    /**
     * Shows the time-picker dialog whose reminder is delivered to NotificationReceiver1.
     */
    private void reminderpopup1(){
        Dialog dialog = new Dialog(getActivity());
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature has to come before setContentView, or Android throws
            // AndroidRuntimeException.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.reminder_popup);
            setnotiicon = dialog.findViewById(R.id.set_noti_icon);



                dialog.setCancelable(true);
                dialog.setOnCancelListener(dialog1 -> {

                });

                // Sets the window size after the content is set, so the dialog spans the full
                // screen width.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TimePicker timePickerper = dialog.findViewById(R.id.datePicker1reminder);
                Button setreminder = dialog.findViewById(R.id.set_reminder);// on click set the reminder
                setreminder.setOnClickListener(view1 -> {
                    try {
                        int hour, minute;

                        // The dialog is dismissed first, so it closes even if a later step throws
                        // and the exception is only printed.
                        dialog.dismiss();
                        // getHour and getMinute exist from API 23; older devices use
                        // getCurrentHour and getCurrentMinute, and both give a 24-hour hour.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            hour = timePickerper.getHour();
                            minute = timePickerper.getMinute();
                        } else {
                            hour =  timePickerper.getCurrentHour();
                            minute = timePickerper.getCurrentMinute();
                        }

                        //save the desired time of notification


                        prefsEditor.putBoolean("user_selection", true);
                        prefsEditor.putInt("notification_hour", hour);
                        prefsEditor.putInt("notification_minute", minute);
                        Log.d("ReminderCheck", getResources().getString(R.string.reminder_set_main_page));

                        // apply updates the in-memory values at once, so the reads below already
                        // return the new hour and minute; the defaults passed to getInt apply only
                        // if a key is missing.
                        prefsEditor.apply();
                        Log.d("ReminderCheck", "Reminder set in " +
                                mSharedPreferences.getInt("notification_hour", hour) + ":" +
                                mSharedPreferences.getInt("notification_minute", minute) +
                                ":" + 0);
//schedule the daily notification
                        setAlarm1(mSharedPreferences.getInt("notification_hour",hour),
                                mSharedPreferences.getInt("notification_minute",minute),
                                0);




                            // Shown only when saving and scheduling did not throw.
                            Toast.makeText(getActivity(),
                                    R.string.reminder_set_successfully,
                                    Toast.LENGTH_SHORT).show();
                        }



                     catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                });
                dialog.show();

    }

    /**
     * Same dialog as reminderpopup1 with a glass icon; it schedules through setAlarm2, so its
     * alarm goes to NotificationReceiver2.
     */
    private void reminderpopup2(){
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.reminder_popup);
        setnotiicon = dialog.findViewById(R.id.set_noti_icon);
        setnotiicon.setImageResource(R.drawable.reportglass);




        dialog.setCancelable(true);
        dialog.setOnCancelListener(dialog1 -> {
            Log.d("","sd");
        });

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TimePicker timePickerper = dialog.findViewById(R.id.datePicker1reminder);
        Button setreminder = dialog.findViewById(R.id.set_reminder);// on click set the reminder
        setreminder.setOnClickListener(view -> {
            try {
                int hour, minute;

                dialog.dismiss();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = timePickerper.getHour();
                    minute = timePickerper.getMinute();
                } else {
                    hour =  timePickerper.getCurrentHour();
                    minute = timePickerper.getCurrentMinute();
                }

                //save the desired time of notification


                prefsEditor.putBoolean("user_selection", true);
                prefsEditor.putInt("notification_hour", hour);
                prefsEditor.putInt("notification_minute", minute);
                Log.d("ReminderCheck", getResources().getString(R.string.reminder_set_main_page));

                prefsEditor.apply();
                Log.d("ReminderCheck", "Reminder set in " +
                        mSharedPreferences.getInt("notification_hour", hour) + ":" +
                        mSharedPreferences.getInt("notification_minute", minute) +
                        ":" + 0);
//schedule the daily notification
                setAlarm2(mSharedPreferences.getInt("notification_hour",hour),
                        mSharedPreferences.getInt("notification_minute",minute),
                        0);




                    Toast.makeText(getActivity(),
                            R.string.reminder_set_successfully,
                            Toast.LENGTH_SHORT).show();
                }



             catch (Exception e)
            {
                e.printStackTrace();
            }

        });
        dialog.show();
    }

    /**
     * Schedules a daily repeating wake-up alarm at hour:minute:seconds, today or, when that time
     * has already passed, tomorrow. Milliseconds are not reset.
     */
    public void setAlarm1(int hour, int minute, int seconds) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, hour);
        calendar1.set(Calendar.MINUTE, minute);
        calendar1.set(Calendar.SECOND, seconds);
        // Example: 7:30 picked at 9:00 makes the first alarm tomorrow at 7:30; picked at 6:00, it
        // fires today.
        if (calendar1.before(Calendar.getInstance())) {
            calendar1.add(Calendar.DATE, 1);
        }
        AlarmManager alarm;

            alarm = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            // Request code 100 with an intent for NotificationReceiver1 identifies this alarm, so
            // setting the reminder again replaces the earlier one. The NotificationReceiver2
            // intent differs by component, so setAlarm2 does not cancel it. From API 19, repeating
            // alarms are inexact.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), DateUtils.DAY_IN_MILLIS,
                    PendingIntent.getBroadcast(getActivity(), 100, new Intent(getActivity(), NotificationReceiver1.class), PendingIntent.FLAG_UPDATE_CURRENT));

    }
    /**
     * Same schedule as setAlarm1, hour:minute:seconds today or tomorrow and repeating daily, but
     * broadcasting to NotificationReceiver2; milliseconds are kept from the current time.
     */
    public void setAlarm2(int hour, int minute, int seconds) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(Calendar.HOUR_OF_DAY, hour);
        calendar1.set(Calendar.MINUTE, minute);
        calendar1.set(Calendar.SECOND, seconds);
        if (calendar1.before(Calendar.getInstance())) {
            calendar1.add(Calendar.DATE, 1);
        }
        AlarmManager alarm;

            // getActivity must be attached here; the alarm is registered with the same request
            // code 100 as setAlarm1 but a different receiver, so the two pending intents are
            // distinct.
            alarm = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), DateUtils.DAY_IN_MILLIS,
                    PendingIntent.getBroadcast(getActivity(), 100, new Intent(getActivity(), NotificationReceiver2.class), PendingIntent.FLAG_UPDATE_CURRENT));

    }
}
