/*
 * Robolectric tests of the weight, temperature, water and period report screens. Each test stores
 * values either through the add screens or directly through DBHelper, then reads back chart data
 * and stored rows. add drives an add screen's number picker, its date dialog and its save button.
 * assertPoints checks chart entries by value and position, and assertStoredOn decodes a stored
 * millisecond date along with its selected_month column. After values are added, report screens
 * are paused and resumed or built again so they reread the database.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.nextOf;
import static com.evdelia.periodtracker.Screens.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.info_sub_screens.PeriodStartDateScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.AddTemperatureActivity;
import com.evdelia.periodtracker.reportsactivitysubscreens.AddWeightActivity;
import com.evdelia.periodtracker.reportsactivitysubscreens.PeriodReportScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.ReportTemp;
import com.evdelia.periodtracker.reportsactivitysubscreens.ReportWaterScreen;
import com.evdelia.periodtracker.reportsactivitysubscreens.ReportWeightScreen;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.shawnlin.numberpicker.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private MainActivity main;
    /**
     * Uses the same application context as the screens, so it reads and writes the same database
     * they use.
     */
    private DBHelper db;

    @Before
    public void setUp() {
        db = new DBHelper(app);
        db.setdefaultvaluessettings();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Enters a value for a date picked in the add screen's date dialog, then saves. */
    private void add(Activity add, int picker, int calendar, int save, int value, int year, int month, int day) {
        ((NumberPicker) add.findViewById(picker)).setValue(value);
        // The value is set before the date dialog opens; the date is confirmed before save is
        // tapped.
        tap(add, calendar);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the date-set callback run before the save tap reads the chosen date.
        Screens.idle(1);
        tap(add, save);
    }

    /**
     * Each entry's x index must equal its list position, so the points must come in order with no
     * gaps. Values are floats, compared within 0.001.
     */
    private static void assertPoints(List<Entry> entries, float... values) {
        assertEquals(values.length, entries.size());
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], entries.get(i).getVal(), 0.001);
            assertEquals(i, entries.get(i).getXIndex());
        }
    }

    private void assertStoredOn(Cursor records, int month, int day) {
        Calendar stored = Calendar.getInstance();
        // Weight and temperature rows are both read through the date_weight column here.
        stored.setTimeInMillis(records.getLong(records.getColumnIndex("date_weight")));
        assertEquals(month, stored.get(Calendar.MONTH));
        assertEquals(day, stored.get(Calendar.DAY_OF_MONTH));
        // selected_month is stored one-based as text: Calendar.MONTH 2 is expected as "3".
        assertEquals(String.valueOf(month + 1), records.getString(records.getColumnIndex("selected_month")));
    }

    @Test
    public void weightsForTwoDatesAreChartedWithTheirAverage() {
        tap(main, R.id.tab_weight);
        // Screens.next already builds the started screen; only its intent is reused here, to get a
        // typed controller that can later be paused and resumed.
        ActivityController<ReportWeightScreen> report = Robolectric.buildActivity(ReportWeightScreen.class,
                Screens.next(main).getIntent()).setup();
        // The first add screen opens from setWeight and the second from linior_add_weight.
        tap(report.get(), R.id.setWeight);
        add(nextOf(report.get(), AddWeightActivity.class), R.id.weigth_picker, R.id.reportcal, R.id.ReportWeightSavebtn, 60, 2026, 2, 10);
        tap(report.get(), R.id.linior_add_weight);
        add(nextOf(report.get(), AddWeightActivity.class), R.id.weigth_picker, R.id.reportcal, R.id.ReportWeightSavebtn, 62, 2026, 2, 12);
        // Pausing and resuming makes the report reload what the two saves stored.
        report.pause().resume();

        LineData data = ((LineChart) report.get().findViewById(R.id.linechart)).getData();
        // X labels are day-month-year with a one-based month and no zero padding.
        assertEquals(List.of("10-3-2026", "12-3-2026"), data.getXVals());
        assertPoints(data.getDataSetByIndex(0).getYVals(), 60, 62);
        // The second data set is the average drawn at every point: (60 + 62) / 2 = 61.
        assertPoints(data.getDataSetByIndex(1).getYVals(), 61, 61);
        Cursor records = db.getWeightRecord();
        // The first weight record is the 10 March entry.
        records.moveToFirst();
        assertStoredOn(records, 2, 10);
    }

    @Test
    public void temperatureForTheNoteDayIsStoredOnceBesideItsNote() {
        // Seeds a note date, and the add screen receives the same date through the "thedate"
        // extra.
        db.insertdate("2026-03-10");
        Intent fromNote = new Intent(app, AddTemperatureActivity.class).putExtra("thedate", "2026-03-10");
        AddTemperatureActivity add = Robolectric.buildActivity(AddTemperatureActivity.class, fromNote).setup().get();
        ((NumberPicker) add.findViewById(R.id.temppicker)).setValue(36);
        tap(add, R.id.tempsavebtn);
        ((NumberPicker) add.findViewById(R.id.temppicker)).setValue(37);
        // Saving 36 and then 37 for the same date must leave one row holding 37, so the second
        // save updates the first.
        tap(add, R.id.tempsavebtn);

        Cursor records = db.getTempRecord();
        assertEquals(1, records.getCount());
        records.moveToFirst();
        assertEquals("37", records.getString(records.getColumnIndex("selected_weight")));
        assertStoredOn(records, 2, 10);

        ReportTemp report = Robolectric.buildActivity(ReportTemp.class).setup().get();
        // The temperature report then shows the single stored value.
        assertPoints(((LineChart) report.findViewById(R.id.linechart)).getData().getDataSetByIndex(0).getYVals(), 37);
    }

    @Test
    public void waterReportHasABarForEachDayWithWater() {
        // Two water amounts on consecutive days.
        db.insertwaterdata("2026-03-10", 700);
        db.insertwaterdata("2026-03-11", 1050);
        tap(main, R.id.tab_water);
        ReportWaterScreen report = nextOf(main, ReportWaterScreen.class);
        BarChart chart = report.findViewById(R.id.chart);
        // Water report labels are the stored yyyy-MM-dd strings as given.
        assertEquals(List.of("2026-03-10", "2026-03-11"), chart.getData().getXVals());
        // The bar at index 1 is the 1050 amount stored for the second day.
        assertEquals(1050, chart.getData().getDataSetByIndex(0).getYVals().get(1).getVal(), 0.001);
    }

    @Test
    public void periodAddedFromTheReportShowsAsOneMoreBarOnReturn() {
        for (int i = 0; i < 4; i++) {
            // Seeds four period days; only the first is flagged as a start, so the report shows
            // one period.
            db.insertcalendardata("2026-01-0" + (i + 1), 4, i == 0 ? 1 : 0, "1");
        }
        tap(main, R.id.tab_periods);
        ActivityController<? extends Activity> reportScreen = Screens.next(main);
        PeriodReportScreen report = (PeriodReportScreen) reportScreen.get();
        assertEquals(1, ((BarChart) report.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getYVals().size());

        tap(report, R.id.Reperiodaddper);
        PeriodStartDateScreen add = nextOf(report, PeriodStartDateScreen.class);
        // Picks today as the new period start on the calendar, then saves.
        Screens.tapToday(add.getWindow().getDecorView());
        tap(add, R.id.pSDateBtn);

        // Resuming makes the report redraw from the database with the added period.
        reportScreen.pause().resume();
        assertEquals(2, ((BarChart) report.findViewById(R.id.chart)).getData().getDataSetByIndex(0).getYVals().size());
        // Eight rows are the four seeded days plus four days stored for the new period.
        assertEquals(8, db.getCalendarData().getCount());
    }
}
