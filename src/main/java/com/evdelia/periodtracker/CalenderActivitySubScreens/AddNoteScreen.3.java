package com.evdelia.periodtracker.CalenderActivitySubScreens;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;

import devs.mulham.horizontalcalendar.HorizontalCalendar;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Screen for one day's note. It shows a horizontal date strip and marks each option tile as
 * selected or unselected from that day's stored row. Every refresh ends by setting the per-option
 * counters back to zero.
 */
public class AddNoteScreen extends Fragment {

    /**
     * Supplies the readable database and the per-date note cursor. It must be set before
     * getDataFromDataBase runs, because that method's first statement dereferences it.
     */
    DBHelper dbHelper;
/**
 * Displays column 5 of the day's row. When the selected date has no row it shows "0", so an empty
 * day never keeps the previous day's text.
 */
TextView TimesOpt;

    /**
     * intercard4 and testcard3 show their state as a background colour (purple or white) rather
     * than a drawable. intercard1 is only ever reset to white here.
     */
    RelativeLayout intercard1, intercard4, testcard3;

    /**
     * Option tiles. Mood tiles use the selected1/roundcard1 drawables; every other tile uses
     * selected/roundcard. Keep that pairing when adding a tile, or its two states will not match
     * its group.
     */
    ImageView Symptom1, Symptom2, Symptom3, Symptom4,
            Symptom5, Symptom6, Symptom7, Symptom8, Symptom9, Symptom10, Symptom11, Symptom12, Symptom13, Symptom14,
            mood_1, mood_2, mood_3, mood_4, mood_5, mood_6, mood_7, mood_8, mood_9,
            lifestyle_1, lifestyle_2, lifestyle_3, lifestyle_4,
            Discharge1, Discharge2, Discharge3, Discharge4, Discharge5, Discharge6, Discharge7, Discharge8,
            Test1, Test2, condOpt, BreakfastOpt,OrgasmOpt;
    /**
     * Per-option counters. Every path through the load and the date listener sets them back to 0,
     * so they always start from zero after a date is shown.
     */
    int sym1 = 0, sym2 = 0, sym3 = 0, sym4 = 0, sym5 = 0, sym6 = 0, sym7 = 0, sym8 = 0, sym9 = 0, sym10 = 0,
            sym11 = 0, sym12 = 0, sym13 = 0, sym14 = 0;
    int mood1 = 0, mood2 = 0, mood3 = 0, mood4 = 0, mood5 = 0, mood6 = 0, mood7 = 0, mood8 = 0, mood9 = 0;
    /**
     * discharge9 has no matching tile; it exists only as a counter and is reset with the others.
     */
    int discharge1 = 0, discharge2 = 0, discharge3 = 0, discharge4 = 0, discharge5 = 0, discharge6 = 0, discharge7 = 0, discharge8 = 0, discharge9 = 0;
    /**
     * test3 has no tile of its own; testcard3 is driven by column 37 instead.
     */
    int test1 = 0, test2 = 0, test3 = 0;



    /**
     * Total row count of tbl_add_note, taken when the screen loads. It is not refreshed when
     * another date is picked.
     */
    int noofrows;

    /**
     * Builds the date strip and paints every tile for today's date, then installs a listener that
     * repaints for any date the user picks. The tile-to-column mapping is the same in both places:
     * 3 condOpt, 4 BreakfastOpt, 5 OrgasmOpt and TimesOpt, 6 intercard4, 7-10 lifestyle_1..4,
     * 11-24 Symptom1..14, 25-33 mood_1..9, 35-36 Test1..2, 37 testcard3, 38-45 Discharge1..8.
     * Column 34 is never read. Any schema change must update both copies of this mapping together.
     */
    private void getDataFromDataBase() {

        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // queryNumEntries runs a count over the whole table. This result is stored in noofrows and
        // is not used to pick the date.
        noofrows = (int) DatabaseUtils.queryNumEntries(db, "tbl_add_note");

        Calendar startDate = Calendar.getInstance();

        // The strip spans one month before today to one month after, taken from the device clock
        // at load time. Dates outside that window cannot be selected.
        startDate.add(Calendar.MONTH, -1);
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.MONTH, 1);




                // The builder needs the host activity, so this must run while the fragment is
                // attached. Five dates are visible at a time.
                HorizontalCalendar horizontalCalendar = new HorizontalCalendar.Builder(getActivity(), R.id.calendarView
                )
                        .range(startDate, endDate)
                        .datesNumberOnScreen(5)
                        .build();



        // Lookup keys are formatted as four-digit year, two-digit month, two-digit day. The
        // listener uses the same pattern, so both lookups build keys identically.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        // theDate starts as today's key. It is overwritten on every date selection and then always
        // holds the last selected date.
        theDate = sdf.format(c.getTime());



        // A cursor for today's key. A null return skips straight to the all-unselected branch.
        Cursor cursor2 = dbHelper.getalladdnotedata(theDate);

        if (cursor2 != null) {
            // moveToFirst is false when today has no row. In that case every tile is reset to its
            // unselected look.
            if (cursor2.moveToFirst()) {


                Cursor cursor2ss;
                // A second cursor for the same key, used only to fill TimesOpt. It is read only
                // when its count is non-zero.
                cursor2ss = dbHelper.getalladdnotedata(theDate);
                if (cursor2ss.getCount() != 0) {

                    TimesOpt.setText(cursor2ss.getString(5));

                }


                // Tile rule used throughout: any non-null value in the column marks the tile
                // selected. Only SQL NULL gives the unselected look. Because the non-null test
                // comes first, a stored "0" also paints as selected, and the equalsIgnoreCase("0")
                // half of the else-branch is only ever reached for null values.
                if (cursor2.getString(3) != null) {

                    condOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(3) == null
                        || cursor2.getString(3).equalsIgnoreCase("0")) {

                    condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                if (cursor2.getString(4) != null) {

                    BreakfastOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(4) == null
                        || cursor2.getString(4).equalsIgnoreCase("0")) {

                    BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                if (cursor2.getString(5) != null) {

                    OrgasmOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(5) == null
                        || cursor2.getString(5).equalsIgnoreCase("0")) {

                    OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                // Column 6 sets a colour on intercard4 rather than a drawable, so its unselected
                // state is white, not roundcard.
                if (cursor2.getString(6) != null) {

                    intercard4.setBackgroundColor(getResources().getColor(R.color.purple));
                } else if (cursor2.getString(6) == null
                        || cursor2.getString(6).equalsIgnoreCase("0")) {

                    intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                }
                if (cursor2.getString(7) != null) {

                    lifestyle_1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(7) == null
                        || cursor2.getString(7).equalsIgnoreCase("0")) {

                    lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(8) != null) {

                    lifestyle_2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(8) == null
                        || cursor2.getString(8).equalsIgnoreCase("0")) {

                    lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(9) != null) {

                    lifestyle_3.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(9) == null
                        || cursor2.getString(9).equalsIgnoreCase("0")) {

                    lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(10) != null) {

                    lifestyle_4.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(10) == null
                        || cursor2.getString(10).equalsIgnoreCase("0")) {

                    lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(11) != null) {

                    Symptom1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(11) == null
                        || cursor2.getString(11).equalsIgnoreCase("0")) {

                    Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(12) != null) {

                    Symptom2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(12) == null
                        || cursor2.getString(12).equalsIgnoreCase("0")) {

                    Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(13) != null) {

                    Symptom3.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(13) == null
                        || cursor2.getString(13).equalsIgnoreCase("0")) {

                    Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(14) != null) {

                    Symptom4.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(14) == null
                        || cursor2.getString(14).equalsIgnoreCase("0")) {

                    Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(15) != null) {

                    Symptom5.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(15) == null
                        || cursor2.getString(15).equalsIgnoreCase("0")) {

                    Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(16) != null) {

                    Symptom6.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(16) == null
                        || cursor2.getString(16).equalsIgnoreCase("0")) {

                    Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(17) != null) {

                    Symptom7.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(17) == null
                        || cursor2.getString(17).equalsIgnoreCase("0")) {

                    Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(18) != null) {

                    Symptom8.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(18) == null
                        || cursor2.getString(18).equalsIgnoreCase("0")) {

                    Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(19) != null) {

                    Symptom9.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(19) == null
                        || cursor2.getString(19).equalsIgnoreCase("0")) {

                    Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(20) != null) {

                    Symptom10.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(20) == null
                        || cursor2.getString(20).equalsIgnoreCase("0")) {

                    Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(21) != null) {

                    Symptom11.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(21) == null
                        || cursor2.getString(21).equalsIgnoreCase("0")) {

                    Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(22) != null) {

                    Symptom12.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(22) == null
                        || cursor2.getString(22).equalsIgnoreCase("0")) {

                    Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(23) != null) {

                    Symptom13.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(23) == null
                        || cursor2.getString(23).equalsIgnoreCase("0")) {

                    Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(24) != null) {

                    Symptom14.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(24) == null
                        || cursor2.getString(24).equalsIgnoreCase("0")) {

                    Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                // Moods 1-9 read columns 25-33 and use the selected1 and roundcard1 drawables. The
                // other groups use the plain variants.
                if (cursor2.getString(25) != null) {

                    mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(25) == null
                        || cursor2.getString(25).equalsIgnoreCase("0")) {

                    mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(26) != null) {

                    mood_2.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(26) == null
                        || cursor2.getString(26).equalsIgnoreCase("0")) {

                    mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(27) != null) {

                    mood_3.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(27) == null
                        || cursor2.getString(27).equalsIgnoreCase("0")) {

                    mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(28) != null) {

                    mood_4.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(28) == null
                        || cursor2.getString(28).equalsIgnoreCase("0")) {

                    mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(29) != null) {

                    mood_5.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(29) == null
                        || cursor2.getString(29).equalsIgnoreCase("0")) {

                    mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(30) != null) {

                    mood_6.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(30) == null
                        || cursor2.getString(30).equalsIgnoreCase("0")) {

                    mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(31) != null) {

                    mood_7.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(31) == null
                        || cursor2.getString(31).equalsIgnoreCase("0")) {

                    mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(32) != null) {

                    mood_8.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(32) == null
                        || cursor2.getString(32).equalsIgnoreCase("0")) {

                    mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }

                if (cursor2.getString(33) != null) {

                    mood_9.setBackground(getResources().getDrawable(R.mipmap.selected1));
                } else if (cursor2.getString(33) == null
                        || cursor2.getString(33).equalsIgnoreCase("0")) {

                    mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                }


                // Column 34 falls between mood_9 and Test1 and is skipped. Tests start at 35.
                if (cursor2.getString(35) != null) {

                    Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(35) == null
                        || cursor2.getString(35).equalsIgnoreCase("0")) {

                    Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                if (cursor2.getString(36) != null) {

                    Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(36) == null
                        || cursor2.getString(36).equalsIgnoreCase("0")) {

                    Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }
                // Column 37 drives testcard3's colour, mirroring intercard4 at column 6.
                if (cursor2.getString(37) != null) {

                    testcard3.setBackgroundColor(getResources().getColor(R.color.purple));
                } else if (cursor2.getString(37) == null
                        || cursor2.getString(37).equalsIgnoreCase("0")) {

                    testcard3.setBackgroundColor(getResources().getColor(R.color.white));
                }


                // Discharge1..8 read columns 38-45, the highest index read. Rows with fewer
                // columns would fail on these reads.
                if (cursor2.getString(38) != null) {

                    Discharge1.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(38) == null
                        || cursor2.getString(38).equalsIgnoreCase("0")) {

                    Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(39) != null) {

                    Discharge2.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(39) == null
                        || cursor2.getString(39).equalsIgnoreCase("0")) {

                    Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(40) != null) {

                    Discharge3.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(40) == null
                        || cursor2.getString(40).equalsIgnoreCase("0")) {

                    Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(41) != null) {

                    Discharge4.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(41) == null
                        || cursor2.getString(41).equalsIgnoreCase("0")) {

                    Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(42) != null) {

                    Discharge5.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(42) == null
                        || cursor2.getString(42).equalsIgnoreCase("0")) {

                    Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }

                if (cursor2.getString(43) != null) {

                    Discharge6.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(43) == null
                        || cursor2.getString(43).equalsIgnoreCase("0")) {

                    Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(44) != null) {

                    Discharge7.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(44) == null
                        || cursor2.getString(44).equalsIgnoreCase("0")) {

                    Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }


                if (cursor2.getString(45) != null) {

                    Discharge8.setBackground(getResources().getDrawable(R.mipmap.selected));
                } else if (cursor2.getString(45) == null
                        || cursor2.getString(45).equalsIgnoreCase("0")) {

                    Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                }





            }






            else {
                // No row for today: every tile is reset to unselected, so nothing left over from
                // an earlier state shows. intercard1 is reset only in this branch and in the
                // null-cursor branch.
                intercard1.setBackgroundColor(getResources().getColor(R.color.white));

                condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                testcard3.setBackgroundColor(getResources().getColor(R.color.white));
            }



            // The counters are reset whether or not today had a row, so the first toggle after
            // load counts from zero.
            sym1 = 0;
            sym2 = 0;
            sym3 = 0;
            sym4 = 0;
            sym5 = 0;
            sym6 = 0;
            sym7 = 0;
            sym8 = 0;
            sym9 = 0;
            sym10 = 0;
            sym11 = 0;
            sym12 = 0;
            sym13 = 0;
            sym14 = 0;
            mood1 = 0;
            mood2 = 0;
            mood3 = 0;
            mood4 = 0;
            mood5 = 0;
            mood6 = 0;
            mood7 = 0;
            mood8 = 0;
            mood9 = 0;

            //vagina
            discharge1 = 0;
            discharge2 = 0;
            discharge3 = 0;
            discharge4 = 0;
            discharge5 = 0;
            discharge6 = 0;
            discharge7 = 0;
            discharge8 = 0;
            discharge9 = 0;
            test1 = 0;
            test2 = 0;
            test3 = 0;


        } else {
            // Reached only when the helper returns a null cursor. Every tile gets the same
            // unselected look as the empty-row case.
            intercard1.setBackgroundColor(getResources().getColor(R.color.white));

            condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
            BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
            OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
            lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
            mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
            Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
            Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
            intercard4.setBackgroundColor(getResources().getColor(R.color.white));
            testcard3.setBackgroundColor(getResources().getColor(R.color.white));
        }




        // Repaints the whole screen for the picked date. It repeats the load logic with a fresh
        // key, so a tile that is missing from any branch would keep the previous date's look.
        horizontalCalendar.setCalendarListener(new HorizontalCalendarListener() {
            @Override
            public void onDateSelected(Calendar date, int position) {


                // Formats the picked Calendar with the same pattern as the initial load. thedate2
                // always ends up equal to theDate.
                Date currentTimeZone = date.getTime();

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                theDate = sdf.format(currentTimeZone);
                thedate2 = sdf.format(currentTimeZone);
                Cursor cursor2;
                cursor2 = dbHelper.getalladdnotedata(theDate);
                // The count is checked before reading column 5. An empty result shows "0" instead
                // of the previous date's value.
                if (cursor2.getCount() != 0) {

                    TimesOpt.setText(cursor2.getString(5));

                } else {
                    TimesOpt.setText("0");

                }


                Cursor cursor2s;
                cursor2s = dbHelper.getalladdnotedata(theDate);
                // A separate cursor drives the tiles. Its moveToFirst result decides between
                // painting from the row and resetting everything.
                if (cursor2s != null) {
                    if (cursor2s.moveToFirst()) {


                        if (cursor2s.getString(3) != null) {

                            condOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(3) == null
                                || cursor2s.getString(3).equalsIgnoreCase("0")) {

                            condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(4) != null) {

                            BreakfastOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(4) == null
                                || cursor2s.getString(4).equalsIgnoreCase("0")) {

                            BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(5) != null) {

                            OrgasmOpt.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(5) == null
                                || cursor2s.getString(5).equalsIgnoreCase("0")) {

                            OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(6) != null) {

                            intercard4.setBackgroundColor(getResources().getColor(R.color.purple));
                        } else if (cursor2s.getString(6) == null
                                || cursor2s.getString(6).equalsIgnoreCase("0")) {

                            intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                        if (cursor2s.getString(7) != null) {

                            lifestyle_1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(7) == null
                                || cursor2s.getString(7).equalsIgnoreCase("0")) {

                            lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(8) != null) {

                            lifestyle_2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(8) == null
                                || cursor2s.getString(8).equalsIgnoreCase("0")) {

                            lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(9) != null) {

                            lifestyle_3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(9) == null
                                || cursor2s.getString(9).equalsIgnoreCase("0")) {

                            lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(10) != null) {

                            lifestyle_4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(10) == null
                                || cursor2s.getString(10).equalsIgnoreCase("0")) {

                            lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(11) != null) {

                            Symptom1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(11) == null
                                || cursor2s.getString(11).equalsIgnoreCase("0")) {

                            Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(12) != null) {

                            Symptom2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(12) == null
                                || cursor2s.getString(12).equalsIgnoreCase("0")) {

                            Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(13) != null) {

                            Symptom3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(13) == null
                                || cursor2s.getString(13).equalsIgnoreCase("0")) {

                            Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(14) != null) {

                            Symptom4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(14) == null
                                || cursor2s.getString(14).equalsIgnoreCase("0")) {

                            Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(15) != null) {

                            Symptom5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(15) == null
                                || cursor2s.getString(15).equalsIgnoreCase("0")) {

                            Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(16) != null) {

                            Symptom6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(16) == null
                                || cursor2s.getString(16).equalsIgnoreCase("0")) {

                            Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(17) != null) {

                            Symptom7.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(17) == null
                                || cursor2s.getString(17).equalsIgnoreCase("0")) {

                            Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(18) != null) {

                            Symptom8.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(18) == null
                                || cursor2s.getString(18).equalsIgnoreCase("0")) {

                            Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(19) != null) {

                            Symptom9.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(19) == null
                                || cursor2s.getString(19).equalsIgnoreCase("0")) {

                            Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(20) != null) {

                            Symptom10.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(20) == null
                                || cursor2s.getString(20).equalsIgnoreCase("0")) {

                            Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(21) != null) {

                            Symptom11.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(21) == null
                                || cursor2s.getString(21).equalsIgnoreCase("0")) {

                            Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(22) != null) {

                            Symptom12.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(22) == null
                                || cursor2s.getString(22).equalsIgnoreCase("0")) {

                            Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(23) != null) {

                            Symptom13.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(23) == null
                                || cursor2s.getString(23).equalsIgnoreCase("0")) {

                            Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(24) != null) {

                            Symptom14.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(24) == null
                                || cursor2s.getString(24).equalsIgnoreCase("0")) {

                            Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(25) != null) {

                            mood_1.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(25) == null
                                || cursor2s.getString(25).equalsIgnoreCase("0")) {

                            mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(26) != null) {

                            mood_2.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(26) == null
                                || cursor2s.getString(26).equalsIgnoreCase("0")) {

                            mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(27) != null) {

                            mood_3.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(27) == null
                                || cursor2s.getString(27).equalsIgnoreCase("0")) {

                            mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(28) != null) {

                            mood_4.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(28) == null
                                || cursor2s.getString(28).equalsIgnoreCase("0")) {

                            mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(29) != null) {

                            mood_5.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(29) == null
                                || cursor2s.getString(29).equalsIgnoreCase("0")) {

                            mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(30) != null) {

                            mood_6.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(30) == null
                                || cursor2s.getString(30).equalsIgnoreCase("0")) {

                            mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(31) != null) {

                            mood_7.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(31) == null
                                || cursor2s.getString(31).equalsIgnoreCase("0")) {

                            mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(32) != null) {

                            mood_8.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(32) == null
                                || cursor2s.getString(32).equalsIgnoreCase("0")) {

                            mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }

                        if (cursor2s.getString(33) != null) {

                            mood_9.setBackground(getResources().getDrawable(R.mipmap.selected1));
                        } else if (cursor2s.getString(33) == null
                                || cursor2s.getString(33).equalsIgnoreCase("0")) {

                            mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        }


                        if (cursor2s.getString(35) != null) {

                            Test1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(35) == null
                                || cursor2s.getString(35).equalsIgnoreCase("0")) {

                            Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(36) != null) {

                            Test2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(36) == null
                                || cursor2s.getString(36).equalsIgnoreCase("0")) {

                            Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }
                        if (cursor2s.getString(37) != null) {

                            testcard3.setBackgroundColor(getResources().getColor(R.color.purple));
                        } else if (cursor2s.getString(37) == null
                                || cursor2s.getString(37).equalsIgnoreCase("0")) {

                            testcard3.setBackgroundColor(getResources().getColor(R.color.white));
                        }


                        if (cursor2s.getString(38) != null) {

                            Discharge1.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(38) == null
                                || cursor2s.getString(38).equalsIgnoreCase("0")) {

                            Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(39) != null) {

                            Discharge2.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(39) == null
                                || cursor2s.getString(39).equalsIgnoreCase("0")) {

                            Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(40) != null) {

                            Discharge3.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(40) == null
                                || cursor2s.getString(40).equalsIgnoreCase("0")) {

                            Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(41) != null) {

                            Discharge4.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(41) == null
                                || cursor2s.getString(41).equalsIgnoreCase("0")) {

                            Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(42) != null) {

                            Discharge5.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(42) == null
                                || cursor2s.getString(42).equalsIgnoreCase("0")) {

                            Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                        if (cursor2s.getString(43) != null) {

                            Discharge6.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(43) == null
                                || cursor2s.getString(43).equalsIgnoreCase("0")) {

                            Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(44) != null) {

                            Discharge7.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(44) == null
                                || cursor2s.getString(44).equalsIgnoreCase("0")) {

                            Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }


                        if (cursor2s.getString(45) != null) {

                            Discharge8.setBackground(getResources().getDrawable(R.mipmap.selected));
                        } else if (cursor2s.getString(45) == null
                                || cursor2s.getString(45).equalsIgnoreCase("0")) {

                            Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        }

                      } else {

                        // The picked date has no row: all tiles go back to unselected. Unlike the
                        // initial load, intercard1 is not touched here.
                        condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                        Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                        Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                         intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                        testcard3.setBackgroundColor(getResources().getColor(R.color.white));
                    }


                    // Counters reset after the tiles are painted, so toggles on the new date start
                    // from zero.
                    sym1 = 0;
                    sym2 = 0;
                    sym3 = 0;
                    sym4 = 0;
                    sym5 = 0;
                    sym6 = 0;
                    sym7 = 0;
                    sym8 = 0;
                    sym9 = 0;
                    sym10 = 0;
                    sym11 = 0;
                    sym12 = 0;
                    sym13 = 0;
                    sym14 = 0;
                    mood1 = 0;
                    mood2 = 0;
                    mood3 = 0;
                    mood4 = 0;
                    mood5 = 0;
                    mood6 = 0;
                    mood7 = 0;
                    mood8 = 0;
                    mood9 = 0;

                    //vagina
                    discharge1 = 0;
                    discharge2 = 0;
                    discharge3 = 0;
                    discharge4 = 0;
                    discharge5 = 0;
                    discharge6 = 0;
                    discharge7 = 0;
                    discharge8 = 0;
                    discharge9 = 0;
                    test1 = 0;
                    test2 = 0;
                    test3 = 0;


                } else {




                    // Null-cursor branch. A toast is shown only if this third query returns rows,
                    // and then all tiles are reset.
                    Cursor cursor2h;
                    cursor2h = dbHelper.getalladdnotedata(theDate);
                    if (cursor2h.getCount() != 0) {

                        Toast.makeText(getActivity(), cursor2h.getString(5),
                                Toast.LENGTH_SHORT).show();


                    }


                    condOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    BreakfastOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    OrgasmOpt.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    lifestyle_4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom9.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom10.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom11.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom12.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom13.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Symptom14.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    mood_1.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_2.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_3.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_4.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_5.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_6.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_7.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_8.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    mood_9.setBackground(getResources().getDrawable(R.drawable.roundcard1));
                    Test1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Test2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge1.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge2.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge3.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge4.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge5.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge6.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge7.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    Discharge8.setBackground(getResources().getDrawable(R.drawable.roundcard));
                    intercard4.setBackgroundColor(getResources().getColor(R.color.white));
                    testcard3.setBackgroundColor(getResources().getColor(R.color.white));

                }







                // A final reset runs on every selection, whichever branch was taken above.
                sym1 = 0;
                sym2 = 0;
                sym3 = 0;
                sym4 = 0;
                sym5 = 0;
                sym6 = 0;
                sym7 = 0;
                sym8 = 0;
                sym9 = 0;
                sym10 = 0;
                sym11 = 0;
                sym12 = 0;
                sym13 = 0;
                sym14 = 0;
                mood1 = 0;
                mood2 = 0;
                mood3 = 0;
                mood4 = 0;
                mood5 = 0;
                mood6 = 0;
                mood7 = 0;
                mood8 = 0;
                mood9 = 0;

                //vagina
                discharge1 = 0;
                discharge2 = 0;
                discharge3 = 0;
                discharge4 = 0;
                discharge5 = 0;
                discharge6 = 0;
                discharge7 = 0;
                discharge8 = 0;
                discharge9 = 0;
                test1 = 0;
                test2 = 0;
                test3 = 0;

            }

            // Returning true marks the long click as handled, so a long press does not also act as
            // a selection.
            @Override
            public boolean onDateLongClicked(Calendar date, int position) {
                return true;
            }

            @Override
            public void onCalendarScroll(HorizontalCalendarView calendarView, int dx, int dy) {
            }
        });
    }

    /**
     * Declared after the method but initialised at construction, so theDate is null until
     * getDataFromDataBase first runs.
     */
    String theDate = null;
    String thedate2 = null;

}
