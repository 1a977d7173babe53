package com.evdelia.periodtracker.sleepactivities;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The sleep records, one row a day: sleep and awake times and their difference as "h:m" text,
 * and the day as yyyy-MM-dd, in a database file of their own.
 */
public class SleepTrackerDBHelper extends SQLiteOpenHelper {
    /**
     * Kept apart from DBHelper's database, so its version and upgrades are separate.
     */
    public static final String DATABASE_NAME = "sleep_tracker.db";
    public static final String TABLE_NAME = "tbl_sleep_track";

    public SleepTrackerDBHelper(Context context) {
        // Version 1. Raising it runs onUpgrade, which drops every stored record.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The times, the difference and the day are all stored as text. Ordering by day works only
        // while dates are zero-padded yyyy-MM-dd.
        db.execSQL("CREATE TABLE " + TABLE_NAME + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " fld_s_time TEXT, fld_a_time TEXT, fld_s_diff TEXT, fld_c_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards the old records; nothing is carried over.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * A row is added even when that day already has one. update and delete then act on every row
     * of the day.
     */
    public void insertSleepTrack(String sleepTime, String awakeTime, String difference, String date) {
        ContentValues values = new ContentValues();
        values.put("fld_s_time", sleepTime);
        values.put("fld_a_time", awakeTime);
        values.put("fld_s_diff", difference);
        values.put("fld_c_date", date);
        getWritableDatabase().insert(TABLE_NAME, null, values);
    }

    /** Keeps the day's sleep time and changes its awake time and difference. */
    public void update(String awakeTime, String difference, String date) {
        ContentValues values = new ContentValues();
        values.put("fld_a_time", awakeTime);
        values.put("fld_s_diff", difference);
        // Changes every row dated that day. If there is none, nothing is written.
        getWritableDatabase().update(TABLE_NAME, values, "fld_c_date = ?", new String[]{date});
    }

    /** Every record, oldest day first. */
    public Cursor getSleepTrackRecord() {
        // Sorted as text, which matches day order only for zero-padded yyyy-MM-dd.
        return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, "fld_c_date ASC");
    }

    /** Every record, newest day first. */
    public Cursor getsleeptrackrecorddescorder() {
        return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, "fld_c_date DESC");
    }

    public Cursor getSleepTrackRecordByDate(String date) {
        // The cursor starts before its first row and may be empty. The caller moves it and closes
        // it.
        return getReadableDatabase().query(TABLE_NAME, null, "fld_c_date = ?", new String[]{date}, null, null, null);
    }

    public void deleteSleepTrackRecord(String date) {
        getWritableDatabase().delete(TABLE_NAME, "fld_c_date = ?", new String[]{date});
    }
}
