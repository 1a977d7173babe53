/*
 * Activity that records the start date of the last period and expands it into one calendar row per
 * period day. Beyond the ad banner and view lookups, it does its work only when the "edtperiod"
 * int in the "prefs" preferences is 1. Picking a date stores the Date in pickdate and an M/D/YYYY
 * string in MyPrefsFile, and slides the fadable layout into view. The done button then reads the
 * period and cycle lengths from DBHelper and clears the calendar range tables if start-date data
 * exists. It writes pno consecutive day rows sharing one timestamp key and saves the start date.
 * The button uses pickdate, which only onDateSelected sets.
 */
package com.evdelia.periodtracker.info_sub_screens;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.google.android.gms.ads.AdView;
import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/*
////this is used for collecting the data for start D0 of Period
 */
public class PeriodStartDateMainScreen extends AppCompatActivity {
    Button pSDateBtn;
    CheckBox psdatechkbox;
    CalendarPickerView datePicker;
    Cursor psdatecursor;
    /**
     * noofroes counts tbl_P_C_L_Settings and picks insert or update for the "0" checkbox;
     * noofroes2 counts tbl_userinfo and picks insert or update for the chosen date.
     */
    int noofroes, noofroes2;

    LinearLayout lIneartv, startdatechkbox;
    String selectedDate;
    Date pickdate;
    /**
     * Rebuilt on every button press and filled with each period day parsed back into a Date.
     */
    ArrayList<Date> dates;
    Cursor clength;
    Cursor plength;

    Cursor getcaldata;
    String dateInStringnew;
    /**
     * Preferences file that receives "periodDate"; it is separate from the "prefs" file that
     * edtperiod is read from.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    SQLiteDatabase db;
    String monthsname;
    LinearLayout fadablelayout;


    DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_start_date_screen);

        AdView adView = findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(adView);





        dbHelper = new DBHelper(PeriodStartDateMainScreen.this);

        // getting number of rows

        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        noofroes = (int) DatabaseUtils.queryNumEntries(readableDatabase, "tbl_P_C_L_Settings");
        noofroes2 = (int) DatabaseUtils.queryNumEntries(readableDatabase, "tbl_userinfo");


        SharedPreferences pres = getSharedPreferences("prefs", MODE_PRIVATE);
        // Defaults to 0 when the key is absent, in which case none of the listeners below are
        // attached.
        int edtperiod = pres.getInt("edtperiod", 0);

        lIneartv = findViewById(R.id.LIneartv);
        startdatechkbox = findViewById(R.id.Pstartdatechkbox);
        fadablelayout = findViewById(R.id.fadeablelinearlayour);

        pSDateBtn = findViewById(R.id.pSDateBtn);
        psdatechkbox = findViewById(R.id.pSDate_chkbox);
        datePicker = findViewById(R.id.calendar_view);

        if (edtperiod == 1) {

            /*
             *
             * Dont Now Checkbox
             * */

            //// getting the data from db ////////
            psdatecursor = dbHelper.getPerSDate();
            psdatecursor.moveToFirst();
            if (psdatecursor.moveToFirst() && !psdatecursor.isNull(0)) {
                String value1 = psdatecursor.getString(0);

                // Both branches keep the calendar visible, so a stored "0" only changes the
                // checkbox state.
                if (value1.equals("0")) {
                    psdatechkbox.setChecked(true);
                    datePicker.setVisibility(View.VISIBLE);
                } else {
                    psdatechkbox.setChecked(false);
                    datePicker.setVisibility(View.VISIBLE);
                }
            }
            psdatecursor.close();

            //checkbox to store an unknown start date
            psdatechkbox.setOnClickListener(view -> {
                if (psdatechkbox.isChecked()) {

                    // An unknown start date is saved as the string "0", through an insert on an
                    // empty settings table or the String overload of updatenewcycle otherwise.
                    if (noofroes == 0) {
                        dbHelper.insertPeriodSDate("0");

                    } else {
                        dbHelper.updatenewcycle("0");

                    }
                    finish();

                } else {
                    psdatechkbox.setChecked(false);
                    datePicker.setVisibility(View.VISIBLE);


                }

            });


            //Date Picker
            Date today = new Date();

            Calendar nextYear = Calendar.getInstance();
            Calendar lastYear = Calendar.getInstance();
            // The selectable range runs from one year before now to one year after, with today
            // preselected.
            lastYear.add(Calendar.YEAR, -1);
            nextYear.add(Calendar.YEAR, 1);

            datePicker.init(lastYear.getTime(), nextYear.getTime())
                    .inMode(CalendarPickerView.SelectionMode.SINGLE)
                    .withSelectedDate(today);

            datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {

                @Override
                public void onDateSelected(Date date) {
                    pickdate = date;
                    Calendar instance;
                    instance = Calendar.getInstance();
                    instance.setTime(date);

                    Calendar instance2 = Calendar.getInstance();
                    instance2.setTime(date);

                    instance2.add(Calendar.DATE, -1);
                    selectedDate = instance.get(Calendar.MONTH) + "/" + instance.get(Calendar.DATE) + "/" + instance.get(Calendar.YEAR);
                    int month = instance.get(Calendar.MONTH);
                    month = month + 1;
                    // Calendar.MONTH is zero-based, so 1 is added; 5 March 2024 gives month 2 and
                    // the string "3/5/2024".
                    selectedDate = month + "/" + instance.get(Calendar.DATE) + "/" + instance.get(Calendar.YEAR);

                    SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                    editor.putString("periodDate", selectedDate);
                    editor.apply();
                    editor.commit();


                    Toast.makeText(PeriodStartDateMainScreen.this, "" + selectedDate, Toast.LENGTH_SHORT).show();

                    // The slide-in only runs while the layout is GONE, so later selections just
                    // update the stored date and toast.
                    if (fadablelayout.getVisibility() == View.GONE) {
                        // The layout starts offset down by its own height and moves to 0 over 500
                        // ms; fillAfter keeps it at the end position.
                        TranslateAnimation animate = new TranslateAnimation(
                                0,
                                0,
                                fadablelayout.getHeight(),
                                0);
                        animate.setDuration(500);
                        animate.setFillAfter(true);
                        fadablelayout.startAnimation(animate);
                        fadablelayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onDateUnselected(Date date) {

                    Log.d("", "sd");



                }
            });

            pSDateBtn.setOnClickListener(view -> {
                {

                    plength = dbHelper.getPerLength();
                    clength = dbHelper.getPerCycle();

                    plength.moveToFirst();
                    clength.moveToFirst();

                    getcaldata = dbHelper.getCalendarData();
                    getcaldata.moveToFirst();

                    // Both lengths are stored as text and parsed to int here; pno sets how many
                    // day rows the loop writes.
                    int pno = Integer.parseInt(plength.getString(0));
                    int cno = Integer.parseInt(clength.getString(0));
                    plength.close();
                    clength.close();
                    getcaldata.close();

                    // yyyy-MM-dd is the format of every calendar row date and of the stored start
                    // date.
                    SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd");

                    dates = new ArrayList<Date>() {
                    };

                    Date date = pickdate;
                    dateInStringnew = formatter2.format(date);
                    dbHelper.checkifselecteddatealreadyindbornot(dateInStringnew);

                    Calendar c = Calendar.getInstance();

                    Date d = null;
                    try {
                        // Formatting and parsing again drops the time of day, so the loop counts
                        // days from local midnight of the picked date.
                        d = formatter2.parse(dateInStringnew);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    c.setTime(d);

                    // Any existing start-date data clears the whole calendar range table and the
                    // ovulation windows before the new period is written.
                    if (dbHelper.getstartdatesdata().getCount() > 0) {
                        db = dbHelper.getWritableDatabase();
                        db.execSQL("delete from " + "tbl_Calendar_Range");
                        db.execSQL("delete from " + "tbl_Calendar_Range_ovulation");

                    }


                    SimpleDateFormat S = new SimpleDateFormat("yyyyMMddhms");
                    Date date3 = new Date(Calendar.getInstance().getTimeInMillis());
                    // One timestamp string is shared by every row of this period so they can be
                    // grouped; for 9:05:07 the pattern gives single-digit hour, minute and second,
                    // e.g. "20240305957" without padding.
                    String UnqString = S.format((date3.getTime()));


                    // one calendar row per period day, the first one flagged as the start
                    for (int k3 = 0; k3 < pno; k3++) {

                        SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd");
                        Date datee = new Date(c.getTimeInMillis());
                        String days = mdformat.format(datee);
                        // Only the first day is flagged 1; with pno 5 from 2024-03-05, rows 03-05
                        // (flag 1) through 03-09 (flag 0) are written, each with length 5 and the
                        // same UnqString.
                        if (k3 == 0) {
                            dbHelper.insertcalendardata(days, pno, 1, UnqString);
                        } else {
                            dbHelper.insertcalendardata(days, pno, 0, UnqString);
                        }

                        Date date2 = null;
                        try {
                            date2 = formatter2.parse(days);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        dates.add(date2);

                        // Calendar rolls over month and year ends, so 2024-03-31 is followed by
                        // 2024-04-01.
                        c.add(Calendar.DATE, 1);
                    }


                    // An empty tbl_userinfo gets a fresh start-date insert; otherwise the existing
                    // value is replaced through the String overload of updatenewcycle.
                    if (noofroes2 == 0) {


                        dbHelper.insertPeriodSDate(dateInStringnew);


                    } else {
                        dbHelper.updatenewcycle(dateInStringnew);
                    }


                    // Closing after the write keeps one button press from adding a second set of
                    // rows on this visit.
                    finish();


                }


            });


        }
    }

}
