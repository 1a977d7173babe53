/*
 * Builds the calendar view of predicted period and fertile days from stored dates, and writes
 * those predictions back through DBHelper. onCreateView reads the period length, the cycle length
 * and two sets of start dates. It picks the stored start date nearest today with getNearestDate,
 * then projects the next two periods at one and two cycles later, plus a five-day fertile window
 * in each of the three cycles. Predictions are written as update-or-insert rows. The rows from
 * getCalendarDataovulation are read back to build markers, and the dates from getCalendarData are
 * drawn as highlighted, blood-marked days. An edit button hands off to InfoScreen, and tapping a
 * day shows its date in a text view.
 */
package com.evdelia.periodtracker.myfragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.InfoScreen;
import com.evdelia.periodtracker.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalenderScreen extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Created once per fragment instance, so markers added by an earlier onCreateView on the same
     * instance stay in the list and are set again.
     */
    List<EventDay> events = new ArrayList<>();
    TextView caldate;
    int fertilewindow = 7;
    CalendarView calendarView;
    /**
     * Today at midnight, used as the key for getNearestDate; it is set only when getCalendarData
     * returned at least one row.
     */
    Date datt = null;
    Date lastperioddate;
    ArrayList<Calendar> listcal;
    Calendar current;
    ArrayList<String> valcounter;
    /**
     * One midnight Calendar per row of getCalendarData, later shown as highlighted, blood-marked
     * days.
     */
    ArrayList<Calendar> newarr;
    Cursor getstartdates;
    DBHelper dbHelper;
    int count = 0;
    ArrayList<Date> dateArrayList;

    Cursor initialdates;
    /**
     * Day offset from a period start to its fertile window, which works out to cycle minus 17 in
     * every branch that sets it.
     */
    int newvalue = 0;
    Date currentdate = null;
    ImageView calenderscreeneditp;
    int period;
    int cycle;

    Cursor plength, clength;

    /**
     * Packs the two strings into the arguments bundle under param1 and param2.
     */
    public static CalenderScreen newInstance(String param1, String param2) {
        CalenderScreen fragment = new CalenderScreen();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_calender_screen, container, false);

        super.onCreate(savedInstanceState);
        calendarView = v.findViewById(R.id.calendarView);
        calendarView.setHeaderColor(R.color.header_color1);
        calendarView.setHeaderLabelColor(R.color.black);

        caldate = v.findViewById(R.id.caldate);
        listcal = new ArrayList<>();


        dbHelper = new DBHelper(getActivity());
        getstartdates = null;
        getstartdates = dbHelper.getCalendarData();

        plength = dbHelper.getPerLength();
        clength = dbHelper.getPerCycle();
        initialdates = dbHelper.getstartdatesinitialsdata();
        // period and cycle come from column 0 of single-value cursors; a non-numeric value makes
        // parseInt throw NumberFormatException, and the view is not created.
        period = Integer.parseInt(plength.getString(0));
        cycle = Integer.parseInt(clength.getString(0));


        count = 0;
        count = initialdates.getCount();
        String fn;
        dateArrayList = new ArrayList<>();
        // Parses every stored start date; a row that fails to parse is printed and added as null,
        // which makes getNearestDate throw NullPointerException.
        if (count > 0) {
            initialdates.moveToFirst();

            do {
                fn = initialdates.getString(0);
                Date startdates = null;

                SimpleDateFormat dateparsered = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    startdates = dateparsered.parse(fn);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                dateArrayList.add(startdates);

            }
            while (initialdates.moveToNext());
        }

        valcounter = new ArrayList<>();
        newarr = new ArrayList<>();

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");


        SimpleDateFormat datedbparser2;
        if (getstartdates != null)
        {
            // Each row of getCalendarData becomes a midnight Calendar in newarr; the string is
            // parsed, formatted and parsed again, so only its day part is kept.
            if (getstartdates.moveToFirst()) {
                do {


                    // currentdate holds today at midnight.
                    datedbparser2 = new SimpleDateFormat("yyyy-MM-dd");
                    current = Calendar.getInstance();
                    String dateStr1 = datedbparser2.format(current.getTime());
                    try {
                        currentdate = datedbparser2.parse(dateStr1);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    String dateDB = getstartdates.getString(0);
                    SimpleDateFormat datedbparser = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar date = Calendar.getInstance();
                    Date startdatess = null;
                    try {
                        startdatess = datedbparser.parse(dateDB);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // If the stored string fails to parse, startdatess stays null and setTime
                    // throws NullPointerException, ending onCreateView.
                    date.setTime(startdatess);
                    Date time1 = new Date(date.getTimeInMillis());

                    String dateStr = datedbparser.format(time1);

                    dbHelper.checkifselecteddatealreadyindbornot(dateStr);

                    Date startdaye = null;
                    try {
                        startdaye = datedbparser.parse(dateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar date11 = Calendar.getInstance();
                    date11.setTime(startdaye);
                    newarr.add(date11);


                } while (getstartdates.moveToNext());

                // datt is today with the time cut off by formatting to yyyy-MM-dd and parsing
                // back, so it is measured from midnight like the parsed start dates.
                String format = df.format(Calendar.getInstance().getTime());
                datt = null;
                try {
                    datt = df.parse(format);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // count here is still the number of initial start dates; with none, no predictions are
            // written and no events are set on the calendar.
            if (count > 0) {


                // The nearest start may lie before or after today, because getNearestDate compares
                // absolute differences.
                lastperioddate = getNearestDate(dateArrayList, datt);
                Date d = null;
                String getDateaa = null;
                try {
                    getDateaa = df.format(lastperioddate);
                    d = df.parse(getDateaa);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // date starts at the nearest period start and is later moved to the start of its
                // fertile window.
                Calendar date = Calendar.getInstance();
                date.setTime(d);
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTime(d);
                // calendar2 is the next predicted start, d plus cycle days, and calendar3 the one
                // after it, d plus twice cycle; with cycle 28 they fall on d+28 and d+56.
                calendar2.add(Calendar.DATE, cycle);
                Date setenddate = new Date(calendar2.getTimeInMillis());
                String startedd = df.format(setenddate);
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(d);
                calendar3.add(Calendar.DATE, cycle * 2);
                Date setenddate1 = new Date(calendar3.getTimeInMillis());
                String endd1 = df.format(setenddate1);


                Calendar c = Calendar.getInstance();
                c.setTime(setenddate);
                Calendar c1 = Calendar.getInstance();
                c1.setTime(setenddate1);


                // dateIs is the current time as yyyyMMddhms and is passed with each inserted row;
                // h is the 12-hour field, and h, m and s are not zero-padded.
                Date time = new Date(Calendar.getInstance().getTimeInMillis());
                SimpleDateFormat dateFormatIs = new SimpleDateFormat(
                        "yyyyMMddhms");

                String dateIs = dateFormatIs.format(time.getTime());
                // Writes one row per day of both predicted periods: c walks from calendar2 and c1
                // from calendar3, so with cycle 28 and period 5 the days are d+28..d+32 and
                // d+56..d+60. The first day of each period gets flag 1 and the rest flag 0; an
                // existing row is updated, otherwise a new one is inserted.
                for (int i = 0; i < period; i++) {
                    Date timess = new Date(c.getTimeInMillis());
                    Date timess1 = new Date(c1.getTimeInMillis());
                    String datestart = df.format(timess);
                    String datestart1 = df.format(timess1);
                    Cursor getcaldata = dbHelper.getCalendarData();
                    boolean getcaldatadata = dbHelper.getCalendarDataofdate(datestart);
                    boolean getcaldatadata1 = dbHelper.getCalendarDataofdate(datestart1);

                    String caldate = null, caldate1 = null;
                    caldate1 = getcaldata.getString(0);
                    caldate = getcaldata.getString(0);
                    // Rows are written only when getCalendarData is not empty.
                    if (getcaldata.getCount() != 0) {
                        if (i == 0) {
                            if (getcaldatadata)//item present
                            {
                                dbHelper.updatecalendardatacompletedata(datestart, period, 1);
                            }
                            else {
                                dbHelper.insertcalendardata(datestart, period, 1, dateIs);
                            }
                            if (getcaldatadata1)//item present
                            {
                                dbHelper.updatecalendardatacompletedata(datestart1, period, 1);
                            }
                            else {
                                dbHelper.insertcalendardata(datestart1, period, 1, dateIs);
                            }
                        }
                        else {
                            if (getcaldatadata)//item present
                            {
                                dbHelper.updatecalendardatacompletedata(datestart, period, 0);
                            }
                            else {
                                dbHelper.insertcalendardata(datestart, period, 0, dateIs);
                            }
                            if (getcaldatadata1)//item present
                            {
                                dbHelper.updatecalendardatacompletedata(datestart1, period, 0);
                            }
                            else {
                                dbHelper.insertcalendardata(datestart1, period, 0, dateIs);
                            }
                        }
                    }
                    // Closed on every pass, because a new cursor is opened for each day.
                    getcaldata.close();
                    c.add(Calendar.DATE, 1);
                    c1.add(Calendar.DATE, 1);
                }
                for (int i1 = 0; i1 < period; i1++) {
                    Date timess2 = new Date(c1.getTimeInMillis());
                    String datestart2 = df.format(timess2);
                    c1.add(Calendar.DATE, 1);

                }

                // c2 and c3 restart from the two predicted starts, because c and c1 were advanced
                // in the loop above.
                Calendar c2 = Calendar.getInstance();
                Calendar c3 = Calendar.getInstance();
                Date time11 = new Date(calendar2.getTimeInMillis());
                String startedd1 = df.format(setenddate);
                Date time22 = new Date(calendar3.getTimeInMillis());
                String endd11 = df.format(setenddate1);
                c2.setTime(time11);
                c3.setTime(time22);
                int d1;
                // All three branches give dd = cycle - 17: cycle 24 gives 11 - 4 = 7, cycle 30
                // gives 11 + 2 = 13, and cycle 28 gives 11. The same offset moves date (the
                // nearest start), c2 and c3 to the start of their fertile windows.
                if (cycle < 28) {
                    d1 = 28 - cycle;
                    int dd = 11 - d1;
                    newvalue = dd;
                    date.add(Calendar.DATE, dd);
                    c2.add(Calendar.DATE, dd);
                    c3.add(Calendar.DATE, dd);
                }
                else if (cycle > 28) {
                    d1 = cycle - 28;
                    int dd = 11 + d1;
                    newvalue = dd;
                    date.add(Calendar.DATE, dd);
                    c2.add(Calendar.DATE, dd);
                    c3.add(Calendar.DATE, dd);
                }
                else {
                    int dd = 11;
                    newvalue = dd;
                    date.add(Calendar.DATE, dd);
                    c2.add(Calendar.DATE, dd);
                    c3.add(Calendar.DATE, dd);
                }


                // listcal gets the same Calendar object five times. date, c2 and c3 are never
                // advanced inside this loop: each of the three dates is one row of range 5, the
                // five-day window read below, and the later passes keep its flag 2.
                for (int i = 0; i < 5; i++) {
                    listcal.add(date);
                    String fdate = df.format(new Date(
                            date.getTimeInMillis()));
                    String fdate1 = df.format(new Date(
                            c2.getTimeInMillis()));
                    String fdate2 = df.format(new Date(
                            c3.getTimeInMillis()));

                    // This count is a local that shadows the field and holds the size of
                    // getCalendarData; the cursor is closed at once because only its count is
                    // used.
                    Cursor getcaldata = dbHelper.getCalendarData();
                    int count = getcaldata.getCount();
                    getcaldata.close();
                    boolean getcaldatadata = dbHelper.getCalendarDataofdateovulation(fdate);
                    boolean getcaldatadata1 = dbHelper.getCalendarDataofdateovulation(fdate1);
                    boolean getcaldatadata2 = dbHelper.getCalendarDataofdateovulation(fdate2);

                    // On the first pass each of the three window starts is written with range 5
                    // and flag 2, and the first one is recorded in valcounter; nothing is written
                    // when getCalendarData is empty.
                    if (i == 0) {
                        if (count != 0) {
                            if (getcaldatadata)//item present
                            {
                                dbHelper.updateovulationcalendardatacompletedata(fdate, 5, 2);
                            }
                            else
                                dbHelper.insertovulationdata(fdate, 5, 2);

                            if (getcaldatadata1)//item present
                            {
                                dbHelper.updateovulationcalendardatacompletedata(fdate1, 5, 2);
                            }
                            else {
                                dbHelper.insertovulationdata(fdate1, 5, 2);
                            }

                            if (getcaldatadata2)//item present
                            {
                                dbHelper.updateovulationcalendardatacompletedata(fdate2, 5, 2);
                            }
                            else {
                                dbHelper.insertovulationdata(fdate2, 5, 2);
                            }
                            valcounter.add(fdate);
                        }
                    }
                    else {
                        if (count != 0) {
                            if (getcaldatadata)//item present
                            {
                                dbHelper.updateovulationcalendardatacompletedata(fdate, 5, 2);
                            }
                            else {
                                dbHelper.insertovulationdata(fdate, 5, 0);
                            }
                            if (getcaldatadata1)//item present
                            {
                                dbHelper.updateovulationcalendardatacompletedata(fdate1, 5, 2);
                            }
                            else
                                dbHelper.insertovulationdata(fdate1, 5, 0);

                            if (getcaldatadata2)//item present
                            {
                                dbHelper.updateovulationcalendardatacompletedata(fdate2, 5, 2);
                            }
                            else {
                                dbHelper.insertovulationdata(fdate2, 5, 0);
                            }
                        }

                    }


                }


                // Each row read back is the start of a window and is drawn as five ovulation
                // markers: on that day and on the four days after it.
                Cursor cal = dbHelper.getCalendarDataovulation();

                String caldate = null, stat1 = null;
                if (cal.getCount() > 0) {
                    do {
                        caldate = cal.getString(0);
                        stat1 = cal.getString(2);
                        SimpleDateFormat dateparser = new SimpleDateFormat("yyyy-MM-dd");
                        // If a stored date fails to parse, calcaldate keeps the current time, so
                        // its five markers start today.
                        Date calcaldate = new Date();
                        try {
                            calcaldate = dateparser.parse(caldate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        for (int i = 0; i < 5; i++) {
                            Calendar fertilecal = Calendar.getInstance();
                            fertilecal.setTime(calcaldate);
                            fertilecal.add(Calendar.DATE, i);
                            EventDay evendt = new EventDay(fertilecal, R.drawable.ovu);
                            events.add(evendt);
                        }
                    }
                    while (cal.moveToNext());
                }

                // Each date from getCalendarData gets a blood marker in addition to being
                // highlighted.
                for (int k = 0; k < newarr.size(); k++) {
                    Calendar highlighteddates = newarr.get(k);
                    highlighteddates.add(Calendar.DATE, 0);
                    events.add(new EventDay(highlighteddates, R.drawable.blood));
                }
                //setting highlighted days into calendar
                calendarView.setHighlightedDays(newarr);
                calendarView.setEvents(events);


            }
        }

        calenderscreeneditp = v.findViewById(R.id.ivEditPeriod);

        // Stores edtperiod = 2 in the private prefs file before opening InfoScreen.
        calenderscreeneditp.setOnClickListener(view -> {
            // on click open info
            SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs",
                    Context.MODE_PRIVATE).edit();
            editor.putInt("edtperiod", 2);
            editor.apply();

            startActivity(new Intent(getActivity(), InfoScreen.class));
        });


        // Shows the tapped day as dd-MM-yyyy in the caldate text view; the local caldate strings
        // inside the earlier loops do not touch this field.
        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(@NonNull EventDay eventDay) {

                StringBuilder sb = new StringBuilder();
                SimpleDateFormat datedbparser1 = new SimpleDateFormat(
                        "dd-MM-yyyy");
                Date time2 = new Date(eventDay.getCalendar()
                        .getTimeInMillis());
                String dateStr2 = datedbparser1.format(time2);
                sb.append("");
                sb.append(dateStr2);
                caldate.setText(sb.toString());
            }
        });

        return v;
    }


    /**
     * Scans linearly for the date with the smallest absolute millisecond gap to keyDate; minDiff
     * -1 marks that nothing has been seen yet, and the strict less-than keeps the earliest of
     * equal gaps. For keyDate today and the list {today-20 days, today+10 days}, the gaps are 20
     * and 10 days, so today+10 is returned. An empty list returns null, and a null keyDate or
     * element throws NullPointerException.
     */
    public Date getNearestDate(List<Date> arrayList, Date keyDate) {
        Date nearestDate = null;
        int index = 0;
        long minDiff = -1;
        long keyDateTime = keyDate.getTime();

        for (int i = 0; i < arrayList.size(); i++) {
            Date currentDate = arrayList.get(i);
            long diff = Math.abs(currentDate.getTime() - keyDateTime);
            if ((minDiff == -1) || (diff < minDiff)) {
                nearestDate = currentDate;
                index = i;
                minDiff = diff;
            }
        }
        // Prints the chosen date and its index to standard output.
        System.out.println("Nearest Date: " + nearestDate);
        System.out.println("Index: " + index);
        return nearestDate;
    }
}
