/*
 * Checks the note view of SymptomsScreen: what its cards, dialogs and diary store for a day, and
 * what it shows again when that day is picked. The @Before goes from MainActivity's symptoms tab
 * to SymptomsScreen and taps the add-note button, so each test starts on today's note. Stored
 * values are read back from DBHelper by column index, for today or a day offset from it. Selection
 * is read from the resource a view's background was made from: a selected mipmap for on, roundcard
 * for off.
 */
package com.evdelia.periodtracker;

import static com.evdelia.periodtracker.Screens.idle;
import static com.evdelia.periodtracker.Screens.nextOf;
import static com.evdelia.periodtracker.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.reportsactivitysubscreens.SymptomsScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can pause and resume the screen, as a return from WriteNoteScreen does.
     */
    private ActivityController<? extends Activity> symptomsScreen;
    private SymptomsScreen symptoms;

    @Before
    public void openNote() {
        new DBHelper(app).setdefaultvaluessettings();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab_symptoms);
        symptomsScreen = Screens.next(main);
        symptoms = (SymptomsScreen) symptomsScreen.get();
        tap(symptoms, R.id.addnotefromsymbtn);
    }

    /** Taps the day this many days from today on the note's date strip. */
    private void pickDay(int offset) {
        // The date strip is the first child of the calendar view and starts one month before
        // today, so today's index is the day count from that date. For example, on 15 April, 31
        // days after 15 March, today is child 31 and yesterday is child 30.
        ViewGroup strip = (ViewGroup) ((ViewGroup) symptoms.findViewById(R.id.calendarView)).getChildAt(0);
        LocalDate today = LocalDate.now();
        strip.getChildAt((int) ChronoUnit.DAYS.between(today.minusMonths(1), today) + offset).performClick();
        idle(1);
    }

    private static String day(int offset) {
        // LocalDate.toString gives yyyy-MM-dd, the form the note rows are looked up by.
        return LocalDate.now().plusDays(offset).toString();
    }

    private int background(int id) {
        // The resource id the background drawable was created from, as Robolectric's shadow
        // records it.
        return shadowOf(symptoms.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private Cursor note(int offset) {
        // Callers read columns at once, so this relies on getalladdnotedata returning a cursor
        // already on the day's row.
        return new DBHelper(app).getalladdnotedata(day(offset));
    }

    private View dialog(int id) {
        // Views are looked up in the dialog opened last.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    @Test
    public void cardsWaterAndDiaryAreStoredForThePickedDayAndShownAgain() {
        // Yesterday is used so that the checks after switching to today show the values belong to
        // one day.
        pickDay(-1);
        tap(symptoms, R.id.Symptomscard1);
        tap(symptoms, R.id.Symptomscard11);
        tap(symptoms, R.id.moodcard2);

        tap(symptoms, R.id.WaterOpt);
        dialog(R.id.waterglass).performClick();
        dialog(R.id.waterglass).performClick();
        dialog(R.id.WaterSavebtn).performClick();
        // Two glasses of 350 are saved for yesterday; column 9 holds the water total.
        assertEquals(700, note(-1).getInt(9));

        tap(symptoms, R.id.Lineardairy);
        Activity write = nextOf(symptoms, WriteNoteScreen.class);
        ((EditText) write.findViewById(R.id.WriteNote)).setText("Felt tired");
        tap(write, R.id.Writenotesavebtn);
        // Column 34 holds the diary text.
        assertEquals("Felt tired", note(-1).getString(34));

        // Today has no note, so the symptom shows roundcard and the diary is empty; back on
        // yesterday, every card and the diary come back.
        pickDay(0);
        assertEquals(R.drawable.roundcard, background(R.id.Symptom1));
        assertEquals("", ((TextView) symptoms.findViewById(R.id.Diary)).getText().toString());
        pickDay(-1);
        assertEquals(R.mipmap.selected, background(R.id.Symptom1));
        assertEquals(R.mipmap.selected, background(R.id.Symptom11));
        assertEquals(R.mipmap.selected1, background(R.id.mood2));
        assertEquals("Felt tired", ((TextView) symptoms.findViewById(R.id.Diary)).getText().toString());

        tap(symptoms, R.id.WaterOpt);
        assertEquals("700", ((TextView) dialog(R.id.watertext)).getText().toString());
        // The dialog reopens with yesterday's 700 and one child per glass; tapping one stores 350.
        assertEquals(2, ((ViewGroup) dialog(R.id.watergrid)).getChildCount());
        ((ViewGroup) dialog(R.id.watergrid)).getChildAt(0).performClick();
        assertEquals(350, note(-1).getInt(9));
    }

    @Test
    public void symptomsScreenCountsEachSymptomThatIsOn() {
        tap(symptoms, R.id.Symptomscard11);
        tap(symptoms, R.id.Symptomscard6);
        // The second tap turns card 6 off again, so a fresh SymptomsScreen has only one counter at
        // 1.
        tap(symptoms, R.id.Symptomscard6);
        SymptomsScreen counts = Robolectric.buildActivity(SymptomsScreen.class).setup().get();
        String times = counts.getString(R.string.times);
        assertEquals("1" + times, ((TextView) counts.findViewById(R.id.constipationcounter)).getText().toString());
        assertEquals("0" + times, ((TextView) counts.findViewById(R.id.diarrheacounter)).getText().toString());
        assertEquals("0" + times, ((TextView) counts.findViewById(R.id.headachecounter)).getText().toString());

        // Leaving today and coming back shows card 6 off, as stored.
        pickDay(-1);
        pickDay(0);
        assertEquals(R.drawable.roundcard, background(R.id.Symptom6));
    }

    @Test
    public void lifestyleTilesShowTheirOwnColumnWhenTheDayIsShown() {
        tap(symptoms, R.id.WaterOpt);
        dialog(R.id.waterglass).performClick();
        dialog(R.id.WaterSavebtn).performClick();

        // Tapping add-note again redraws the tiles: water is on after the save, and sleep, never
        // touched, is off; a day switch keeps them the same.
        tap(symptoms, R.id.addnotefromsymbtn);
        assertEquals(R.mipmap.selected, background(R.id.WaterOpt));
        assertEquals(R.drawable.roundcard, background(R.id.SleepOpt));
        pickDay(-1);
        pickDay(0);
        assertEquals(R.mipmap.selected, background(R.id.WaterOpt));
        assertEquals(R.drawable.roundcard, background(R.id.SleepOpt));
    }

    @Test
    public void diaryShowsOnReturnFromWriteNote() {
        tap(symptoms, R.id.Lineardairy);
        Activity write = nextOf(symptoms, WriteNoteScreen.class);
        ((EditText) write.findViewById(R.id.WriteNote)).setText("Slept well");
        tap(write, R.id.Writenotesavebtn);
        // The diary is filled in on resume, as after coming back from WriteNoteScreen.
        symptomsScreen.pause().resume();
        assertEquals("Slept well", ((TextView) symptoms.findViewById(R.id.Diary)).getText().toString());
    }

    @Test
    public void dischargeDialogStoresTheLastCardOfEachGroupAndOpensAgainAfterBack() {
        // Only the last card tapped in each group is kept: cervix 2 and texture 3 land as 2 and 3
        // in one row for today.
        tap(symptoms, R.id.Dischargecard7);
        dialog(R.id.cervix1).performClick();
        dialog(R.id.cervix2).performClick();
        dialog(R.id.texture1).performClick();
        dialog(R.id.texture3).performClick();
        dialog(R.id.CPSavebtn).performClick();
        Cursor rows = new DBHelper(app).getReadableDatabase().rawQuery("select " + DBHelper.COLUMNDISCHANGE8 + ", "
                + DBHelper.COLUMNDISCHANGE9 + " from " + DBHelper.TABLENAMEADDNOTE + " where " + DBHelper.COLUMNDATE + " = ?", new String[]{day(0)});
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(2, rows.getInt(0));
        assertEquals(3, rows.getInt(1));

        // Cancelling the water dialog, as back does, must not stop the tile from opening it again.
        tap(symptoms, R.id.WaterOpt);
        ShadowDialog.getLatestDialog().cancel();
        idle(1);
        tap(symptoms, R.id.WaterOpt);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void testDialogSavesTheOvulationResult() {
        tap(symptoms, R.id.Testcard1);
        dialog(R.id.ovulation1).performClick();
        dialog(R.id.OPFSavebtn).performClick();
        // Column 35 holds the ovulation test result; picking ovulation1 stores 1.
        assertEquals(1, note(0).getInt(35));
        assertEquals(R.mipmap.selected, background(R.id.Test1));
        assertEquals(symptoms.getString(R.string.insert_data_successfully), ShadowToast.getTextOfLatestToast());
    }
}
