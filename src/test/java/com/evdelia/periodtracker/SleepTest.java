/*
 * Robolectric tests of the sleep tracker: recording sleep and wake times through
 * SleepTimeactivity, editing and deleting today's record, and the graph screen's bars and list.
 * openTracker reaches SleepTracker from MainActivity's sleep tab and keeps a typed controller.
 * record and the tests use that controller to pause and resume the tracker so it reloads after
 * each save. All times are whole hours, and the expected durations run across midnight when the
 * wake hour is smaller than the sleep hour.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.nextOf;
import static com.evdelia.periodtracker.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.sleepactivities.SleepGraphActivity;
import com.evdelia.periodtracker.sleepactivities.SleepTimeactivity;
import com.evdelia.periodtracker.sleepactivities.SleepTracker;
import com.evdelia.periodtracker.sleepactivities.SleepTrackerDBHelper;
import com.github.mikephil.charting.charts.BarChart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class SleepTest {
    private ActivityController<SleepTracker> tracker;

    @Before
    public void openTracker() {
        new DBHelper(RuntimeEnvironment.getApplication()).setdefaultvaluessettings();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_sleep);
        // Only the started intent is reused, so the tracker gets a typed controller for later
        // pause and resume.
        tracker = Robolectric.buildActivity(SleepTracker.class, Screens.next(main).getIntent()).setup();
    }

    /**
     * Minutes are set to 0 on both pickers, so durations come out in whole hours.
     */
    private void record(int sleepHour, int wakeHour) {
        tap(tracker.get(), R.id.sleep_record_layout);
        SleepTimeactivity time = nextOf(tracker.get(), SleepTimeactivity.class);
        ((TimePicker) time.findViewById(R.id.sleep_strat_timePicker)).setHour(sleepHour);
        ((TimePicker) time.findViewById(R.id.sleep_strat_timePicker)).setMinute(0);
        ((TimePicker) time.findViewById(R.id.awake_up_timePicker)).setHour(wakeHour);
        ((TimePicker) time.findViewById(R.id.awake_up_timePicker)).setMinute(0);
        tap(time, R.id.sleep_record_done_btn);
        // Resuming makes the tracker show the record just saved.
        tracker.pause().resume();
    }

    private String text(int id) {
        return ((TextView) tracker.get().findViewById(id)).getText().toString();
    }

    @Test
    public void recordShowsTodayAndCanBeChangedAndDeleted() {
        record(23, 7);
        assertEquals("23:00", text(R.id.start_sleep_time));
        // Hours are shown zero-padded to two digits.
        assertEquals("07:00", text(R.id.end_sleep_time));
        // 23:00 to 07:00 crosses midnight: 1 hour plus 7 hours is 8 hours.
        assertEquals("8h 0m", text(R.id.time_difference));

        tap(tracker.get(), R.id.sleep_record_layout);
        SleepTimeactivity edit = nextOf(tracker.get(), SleepTimeactivity.class);
        // Opening the record again must preload the stored hours.
        assertEquals(23, (int) ((TimePicker) edit.findViewById(R.id.sleep_strat_timePicker)).getHour());
        assertEquals(7, (int) ((TimePicker) edit.findViewById(R.id.awake_up_timePicker)).getHour());
        ((TimePicker) edit.findViewById(R.id.awake_up_timePicker)).setHour(8);
        tap(edit, R.id.sleep_record_done_btn);
        tracker.pause().resume();
        // Moving the wake time to 08:00 gives 1 plus 8, or 9 hours.
        assertEquals("9h 0m", text(R.id.time_difference));

        tap(tracker.get(), R.id.delete_record);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms deletion; idling lets the deletion and the view update run.
        Screens.idle(1);
        // With no record left, the record layout is hidden.
        assertEquals(View.GONE, tracker.get().findViewById(R.id.show_sleepRecorLayout).getVisibility());
    }

    @Test
    public void graphShowsEachRecordOnceAfterComingBack() {
        // Seeds yesterday's record directly; LocalDate.toString gives yyyy-MM-dd.
        new SleepTrackerDBHelper(tracker.get()).insertSleepTrack("22:0", "6:0", "8:0", LocalDate.now().minusDays(1).toString());
        record(23, 7);
        tap(tracker.get(), R.id.sleep_t_show_graph);
        ActivityController<SleepGraphActivity> graph = Robolectric.buildActivity(SleepGraphActivity.class,
                shadowOf(tracker.get()).getNextStartedActivity()).setup();
        // Pausing and resuming the graph must not add its records a second time.
        graph.pause().resume();
        Screens.idle(1);
        BarChart chart = graph.get().findViewById(R.id.chart);
        assertEquals(2, chart.getData().getDataSetByIndex(0).getYVals().size());
        // The bar at index 1 holds 8 hours, and both records last 8 hours.
        assertEquals(8, chart.getData().getDataSetByIndex(0).getYVals().get(1).getVal(), 0.001);
        RecyclerView list = graph.get().findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list must have both rows laid out, not only counted by the adapter.
        assertEquals(2, list.getChildCount());

        // The button is found by its "Add sleep" text, and tapping it must start SleepTracker.
        Screens.find(graph.get().getWindow().getDecorView(),
                v -> v instanceof TextView && "Add sleep".contentEquals(((TextView) v).getText())).performClick();
        nextOf(graph.get(), SleepTracker.class);
    }
}
