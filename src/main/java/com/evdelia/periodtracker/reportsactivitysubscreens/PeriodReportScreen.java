/*
 * Shows the period length and cycle length read from DBHelper, plus a stacked bar chart with one
 * bar per recorded period start. onCreate reads the two lengths once into cycleLengthStr and
 * periodLengthStr and opens db. onResume, which follows onCreate, rebuilds the chart from rows of
 * tbl_Calendar_Range flagged as period starts. Each bar stacks the cycle length with that period's
 * range value and is labelled on the x axis by its initial date. The add button writes the
 * "edtperiod" preference before opening PeriodStartDateScreen.
 */
package com.evdelia.periodtracker.reportsactivitysubscreens;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.info_sub_screens.PeriodStartDateScreen;
import com.evdelia.periodtracker.model.PeriodModelClass;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class PeriodReportScreen extends AppCompatActivity{

    ImageView reperbackbtn;
    TextView cyclelength, periodlength;
    DBHelper dbHelper;
    Cursor plength;
    Cursor clength;
    SQLiteDatabase db;
    TextView addperiod;
    private BarChart barChart;
    Cursor getdates;
    /**
     * Column 0 of each row from getstartdatesinitialsdata, collected once in onCreate; getDate
     * returns a copy of it.
     */
    ArrayList<String> strdates;
    /**
     * Read in onCreate and reused for every bar, so a change to the stored cycle length only shows
     * after the screen is recreated.
     */
    String cycleLengthStr;
    String periodLengthStr;
    /**
     * Refilled by initGraph, then read by getDataSet and getXAxisValues in the same order, so
     * entry index i and x label i describe the same period.
     */
    ArrayList<PeriodModelClass> periodArraryDB = new ArrayList<>();
    Cursor initialdates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_report_screen);

        final AdView adView = findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(adView);

        dbHelper = new DBHelper(this);

        reperbackbtn = findViewById(R.id.reperbackbtn);

        strdates = new ArrayList<>();

        getdates = dbHelper.getstartdatesinitialsdata();
        // If the cursor is empty, moveToFirst is false and strdates stays empty.
        if (getdates.moveToFirst()) {

            do {
                strdates.add(getdates.getString(0));

            } while (getdates.moveToNext());
        }
        getdates.close();

        reperbackbtn.setOnClickListener((View view) -> finish());
        cyclelength = findViewById(R.id.Reperiodcyclengthtv);
        periodlength = findViewById(R.id.Reperiodperlengthtv);
        addperiod = findViewById(R.id.Reperiodaddper);

        db = dbHelper.getReadableDatabase();

       plength = dbHelper.getPerLength();
       clength = dbHelper.getPerCycle();

        // Only the first column of the first row of each cursor is read.
        plength.moveToFirst();
        clength.moveToFirst();
        cycleLengthStr = clength.getString(0);
        periodLengthStr = plength.getString(0);
        plength.close();
        clength.close();
        periodlength.setText(periodLengthStr);
        cyclelength.setText(cycleLengthStr);

        initialdates = dbHelper.getstartdatesinitialsdata();


        // On a fresh cursor, moveToNext moves to the first row, so the value read here is that of
        // the first row.
        if ((initialdates != null) && (initialdates.moveToNext())) {

            initialdates.getString(0);


        }
        initialdates.close();
        addperiod.setOnClickListener((View view) -> {

            // Stores 2 under "edtperiod" in the "prefs" file before starting
            // PeriodStartDateScreen. apply() writes it asynchronously, but the in-memory value is
            // visible at once.
            SharedPreferences edtperiod = getSharedPreferences("prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor edt = edtperiod.edit();
            edt.putInt("edtperiod", 2);
            edt.apply();

            startActivity(new Intent(PeriodReportScreen.this, PeriodStartDateScreen.class));

        });

    }

    /** The chart is built again on each return, so a period added meanwhile shows. */
    @Override
    protected void onResume() {
        // The chart is rebuilt here and not in onCreate, so db is already open when initGraph
        // runs.
        super.onResume();
        initGraph();
    }

    public void initGraph() {
        // Clearing first stops each resume from appending a second copy of every row.
        periodArraryDB.clear();
        // Selects only rows whose fld_period_start_date is 1, ordered by fld_initial_date as
        // stored, which gives the bar order left to right.
        Cursor c = db.query("tbl_Calendar_Range", new String[]{"fld_initial_date", "fld_range_val", "fld_period_start_date"},
                "fld_period_start_date=1", null, null, null, "fld_initial_date");

        if (c.moveToFirst()) {
            do {
                PeriodModelClass pmc = new PeriodModelClass();
                pmc.setfldinitialdate(c.getString(0));
                pmc.setfldrangeval(c.getString(1));
                pmc.setfldperiodstartdate(c.getString(2));
                periodArraryDB.add(pmc);
            } while (c.moveToNext());
        }
        c.close();


        barChart = findViewById(R.id.chart);
        // Labels and data sets are built from the same list, so their sizes match. getDataSet also
        // sets up the x axis of barChart, which must be looked up first.
        BarData data = new BarData(getXAxisValues(), getDataSet());
        barChart.setData(data);
        // Both axes animate over 2000 ms on every rebuild.
        barChart.animateXY(2000, 2000);
        barChart.invalidate();

        barChart.setTouchEnabled(false);
        barChart.setPinchZoom(true);
        barChart.setDoubleTapToZoomEnabled(false);
    }


    /**
     * Each period becomes one stacked entry at index i. For example, with cycleLengthStr "28" and
     * a range value of "5", the entry is {28, 5}. Float.valueOf throws NumberFormatException if
     * either string is not numeric, and the whole chart build fails.
     */
    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();

        for (int i = 0; i < periodArraryDB.size(); i++) {
            BarEntry barEntry = new BarEntry(new float[]{Float.valueOf(cycleLengthStr), Float.valueOf(periodArraryDB.get(i).getfldrangeval())}, i);
            valueSet1.add(barEntry);
        }

        BarDataSet barDataSet1 = new BarDataSet(valueSet1, getString(R.string.periods));
        barDataSet1.setColors(getColors());
        barDataSet1.setStackLabels(new String[]{getString(R.string.period_cycle), getString(R.string.period_length)});
        // Sets the gap between bars to 20 percent of the bar width.
        barDataSet1.setBarSpacePercent(20f);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        return dataSets;
    }

    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();

        // Labels follow the query's fld_initial_date order, matching entry indices one to one.
        for (int i = 0; i < periodArraryDB.size(); i++) {

            xAxis.add(periodArraryDB.get(i).getfldinitialdate());
        }

        return xAxis;
    }

    /**
     * Two identical colours, one for each of the two stack segments.
     */
    public static final int[] COLORFUL_COLORS = new int[]{
            Color.rgb(162, 145, 241),
            Color.rgb(162, 145, 241)
    };

    /**
     * Returns a new two-element array for the two values in every entry. Copying both slots of
     * COLORFUL_COLORS keeps the public array out of the data set.
     */
    private int[] getColors() {

        int stacksize = 2;

        int[] colors = new int[ stacksize];
        System.arraycopy(COLORFUL_COLORS, 0, colors, 0, 2);
        return colors;
    }

    /**
     * Returns a new list with the same elements as strdates, so changes to the returned list do
     * not affect strdates.
     */
    public ArrayList<String> getDate() {
        ArrayList<String> dat = new ArrayList<>();
        for (int i = 0; i < strdates.size(); i++) {

            dat.add(strdates.get(i));
        }

        return dat;
    }
}
