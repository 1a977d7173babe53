/*
 * Shows recorded sleep as a bar chart of whole hours slept per date and as a list of records with
 * zero-padded start and wake times. Both are reloaded from SleepTrackerDBHelper every time the
 * activity resumes. intializeSleepGraph clears the shared lists and fills cDate and tHours from
 * one query for the chart. It fills the four display lists from a second query, then builds the
 * chart data and a new SleepAdapter over those lists. The back button logs an analytics event to
 * Firebase and Flurry before finishing, and the add-sleep handler opens SleepTracker through a
 * full-screen ad callback.
 */
package com.evdelia.periodtracker.sleepactivities;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.flurry.android.FlurryAgent;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepGraphActivity extends AppCompatActivity {
    /**
     * Only the first color is used, through getColors, so every bar gets this one color.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(162, 145, 241)

    };

    RecyclerView recyclerView;

    BarChart barChart;
    /**
     * cDate and tHours are filled together in one loop, so index i of each belongs to the same
     * record and to bar i of the chart.
     */
    ArrayList<String> cDate = new ArrayList<>();
    ArrayList<Integer> tHours = new ArrayList<>();

    /**
     * These three lists and ttimediff feed SleepAdapter, which reads all four by the same index.
     */
    ArrayList<String> sleephours = new ArrayList<>();
    ArrayList<String> awakehours = new ArrayList<>();
    ArrayList<String> mycurdate = new ArrayList<>();

    String currentdate = null;
    String stime = null;
    String atime = null;
    SleepTrackerDBHelper mydb;
    String tdiff = null;
    ArrayList<String> ttimediff = new ArrayList<>();

    ImageView backbutton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph);

        MYADSCLASS.showgooglebanner(findViewById(R.id.adView));

        recyclerView = findViewById(R.id.recyclerView);
        barChart = findViewById(R.id.chart);
        backbutton = findViewById(R.id.barGraphDisplayBack);
        mydb = new SleepTrackerDBHelper(this);
        intializeClick();
    }

    @Override
    public void onResume() {
        // Loading here rather than in onCreate means a record added in SleepTracker appears when
        // this screen comes back to the foreground.
        super.onResume();
        intializeSleepGraph();
    }

    private void intializeClick() {
        backbutton.setOnClickListener(view -> {
            sendAnalytic("back_pressed");
            finish();
        });
    }

    private void intializeSleepGraph() {
        // The lists are filled again from the records on each resume, so they start empty.
        cDate.clear();
        tHours.clear();
        sleephours.clear();
        awakehours.clear();
        mycurdate.clear();
        ttimediff.clear();


            /////////////////graph

        mydb.getReadableDatabase();

        // Each row needs a date with at least three parts separated by '-', the third numeric, and
        // a difference whose part before ':' is numeric. Otherwise the split indexing or parseInt
        // throws. For example, fld_s_diff "7:45" gives a bar height of 7, dropping the minutes.
        Cursor cursor = mydb.getSleepTrackRecord();

        if (cursor != null && cursor.moveToFirst()) {

            do {
                stime = cursor.getString(cursor.getColumnIndex("fld_s_time"));
                stime = stime.trim();
                atime = cursor.getString(cursor.getColumnIndex("fld_a_time"));

                tdiff = cursor.getString(cursor.getColumnIndex("fld_s_diff"));
                tdiff = tdiff.trim();

                currentdate = cursor.getString(cursor.getColumnIndex("fld_c_date"));
                currentdate = currentdate.trim();
                String[] dayvalue = currentdate.split("-");

                String intdate = dayvalue[2];
                String[] tvalue = tdiff.split(":");
                String tdiffhours = tvalue[0];

                int intdatefromstring = Integer.parseInt(intdate);
                int inttdiff = Integer.parseInt(tdiffhours);

                cDate.add(currentdate);
                tHours.add(inttdiff);

            } while (cursor.moveToNext());

            cursor.close();

        }

        mydb.close();

        ///// record list block

        mydb.getReadableDatabase();

        // This second query feeds only the record list, apart from the chart's query above.
        Cursor cursor2 = mydb.getsleeptrackrecorddescorder();

        if (cursor2 != null && cursor2.moveToFirst()) {

            do {
                stime = cursor2.getString(cursor2.getColumnIndex("fld_s_time"));
                stime = stime.trim();
                atime = cursor2.getString(cursor2.getColumnIndex("fld_a_time"));

                tdiff = cursor2.getString(cursor2.getColumnIndex("fld_s_diff"));
                tdiff = tdiff.trim();

                String[] hoursAndMinutes = tdiff.split(":");
                // Both parts stay as text, so "7:45" becomes "7 h 45 m"; a difference with no ':'
                // throws here.
                tdiff = hoursAndMinutes[0] + " h " + hoursAndMinutes[1] + " m";


                currentdate = cursor2.getString(cursor2.getColumnIndex("fld_c_date"));
                currentdate = currentdate.trim();


                String[] timevaluestart = stime.split(":");

                String startstimehours = timevaluestart[0];
                String startstimeminutes = timevaluestart[1];

                int intstartstimehours = Integer.parseInt(startstimehours);
                int intstartstimeminutes = Integer.parseInt(startstimeminutes);
                // Adding the int 0 to a String concatenates, so an hour of "7" becomes "07". The
                // check uses the parsed value but pads the original text; for example, a start of
                // "7:5" is shown as "07:05".
                if (intstartstimehours < 10) {
                    startstimehours = 0 + startstimehours;
                }

                if (intstartstimeminutes < 10) {
                    startstimeminutes = 0 + startstimeminutes;
                }

                stime = startstimehours + ":" + startstimeminutes;


                String[] timevalueawake = atime.split(":");

                String AwakhStimehours = timevalueawake[0];
                String AwakeStimeminutes = timevalueawake[1];


                int intawakestimehours = Integer.parseInt(AwakhStimehours);
                int intawakestimeminutes = Integer.parseInt(AwakeStimeminutes);

                // Wake time is padded the same way, so "6:0" becomes "06:00".
                if (intawakestimehours < 10) {
                    AwakhStimehours = 0 + AwakhStimehours;
                }

                if (intawakestimeminutes < 10) {
                    AwakeStimeminutes = 0 + AwakeStimeminutes;
                }

                atime = AwakhStimehours + ":" + AwakeStimeminutes;

                sleephours.add(stime);
                awakehours.add(atime);
                mycurdate.add(currentdate);
                ttimediff.add(tdiff);

            } while (cursor2.moveToNext());

            cursor2.close();

        }

        mydb.close();


            /*
*
* it will display Hours graph
*
* */


        BarData data = new BarData(getXAxisValues(), getDataSet());
        // setData runs only after both cursors are read, because getXAxisValues and getDataSet
        // read cDate and tHours. animateXY then grows the bars over 2000 ms on each axis, and
        // touch and zoom are turned off so the chart is for display only.
        barChart.setData(data);
        barChart.animateXY(2000, 2000);
        barChart.invalidate();
        barChart.setTouchEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);

/*
*
* it will display sleep records in recycler view
*
* */

        final SleepAdapter myrecycleradapter = new SleepAdapter(mycurdate, ttimediff, sleephours, awakehours);
        // A new SleepAdapter is set on every resume, over the same lists that were cleared and
        // refilled above.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myrecycleradapter);

    }


    public void onAddSleepClick(View view) {
        // SleepTracker is started inside the callback given to showFullAd, so it opens only when
        // that callback runs.
        MYADSCLASS.showFullAd(this, () -> {
            startActivity(new Intent(SleepGraphActivity.this, SleepTracker.class));
        });
    }


    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarDataSet> dataSets = null;

        ArrayList<BarEntry> valueSet = new ArrayList<>();


        for (int i = 0; i < tHours.size(); i++) {
            BarEntry v2e2 = new BarEntry(tHours.get(i), i);
            // Each entry is a stacked entry with a single value at x index i, which pairs it with
            // cDate.get(i) as its label.
            valueSet.add(new BarEntry(new float[]{tHours.get(i)}, i));

        }

        BarDataSet barDataSet1 = new BarDataSet(valueSet, getString(R.string.hours));

        barDataSet1.setColors(getColors());
        barDataSet1.setBarSpacePercent(50f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);

        return dataSets;
    }

    private int[] getColors() {


        int[] temp = new int[1];
        // Copies the first color into a one-element array, which setColors then uses for every
        // bar.
        System.arraycopy(COLORFUL_COLORS, 0, temp, 0, 1);
        return temp;
    }

    private ArrayList<String> getXAxisValues() {

        ArrayList<String> xAxis = new ArrayList<>();

        // Labels are copied one to one from cDate, so the x axis has exactly one label per bar.
        for (int i = 0; i < cDate.size(); i++) {
            xAxis.add(cDate.get(i));
        }

        return xAxis;
    }


    //send analytic data to firebase and flurry

    public void sendAnalytic(String data) {
        FirebaseAnalytics mFirebaseAnalytics;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", data);
        // Firebase and Flurry both get the event name "sleep_tracker_graph", with the passed value
        // under the key "option".
        mFirebaseAnalytics.logEvent("sleep_tracker_graph", bundle);


        HashMap<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("option", data);

        // The Flurry event is started as a timed event and ended straight after, so its recorded
        // duration is close to zero.
        FlurryAgent.logEvent("sleep_tracker_graph", articleParams, true);
        FlurryAgent.endTimedEvent("sleep_tracker_graph");

    }


}
