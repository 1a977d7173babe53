/*
 * Shows recorded weights as a line chart with a second, flat line at their mean, and offers two
 * buttons that open AddWeightActivity. onCreate wires the views, the ad banner and the database
 * helper. onResume calls gettingweightdata on every return to the screen, so the chart reflects
 * what AddWeightActivity saved. gettingweightdata fills the parallel lists sDay, sMonth, sYear and
 * sWeight from dbHelper.getWeightRecord(). getXAxisValues1 and getWeightDataSet then read those
 * lists by the same index, which ties each date label to its weight point.
 */
package com.evdelia.periodtracker.reportsactivitysubscreens;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ReportWeightScreen extends AppCompatActivity {
    LinearLayout setWeightbtn;
    private int mNumLabels = 2;
    LinearLayout addweightbtn;
    DBHelper dbHelper;
    SQLiteDatabase db;
    ImageView backbtn;
    // all getting db data for actual table
    ArrayList<Integer> sDay = new ArrayList<Integer>();
    ArrayList<Integer> sMonth = new ArrayList<Integer>();
    ArrayList<Integer> sWeekday = new ArrayList<Integer>();
    ArrayList<Integer> sWeight = new ArrayList<Integer>();
    ArrayList<Integer> sYear = new ArrayList<Integer>();
    // all string var for above data's
    String sday = null;
    String smonth = null;
    String sweight = null;
    String syear = null;

    // graph vars

    private LineChart lineChart;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_weight_screen);
        AdView adView = this.findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(adView);
        setWeightbtn=findViewById(R.id.setWeight);
        lineChart = findViewById(R.id.linechart);
        addweightbtn=findViewById(R.id.linior_add_weight);
        backbtn=findViewById(R.id.reptweightbackbtn);

        dbHelper = new DBHelper(ReportWeightScreen.this);
        db = dbHelper.getReadableDatabase();





        // The extra "addweight" is "1" here and "2" for setWeightbtn; onResume redraws the chart
        // once the add screen closes.
        addweightbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent WeightActivity = new Intent(ReportWeightScreen.this, AddWeightActivity.class);
                WeightActivity.putExtra("addweight","1");

                startActivity(WeightActivity);

            }
        });

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This button opens the same add screen as addweightbtn, with the extra "2".
        setWeightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent WeightActivity = new Intent(ReportWeightScreen.this, AddWeightActivity.class);
                WeightActivity.putExtra("addweight","2");

                startActivity(WeightActivity);
            }
        });
    }


    // function for getting weight data
    private void gettingweightdata() {

        // initialize all getting data arrays first
        sDay.clear();
        // Clearing first keeps repeated resumes from appending the same records twice.
        sWeekday.clear();
        sMonth.clear();
        sYear.clear();
        sWeight.clear();

        // Used only as a flag: after the loop it has length 1 if at least one row was read and
        // length 0 otherwise, and that length picks the branch below.
        String[] list = new String[0];

        dbHelper.getReadableDatabase();
        Cursor cursor =dbHelper.getWeightRecord();
        if (cursor != null && cursor.moveToFirst()) {

            do {
                // Every column must be non-null because trim() is called on it directly. Day,
                // month, year and weight must be whole-number text, or Integer.parseInt throws
                // NumberFormatException, so a weight with a decimal point is rejected that way.
                sday = cursor.getString(cursor.getColumnIndex("selected_day"));
                sday = sday.trim();
                smonth = cursor.getString(cursor.getColumnIndex("selected_month"));
                smonth = smonth.trim();
                syear = cursor.getString(cursor.getColumnIndex("selected_year"));
                syear = syear.trim();
                sweight = cursor.getString(cursor.getColumnIndex("selected_weight"));
                sweight = sweight.trim();
                String dateWeightt = cursor.getString(cursor.getColumnIndex("date_weight"));
                dateWeightt = dateWeightt.trim();


                // converting string data into integer data
                int i_day = Integer.parseInt(sday);
                int i_month = Integer.parseInt(smonth);
                int i_year = Integer.parseInt(syear);
                int i_weight = Integer.parseInt(sweight);


                // adding set to their respective arrays
                sDay.add(i_day);
                sWeekday.add(0);
                sMonth.add(i_month);
                sYear.add(i_year);
                sWeight.add(i_weight);


                list = new String[]{sday
                };

            } while (cursor.moveToNext());
            cursor.close();
        }

        // The next call reopens the helper through its getReadableDatabase call.
        dbHelper.close();


        int len = list.length;
        String xAxisTitle = getString(R.string.weigth_graph);

        // draw the graph with the records, or an empty graph when there are none
        if (len!=0){
            // In this chart API the label list defines the x positions and entries point into it
            // by index. The labels and the weights therefore must be the same length, which holds
            // because both come from the same loop.
            LineData data1 = new LineData(getXAxisValues1(), getWeightDataSet());
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.setData(data1);
            lineChart.setDescription(xAxisTitle);
            lineChart.animateXY(2000, 2000);
            lineChart.invalidate();
        }else {
            LineData data1 = new LineData();
            XAxis xAxis = lineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            lineChart.setData(data1);
            lineChart.setDescription(xAxisTitle);

            lineChart.animateXY(2000, 2000);
            lineChart.invalidate();
        }


    }


    // getting the data set for graph
    private ArrayList<LineDataSet> getWeightDataSet() {

        ArrayList<Entry> valueSet1 = new ArrayList<Entry>();
        ArrayList<Entry> valueSet2 = new ArrayList<Entry>();

        for (int a = 0; a < sWeight.size(); a++)
        {
            // Entry takes the value first and the x index second; weights 60, 62 and 67 give
            // points (60,0), (62,1) and (67,2).
            Entry v1e1 = new Entry(sWeight.get(a), a);
            // The mean is recomputed over the full list on each pass and never changes (63.0 in
            // the example), so every red point has the same height.
            float f = (float) calculateAverage(sWeight);
            // The average point stands at the same index as the record's point.
            valueSet2.add(new Entry(f, a));
            valueSet1.add(v1e1);
        }

        LineDataSet barDataSet1 = new LineDataSet(valueSet1, getString(R.string.weigth_in_kg));
        barDataSet1.setFillAlpha(65);
        barDataSet1.setFillColor(Color.WHITE);
        barDataSet1.setColor(Color.BLUE);
        barDataSet1.setCircleColor(Color.BLUE);
        barDataSet1.setLineWidth(2f);
        barDataSet1.setCircleSize(5f);
        barDataSet1.setValueTextSize(10f);

        barDataSet1.needsDefaultFormatter();

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(7f);

        ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
        dataSets.add(barDataSet1); // add the data sets


        // The mean line is red and smoothed, with circles and value labels turned off.
        LineDataSet barDataSet4 = new LineDataSet(valueSet2, getString(R.string.average_weight));
        barDataSet4.setFillAlpha(65);
        barDataSet4.setColor(Color.RED);
        barDataSet4.setCircleColor(Color.MAGENTA);
        barDataSet4.setLineWidth(2f);
        barDataSet4.setCircleSize(5f);
        barDataSet4.setValueTextSize(10f);
        barDataSet4.needsDefaultFormatter();

        barDataSet4.setDrawCircleHole(false);
        barDataSet4.setDrawCubic(true);

        barDataSet4.setDrawValues(false);
        barDataSet4.setDrawCircles(false);
        dataSets.add(barDataSet4);

        return dataSets;
    }
    /**
     * Adds the values as an int and divides by the count, so [60, 62, 67] gives 189 / 3 = 63.0. An
     * empty list returns 0 rather than dividing by zero.
     */
    private double calculateAverage(ArrayList<Integer> marks) {
        Integer sum = 0;
        if (!marks.isEmpty()) {
            for (Integer mark : marks) {
                sum += mark;
            }
            return sum.doubleValue() / marks.size();
        }
        return sum;
    }

    //getting xaxis value

    private ArrayList<String> getXAxisValues1() {
        ArrayList<String> xAxis = new ArrayList<>();
        for (int i = 0; i < sDay.size(); i++) {
            xAxis.add(String.valueOf(sDay.get(i)+"-"+sMonth.get(i)+"-"+sYear.get(i)));
        }
        return xAxis;
    }


    @Override
    public void onResume() {
        super.onResume();
        gettingweightdata();
    }
}
