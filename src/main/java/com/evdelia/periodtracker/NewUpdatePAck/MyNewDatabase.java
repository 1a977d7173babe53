/*
 * Keeps saved period start entries in a SQLite table named Calendar_Range, which SQLiteOpenHelper
 * creates on first open. InsertStartDate writes one periodDateModel as a row. getStartData reads
 * every row back into periodDateModel objects. UpdateRang and UpdateCycle each change one column
 * of a row found by its id. Each write method opens a writable handle and closes it before
 * returning, and the other insert and lookup helpers work on tables named only in their own SQL
 * strings.
 */
package com.evdelia.periodtracker.NewUpdatePAck;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;

public class MyNewDatabase extends SQLiteOpenHelper {
    /**
     * Table and column names used by the insert, read and update methods; the CREATE statement in
     * onCreate spells the same names literally, so a rename has to change both places.
     */
    public static final String START_DATE_TABLE = "Calendar_Range";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_START_DATE = "start_date";
    public static final String COLUMN_DATE_RANGE = "date_range";
    public static final String COLUMN_MONTH = "month";
    public static final String COLUMN_CYCLE_DATE = "cycle_date";
    private static String DB_NAME = "period_trakcer_database";
    /**
     * Passed to the super constructor; SQLiteOpenHelper calls onUpgrade when this number is higher
     * than the version stored in the database file.
     */
    private static int DB_VERSION = 1;
    private SQLiteDatabase db;

    public MyNewDatabase(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        this.db = db;
        // All four data columns are NOT NULL, so a row missing any of them is rejected, and
        // SQLiteDatabase.insert then returns -1 rather than throwing.
        String create = "CREATE TABLE IF NOT EXISTS Calendar_Range(" +
                "id integer primary key AUTOINCREMENT, " +
                "start_date TEXT NOT NULL , " +
                "date_range TEXT NOT NULL, " +
                "month TEXT NOT NULL, " +
                "cycle_date TEXT NOT NULL)";
        db.execSQL(create);
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }


    /**
     * The id column is left out so AUTOINCREMENT assigns it; the insert result is not checked.
     */
    public void InsertStartDate(periodDateModel startCalendarDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_START_DATE, startCalendarDate.getStart_date());
        values.put(COLUMN_DATE_RANGE, startCalendarDate.getDate_range());
        values.put(COLUMN_MONTH, startCalendarDate.getMonth());
        values.put(COLUMN_CYCLE_DATE, startCalendarDate.getCycle_date());

        db.insert(START_DATE_TABLE, null, values);
        db.close();

    }

    /**
     * Rows come back in the order of a SELECT with no ORDER BY, and callers take the last element
     * as the current entry.
     */
    public ArrayList<periodDateModel> getStartData() {
        ArrayList<periodDateModel> list = new ArrayList<>();
        String selectQuery = "SELECT  * FROM " + START_DATE_TABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // moveToFirst is false for an empty table, so the caller gets an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                periodDateModel data = new periodDateModel();
                data.setStart_date(cursor.getString(cursor.getColumnIndex(COLUMN_START_DATE)));
                // The ints written by InsertStartDate are kept as text by these TEXT columns, and
                // getInt converts them back, so a stored "5" reads as 5.
                data.setDate_range((cursor.getInt(cursor.getColumnIndex(COLUMN_DATE_RANGE))));
                data.setMonth((cursor.getInt(cursor.getColumnIndex(COLUMN_MONTH))));
                data.setCycle_date((cursor.getInt(cursor.getColumnIndex(COLUMN_CYCLE_DATE))));
                // This id is the value UpdateRang and UpdateCycle expect.
                data.setId((cursor.getInt(cursor.getColumnIndex(COLUMN_ID))));

                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * The id is concatenated into the WHERE clause as quoted text, so id 3 gives id= '3'; an id
     * with no matching row updates nothing.
     */
    public void UpdateRang(int id, int range) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put(COLUMN_DATE_RANGE, range);
        db.update(START_DATE_TABLE, data, COLUMN_ID + "= '" + id + "'", null);
        db.close();
    }

    public void UpdateCycle(int id, int cycleDate) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues data = new ContentValues();
        data.put(COLUMN_CYCLE_DATE, cycleDate);
        db.update(START_DATE_TABLE, data, COLUMN_ID + "= '" + id + "'", null);
        db.close();
    }


    /**
     * Writes one value into tbl_userinfo and returns the new row id, or -1 if the insert fails;
     * insertPeriod does the same for the period length.
     */
    public long insertCycle(int CycleLength) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_cycle_length", CycleLength);
        long Row = db.insert("tbl_userinfo", null, values);
        db.close();
        return Row;
    }

    /**
     * Same pattern as insertCycle, but against tbl_P_C_L_Settings; insertPeriodLength writes the
     * period length into that table.
     */
    public long insertnewCycle(int CycleLength) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_Settings_Length_C", CycleLength);
        long Row = db.insert("tbl_P_C_L_Settings", null, values);
        db.close();
        return Row;
    }

    public long insertPeriod(int periodLength) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_period_length", periodLength);
        long Row = db.insert("tbl_userinfo", null, values);
        db.close();
        return Row;
    }
    public long insertPeriodLength(int periodLength) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_Settings_Length_P", periodLength);
        long Row = db.insert("tbl_P_C_L_Settings", null, values);
        db.close();
        return Row;
    }

    /**
     * Returns true when at least one row of tbl_Calendar_Range has fld_initial_date equal to
     * initialDate, which is bound as a query argument.
     */
    public boolean checkifselecteddatealreadyindbornot(String initialDate) {
        SQLiteDatabase db = this.getReadableDatabase();

        String Query = "Select * from tbl_Calendar_Range where fld_initial_date = ?";
        Log.d("Query", Query);
        Cursor cursor = db.rawQuery(Query, new String[]{String.valueOf(initialDate)});
        // A count of zero means no match; the cursor is closed on both paths.
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;

    }

}
