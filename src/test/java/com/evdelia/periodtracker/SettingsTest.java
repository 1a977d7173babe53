/*
 * Robolectric tests of the settings screens for cycle length, period length, luteal phase,
 * cycle-length average and the pregnancy switch. They check the values stored in DBHelper's
 * settings table, in MyNewDatabase's start data and in shared preferences, and what the home
 * screen shows afterwards. inDays builds yyyy-MM-dd dates relative to today so seeded periods fall
 * near the current date. choose selects a spinner item and idles, and the tests expect each choice
 * to be stored with no separate save tap.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.idle;
import static com.evdelia.periodtracker.Screens.nextOf;
import static com.evdelia.periodtracker.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.NewUpdatePAck.periodDateModel;
import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.moreactivitysubscreens.CycleLengthActivity;
import com.evdelia.periodtracker.moreactivitysubscreens.LutealPhaseActivity;
import com.evdelia.periodtracker.moreactivitysubscreens.PeriodLengthActivity;
import com.evdelia.periodtracker.myfragments.Setting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Created in the field initialiser against the application context, which is the same database
     * the screens use.
     */
    private final DBHelper db = new DBHelper(app);

    private static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        // Formats with the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static void choose(android.app.Activity screen, int spinner, int days) {
        ((Spinner) screen.findViewById(spinner)).setSelection(days - 1);
        idle(1);
    }

    @Test
    public void lengthsAndPregnancySwitchChangeWhatHomeShows() {
        db.setdefaultvaluessettings();
        // A four-day period flagged as a start, 27 days before today.
        db.insertcalendardata(inDays(-27), 4, 1, "1");
        new MyNewDatabase(app).InsertStartDate(new periodDateModel(inDays(-27), 4, 0, 28));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        tap(main.get(), R.id.tab_settings);
        Setting setting = nextOf(main.get(), Setting.class);

        tap(setting, R.id.setting_cycle_length);
        // The spinner change alone must save the new length.
        choose(nextOf(setting, CycleLengthActivity.class), R.id.CycleLengthSpinner, 30);
        tap(setting, R.id.setting_period_length);
        choose(nextOf(setting, PeriodLengthActivity.class), R.id.periodlengthspinner, 6);
        periodDateModel start = new MyNewDatabase(app).getStartData().get(0);
        // Both new lengths are expected in the stored start row.
        assertEquals(30, start.getCycle_date());
        assertEquals(6, start.getDate_range());

        tap(setting, R.id.setting_pregnancy);
        // Tapping the switch stores "1" under "preg".
        assertEquals("1", app.getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE).getString("preg", null));
        // Resuming home makes it redraw its centre title from the changed state.
        main.pause().resume();
        idle(1);
        assertTrue(((TextView) main.get().findViewById(R.id.centertitletv)).getText().toString()
                .contains(app.getString(R.string.weeks)));

        ((Switch) setting.findViewById(R.id.setting_pregnancy)).setChecked(false);
        main.pause().resume();
        idle(1);
        assertTrue(((TextView) main.get().findViewById(R.id.centertitletv)).getText().toString()
                .endsWith(app.getString(R.string.days_left_in_period)));
        // Home's first visit, with 28 and 4, stored the next period at day 1 as a start; the
        // periods predicted from it now start 30 days on and last 6 days.
        assertTrue(db.getCalendarDataofdate(inDays(36)));
        // Day 1 plus 30 is day 31; six days from day 31 run through day 36, so day 37 falls
        // outside.
        assertFalse(db.getCalendarDataofdate(inDays(37)));
    }

    @Test
    public void settingsScreensOpenOnTheStoredChoicesAndKeepThem() {
        db.setdefaultvaluessettings();
        // Luteal phase set to 12 days and the cycle-length average to 3.
        choose(Robolectric.buildActivity(LutealPhaseActivity.class).setup().get(), R.id.LutealPhaseLength, 12);
        choose(Robolectric.buildActivity(CycleLengthActivity.class).setup().get(), R.id.CycleLengthavgspinner, 3);
        LutealPhaseActivity luteal = Robolectric.buildActivity(LutealPhaseActivity.class).setup().get();
        // Reopening both screens must not overwrite the stored choices with their own defaults.
        Robolectric.buildActivity(CycleLengthActivity.class).setup();
        idle(1);
        // Position 11 is the 12-day item.
        assertEquals(11, ((Spinner) luteal.findViewById(R.id.LutealPhaseLength)).getSelectedItemPosition());
        Cursor row = db.getReadableDatabase().rawQuery("select fld_Settings_Phase_L, fld_Settings_Average_C from tbl_P_C_L_Settings", null);
        row.moveToFirst();
        assertEquals(12, row.getInt(0));
        assertEquals(3, row.getInt(1));
    }

    @Test
    public void lutealPhaseIsStoredAsLutealPhase() {
        // No default settings are written in this test, so the luteal screen starts from an empty
        // settings table.
        LutealPhaseActivity luteal = Robolectric.buildActivity(LutealPhaseActivity.class).setup().get();
        choose(luteal, R.id.LutealPhaseLength, 12);
        Cursor rows = db.getReadableDatabase().rawQuery(
                "select fld_Settings_Phase_L, fld_Settings_Length_P from tbl_P_C_L_Settings where fld_Settings_Phase_L = ?",
                new String[]{"12"});
        assertTrue(rows.getCount() > 0);
        rows.moveToFirst();
        // The luteal choice leaves the period-length column null in the same row.
        assertTrue(rows.isNull(1));
        // The screen's first write makes the settings row and every later one updates it.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_P_C_L_Settings"));
    }
}
