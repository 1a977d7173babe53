package com.evdelia.periodtracker.info_sub_screens;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.squareup.timessquare.CalendarPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Adds a period from the period report: the day picked on the calendar starts it, and its days go
 * into tbl_Calendar_Range as PeriodStartDateMainScreen stores them, beside the periods already
 * there.
 */
public class PeriodStartDateScreen extends AppCompatActivity {
    DBHelper dbHelper;
    Date pickdate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_start_date_screen);
        MYADSCLASS.showgooglebanner(findViewById(R.id.adView));
        dbHelper = new DBHelper(this);
        // An added period always has a start day, so the "not sure" choice of setup is not shown.
        findViewById(R.id.Pstartdatechkbox).setVisibility(View.GONE);

        // The picker runs from one year before today to one year after it, with today selected at
        // first.
        Calendar lastYear = Calendar.getInstance();
        Calendar nextYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        nextYear.add(Calendar.YEAR, 1);
        CalendarPickerView datePicker = findViewById(R.id.calendar_view);
        datePicker.init(lastYear.getTime(), nextYear.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(new Date());
        datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // pickdate is set only here, by a tap on the calendar. savePeriod reads it.
                pickdate = date;
                findViewById(R.id.fadeablelinearlayour).setVisibility(View.VISIBLE);
            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });

        findViewById(R.id.pSDateBtn).setOnClickListener(view -> {
            savePeriod();
            finish();
        });
    }

    /**
     * One calendar row per period day, the first one flagged as the start. What the tabs predicted
     * from an older start (the rows dated after the picked day, and the ovulation windows) goes
     * first; the tabs predict again from the newest start.
     */
    private void savePeriod() {
        // The period length setting decides how many day rows are written. For example, 5 gives
        // the picked day plus the 4 days after it. With 0, nothing is written.
        int days = Integer.parseInt(dbHelper.getPerLength().getString(0));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // yyyy-MM-dd text sorts in day order, so this compares as dates. Rows on or before the
        // picked day stay.
        db.delete(DBHelper.TABLENAMEADDCALENDERRANGE, DBHelper.COLUMNINITIAQLDATE + " > ?", new String[]{format.format(pickdate)});
        // Every ovulation row goes, not just the later ones, so only windows predicted from the
        // new start remain.
        db.delete(DBHelper.TABLENAMEADDCALENDERRANGEOVALUATIONN, null, null);
        // One stamp, taken once, is shared by all rows of this period.
        String updated = new SimpleDateFormat("yyyyMMddhms").format(new Date());
        Calendar day = Calendar.getInstance();
        day.setTime(pickdate);
        for (int k = 0; k < days; k++) {
            // Every row carries the length. The start flag is 1 only on the first day.
            dbHelper.insertcalendardata(format.format(day.getTime()), days, k == 0 ? 1 : 0, updated);
            day.add(Calendar.DATE, 1);
        }
    }
}
