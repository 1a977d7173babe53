/*
 * Checks the text Home shows in MainActivity for a period stored some days from today, the
 * pregnancy view, and the water counter. Each test writes settings, one flagged calendar row and
 * the "active" preference. It then builds MainActivity, whose first resume shows Home, and
 * compares the centre and corner titles with the string resources plus the expected number.
 */
package com.evdelia.periodtracker;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evdelia.periodtracker.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Set by periodStarting; storedWater and the ovulation check use it, and every test calls
     * periodStarting first.
     */
    private DBHelper db;

    private String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return day.format(c.getTime());
    }

    /** Settings 4/28 and a period starting on the given day, as setup stores them. */
    private void periodStarting(String start) {
        periodStarting(start, 4, 28);
    }

    private void periodStarting(String start, int period, int cycle) {
        db = new DBHelper(app);
        db.setdefaultvaluessettings();
        db.updateperiodlength(period);
        db.updatenewcycle(cycle);
        // Only the start day is stored, unlike CalendarTest, which stores every period day.
        db.insertcalendardata(start, period, 1, "1");
        // commit, not apply, so the value is written before the activity reads it.
        app.getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE).edit().putString("active", "1").commit();
    }

    private MainActivity open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle(1);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int storedWater() {
        // Reads column 0 without moving the cursor, so it relies on getwatercurrentquantity
        // returning it already on today's row.
        Cursor c = db.getwatercurrentquantity(day.format(Calendar.getInstance().getTime()));
        return c.getInt(0);
    }

    @Before
    public void clean() {
        // The static field outlives each activity; clearing it keeps one test's start date from
        // reaching the next.
        MainActivity.date = null;
    }

    @Test
    public void showsDaysLeftToNextPeriodInWholeDays() {
        // A start in 3 days gives a title of 3 days left and a corner showing the low chance.
        periodStarting(inDays(3));
        MainActivity main = open();
        assertEquals("3" + main.getString(R.string.days_left_in_period), text(main, R.id.centertitletv));
        assertEquals(main.getString(R.string.low_pregnancy_chance), text(main, R.id.title_topcorner_textv));
    }

    @Test
    public void periodStartsTomorrowIsNotShownAsStarted() {
        // A start tomorrow still counts as 1 day left, not as the first day of a period.
        periodStarting(inDays(1));
        MainActivity main = open();
        assertEquals("1" + main.getString(R.string.days_left_in_period), text(main, R.id.centertitletv));
    }

    @Test
    public void ovulationCountdownShows() {
        // A start 9 days ago, 6 days long, with cycle 33, puts ovulation 7 days ahead.
        periodStarting(inDays(-9), 6, 33);
        MainActivity main = open();
        assertEquals("7" + main.getString(R.string.day_left_ovu), text(main, R.id.centertitletv));
    }

    @Test
    public void ovulationDayShowsHighChance() {
        // A start 8 days ago with cycle 22 makes today the ovulation day, and the corner shows the
        // high chance.
        periodStarting(inDays(-8), 4, 22);
        MainActivity main = open();
        assertEquals(main.getString(R.string.ovu_day), text(main, R.id.centertitletv));
        assertEquals(main.getString(R.string.high_pregnancy_chance), text(main, R.id.title_topcorner_textv));
        // The window's row, 5 days after the start, keeps the flag of a window start.
        Cursor windows = db.getovulationData();
        int flag = -1;
        // The do/while reads before moving, so it expects getovulationData to hand over a cursor
        // on its first row; flag stays -1 if no row has that day.
        do {
            if (windows.getString(0).equals(inDays(-3))) {
                flag = windows.getInt(2);
            }
        } while (windows.moveToNext());
        assertEquals(2, flag);
    }

    @Test
    public void homeIsMadeAgainWhenTheScreenTurns() {
        periodStarting(inDays(3));
        // recreate destroys and rebuilds the activity as a screen turn does, and the new one shows
        // Home again from its own resume.
        MainActivity main = (MainActivity) Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        Screens.idle(1);
        assertEquals("3" + main.getString(R.string.days_left_in_period), text(main, R.id.centertitletv));
    }

    @Test
    public void dayAfterPeriodIsNotInsideIt() {
        // A 4-day period from day -4 ends yesterday, so today counts toward ovulation, 7 days
        // ahead, not as a period day.
        periodStarting(inDays(-4));
        MainActivity main = open();
        assertEquals("7" + main.getString(R.string.day_left_ovu), text(main, R.id.centertitletv));
    }

    @Test
    public void pregnancyViewShowsWeeksAndDaysToBirth() {
        // Nine days since the start show as 1 week and 2 days, with 272 days left to birth.
        periodStarting(inDays(-9));
        app.getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE).edit().putString("preg", "1").commit();
        MainActivity main = open();
        assertEquals("1" + main.getString(R.string.weeks) + "2" + main.getString(R.string.days), text(main, R.id.centertitletv));
        assertEquals("272" + main.getString(R.string.day_in_child_birth), text(main, R.id.title_topcorner_textv));
    }

    @Test
    public void waterGlassesChangeTodaysTotalAcrossRestart() {
        periodStarting(inDays(3));
        MainActivity main = open();
        // Each glass adds 350, so two taps store 700; tapping a glass in the grid takes one away,
        // leaving 350 and one glass.
        main.findViewById(R.id.glassadd).performClick();
        main.findViewById(R.id.glassadd).performClick();
        assertEquals(700, storedWater());
        ViewGroup grid = main.findViewById(R.id.grid);
        grid.getChildAt(0).performClick();
        assertEquals(350, storedWater());
        assertEquals(1, grid.getChildCount());

        // A second MainActivity reads today's 350 back and keeps counting from it.
        MainActivity again = open();
        assertEquals("350", text(again, R.id.waterquantity));
        again.findViewById(R.id.glassadd).performClick();
        assertEquals(700, storedWater());
        ((ViewGroup) again.findViewById(R.id.grid)).getChildAt(0).performClick();
        assertEquals(350, storedWater());
        assertEquals("350", text(again, R.id.waterquantity));
    }
}
