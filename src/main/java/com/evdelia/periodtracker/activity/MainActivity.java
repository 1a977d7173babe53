/*
 * Runs the main screen's tab row. Four tabs go through show, which records the tab in currentTab
 * and swaps a new fragment into R.id.container. The other seven go through open, which starts an
 * activity and leaves currentTab alone. onResume clicks currentTab again, so the last fragment tab
 * is rebuilt on first start and on every return from an opened screen.
 */
package com.evdelia.periodtracker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evdelia.periodtracker.NewUpdatePAck.NewCalenderScreen;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.myfragments.CalenderScreen;
import com.evdelia.periodtracker.myfragments.Home;
import com.evdelia.periodtracker.myfragments.ReminderActivity;
import com.evdelia.periodtracker.myfragments.Setting;
import com.evdelia.periodtracker.reportsactivitysubscreens.PeriodReportScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.ReportTemp;
import com.evdelia.periodtracker.reportsactivitysubscreens.ReportWaterScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.ReportWeightScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.SymptomsScreen;
import com.evdelia.periodtracker.sleepactivities.SleepTracker;

/**
 * The main screen: a row of tabs under the screen they show. Fragment tabs replace the content,
 * the others open their screen.
 */
public class MainActivity extends AppCompatActivity {
    /** The start date that InfoScreen passes in its "date" extra. */
    public static String date;
    /**
     * Home until a fragment tab is clicked; the first onResume clicks it, so Home is what a fresh
     * start shows.
     */
    private int currentTab = R.id.tab_home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Overwritten on every create, and set to null when the intent has no "date" extra; being
        // static, the value outlives the activity, and HomeTest clears it before each test.
        date = getIntent().getStringExtra("date");
        findViewById(R.id.tab_home).setOnClickListener(v -> show(v.getId(), Home.newInstance("", "", this)));
        findViewById(R.id.tab_calendar).setOnClickListener(v -> show(v.getId(), CalenderScreen.newInstance("", "")));
        findViewById(R.id.tab_cycle).setOnClickListener(v -> show(v.getId(), new NewCalenderScreen()));
        findViewById(R.id.tab_reminders).setOnClickListener(v -> show(v.getId(), ReminderActivity.newInstance("", "")));
        open(R.id.tab_periods, PeriodReportScreen.class);
        open(R.id.tab_symptoms, SymptomsScreen.class);
        open(R.id.tab_water, ReportWaterScreen.class);
        open(R.id.tab_weight, ReportWeightScreen.class);
        open(R.id.tab_temperature, ReportTemp.class);
        open(R.id.tab_sleep, SleepTracker.class);
        open(R.id.tab_settings, Setting.class);
    }

    /** The tab is built on each return, from what the screens opened meanwhile stored. */
    @Override
    protected void onResume() {
        super.onResume();
        // Goes through the listener set in onCreate, so a new fragment instance is made each time;
        // after an open tab, currentTab still names the earlier fragment tab, and that one is
        // shown again.
        findViewById(currentTab).performClick();
    }

    private void open(int tab, Class<? extends Activity> screen) {
        findViewById(tab).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    private void show(int tab, Fragment fragment) {
        currentTab = tab;
        // replace drops whatever fragment the container held; commit only queues the transaction,
        // so the new fragment appears after the main thread runs it.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
