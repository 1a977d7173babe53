/*
 * Checks which days the calendar and cycle tabs mark, and how a new start changes them. Each test
 * seeds a period into both stores, DBHelper's settings and calendar rows and a MyNewDatabase start
 * row, then opens MainActivity on a tab. It reads the marked days back out of the CalendarView by
 * drawable: blood for period days, ovu for ovulation. Days are compared as yyyy-MM-dd text counted
 * from today, so the tests hold on any run date. Some tests walk the edit screens through Screens
 * and reopen the tab to check the redrawn marks.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.idle;
import static com.evdelia.periodtracker.Screens.nextOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.utils.CalendarProperties;
import com.applandeo.materialcalendarview.utils.EventImage;
import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.NewUpdatePAck.NewPeriodSelectDateActivity;
import com.evdelia.periodtracker.NewUpdatePAck.periodDateModel;
import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.info_sub_screens.PeriodStartDateMainScreen;
import com.evdelia.periodtracker.info_sub_screens.PeriodStartDateScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.PeriodReportScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Today moved by the given number of days, with the time of day kept; a negative count goes
     * back.
     */
    private Calendar inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c;
    }

    /** A 4-day period that started 2 days ago, with cycle 28, stored as setup stores it. */
    private void storedPeriod() {
        storedPeriod(-2, 4, 28);
    }

    /**
     * Writes one DBHelper row per period day with only the first flagged, plus a MyNewDatabase
     * start dated M/d/yyyy. For example, storedPeriod(-2, 4, 28) fills rows for days -2 to 1 and
     * one start at day -2.
     */
    private void storedPeriod(int start, int length, int cycle) {
        DBHelper db = new DBHelper(app);
        db.setdefaultvaluessettings();
        db.updateperiodlength(length);
        db.updatenewcycle(cycle);
        for (int i = 0; i < length; i++) {
            db.insertcalendardata(day.format(inDays(start + i).getTime()), length, i == 0 ? 1 : 0, "1");
        }
        new MyNewDatabase(app).InsertStartDate(new periodDateModel(
                new SimpleDateFormat("M/d/yyyy").format(inDays(start).getTime()), length, 0, cycle));
    }

    /**
     * Builds MainActivity through resume, which already shows Home, then clicks the wanted tab and
     * calls Screens.idle(1) before marked reads the view.
     */
    private ActivityController<MainActivity> main(int tab) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(tab).performClick();
        idle(1);
        return controller;
    }

    /** The days that the calendar marks with this drawable. */
    private Set<String> marked(MainActivity main, int drawable) throws ReflectiveOperationException {
        // The library keeps its event days in a private field, so it is read by reflection; the
        // cast below assumes every event image is a drawable resource and would throw on any other
        // kind.
        Field field = CalendarView.class.getDeclaredField("calendarProperties");
        field.setAccessible(true);
        CalendarProperties properties = (CalendarProperties) field.get(main.findViewById(R.id.calendarView));
        Set<String> days = new TreeSet<>();
        for (EventDay event : properties.getEventDays()) {
            // The Kotlin internal getter, as Java sees it under its mangled name.
            EventImage image = event.getImageDrawable$library_release();
            if (((EventImage.EventImageResource) image).getDrawableRes() == drawable) {
                days.add(day.format(event.getCalendar().getTime()));
            }
        }
        return days;
    }

    private String in(int days) {
        return day.format(inDays(days).getTime());
    }

    @Test
    public void calendarTabMarksPeriodAndOvulationDays() throws Exception {
        storedPeriod();
        MainActivity main = main(R.id.tab_calendar).get();
        Set<String> period = marked(main, R.drawable.blood);
        // Days -2, -1, 0 and 1 are the four stored days; the date doubles as the failure message.
        for (int i = -2; i < 2; i++) {
            assertTrue(in(i), period.contains(in(i)));
        }
        // Day 9 is 11 days after the start and lies in the ovulation window for cycle 28.
        assertTrue(marked(main, R.drawable.ovu).contains(in(9)));
    }

    @Test
    public void cycleTabMarksPeriodNextCycleAndOvulation() throws Exception {
        storedPeriod();
        MainActivity main = main(R.id.tab_cycle).get();
        Set<String> period = marked(main, R.drawable.blood);
        assertTrue(period.contains(in(-2)));
        assertTrue(period.contains(in(1)));
        // Day 26 is the start plus the 28-day cycle, which is the predicted next period.
        assertTrue(period.contains(in(26)));
        assertTrue(marked(main, R.drawable.ovu).contains(in(9)));
    }

    @Test
    public void newStartPickedFromCycleTabShowsOnReturn() throws Exception {
        storedPeriod();
        ActivityController<MainActivity> controller = main(R.id.tab_cycle);
        MainActivity main = controller.get();
        main.findViewById(R.id.ivEditPeriod).performClick();
        NewPeriodSelectDateActivity picker = nextOf(main, NewPeriodSelectDateActivity.class);
        Screens.tapToday(picker.getWindow().getDecorView());
        Screens.tap(picker, R.id.btnPeriodDateSave);
        // The stored start and today's pick make two start rows.
        assertEquals(2, new MyNewDatabase(app).getStartData().size());

        // Leaving and coming back runs onResume, which clicks the cycle tab again and redraws from
        // both starts: today, and today plus 28.
        controller.pause().stop().restart().start().resume();
        idle(1);
        Set<String> period = marked(main, R.drawable.blood);
        assertTrue(period.contains(in(0)));
        assertTrue(period.contains(in(28)));
    }

    @Test
    public void startChangedFromCalendarTabLeavesOnlyItsOwnOvulationWindow() throws Exception {
        // Start at day -10, 6 days, cycle 32: the window holds day 5, which is 15 days after the
        // start.
        storedPeriod(-10, 6, 32);
        MainActivity main = main(R.id.tab_calendar).get();
        assertTrue(marked(main, R.drawable.ovu).contains(in(5)));

        main.findViewById(R.id.ivEditPeriod).performClick();
        ActivityController<? extends Activity> infoScreen = Screens.next(main);
        InfoScreen info = (InfoScreen) infoScreen.get();
        Screens.tap(info, R.id.infoScreenPStartBtn);
        PeriodStartDateMainScreen start = nextOf(info, PeriodStartDateMainScreen.class);
        Screens.tapToday(start.getWindow().getDecorView());
        Screens.tap(start, R.id.pSDateBtn);
        // Runs InfoScreen through pause and resume, as a return from the picker would, before done
        // is tapped.
        infoScreen.pause().resume();
        Screens.tap(info, R.id.infoscreen_done_btn);

        // A new MainActivity on the calendar tab. The window moves with the start to day 15, again
        // 15 days after it, and day 5 is no longer marked.
        Set<String> ovulation = marked(main(R.id.tab_calendar).get(), R.drawable.ovu);
        assertFalse(ovulation.contains(in(5)));
        assertTrue(ovulation.contains(in(15)));
    }

    @Test
    public void periodAddedFromReportReplacesOlderPredictions() throws Exception {
        // Start at day -28, 5 days, cycle 27: counting 27 days at a time gives predicted starts at
        // day -1 and day 26, and the window holds day 9.
        storedPeriod(-28, 5, 27);
        MainActivity main = main(R.id.tab_calendar).get();
        assertTrue(marked(main, R.drawable.blood).contains(in(26)));
        assertTrue(marked(main, R.drawable.ovu).contains(in(9)));

        Screens.tap(main, R.id.tab_periods);
        PeriodReportScreen report = nextOf(main, PeriodReportScreen.class);
        Screens.tap(report, R.id.Reperiodaddper);
        PeriodStartDateScreen add = nextOf(report, PeriodStartDateScreen.class);
        Screens.tapToday(add.getWindow().getDecorView());
        // PeriodStartDateScreen drops the rows after today and every ovulation row, then stores 5
        // days from today.
        Screens.tap(add, R.id.pSDateBtn);

        // Predictions now count from today: the next period is at day 27 instead of 26, and the
        // window moves from day 9 to day 10.
        main = main(R.id.tab_calendar).get();
        assertFalse(marked(main, R.drawable.blood).contains(in(26)));
        assertTrue(marked(main, R.drawable.blood).contains(in(27)));
        Set<String> ovulation = marked(main, R.drawable.ovu);
        assertFalse(ovulation.contains(in(9)));
        assertTrue(ovulation.contains(in(10)));
    }

    @Test
    public void calendarTabOpensWithNothingStored() throws Exception {
        new DBHelper(app).setdefaultvaluessettings();
        MainActivity main = main(R.id.tab_calendar).get();
        // With only the settings defaults stored, nothing is marked, and the edit button still
        // opens InfoScreen.
        assertTrue(marked(main, R.drawable.blood).isEmpty());
        main.findViewById(R.id.ivEditPeriod).performClick();
        nextOf(main, InfoScreen.class);
    }
}
