/*
 * Lets the user record a sleep start and wake-up time for today's date. On creation it reads any
 * row stored under today's yyyy-MM-dd date through SleepTrackerDBHelper. If one exists, its times
 * prefill two 24-hour pickers and the activity remembers that a record exists; otherwise the
 * pickers show 22:00 and 6:00. Pressing the done control computes the slept duration, wrapping
 * past midnight, then either updates today's row or inserts a new one and closes the screen. Each
 * chosen time is also reported to Firebase and Flurry analytics.
 */
package com.evdelia.periodtracker.sleepactivities;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class SleepTimeactivity extends AppCompatActivity {

    TimePicker sleeptimeicker,awaketimepicker;
    Calendar calendar;
    TextView sleeprecorddonebtn;
    LinearLayout showsleeprecorlayout;
    SleepTrackerDBHelper myDb;
    String todaydate;
    SharedPreferences sleeppref;
    SharedPreferences.Editor sleepeditor;
    TextView startsleeptime,endsleeptime,timedifference;
    ImageView tempbckbtn;
    /**
     * Picker defaults used when no record exists for today: sleep at 22:00, wake at 6:00.
     */
    int ahour = 6,aminute = 0,shour = 22,sminute = 00;
    private String format = "";
    /**
     * Set in onCreate once a row for today is found. It switches the save path from insert to
     * update, and makes the stored sleep start replace the picked one in the duration.
     */
    boolean oldtime = false;
    String orgstime = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep);

        AdView mAdViewGoogleBanner = findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(mAdViewGoogleBanner);

        tempbckbtn = findViewById(R.id.tempbckbtn);
        tempbckbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        sleeppref = getApplicationContext().getSharedPreferences("SLEEP_PREF",MODE_PRIVATE);
        sleepeditor = sleeppref.edit();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // Key for today's row; the same yyyy-MM-dd form is used for the query, the insert and the
        // update.
        todaydate = df.format(c.getTime());


        myDb = new SleepTrackerDBHelper(this);
        showsleeprecorlayout = findViewById(R.id.show_sleepRecorLayout);


        sleeprecorddonebtn = findViewById(R.id.sleep_record_done_btn);
        calendar = Calendar.getInstance();
        startsleeptime = findViewById(R.id.start_sleep_time);
        endsleeptime = findViewById(R.id.end_sleep_time);
        timedifference = findViewById(R.id.time_difference);



        String atime = "";
        String cdate = "";
        ArrayList<String> timeArray = new ArrayList<>();

        //Database
        myDb.getReadableDatabase();
        // If several rows match, the loop leaves the last row's values in orgstime and atime.
        Cursor data = myDb.getSleepTrackRecordByDate(todaydate);
        if(data != null) {
            if (data.moveToFirst()) {
                do {
                    orgstime = data.getString(data.getColumnIndex("fld_s_time")).trim();
                    atime = data.getString(data.getColumnIndex("fld_a_time")).trim();
                    String sdiff = data.getString(data.getColumnIndex("fld_s_diff")).trim();
                    cdate = data.getString(data.getColumnIndex("fld_c_date")).trim();
                    timeArray.add(cdate);
                    oldtime = true;
                }
                while(data.moveToNext());
            }
            data.close();
        }
        myDb.close();


        // prefill the pickers from today's stored sleep and awake times
        if(oldtime)
        {
            // Stored times are unpadded "hour:minute" strings such as "7:5", as built by the save
            // handler, so splitting on the colon yields the two numbers.
            String[] time = orgstime.split(":");
            shour = Integer.valueOf(time[0]);
            sminute = Integer.valueOf(time[1]);
            String[] awake = atime.split(":");
            ahour = Integer.valueOf(awake[0]);
            aminute = Integer.valueOf(awake[1]);
        }


        sleeptimeicker =  findViewById(R.id.sleep_strat_timePicker);
        sleeptimeicker.setIs24HourView(true);
        sleeptimeicker.setCurrentHour(shour);
        sleeptimeicker.setCurrentMinute(sminute);


        awaketimepicker = findViewById(R.id.awake_up_timePicker);
        awaketimepicker.setIs24HourView(true);
        awaketimepicker.setCurrentHour(ahour);
        awaketimepicker.setCurrentMinute(aminute);

        sleeprecorddonebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These locals shadow the fields and hold whatever the pickers show when the
                // button is pressed.
                int shour = sleeptimeicker.getCurrentHour();
                int sminute = sleeptimeicker.getCurrentMinute();
                int ahour = awaketimepicker.getCurrentHour();
                int aminute = awaketimepicker.getCurrentMinute();

                // No zero padding is added, so 7:05 is stored as "7:5".
                String stime = shour+":"+sminute;
                String atime = ahour+":"+aminute;

                sendAnalytic("sleep_time_"+stime);
                sendAnalytic("awake_time_"+atime);

                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
                try
                {
                    Date date1;
                    Date date2 = formatter.parse(String.valueOf(shour)+":"+String.valueOf(sminute));

                    // With an existing record the duration is measured from the stored sleep start
                    // rather than the picker's.
                    if(oldtime) {
                        date2 = formatter.parse(orgstime);
                    }

                    date1 = formatter.parse(String.valueOf(ahour)+":"+String.valueOf(aminute));

                    // Both times are parsed onto the same base day, so a wake time earlier than
                    // the sleep time gives a negative difference.
                    long difference = date1.getTime() - date2.getTime();
                    // sleep spans midnight
                    if(difference < 0)
                    {
                        // The default lenient SimpleDateFormat rolls "24:00" to midnight of the
                        // next day, so the sum is the time up to midnight plus the time after it.
                        // Example: sleep 22:30 and wake 6:15 give 1h30m plus 6h15m, which is
                        // 7h45m.
                        Date dateMax = formatter.parse("24:00");
                        Date dateMin = formatter.parse("00:00");
                        long diff = (dateMax.getTime() - date2.getTime()) + (date1.getTime() - dateMin.getTime());
                        difference = diff;
                    }
                    // Splits the milliseconds into days, hours and minutes; 7h45m is 27,900,000
                    // ms, giving 0 days, 7 hours and 45 minutes.
                    int days = (int) (difference / (1000*60*60*24));
                    int hours = (int) ((difference - (1000*60*60*24*days)) / (1000*60*60));
                    int min = (int) (difference - (1000*60*60*24*days) - (1000*60*60*hours)) / (1000*60);
                    Log.i("log_tag","Hours: "+hours+", Mins: "+min);

                    if(difference < 0)
                    {
                        Toast.makeText(SleepTimeactivity.this, "Plz! Select time again", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // Stored as unpadded "hours:minutes", for example "7:45"; SleepTracker
                        // later splits it on the colon.
                        String timediff = hours+":"+min;

                        if(oldtime)
                        {
                            // Only the wake time and the duration are passed to update, keyed by
                            // today's date.
                            myDb.update(atime,timediff,todaydate);
                            Toast.makeText(SleepTimeactivity.this, "updated Succesfully! ", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                        else {
                            myDb.insertSleepTrack(stime, atime, timediff, todaydate);
                            finish();
                        }
                    }
                }
                catch (Exception e)
                {

                }
            }
        });

    }
    /**
     * Reports one option string under the add_sleep_time event to Firebase and to Flurry; the
     * Flurry event is logged as timed and ended straight away.
     */
    public void sendAnalytic(String name)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",name);

        mFirebaseAnalytics.logEvent("add_sleep_time",bundle);

        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("option",name);

        FlurryAgent.logEvent("add_sleep_time",paramMap,true);
        FlurryAgent.endTimedEvent("add_sleep_time");
    }

    /**
     * Finishes this screen before handing off to the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }

}
