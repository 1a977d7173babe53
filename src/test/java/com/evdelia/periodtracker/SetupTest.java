/*
 * Robolectric tests of first-run setup. Launching through the splash reaches InfoScreen, whose
 * fields open pickers for cycle length, period length and period start date. Done or Cancel then
 * stores the values and opens MainActivity. After each picker screen, InfoScreen is paused and
 * resumed so its fields show what that screen saved. Checks cover MyNewDatabase's start data,
 * DBHelper's tables and the "active" preference.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.launch;
import static com.evdelia.periodtracker.Screens.nextOf;
import static com.evdelia.periodtracker.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;

import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.NewUpdatePAck.periodDateModel;
import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.info_sub_screens.MenstrualCycleScreen;
import com.evdelia.periodtracker.info_sub_screens.PeriodSelectionScreen;
import com.evdelia.periodtracker.info_sub_screens.PeriodStartDateMainScreen;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SetupTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @SuppressWarnings("unchecked")
    private ActivityController<InfoScreen> setup() {
        // The cast is unchecked; if the launch opened another screen, the later get() assignment
        // would throw ClassCastException.
        return (ActivityController<InfoScreen>) launch();
    }

    private static String text(InfoScreen info, int id) {
        return ((EditText) info.findViewById(id)).getText().toString();
    }

    private static String first(Cursor cursor) {
        // Reads column 0 of the first row.
        cursor.moveToFirst();
        return cursor.getString(0);
    }

    private void assertActive() {
        // Both finishing paths are expected to store "1" under "active".
        assertEquals("1", app.getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE).getString("active", null));
    }

    @Test
    public void doneStoresPickedLengthsAndDate() {
        ActivityController<InfoScreen> controller = setup();
        InfoScreen info = controller.get();

        tap(info, R.id.infoScreenMCBtn);
        MenstrualCycleScreen cycle = nextOf(info, MenstrualCycleScreen.class);
        ((NumberPicker) cycle.findViewById(R.id.number_picker)).setValue(30);
        tap(cycle, R.id.infoscreen_done_btn2);
        // Resuming makes InfoScreen reread the cycle length just saved.
        controller.pause().resume();

        tap(info, R.id.infoScreenPBtn);
        PeriodSelectionScreen period = nextOf(info, PeriodSelectionScreen.class);
        ((NumberPicker) period.findViewById(R.id.number_picker_info2)).setValue(5);
        tap(period, R.id.infoscreen_done_btn_info2);
        controller.pause().resume();

        tap(info, R.id.infoScreenPStartBtn);
        PeriodStartDateMainScreen start = nextOf(info, PeriodStartDateMainScreen.class);
        // Today's cell is found by walking the screen's view tree.
        Screens.tapToday(start.getWindow().getDecorView());
        tap(start, R.id.pSDateBtn);
        controller.pause().resume();

        assertEquals("30", text(info, R.id.infoScreenMCBtn));
        assertEquals("5", text(info, R.id.infoScreenPBtn));
        Date today = new Date();
        // The start field shows the date as month/day/year with no zero padding.
        assertEquals(new SimpleDateFormat("M/d/yyyy").format(today), text(info, R.id.infoScreenPStartBtn));

        tap(info, R.id.infoscreen_done_btn);
        // Done must open MainActivity.
        nextOf(info, MainActivity.class);
        List<periodDateModel> starts = new MyNewDatabase(app).getStartData();
        // A single start row holds the chosen 5-day period and 30-day cycle.
        assertEquals(1, starts.size());
        assertEquals(5, starts.get(0).getDate_range());
        assertEquals(30, starts.get(0).getCycle_date());
        DBHelper db = new DBHelper(app);
        // The same two lengths are also stored as text in DBHelper's tables.
        assertEquals("30", first(db.getPerCycle()));
        assertEquals("5", first(db.getPerLength()));
        // Today, the chosen start, is marked in DBHelper's calendar data.
        assertTrue(db.getCalendarDataofdate(new SimpleDateFormat("yyyy-MM-dd").format(today)));
        assertActive();
        // Once setup is active, a new launch through the splash opens MainActivity instead of
        // InfoScreen.
        assertEquals(MainActivity.class.getName(), Screens.launch().get().getClass().getName());
    }

    @Test
    public void cancelStoresDefaults() {
        InfoScreen info = setup().get();
        tap(info, R.id.infoscreen_cancel_btn);
        nextOf(info, MainActivity.class);
        periodDateModel stored = new MyNewDatabase(app).getStartData().get(0);
        // Cancel stores the defaults: a 4-day period and a 28-day cycle.
        assertEquals(4, stored.getDate_range());
        assertEquals(28, stored.getCycle_date());
        assertActive();
    }

    @Test
    public void notSureCycleFinishesWithZero() {
        ActivityController<InfoScreen> controller = setup();
        InfoScreen info = controller.get();
        tap(info, R.id.infoScreenMCBtn);
        MenstrualCycleScreen cycle = nextOf(info, MenstrualCycleScreen.class);
        // The not-sure check box alone closes the cycle screen, with no done tap.
        tap(cycle, R.id.checkBox);
        controller.pause().resume();
        assertEquals(info.getString(R.string.i_m_not_sure), text(info, R.id.infoScreenMCBtn));
        // The period field still shows its default of 4.
        assertEquals("4", text(info, R.id.infoScreenPBtn));

        tap(info, R.id.infoscreen_done_btn);
        nextOf(info, MainActivity.class);
        // A not-sure cycle is stored as 0.
        assertEquals(0, new MyNewDatabase(app).getStartData().get(0).getCycle_date());
    }
}
