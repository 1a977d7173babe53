/*
 * Shows saved and predicted period days and ovulation days as icons on a CalendarView.
 * onCreateView reads every saved row and takes the period length, cycle length and start date from
 * the last one. Unless there is no row or the start date is the tap_here_to_set text, it then
 * calls setStartForCurrentMonth, setStartForNextMonth and addOvuForCurrentMonth in that order, so
 * range and cycle are filled before they run. Those three methods share the eventDays list: each
 * appends markers and hands the whole list to the calendar, so later calls add to what earlier
 * ones showed. The edit icon opens NewPeriodSelectDateActivity to pick a new start date.
 */
package com.evdelia.periodtracker.NewUpdatePAck;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.applandeo.materialcalendarview.CalendarUtils;
import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.evdelia.periodtracker.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewCalenderScreen extends Fragment {
    CalendarView calendarView;
    /**
     * Rows from getStartData; only the last element feeds the markers.
     */
    ArrayList<periodDateModel> periodDateModel = new ArrayList<>();
    Calendar startCalender, max, currentDateCale;
    MyNewDatabase dbHelper;
    /**
     * Markers collected across the three drawing methods and handed to calendarView in full each
     * time.
     */
    List<EventDay> eventDays = new ArrayList<>();
    Date sDate;
    private Bundle savedInstanceState;
    private int REQUEST_REFRESH_CODE = 1001;
    /**
     * Filled by getCurrentDate with today's date.
     */
    Date currentdate = null;
    String startDate = null;
    /**
     * Period length and cycle length in days, taken from the last saved row; both stay 0 when
     * there is none.
     */
    int range = 0, cycle = 0;
    /**
     * Predicted start dates as MM/dd/yyyy strings, with one appended per projected cycle by
     * setStartForNextMonth.
     */
    List<String> ovuNextDates = new ArrayList<>();
    ImageView ivEditPeriod;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_calender_screen, container, false);
        calendarView = view.findViewById(R.id.calendarView);
        ivEditPeriod = view.findViewById(R.id.ivEditPeriod);

        calendarView.setHeaderColor(R.color.header_color1);
        calendarView.setHeaderLabelColor(R.color.white);

        // A fresh list for each created view, so markers from an earlier view are not carried
        // over.
        eventDays = new ArrayList<>();
        dbHelper = new MyNewDatabase(getActivity());
        periodDateModel = dbHelper.getStartData();

        // Must run before the format call below, which needs currentdate to be set.
        getCurrentDate();
        if (periodDateModel.size() == 0) {
            startDate = new SimpleDateFormat("MM/dd/yyyy").format(currentdate);
            Log.e("TAG Date", startDate);
        } else {
            // Every pass reads the same last element, so range, cycle and startDate end up as that
            // row's values.
            for (int k = 0; k < periodDateModel.size(); k++) {
                range = periodDateModel.get(periodDateModel.size() - 1).getDate_range();
                cycle = periodDateModel.get(periodDateModel.size() - 1).getCycle_date();
                startDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();
            }
            // A start date equal to the placeholder text means no real date was saved; the screen
            // then only falls back to today and draws no markers.
            if (startDate.equalsIgnoreCase(getString(R.string.tap_here_to_set))) {
                startDate = new SimpleDateFormat("MM/dd/yyyy").format(currentdate);
            } else {

                setStartForCurrentMonth(); // set start date for current  month and also show range from start date
                setStartForNextMonth();// set start dates for the following cycles and also show range from each start date
                addOvuForCurrentMonth(); //highlight ovulation days
            }
        }
        ivEditPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NewPeriodSelectDateActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Marks the saved period. startCalender is the last row's start date and max is range days
     * later, and every listed day except the final max gets the blood icon.
     */
    private void setStartForCurrentMonth() {
        getCurrentDate();
        for (int k = 0; k < periodDateModel.size(); k++) {
            startDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();
        }
        String[] date = startDate.split("/");
        startCalender = Calendar.getInstance();
        max = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        try {
            sDate = sdf.parse(startDate);
            startCalender.setTime(sDate);
            max.setTime(sDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For example, a start on the 10th with range 5 sets max to the 15th, which the loop below
        // leaves unmarked.
        max.add(Calendar.DATE, (range));
        List<Calendar> dateList = new ArrayList<>();
        dateList.add(startCalender);
        dateList.addAll(CalendarUtils.getDatesRange(startCalender, max));
        dateList.add(max);

        for (int i = 0; i < dateList.size() - 1; i++) {
            eventDays.add(new EventDay(dateList.get(i), R.drawable.blood));
        }
        calendarView.setEvents(eventDays);


    }

    /**
     * Projects twelve cycles ahead from the last saved start. Each pass moves startNextDate cycle
     * days forward and marks period days from that new start, stopping before start plus range. It
     * then marks ovulation days from start plus range + 5, stopping before start plus range + 10.
     * With cycle 28 and range 5, the first predicted start is 28 days after the saved one, and its
     * ovulation window opens on day 38 and stops before day 43.
     */
    private void setStartForNextMonth() {

        String startNextDate = null, startOvuDate = null;
        for (int k = 0; k < periodDateModel.size(); k++) {
            startNextDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();

        }

        // startNextDate is overwritten in each pass, so every cycle is counted from the previous
        // predicted start, not from the saved one.
        for (int i = 0; i < 12; i++) {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
            List<Calendar> nextDateList = new ArrayList<>();

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date date = null;
            try {
                date = sdf.parse(startNextDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // With cycle 0, every pass lands on the saved start again.
            cal.add(Calendar.DATE, cycle);  // number of days to add
            Date date1 = cal.getTime();
            startNextDate = format.format(date1);
            Log.e("TAG  startNextDate ", startNextDate);

            Calendar start1 = Calendar.getInstance();
            Calendar end1 = Calendar.getInstance();
            start1.setTime(date1);
            end1.setTime(date1);
            end1.add(Calendar.DATE, range);
            ovuNextDates.add(startNextDate);


            nextDateList.addAll(CalendarUtils.getDatesRange(start1, end1));
            nextDateList.add(start1);
            nextDateList.add(end1);
            // Leaves startOvuDate as the last entry, which is the start computed in this pass.
            for (int k = 0; k < ovuNextDates.size(); k++) {
                startOvuDate = ovuNextDates.get(k);
            }
            for (int j = 0; j < nextDateList.size() - 1; j++) {
                eventDays.add(new EventDay(nextDateList.get(j), R.drawable.blood));

            }

            SimpleDateFormat formatOvu = new SimpleDateFormat("MM/dd/yyyy");
            List<Calendar> OvuDateList = new ArrayList<>();
            SimpleDateFormat sdfOvu = new SimpleDateFormat("MM/dd/yyyy");
            Date dateOvu = null;
            try {
                dateOvu = sdfOvu.parse(startOvuDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Ovulation starts five days after the period ends, counted from the predicted start.
            int ovuRange = range + 5;
            Calendar calOvu = Calendar.getInstance();
            calOvu.setTime(dateOvu);
            calOvu.add(Calendar.DATE, ovuRange);
            Date date2 = calOvu.getTime();
            startOvuDate = format.format(date2);
            Log.e("TAG  startOvuDate ", startOvuDate);
            Calendar startNextCal = Calendar.getInstance();
            Calendar endNextCal = Calendar.getInstance();
            startNextCal.setTime(date2);
            endNextCal.setTime(date1);
            // The end is counted from date1, the cycle start, not from the ovulation start, so the
            // window closes five days after it opens.
            endNextCal.add(Calendar.DATE, (ovuRange + 5));

            OvuDateList.addAll(CalendarUtils.getDatesRange(startNextCal, endNextCal)); // showing start and end date for ovulation days on calender
            OvuDateList.add(startNextCal);
            OvuDateList.add(endNextCal);
            for (int k = 0; k < nextDateList.size() - 1; k++) {
                eventDays.add(new EventDay(nextDateList.get(k), R.drawable.blood));
            }
            // Stops before the last element, endNextCal, so that end day gets no ovulation icon.
            for (int k = 0; k < OvuDateList.size() - 1; k++) {

                eventDays.add(new EventDay(OvuDateList.get(k), R.drawable.ovu));
            }
        }


        calendarView.setEvents(eventDays);

    }

    /**
     * Marks the ovulation window of the saved cycle, from range + 5 days after the last saved
     * start through four days later. Both ends get the icon because this loop runs to the last
     * element, so with range 5 the window covers days 10 to 14 after the start.
     */
    public void addOvuForCurrentMonth() {
        Calendar startCurrent = Calendar.getInstance();
        String startOvuCurrentDate = null;
        for (int k = 0; k < periodDateModel.size(); k++) {
            startOvuCurrentDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();


        }
        int ovuRange = range + 5;

        String currentDate = null;
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        Date date = null;
        try {
            date = format.parse(startOvuCurrentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DATE, ovuRange);
        Date date2 = cal.getTime();
        currentDate = format.format(date2);
        Calendar endNextCal = Calendar.getInstance();
        startCurrent.setTime(date2);
        endNextCal.setTime(date2);
        endNextCal.add(Calendar.DATE, 4);
        List<Calendar> ovuCurrentDateList = new ArrayList<>();
        ovuCurrentDateList.add(startCurrent);
        ovuCurrentDateList.addAll(CalendarUtils.getDatesRange(startCurrent, endNextCal));
        ovuCurrentDateList.add(endNextCal);

        for (int k = 0; k <= ovuCurrentDateList.size() - 1; k++) {
            eventDays.add(new EventDay(ovuCurrentDateList.get(k), R.drawable.ovu));
        }
        calendarView.setEvents(eventDays);
    }


    /**
     * Sets currentDateCale to the current moment and currentdate to today's date; on a parse
     * failure currentdate keeps its previous value, which may still be null.
     */
    public void getCurrentDate() {

        // formatting and parsing back drops the time of day
        SimpleDateFormat simpleDateFormmater = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        currentDateCale = Calendar.getInstance();
        try {
            currentdate = simpleDateFormmater.parse(simpleDateFormmater.format(currentDateCale.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

    }

}
