/*
 * Shows the water amounts stored in tbl_add_note as a bar chart, one bar per row, ordered by
 * fld_date. onCreate sets up the banner ad, the back button and the database helper. onResume
 * opens a readable database into db and then calls initGraph, which needs db to be set. initGraph
 * loads the rows into waterArrayListDB, and getXAxisValues and getDataSet read that list by the
 * same index to build the date labels and the bars.
 */
package com.evdelia.periodtracker.reportsactivitysubscreens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.model.WaterModelClass;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ReportWaterScreen extends AppCompatActivity {
    BarChart barChart;
    DBHelper dbHelper;
    SQLiteDatabase db;
    /**
     * Holds the rows from the last query; it is cleared at the start of each initGraph, so
     * repeated resumes do not stack duplicates.
     */
    ArrayList<WaterModelClass> waterArrayListDB=new ArrayList<>();
    ImageView reportWaterScreenbackbtn;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_water_screen);

        AdView adView = this.findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(adView);
        reportWaterScreenbackbtn = findViewById(R.id.reportWaterScreenbackbtn);
        reportWaterScreenbackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        dbHelper = new DBHelper(ReportWaterScreen.this);

    }
    public void initGraph(){
        waterArrayListDB.clear();
        Cursor cursor=db.query("tbl_add_note",new String[]{"fld_water","fld_date"},null,null,null,null,"fld_date");
        if(cursor.moveToFirst()){
            do {
                WaterModelClass waterModelClass=new WaterModelClass();
                waterModelClass.setfldwaterrangeval(cursor.getString(0));
                waterModelClass.setflddate(cursor.getString(1));
                waterArrayListDB.add(waterModelClass);
            }while(cursor.moveToNext());
        }
        cursor.close();
        // When the table has no rows nothing is set, so the chart is left as it was.
        if((waterArrayListDB!=null)&&(!waterArrayListDB.isEmpty())) {
            // barChart must be assigned before getDataSet runs, because getDataSet reads its x
            // axis.
            barChart = findViewById(R.id.chart);
            BarData data = new BarData(getXAxisValues(), getDataSet());
            barChart.setData(data);
            barChart.animateXY(2000, 2000);
            barChart.invalidate();
            barChart.setTouchEnabled(false);
            barChart.setPinchZoom(true);
            barChart.setDoubleTapToZoomEnabled(false);
        }

    }
    private ArrayList<BarDataSet> getDataSet() {
        ArrayList<BarEntry> valueSet1 = new ArrayList<>();
        for (int i = 0; i < waterArrayListDB.size(); i++) {
            // Rows with a null or empty water value get no bar, but i still advances, so each bar
            // keeps the index of its date label and an empty row leaves a gap. A non-empty value
            // that is not a number makes Float.valueOf throw NumberFormatException.
            if((waterArrayListDB.get(i).getfldwaterrangeval()!=null)&&(!waterArrayListDB.get(i).getfldwaterrangeval().equalsIgnoreCase("")))
            {
                // Each entry is a stack of a single value, which is why getColors returns exactly
                // one color.
                BarEntry v1e1 = new BarEntry(new float[]{Float.valueOf(waterArrayListDB.get(i).getfldwaterrangeval())}, i);
                valueSet1.add(v1e1);
            }

        }
        BarDataSet barDataSet1 = new BarDataSet(valueSet1,getString(R.string.water) );
        barDataSet1.setColors(getColors());
        barDataSet1.setBarSpacePercent(20f);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(barDataSet1);
        return dataSets;
    }

    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        for (int i = 0; i < waterArrayListDB.size(); i++) {
            xAxis.add(waterArrayListDB.get(i).getflddate());
        }
        return xAxis;
    }

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(162, 145, 241)
    };

    /**
     * Copies the single color from COLORFUL_COLORS into a fresh one-element array, which is then
     * used for every bar.
     */
    private int[] getColors() {

        // have as many colors as stack-values per entry
        int[] colors = new int[1];


        System.arraycopy(COLORFUL_COLORS, 0, colors, 0, 1);

        return colors;
    }
    @Override
    public void onResume() {
        super.onResume();
        db = dbHelper.getReadableDatabase();
        initGraph();
    }
}
