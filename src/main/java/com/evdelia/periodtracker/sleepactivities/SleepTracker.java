/*
 * Main sleep-tracker screen: it shows today's sleep record, lets the user pick a target number of
 * sleep hours, and links to the record editor, a graph screen and a delete action. Each onResume
 * runs showSleepRecord. That method reads all rows through SleepTrackerDBHelper and keeps the last
 * row's times, duration and date in fields. It fills the record panel only when that date is
 * today, then rebuilds the target-hours spinner. Selecting a target stores it in the
 * SLEEP_IMAGE_CHANGE preferences and picks an image by comparing it with the whole hours slept.
 * User actions are reported to Firebase and Flurry.
 */
package com.evdelia.periodtracker.sleepactivities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class SleepTracker extends AppCompatActivity  {

    ImageView setsleeprecord,showgraph,deleterecordbtn,setsleepimage;
    TextView mytext;

    TextView startsleeptime,endsleeptime,timedifference;
    LinearLayout showsleeprecorlayout;

    ImageView tempbckbtn;

    /**
     * Opened and closed around each read or delete rather than held open for the screen's
     * lifetime.
     */
    SleepTrackerDBHelper mydb;
    String currentdate,matchdate;
    /**
     * Hour part of the last record's duration string, set in showSleepRecord; the spinner listener
     * reads it as the hours slept.
     */
    String tdhour;
    Spinner thspinner;
    /**
     * Target choices 01 to 24 as two-digit strings, so getPosition can match the stored spin_hours
     * value and the default "08".
     */
    String[] sleephourList = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24"};
    String value,spinhours;
    ArrayAdapter<String> sleephouradapter;
    int totalshour;
    SharedPreferences sleepimagpref;
    SharedPreferences.Editor sleepimageeditor;
    /**
     * Values of the last row read by showSleepRecord; cdate decides whether that row belongs to
     * today.
     */
    String atime = null,cdate = null,stime = null,tdiff = null;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_tracker);


        AdView mAdViewGoogleBanner = findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(mAdViewGoogleBanner);

        tempbckbtn = findViewById(R.id.tempbckbtn);
        tempbckbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //Sleep image
        sleepimagpref = getSharedPreferences("SLEEP_IMAGE_CHANGE", MODE_PRIVATE);
        sleepimageeditor = sleepimagpref.edit();

        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentdate = df.format(c.getTime());

        Calendar c1 = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date as yyyy-MM-dd, compared against each record's stored date.
        currentdate = sdf.format(c1.getTime());
        mydb = new SleepTrackerDBHelper(this);


        mydb.getReadableDatabase();
        // The cursor is only opened and closed here; the record itself is read later in
        // showSleepRecord.
        Cursor data = mydb.getSleepTrackRecord();
        matchdate = null;
        if(data != null) {
            data.close();
        }
        mydb.close();

        // A match resets the target to "08"; otherwise the saved target is read back into
        // spinhours.
        if(currentdate.equals(matchdate))
        {
            sleepimageeditor.putString("spin_hours", "08");
        }
        else
        {
            spinhours = sleepimagpref.getString("spin_hours", null);
        }


        setsleeprecord = findViewById(R.id.sleep_record_layout);
        mytext = findViewById(R.id.sleep_t_toolbar_text);
        showgraph = findViewById(R.id.sleep_t_show_graph);
        deleterecordbtn = findViewById(R.id.delete_record);
        startsleeptime = findViewById(R.id.start_sleep_time);
        endsleeptime =  findViewById(R.id.end_sleep_time);
        timedifference =  findViewById(R.id.time_difference);
        setsleepimage = findViewById(R.id.sleep_image_main);
        showsleeprecorlayout = findViewById(R.id.show_sleepRecorLayout);

        thspinner = findViewById(R.id.target_h_spinners);
        thspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                value = String.valueOf(parent.getItemAtPosition(position));

                // Target as a number, compared with the whole hours slept; tdhour falls back to
                // "0" when no record has been read.
                int selectNum = Integer.parseInt(value);
                if(tdhour == null)
                    tdhour = "0";
                totalshour = Integer.parseInt(tdhour);

                // apply writes the target in the background; showSleepRecord reads it back to
                // reselect the spinner.
                sleepimageeditor.putString("spin_hours", value);
                sleepimageeditor.apply();

                // With no record for today the neutral image is shown, whatever the target.
                if(!currentdate.equals(cdate)) {
                    setsleepimage.setImageResource(R.mipmap.sleep_img);
                }
                else {

                    // Minutes are ignored. Example: a target of 08 with a stored duration "7:45"
                    // gives totalshour 7, so 8 > 7 shows sleep_less. A target of 7 or less shows
                    // proper_sleep.
                    if (selectNum == totalshour) {
                        setsleepimage.setImageResource(R.drawable.proper_sleep);
                    } else if (selectNum > totalshour) {
                        setsleepimage.setImageResource(R.mipmap.sleep_less);
                    } else
                        setsleepimage.setImageResource(R.drawable.proper_sleep);
                }

                sendAnalytic("target_hours_"+value);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("sd","");
            }
        });


        setsleeprecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnalytic("set_sleep_record");
                // The editor saves today's row and finishes; coming back here triggers onResume,
                // which refreshes the panel.
                Intent i = new Intent(SleepTracker.this, SleepTimeactivity.class);
                startActivity(i);
            }
        });

        showgraph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnalytic("graph_sleep_tracker");
                Intent i = new Intent(SleepTracker.this, SleepGraphActivity.class);
                startActivity(i);
            }
        });

        deleterecordbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendAnalytic("delete_record");
                new AlertDialog.Builder(SleepTracker.this)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle("Delete")
                        .setMessage("Do you want to Delete?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                sendAnalytic("delete_popup_yes");
                                mydb.getWritableDatabase();
                                String today = currentdate;
                                // Deletion runs only when the last record read is dated today;
                                // otherwise the dialog just closes.
                                if(today.equals(cdate)) {
                                    mydb.deleteSleepTrackRecord(today);
                                    Toast.makeText(SleepTracker.this, "Record Deleted!", Toast.LENGTH_SHORT).show();
                                    // Rereading refreshes cdate and the other fields and resets
                                    // the spinner before the panel is hidden.
                                    showSleepRecord();
                                    showsleeprecorlayout.setVisibility(View.GONE);
                                }
                                mydb.close();
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                sendAnalytic("delete_popup_no");
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Rereads the records, formats the last one for display and rebuilds the target spinner. The
     * fields are cleared first, so an empty table leaves cdate null and the panel's visibility
     * unchanged.
     */
    public void showSleepRecord()
    {
        mydb.getReadableDatabase();
        Cursor dataSleep = mydb.getSleepTrackRecord();
        stime = null;
        atime = null;
        tdiff = null;
        cdate = null;

        if(dataSleep != null) {
            if (dataSleep.moveToFirst()) {
                do {
                    // Each row overwrites the fields, so only the last row returned is kept.
                    stime = dataSleep.getString(dataSleep.getColumnIndex("fld_s_time")).trim();
                    atime = dataSleep.getString(dataSleep.getColumnIndex("fld_a_time"));
                    tdiff = dataSleep.getString(dataSleep.getColumnIndex("fld_s_diff")).trim();
                    cdate = dataSleep.getString(dataSleep.getColumnIndex("fld_c_date"));
                }
                while(dataSleep.moveToNext());
                dataSleep.close();

                mydb.close();

                // Duration is stored as "hours:minutes"; for example "7:45" gives tdhour "7" and
                // the label "7h 45m".
                String[] f = tdiff.split(":");
                tdhour = f[0];
                String min = f[1];
                String timediff = tdhour+"h "+min+"m";


                String[] st = stime.split(":");
                String sthour = st[0];
                String stmin = st[1];
                // Pads single digits for display, so "7:5" becomes "07:05".
                if(Integer.parseInt(sthour) < 10) sthour = "0" +sthour;
                if(Integer.parseInt(stmin) < 10) stmin = "0" +stmin;
                String stime1 = sthour+":"+stmin;


                String[] at = atime.split(":");
                String athour = at[0];
                String atmin = at[1];
                if(Integer.parseInt(athour) < 10) athour = "0" + athour;
                if(Integer.parseInt(atmin) < 10) atmin = "0" + atmin;
                String atime1 = athour+":"+atmin;



                // A record from another day hides the panel.
                if(!currentdate.equals(cdate)){
                    showsleeprecorlayout.setVisibility(View.GONE);
                }
                else {
                    if(stime != null && atime != null && timediff != null)
                    {
                        showsleeprecorlayout.setVisibility(View.VISIBLE);
                        startsleeptime.setText(stime1);
                        endsleeptime.setText(atime1);
                        timedifference.setText(timediff);
                    }
                }
            }
        }
        //first sleep hour dropdown
        sleephouradapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, sleephourList);
        // Setting the adapter and selection fires onItemSelected, which uses the tdhour and cdate
        // just loaded, so they must be read before this point.
        thspinner.setAdapter(sleephouradapter);
        // With no record for today the target falls back to "08" (index 7); otherwise the saved
        // target is reselected.
        if(!currentdate.equals(cdate)){
            int spinnerPosition = sleephouradapter.getPosition("08");
            thspinner.setSelection(spinnerPosition);
        }
        else {
            spinhours = sleepimagpref.getString("spin_hours", null);
            int spinnerPositionAf = sleephouradapter.getPosition(spinhours);
            thspinner.setSelection(spinnerPositionAf);
        }

    }

    /**
     * Runs on first display and again after returning from the editor or graph, so the panel is
     * refreshed each time this screen comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();

        showSleepRecord();
    }


    /**
     * Same reporting as the editor screen's sendAnalytic, but under the sleep_tracker_main event
     * name.
     */
    public void sendAnalytic(String name)
    {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",name);

        mFirebaseAnalytics.logEvent("sleep_tracker_main",bundle);

        Map<String,String> paramMap = new HashMap<String,String>();
        paramMap.put("option",name);

        FlurryAgent.logEvent("sleep_tracker_main",paramMap,true);
        FlurryAgent.endTimedEvent("sleep_tracker_main");
    }

    /**
     * Finishes this screen before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finish();

        super.onBackPressed();
    }
}
