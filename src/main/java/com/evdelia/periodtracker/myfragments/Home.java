/*
 * Shows the home screen of a period tracker: a central title and a top-corner line built from
 * stored start dates and cycle and period lengths, plus a tap-to-add water counter. onCreateView
 * does all of this in one pass. It reads MyNewDatabase start data and DBHelper cursors, and sends
 * the user to InfoScreen when the period-length or cycle cursor has no rows. The "preg" preference
 * then picks a pregnancy display (weeks and days since the nearest start date) or a cycle display,
 * which writes predicted period and ovulation rows to DBHelper before walking the start dates to
 * choose the message. printDifference and printDifferenceOvulution leave their day count in the
 * shared field ovudaysleft, which that choice reads right after each call. onViewCreated runs
 * afterwards and creates the review and remote-config helpers used by the glass listener that
 * clickListner sets.
 */
package com.evdelia.periodtracker.myfragments;

import static android.view.View.GONE;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.InfoScreen;
import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.NewUpdatePAck.NewPeriodSelectDateActivity;
import com.evdelia.periodtracker.NewUpdatePAck.periodDateModel;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.SHAREDPREFRENCES;
import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.util.AppReview;
import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Weeks;

public class Home extends Fragment {
    /**
     * Keys under which newInstance stores its two string arguments in the fragment's Bundle.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Same name that onCreateView passes as a literal when it opens the preferences kept in the
     * shref field.
     */
    public static final String MY_PREFS_NAME = "MyPrefsFile";
    View alertLayout;
    TextView agreebtn, dontagreebtn, privacybtn;
    CalendarView calendarView;
    GridLayout gridView;
    TextView titletopcorner;
    TextView titlecenter;
    ImageView glass, fillglass;

    Calendar current;
    /**
     * Turns true once today falls inside a stored period; after that the later start-date rows
     * leave the title alone. No code in this class sets it back to false.
     */
    boolean dateLiesBetweenPeriodDate = false;
    /**
     * Pattern for every stored date string. Formatting a Date and parsing the text back is used
     * throughout to cut a moment down to local midnight, so day counts between such values come
     * out whole.
     */
    SimpleDateFormat dateformateyyyyMMdd = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * The nearest start date moved forward by newvalue days; its yyyy-MM-dd text is what the
     * ovulation rows are checked against.
     */
    Calendar ovulationperiod;
    /**
     * First predicted period start (nearest start plus cycle days) shifted by newvalue; predate2
     * is the same for two cycles.
     */
    Calendar predate1;
    Calendar predate2;
    /**
     * Cycle length in days from the first row of the cycle cursor; stays 0 when that cursor, the
     * period-length cursor or the start-date cursor has no rows.
     */
    int cycle;
    /**
     * Period length in days; it sets how many days of each predicted period are written to
     * DBHelper.
     */
    int period;
    int cycle1;
    DBHelper dbHelper;
    Cursor getstartdates;
    ArrayList<Calendar> listcal;
    Cursor plength, clength, initials;
    MainActivity mainActivity;
    ArrayList<Date> dateArrayList;
    ArrayList<Date> ovulationcounter;

    /**
     * The stored start date nearest today, whether before or after it, as picked by
     * getNearestDate.
     */
    Date lastperioddate;
    SharedPreferences.Editor editorprivacy;
    ScrollView scroll;
    Cursor initialdates;
    int count;
    Date currentdate = null;
    Date datt = null;
    List<EventDay> events = new ArrayList<>();
    int item;
    /**
     * One midnight Calendar per stored start-date row, filled in the cycle branch of onCreateView.
     */
    ArrayList<Calendar> newarr;
    int fertilewindow = 7;
    boolean isprivacy = false, isscroll = false;
    /**
     * Days from the nearest start date to the ovulation date. Each of the three branches that sets
     * it gives cycle − 17: cycle 25 gives 8, cycle 28 gives 11, cycle 32 gives 15.
     */
    int newvalue = 0;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    private String myPREFERENCES = "mypref";
    LinearLayout lay1;
    TextView centertv1, centertv2, centertv3;
    MyNewDatabase db;
    TextView showwaterlevel, caldate;
    ImageView waterglass;
    ArrayList<Integer> val2;
    /**
     * Today's water total. It moves in steps of 350, starts from the stored value in
     * checkWaterLevel and is written back on every change.
     */
    int waterlevel;
    int newwatlevel = 0;
    /**
     * Set when an ovulation message is shown; with oDasLeft it lets a later period row whose count
     * is larger stop the loop instead of replacing that message.
     */
    boolean oDaysEnter = false;
    /**
     * Signed whole days last worked out by printDifference or printDifferenceOvulution; negative
     * when the end date lies before the start date. The ovulation message reads it right after the
     * call.
     */
    long ovudaysleft = 0;
    boolean scrolldisable = true;
    int oDasLeft, pDasLeft;
    TextView[] text;
    ArrayList<String> valcounter;
    /**
     * Text of the first start date from initialdates.
     */
    String periodDate = null;
    /**
     * Opened on MyPrefsFile in onCreateView; a local variable of the same name there shadows it
     * for the "prefs" file.
     */
    SharedPreferences shref = null;

    FirebaseRemoteConfigRepository remoteConfigRepository;
    //call me maybe
    AppReview appReview;

    /**
     * Entries from MyNewDatabase.getStartData; when the list is empty the title becomes a prompt
     * that opens NewPeriodSelectDateActivity.
     */
    ArrayList<periodDateModel> periodDateModel = new ArrayList<>();
    String startDate = null;
    /**
     * Date range of the last entry in periodDateModel.
     */
    int range = 0;

    /** Used when the fragment is made again, as after a rotation. */
    public Home() {
    }

    /**
     * Keeps the activity in mainActivity. A fragment the framework rebuilds goes through the
     * no-argument constructor instead, and mainActivity is then null.
     */
    public Home(MainActivity m) {
        mainActivity = m;
    }

    /**
     * Returns date moved by day days, negative values going back. If setTime throws, the exception
     * is printed and c keeps the current time, so the result counts from now.
     */
    public static Date addDay(Date date, int day) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd-yyyy");
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // add() on DAY_OF_YEAR carries into the next or previous year, so 40 days added near a
        // year's end land in the following year.
        c.add(Calendar.DAY_OF_YEAR, day);
        Date resultdate = new Date(c.getTimeInMillis());
        return resultdate;
    }


    /**
     * Builds the fragment through the activity-taking constructor and puts both strings in its
     * arguments; the arguments survive a rebuild, the activity reference does not.
     */
    public static Home newInstance(String param1, String param2, MainActivity m) {
        Home fragment = new Home(m);
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the whole screen in one pass. The prompt or latest start date goes on the title
     * first; missing lengths send the user to InfoScreen; the water glasses are restored; then the
     * "preg" preference picks the pregnancy or the cycle display, and the last step sets the water
     * listener.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_home, container, false);
        super.onCreate(savedInstanceState);
        // Both default to now; finaldate is the fallback start date when reformatting the nearest
        // start fails in the pregnancy branch.
        Date today = new Date(), finaldate = new Date();
        db = new MyNewDatabase(getActivity());
        dateArrayList = new ArrayList<>();
        titletopcorner = v.findViewById(R.id.title_topcorner_textv);
        gridView = v.findViewById(R.id.grid);
        glass = v.findViewById(R.id.glassadd);
        ovulationcounter = new ArrayList<>();
        lay1 = v.findViewById(R.id.lay1);
        centertv1 = v.findViewById(R.id.centertv1);
        centertv2 = v.findViewById(R.id.centertv2);
        centertv3 = v.findViewById(R.id.centertv3);
        titlecenter = v.findViewById(R.id.centertitletv);
        // When this list is empty, tapping the title opens NewPeriodSelectDateActivity to enter a
        // first date.
        periodDateModel = db.getStartData();
        if (periodDateModel.size() == 0) {
            titlecenter.setText(getString(R.string.tap_here_to_set));
            titlecenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), NewPeriodSelectDateActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            for (int i = 0; i < periodDateModel.size(); i++) {
                // Each pass reads the last entry again, so after the loop range, cycle1 and
                // startDate hold the last entry's values and the title shows its start date.
                range = periodDateModel.get(periodDateModel.size() - 1).getDate_range();
                cycle1 = periodDateModel.get(periodDateModel.size() - 1).getCycle_date();
                startDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();
                centertv1.setVisibility(GONE);
                centertv2.setVisibility(GONE);
                centertv3.setVisibility(GONE);
                titlecenter.setVisibility(View.VISIBLE);
                titlecenter.setText("" + startDate);
            }
            // A stored start date equal to the prompt text is treated like no data: the title gets
            // the same listener that opens the date picker.
            if (startDate.equalsIgnoreCase(getString(R.string.tap_here_to_set))) {
                titlecenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), NewPeriodSelectDateActivity.class);
                        startActivity(intent);
                    }
                });
            }
        }
        shref = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);

        dbHelper = new DBHelper(getActivity());
        initials = dbHelper.getstartdatesinitialsdata();
        plength = dbHelper.getPerLength();
        clength = dbHelper.getPerCycle();
        // An empty period-length or cycle cursor marks setup as not done: "defval" is set to "1",
        // InfoScreen is started and the host activity finished.
        if (plength.getCount() == 0 || clength.getCount() == 0) {
            preferences = getActivity().getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("defval", "1").apply();
            startActivity(new Intent(getActivity(), InfoScreen.class));
            // finish() does not leave this method, so the steps below still run on the same
            // cursors.
            getActivity().finish();
        }
        centertv1.setVisibility(GONE);
        centertv2.setVisibility(GONE);
        centertv3.setVisibility(GONE);
        titlecenter.setVisibility(View.VISIBLE);
        showwaterlevel = v.findViewById(R.id.waterquantity);
        val2 = new ArrayList<>();
        // This local shadows the shref field; "preg" defaults to "0", and only "1" selects the
        // pregnancy display.
        SharedPreferences shref = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String readkey = shref.getString("preg", "0");
        // Runs before either display branch, so the glasses and total are on screen whatever the
        // branch does.
        checkWaterLevel();
        if (readkey.equals("1")) {
            // Needs at least one row with a non-empty first column; otherwise the else branch
            // below runs.
            if (initials.getCount() > 0 && initials.getString(0) != null && !initials.getString(0).equals("")) {
                titletopcorner.setVisibility(View.VISIBLE);
                if (initials.moveToFirst()) {
                    do {
                        Date date = null;
                        String dateString = initials.getString(0);
                        Calendar cal = Calendar.getInstance();
                        try {
                            date = dateformateyyyyMMdd.parse(dateString);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        dateArrayList.add(date);
                    } while (initials.moveToNext());
                }
                titletopcorner.setVisibility(View.VISIBLE);
                Calendar muDate = Calendar.getInstance();
                try {
                    // today becomes the current date at midnight.
                    today = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(muDate.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Nearest start date to today, whether it lies before or after.
                lastperioddate = getNearestDate(dateArrayList, today);
                Date lastperiodday = finaldate;
                try {
                    lastperiodday = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(lastperioddate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Whole days from the start date to today beyond the whole weeks.
                int daynumber = Math.abs(Days.daysBetween(new DateTime(lastperiodday), new DateTime(today)).getDays()) % 7;

                Calendar cc = Calendar.getInstance();
                cc.setTime(lastperiodday);
                Calendar dd = Calendar.getInstance();
                dd.setTime(lastperiodday);
                // The date 281 days after the start date; printDifference gives the whole days
                // from today to it for the top line.
                dd.add(Calendar.DATE, 281);
                Date finaldate1 = null;
                try {
                    finaldate1 = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(dd.getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String umeshdatediffernce = printDifference(today, finaldate1);
                // Whole weeks between the start at midnight and the current moment, made
                // non-negative by getWeekDifference.
                int weeknumber = getWeekDifference(cc.getTimeInMillis(), muDate.getTimeInMillis());
                centertv1.setVisibility(GONE);
                centertv2.setVisibility(GONE);
                centertv3.setVisibility(GONE);
                titlecenter.setVisibility(View.VISIBLE);
                // Example: a start date 45 days ago gives weeknumber 6 and daynumber 3, so the
                // title reads 6, the weeks text, 3, the days text.
                titlecenter.setText("" + weeknumber + getString(R.string.weeks) + daynumber + getString(R.string.days));
                titletopcorner.setText("" + umeshdatediffernce + getString(R.string.day_in_child_birth));
            } else {
                if (initials.getCount() > 0) {
                    if (!dateArrayList.isEmpty()) {
                        titletopcorner.setVisibility(View.VISIBLE);
                        Date finaldate2 = null;
                        Calendar muDate1 = Calendar.getInstance();
                        try {
                            today = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(muDate1.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                            today = null;
                        }

                        lastperioddate = getNearestDate(dateArrayList, today);
                        Date lastperiodday = null;
                        try {
                            lastperiodday = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(lastperioddate));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        int daynumber = Math.abs(Days.daysBetween(new DateTime(lastperiodday), new DateTime(today)).getDays()) % 7;
                        Calendar cc = Calendar.getInstance();
                        cc.setTime(lastperiodday);
                        Calendar dd = Calendar.getInstance();
                        dd.setTime(lastperiodday);
                        dd.add(Calendar.DATE, 281);
                        try {
                            finaldate2 = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(dd.getTime()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String umeshdatediffernce = printDifference(today, finaldate2);
                        int weeknumber = getWeekDifference(cc.getTimeInMillis(), muDate1.getTimeInMillis());
                        centertv1.setVisibility(GONE);
                        centertv2.setVisibility(GONE);
                        centertv3.setVisibility(GONE);
                        titlecenter.setVisibility(View.VISIBLE);
                        titlecenter.setText("" + weeknumber + getString(R.string.weeks) + daynumber + getString(R.string.days));
                        titletopcorner.setText("" + umeshdatediffernce + getString(R.string.day_in_child_birth));
                    }
                }
            }
        } else {
            // Cycle display: predictions and ovulation rows are written to DBHelper, then the
            // start dates are walked to choose the message.
            listcal = new ArrayList<>();
            dbHelper = new DBHelper(getActivity());
            getstartdates = dbHelper.getstartdatesinitialsdata();
            initialdates = dbHelper.getstartdatesinitialsdata();

            // Lengths and the first start date are read only when all three cursors have rows;
            // otherwise period and cycle keep their current values, 0 on first use.
            if (plength.getCount() > 0 && clength.getCount() > 0 && initialdates.getCount() > 0) {
                period = Integer.parseInt(plength.getString(0));
                cycle = Integer.parseInt(clength.getString(0));
                periodDate = initialdates.getString(0);
            }
            // Every start date is parsed into dateArrayList, which later feeds getNearestDate.
            count = initialdates.getCount();
            if (count > 0) {
                initialdates.moveToFirst();
                do {
                    Date date = null;
                    try {
                        date = dateformateyyyyMMdd.parse(initialdates.getString(0));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    dateArrayList.add(date);
                } while (initialdates.moveToNext());
            }
            if (!dateArrayList.isEmpty()) {
                valcounter = new ArrayList<>();
                newarr = new ArrayList<>();

                // Each start-date row becomes a midnight Calendar in newarr; the column is found
                // by its name fld_initial_date.
                if (getstartdates != null) {
                    if (getstartdates.moveToFirst()) {
                        do {
                            current = Calendar.getInstance();
                            try {
                                currentdate = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(current.getTime()));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String initialdate = getstartdates.getString(getstartdates.getColumnIndex("fld_initial_date"));
                            Calendar c = Calendar.getInstance();
                            Date datt = null;
                            try {
                                datt = dateformateyyyyMMdd.parse(initialdate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            c.setTime(datt);
                            String date = dateformateyyyyMMdd.format(new Date(c.getTimeInMillis()));
                            dbHelper.checkifselecteddatealreadyindbornot(date);
                            Date date1 = null;
                            try {
                                date1 = dateformateyyyyMMdd.parse(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Calendar e = Calendar.getInstance();
                            e.setTime(date1);
                            newarr.add(e);
                        } while (getstartdates.moveToNext());
                        // Sets the field datt, not the loop's local of the same name, to today at
                        // midnight; getNearestDate measures from it below.
                        Calendar calendar = Calendar.getInstance();
                        String currentcalendardate;
                        currentcalendardate = dateformateyyyyMMdd.format(calendar.getTime());
                        datt = null;
                        try {
                            datt = dateformateyyyyMMdd.parse(currentcalendardate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    lastperioddate = getNearestDate(dateArrayList, datt);
                    Date lastperiodday = null;
                    try {
                        lastperiodday = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(lastperioddate));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // ovulationperiod starts at the nearest start date and is moved by newvalue
                    // further down.
                    ovulationperiod = Calendar.getInstance();
                    ovulationperiod.setTime(lastperiodday);
                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(lastperiodday);
                    // cal1 is the first predicted period start, cal2 the second: with cycle 28
                    // they lie 28 and 56 days after the nearest start.
                    cal1.add(Calendar.DATE, cycle);
                    Date newd1 = new Date(cal1.getTimeInMillis());
                    Calendar cal2 = Calendar.getInstance();
                    cal2.setTime(lastperiodday);
                    cal2.add(Calendar.DATE, (cycle * 2));
                    Date newd2 = new Date(cal2.getTimeInMillis());
                    Calendar c1 = Calendar.getInstance();
                    c1.setTime(newd1);
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(newd2);
                    // Time stamp passed to insertcalendardata; "h" is the 1–12 hour, and "m" and
                    // "s" are not zero-padded.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddhms");
                    String d1 = sdf.format(new Date(Calendar.getInstance().getTimeInMillis()).getTime());

                    // Writes each day of both predicted periods. Example: period 5 and cycle 28
                    // cover days 28–32 and 56–60 after the start; the first day of each gets flag
                    // 1 and the rest flag 0, all with length period. A stored date is updated, a
                    // new one inserted.
                    for (int i = 0; i < period; i++) {
                        Date newd3 = new Date(c1.getTimeInMillis());
                        Date newd4 = new Date(c2.getTimeInMillis());
                        String firstPredicted = dateformateyyyyMMdd.format(newd3);
                        String secondPredicted = dateformateyyyyMMdd.format(newd4);
                        Cursor cright = dbHelper.getCalendarData();
                        boolean firstPredictedStored = dbHelper.getCalendarDataofdate(firstPredicted);
                        boolean secondPredictedStored = dbHelper.getCalendarDataofdate(secondPredicted);
                        // Nothing is written while getCalendarData has no rows at all; the two
                        // days still advance.
                        if (cright.getCount() != 0) {
                            if (i == 0) {
                                if (firstPredictedStored) {
                                    dbHelper.updatecalendardatacompletedata(firstPredicted, period, 1);
                                } else {
                                    dbHelper.insertcalendardata(firstPredicted, period, 1, d1);
                                }
                                if (secondPredictedStored) {
                                    dbHelper.updatecalendardatacompletedata(secondPredicted, period, 1);

                                } else {
                                    dbHelper.insertcalendardata(secondPredicted, period, 1, d1);

                                }
                            } else {
                                if (firstPredictedStored) {
                                    dbHelper.updatecalendardatacompletedata(firstPredicted, period, 0);
                                } else {
                                    dbHelper.insertcalendardata(firstPredicted, period, 0, d1);
                                }
                                if (secondPredictedStored) {
                                    dbHelper.updatecalendardatacompletedata(secondPredicted, period, 0);
                                } else {
                                    dbHelper.insertcalendardata(secondPredicted, period, 0, d1);
                                }
                            }
                        }
                        cright.close();
                        c1.add(Calendar.DATE, 1);
                        c2.add(Calendar.DATE, 1);
                    }
                    for (int i = 0; i < period; i++) {
                        c2.add(Calendar.DATE, 1);
                    }
                    predate1 = Calendar.getInstance();
                    predate2 = Calendar.getInstance();
                    Date newd3 = new Date(cal1.getTimeInMillis());
                    Date newd4 = new Date(cal2.getTimeInMillis());
                    predate1.setTime(newd3);
                    predate2.setTime(newd4);
                    // All three branches add cycle − 17 days; for example cycle 30 moves each of
                    // the three dates 13 days.
                    if (cycle < 28) {
                        newvalue = 11 - (28 - cycle);
                        ovulationperiod.add(Calendar.DATE, newvalue);
                        predate1.add(Calendar.DATE, newvalue);
                        predate2.add(Calendar.DATE, newvalue);
                    } else if (cycle > 28) {
                        newvalue = (cycle - 28) + 11;
                        ovulationperiod.add(Calendar.DATE, newvalue);
                        predate1.add(Calendar.DATE, newvalue);
                        predate2.add(Calendar.DATE, newvalue);
                    } else {
                        ovulationperiod.add(Calendar.DATE, 11);
                        newvalue = 11;
                        predate1.add(Calendar.DATE, 11);
                        predate2.add(Calendar.DATE, 11);
                    }
                    Calendar c3 = Calendar.getInstance();
                    Calendar c4 = Calendar.getInstance();
                    Calendar c5 = Calendar.getInstance();
                    // The same three ovulation dates are written on each of the five passes, each a
                    // row of length 5 (the window the calendar shows) and flag 2. listcal receives
                    // the same Calendar object every time.
                    for (int i = 0; i < 5; i++) {
                        listcal.add(ovulationperiod);
                        Date ovulationperioddate = null, ovulationperioddate1 = null, ovulationperioddate2 = null;
                        String ovulation = dateformateyyyyMMdd.format(new Date(ovulationperiod.getTimeInMillis()));
                        String ovulation1 = dateformateyyyyMMdd.format(new Date(predate1.getTimeInMillis()));
                        String ovulation2 = dateformateyyyyMMdd.format(new Date(predate2.getTimeInMillis()));

                        // Ovulation rows are written only when the calendar table already has
                        // rows.
                        Cursor cright = dbHelper.getCalendarData();
                        int val = cright.getCount();
                        cright.close();
                        boolean ovulationStored = dbHelper.getCalendarDataofdateovulation(ovulation);
                        boolean ovulation1Stored = dbHelper.getCalendarDataofdateovulation(ovulation1);
                        boolean ovulation2Stored = dbHelper.getCalendarDataofdateovulation(ovulation2);
                        // On the first pass a missing date is inserted with flag 2; on later
                        // passes a missing date gets flag 0, while a stored one is always updated
                        // with flag 2.
                        if (i == 0) {
                            if (val != 0) {
                                if (ovulationStored) {
                                    dbHelper.updateovulationcalendardatacompletedata(ovulation, 5, 2);
                                } else {
                                    dbHelper.insertovulationdata(ovulation, 5, 2);
                                }
                                if (ovulation1Stored) {
                                    dbHelper.updateovulationcalendardatacompletedata(ovulation1, 5, 2);
                                } else {
                                    dbHelper.insertovulationdata(ovulation1, 5, 2);
                                }
                                if (ovulation2Stored) {
                                    dbHelper.updateovulationcalendardatacompletedata(ovulation2, 5, 2);
                                } else {
                                    dbHelper.insertovulationdata(ovulation2, 5, 2);
                                }
                            }

                        } else {
                            if (val != 0) {
                                if (ovulationStored) {
                                    dbHelper.updateovulationcalendardatacompletedata(ovulation, 5, 2);
                                } else {
                                    dbHelper.insertovulationdata(ovulation, 5, 0);
                                }
                                if (ovulation1Stored) {
                                    dbHelper.updateovulationcalendardatacompletedata(ovulation1, 5, 2);
                                } else {
                                    dbHelper.insertovulationdata(ovulation1, 5, 0);
                                }
                                if (ovulation2Stored) {
                                    dbHelper.updateovulationcalendardatacompletedata(ovulation2, 5, 2);
                                } else {
                                    dbHelper.insertovulationdata(ovulation2, 5, 0);
                                }
                            }

                        }
                        // Collects the same ovulation text on each of the five passes.
                        valcounter.add(ovulation);

                        // Turns the three texts back into midnight dates and puts them in c3, c4
                        // and c5.
                        try {
                            ovulationperioddate = dateformateyyyyMMdd.parse(ovulation);
                            try {
                                ovulationperioddate1 = dateformateyyyyMMdd.parse(ovulation1);
                                try {
                                    ovulationperioddate2 = dateformateyyyyMMdd.parse(ovulation2);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                    c3.setTime(ovulationperioddate);
                                    c4.setTime(ovulationperioddate1);
                                    c5.setTime(ovulationperioddate2);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                                c3.setTime(ovulationperioddate);
                                c4.setTime(ovulationperioddate1);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                            c3.setTime(ovulationperioddate);
                        }
                        c3.setTime(ovulationperioddate);
                        c4.setTime(ovulationperioddate1);
                        c5.setTime(ovulationperioddate2);
                    }
                    // Walks the start-date rows: each row's first column is the start date and the
                    // second its number of days.
                    Cursor cursor = dbHelper.getstartdatesinitialsdata();
                    if (cursor.getCount() != 0) {
                        do {
                            Date d = null;
                            try {
                                d = dateformateyyyyMMdd.parse(cursor.getString(0));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Today at midnight, as the stored dates, so the day counts are whole days.
                            Date current1 = new Date(Calendar.getInstance().getTimeInMillis());
                            try {
                                current1 = dateformateyyyyMMdd.parse(dateformateyyyyMMdd.format(current1));
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            String lowChance = getString(R.string.low_pregnancy_chance);
                            // The period's last day is the start date plus the day count stored in
                            // the second column, less one; checkBetween includes both ends.
                            Date cursorDate = addDay(d, Integer.valueOf(cursor.getString(1)) - 1);
                            // Today inside the period, both ends counted, gives the low-chance
                            // line. Example: a start with 5 days stored ends on start + 4, so
                            // today on start + 4 still matches.
                            if (checkBetween(current1, d, cursorDate)) {
                                dateLiesBetweenPeriodDate = true;
                                titletopcorner.setVisibility(View.VISIBLE);
                                titletopcorner.setText(lowChance);
                                centertv1.setVisibility(GONE);
                                centertv2.setVisibility(GONE);
                                centertv3.setVisibility(GONE);
                                titlecenter.setVisibility(View.VISIBLE);

                            } else {
                                // Start date still ahead: when fewer than 28 whole days remain,
                                // the countdown to it is shown with the low-chance line.
                                if (System.currentTimeMillis() < d.getTime()) {

                                    if (!dateLiesBetweenPeriodDate) {

                                        // printDifference from today's midnight to the start date;
                                        // the call also overwrites ovudaysleft.
                                        if (Integer.parseInt(printDifference(current1, d)) < 28) {

                                            String periodDays = printDifference(current1, d);
                                            pDasLeft = Integer.valueOf(periodDays);
                                            // After an ovulation message, a period further away
                                            // than the ovulation date ends the walk over start
                                            // dates, so that message stays. Example: 5 ovulation
                                            // days left and a period 20 days away stop here.
                                            if (oDaysEnter && pDasLeft > oDasLeft) {
                                                break;
                                            }
                                            String umeshdatediffernce = printDifference(current1, d);
                                            titletopcorner.setVisibility(View.VISIBLE);
                                            titletopcorner.setText(getString(R.string.low_pregnancy_chance));
                                            centertv1.setVisibility(GONE);
                                            centertv2.setVisibility(GONE);
                                            centertv3.setVisibility(GONE);
                                            titlecenter.setVisibility(View.VISIBLE);
                                            if (Integer.valueOf(umeshdatediffernce) == 0) {
                                                titlecenter.setText("" + periodDate);
                                                titlecenter.setText(MainActivity.date);
                                                // Three setText calls in a row: only the last, the
                                                // period_started string, stays on screen.
                                                titlecenter.setText(R.string.period_started);
                                            } else {

                                                // Example: a start date 9 days ahead shows 9
                                                // followed by the days-left text.
                                                titlecenter.setText(umeshdatediffernce + getString(R.string.days_left_in_period));
                                            }

                                        }

                                    }
                                }
                                // Start date already passed: the ovulation rows are searched for
                                // the first one still inside its five-day window.
                                if (System.currentTimeMillis() > d.getTime()) {
                                    if (!dateLiesBetweenPeriodDate) {
                                        Cursor selects1 = dbHelper.getCalendarDataovulation();
                                        // Skipped when there are no ovulation calendar rows,
                                        // leaving the title as it was.
                                        if (selects1.getCount() != 0) {
                                            String cdate = dateformateyyyyMMdd.format(ovulationperiod.getTime());
                                            Cursor selects = dbHelper.getovulationData();
                                            // b is whether the ovulation date worked out above has
                                            // a stored row; without it no ovulation message is
                                            // shown for any row.
                                            boolean b = dbHelper.getCalendarDataofdateovulation(cdate);
                                            int p = 0;
                                            // Walks the ovulation rows; p stops the message from
                                            // being set again after the first row that qualifies.
                                            do {
                                                Date cursor1 = null;
                                                try {
                                                    cursor1 = dateformateyyyyMMdd.parse(selects.getString(0));
                                                    try {
                                                        dateformateyyyyMMdd.parse(getDateAfter5days(selects.getString(0)));

                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                } catch (ParseException e) {
                                                    e.printStackTrace();
                                                    if (!selects.moveToNext()) {
                                                        if (!cursor.moveToNext()) {
                                                            clickListner();
                                                        }

                                                    }
                                                }
                                                if (b) {
                                                    if (p == 0) {
                                                        // A row qualifies while the current moment is before
                                                        // its date plus five days. Example: a row dated
                                                        // three days ago still qualifies, one dated five
                                                        // days ago does not, because its window ended at
                                                        // today's midnight.
                                                        if (System.currentTimeMillis() < addDay(cursor1, 5).getTime()) {
                                                            p = 1;

                                                            // oDasLeft gets the signed whole days from today to
                                                            // the row date, used by the period check in later
                                                            // rows.
                                                            String f = printDifference(current1, cursor1);
                                                            oDasLeft = Integer.valueOf(f);
                                                            oDaysEnter = true;

                                                            // Recomputes the day count and leaves it in
                                                            // ovudaysleft, which picks the text below.
                                                            String umeshdatediffernce = printDifferenceOvulution(current1, cursor1);

                                                            String mediumChance = getString(R.string.medium_pregnancy_chance);
                                                            titletopcorner.setVisibility(View.VISIBLE);
                                                            titletopcorner.setText(lowChance);
                                                            titlecenter.setText(umeshdatediffernce + getString(R.string.day_left_ovu));
                                                            centertv1.setVisibility(GONE);
                                                            centertv2.setVisibility(GONE);
                                                            centertv3.setVisibility(GONE);
                                                            titlecenter.setVisibility(View.VISIBLE);
                                                            // On a zero count the title keeps the countdown and
                                                            // the low-chance line. Otherwise ovudaysleft picks
                                                            // the day: −1 and −2 show the first and second
                                                            // ovulation-day texts with medium chance, −3 the
                                                            // ovulation-day text with high chance, and −4 or −5
                                                            // print that number before the th_ovu_day text.
                                                            // Positive counts match none of these, so the
                                                            // days-left text stays.
                                                            if (Integer.valueOf(umeshdatediffernce) != 0) {
                                                                if (ovudaysleft == -1) {
                                                                    titletopcorner.setText(mediumChance);
                                                                    titlecenter.setText(R.string.first_day_ovu);
                                                                } else if (ovudaysleft == -2) {
                                                                    titletopcorner.setText(mediumChance);
                                                                    titlecenter.setText(R.string.second_day_ovu);
                                                                } else if (ovudaysleft == -3) {
                                                                    titletopcorner.setText(R.string.high_pregnancy_chance);
                                                                    titlecenter.setText(R.string.ovu_day);

                                                                } else if (ovudaysleft == -4 || ovudaysleft == -5) {
                                                                    titletopcorner.setText(mediumChance);
                                                                    int ovuday = (int) (Math.abs(ovudaysleft));
                                                                    titlecenter.setText("" + ovuday + getString(R.string.th_ovu_day));
                                                                }
                                                            }
                                                        }
                                                    }

                                                }
                                            } while (selects.moveToNext());
                                            selects.close();
                                        }
                                        selects1.close();
                                    }
                                }
                            }
                        } while (cursor.moveToNext());
                    } else {
                        Toast.makeText(getActivity(), R.string.no_data_loaded, Toast.LENGTH_SHORT).show();
                    }
                    cursor.close();
                }
            }
            getstartdates.close();
            initialdates.close();
        }
        initials.close();
        plength.close();
        clength.close();

        // Sets the add-glass listener on glass; calling it again replaces the earlier listener,
        // since a view holds one click listener.
        clickListner();
        return v;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupApp runs here, after onCreateView, so the review and remote-config helpers exist
        // before any tap on the glass can reach clickListner's listener.
        setupApp();

    }

    /**
     * remoteConfigRepository is created even without a Context, but init runs only when
     * getContext() is non-null.
     */
    private void setupApp() {
        appReview = new AppReview();
        appReview.init(getActivity());

        remoteConfigRepository = new FirebaseRemoteConfigRepository();
        if (getContext() != null)
            remoteConfigRepository.init(getContext());
    }

    /**
     * True when date lies from begin to end with both ends included; a date equal to begin or to
     * end counts.
     */
    public boolean checkBetween(Date date, Date begin, Date end) {
        return date.compareTo(begin) >= 0 && date.compareTo(end) <= 0;
    }


    public void clickListner() {

        // Each tap adds one glass: 350 is added to the total, today's row is updated or inserted,
        // and the total is shown.
        glass.setOnClickListener(view -> {

            //call me maybe logic
            if(remoteConfigRepository.getEnableHomeAddWaterRatingTrigger()){
                // With the remote flag on, every tap also asks AppReview to show its review
                // dialog.
                appReview.launchReviewDialog(getActivity());
            }

            // The new glass goes into the grid and carries its own remove listener, set below.
            fillglass = new ImageView(getActivity());
            fillglass.setBackgroundResource(R.mipmap.minus_glass);
            gridView.addView(fillglass);

            waterlevel += 350;

            Calendar calendar = Calendar.getInstance();
            Date date1 = new Date(calendar.getTimeInMillis());
            // Today's yyyy-MM-dd text, worked out at tap time, is the key of the water row.
            String dbdate = dateformateyyyyMMdd.format(date1);
            boolean todayStored = dbHelper.getwaterdata(dbdate);
            if (todayStored) {
                dbHelper.updatewaterdata(dbdate, waterlevel);
            } else {
                dbHelper.insertwaterdata(dbdate, waterlevel);
            }
            showwaterlevel.setText(String.valueOf(waterlevel));
            // val2 keeps each running total after an add; removals do not touch it.
            val2.add(waterlevel);
            // Tapping an added glass removes it and takes 350 off the total, in today's row.
            fillglass.setOnClickListener(view1 -> {
                gridView.removeView(view1);
                waterlevel -= 350;
                if (dbHelper.getwaterdata(dbdate)) {
                    dbHelper.updatewaterdata(dbdate, waterlevel);
                } else {
                    dbHelper.insertwaterdata(dbdate, waterlevel);
                }
                showwaterlevel.setText(String.valueOf(waterlevel));
            });
        });
    }

    /**
     * Returns the yyyy-MM-dd text five days after date; text that fails to parse leaves c at now,
     * so the result is five days from today.
     */
    public String getDateAfter5days(String date) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(dateformateyyyyMMdd.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.add(Calendar.DATE, 5);  // number of days to add
        date = dateformateyyyyMMdd.format(new Date(c.getTimeInMillis()));
        return date;

    }

    /**
     * Rebuilds today's glasses from the stored total. Integer division drops any remainder: 1000
     * gives 2 glasses. The stored total becomes waterlevel, which + and the glasses change.
     */
    private void checkWaterLevel() {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(calendar.getTimeInMillis());
        String dbdate = dateformateyyyyMMdd.format(date);
        // todayStored is read once here and captured by every restored glass's listener.
        boolean todayStored = dbHelper.getwaterdata(dbdate);
        Cursor selects = dbHelper.getwatercurrentquantity(dbdate);
        // A null cursor or one with no rows leaves waterlevel and the label as they were.
        if (selects != null && selects.getCount() > 0) {
            if (selects.getString(0) != null) {
                String watleve = selects.getString(0);
                // Removing every restored glass from a stored 1000 leaves 300 in the total, since
                // the remainder has no glass.
                int i1 = Integer.parseInt(watleve) / 350;
                waterlevel = Integer.parseInt(watleve);
                // Without a stored row for today the label shows 0 and no glasses are added,
                // though waterlevel already holds the value read.
                if (todayStored) {
                    showwaterlevel.setText(selects.getString(0));
                    for (int i = 0; i < i1; i++) {
                        fillglass = new ImageView(getActivity());
                        fillglass.setBackgroundResource(R.mipmap.minus_glass);
                        gridView.addView(fillglass);

                        // Each restored glass removes itself and 350 from the total, then updates
                        // today's row when it existed at load time, or inserts one otherwise.
                        fillglass.setOnClickListener(view -> {
                            gridView.removeView(view);
                            waterlevel -= 350;
                            if (todayStored) {
                                dbHelper.updatewaterdata(dbdate, waterlevel);
                            } else {
                                dbHelper.insertwaterdata(dbdate, waterlevel);
                            }
                            showwaterlevel.setText(String.valueOf(waterlevel));
                        });
                    }
                } else {
                    showwaterlevel.setText("0");
                }
            }
        }

        if (selects != null) {
            selects.close();
        }
    }

    /**
     * Enables dontagreebtn and makes it fully opaque only when both isscroll and isprivacy are
     * true; otherwise nothing changes.
     */
    public void btnenable() {
        if (isscroll) {
            if (isprivacy) {
                dontagreebtn.setEnabled(true);
                dontagreebtn.setAlpha(1.0f);

            }
        }
    }

    /**
     * True when the scroll view is shorter than the R.id.linear view in alertLayout plus its own
     * top and bottom padding, that is, when the content can scroll.
     */
    private boolean canScroll(ScrollView scrollView) {
        return scrollView.getHeight() < alertLayout.findViewById(R.id.linear).getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
    }

    /**
     * Runs the same test as canScroll, but measured on the view's first child instead of a view
     * found by id.
     */
    public boolean noScroll(ScrollView scrollView) {
        View child = scrollView.getChildAt(0);

        // if there is a child
        if (child != null) {
            // if the child is higher than the scrollview, return true
            return scrollView.getHeight() < child.getHeight() + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
        }

        // otherwise, return false
        return false;
    }

    /**
     * Hands the back press to the host activity.
     */
    public void onBackPressed() {
        getActivity().onBackPressed();

    }

    /**
     * Whole days from startDate to endDate, truncated toward zero: 36 hours gives "1", −36 hours
     * gives "-1". The same count is stored in ovudaysleft; the print lines only log.
     */
    public String printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println(getString(R.string.start_date) + startDate);
        System.out.println(getString(R.string.end_date) + endDate);
        System.out.println(getString(R.string.different) + different);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;
        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;
        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;
        long elapsedSeconds = different / secondsInMilli;
        // Callers that read ovudaysleft right after this call depend on this assignment.
        ovudaysleft = elapsedDays;
        System.out.printf(getString(R.string.time_fulldetail), elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);
        return String.valueOf(elapsedDays);
    }

    /**
     * Returns the same count as printDifference, but ovudaysleft is lowered by one when an hour
     * part remains. Example: −49 hours returns "-2" and leaves ovudaysleft at −3.
     */
    public String printDifferenceOvulution(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println(getString(R.string.start_date) + startDate);
        System.out.println(getString(R.string.end_date) + endDate);
        System.out.println(getString(R.string.different) + different);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        ovudaysleft = elapsedDays;
        // The hour part keeps the sign of the difference, hence Math.abs; a difference of whole
        // days leaves ovudaysleft equal to the returned count.
        if (Math.abs(elapsedHours) > 0) {
            ovudaysleft -= 1;
        }
        System.out.printf(getString(R.string.time_fulldetail), elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds);
        return String.valueOf(elapsedDays);
    }


    /**
     * Whole weeks between two millisecond instants as a non-negative number: 20 days in either
     * order gives 2.
     */
    public int getWeekDifference(long start, long end) {
        DateTime startDate = new DateTime(start);
        DateTime endDate = new DateTime(end);
        int weeks = Weeks.weeksBetween(startDate, endDate).getWeeks();
        if (weeks < 0) {
            weeks = Weeks.weeksBetween(endDate, startDate).getWeeks();
        }
        return weeks;
    }

    /**
     * Returns the date with the smallest absolute millisecond distance from targetDate; on a tie
     * the earlier list entry wins, and an empty list gives null. The chosen index is only printed.
     */
    public Date getNearestDate(List<Date> dates, Date targetDate) {
        long mindifference = -1;
        Date nearestDate = null;
        int j = 0;
        long tdate = targetDate.getTime();

        for (int i = 0; i < dates.size(); i++) {
            Date d = dates.get(i);
            long ddate = d.getTime();
            long difference = ddate > tdate ? ddate - tdate : tdate - ddate;

            // mindifference −1 marks that no date has been seen yet, so the first entry is always
            // taken.
            if (mindifference == -1 || difference < mindifference) {
                mindifference = difference;
                nearestDate = d;
                j = i;
            }
        }
        System.out.println(getString(R.string.nearest_date) + nearestDate);
        System.out.println(getString(R.string.index) + j);
        return nearestDate;
    }
}
