/*
 * Wraps one SQLite database for a period tracker. It creates nine tables on first open and
 * recreates them empty when the schema version rises, then offers per-column read, insert and
 * update helpers over them. Daily log values live in one wide note table keyed by a date string:
 * callers check whether a date already has a row, insert one when it does not, and update columns
 * on it afterwards, and updatediary does that check itself. Settings are changed on the row with
 * id 1, period and ovulation ranges sit in two calendar tables keyed by their initial date, and
 * weight and temperature readings share one column layout keyed by day, month and year.
 * Cursor-returning queries leave the cursor open, so the caller owns it and must close it.
 */
package com.evdelia.periodtracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * SQLiteOpenHelper subclass. The framework runs onCreate or onUpgrade lazily, on the first
 * getWritableDatabase or getReadableDatabase call that finds the file missing or at an older
 * version, so schema work happens inside whichever method first touches the database.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * File name handed to the helper in the constructor. Changing it makes the app open a
     * different, empty database file.
     */
    private static final String DATABASENAME = "periodtracker";
    /**
     * onCreate builds this table from the literal name "tbl_userinfo", not from this constant, so
     * the two must stay equal or the insert, update and query methods that use TABLE_NAME will
     * target a table that does not exist.
     */
    public static final String TABLE_NAME = "tbl_userinfo";
    /**
     * The temperature and weight tables are created with identical columns, and the same constants
     * name the columns of both.
     */
    public static final String TABLETEMPRECORD = "tbl_temp_record";
    public static final String TABLEWEIGHTRECORD = "tbl_weight_record";
    /**
     * Holds the recorded reading in both tables: insertTempRecord and updatetemp store the
     * temperature in this same column.
     */
    public static final String S_WEIGHT = "selected_weight";
    /**
     * Millisecond timestamp of the reading. getWeightRecord and getTempRecord sort on the literal
     * "date_weight", which must keep matching this value.
     */
    public static final String SDATE = "date_weight";
    /**
     * Day, month and year are stored as text and together identify one day's reading;
     * hasRecordOfDay, updateweight and updatetemp match on all three at once.
     */
    public static final String SDAY = "selected_day";
    public static final String SMONATH = "selected_month";
    public static final String S_YEAR = "selected_year";
    public static final String COLUM_MONTH = "month";

    /**
     * Wide per-day log table. fld_date carries no UNIQUE constraint, so each insert method adds a
     * new row even when the date already has one; the update methods change every row that carries
     * the date.
     */
    public static final String TABLENAMEADDNOTE = "tbl_add_note";

    /**
     * Holds period ranges, one row per initial date, written by insertcalendardata and changed by
     * the updatecalendardata family.
     */
    public static final String TABLENAMEADDCALENDERRANGE = "tbl_Calendar_Range";
    /**
     * Holds ovulation ranges with the same shape as the period table minus the updated-date
     * column.
     */
    public static final String TABLENAMEADDCALENDERRANGEOVALUATIONN = "tbl_Calendar_Range_ovulation";

    /**
     * Table of start dates and slept times, built from COLUMNTABLETIME in onCreate.
     */
    public static final String TABLENAMEADDTIMME = "tbl_Time";

    /**
     * Integer range value per calendar row; updateperiodlength1 and updatecalendardatacompletedata
     * overwrite it.
     */
    public static final String COLUMNRANGEVALUE = "fld_range_val";
    public static final String COLUMNRANEVALUEOVALUATIOON = "fld_range_val_ovulation";

    /**
     * Receives the int passed as phaseid by insertcalendardata and is reset by updateinitialdate
     * and updatecalendardata; getstartdatesinitialsdata keeps only rows where it equals 1.
     */
    public static final String COLUMNRANGESTARTDATE = "fld_period_start_date";
    public static final String COLUMNRANGESTARTDTAEOVALUATION = "fld_period_start_date_ovulation";

    /**
     * Key used by updateperiodlength1 and getPeriodWRTUpDatedDate, and the second sort key in
     * getstartdatesinitialsdata.
     */
    public static final String COLUMNUPDATERATE = "fld_udated_date";

    /**
     * Key used to find, update and delete period calendar rows; getstartdatesinitialsdata sorts on
     * it first.
     */
    public static final String COLUMNINITIAQLDATE = "fld_initial_date";

    public static final String COLUMNINITIALDATEOVALUATION = "fld_initial_date_ovulation";

    /**
     * Columns of the time table; they are declared INTEGER.
     */
    public static final String COLUMNSTARTDATE = "fld_period_sleep_start_date";
    public static final String COLUMNTIMESLEPT = "fld_period_sleep_time";

    //AddNoteTable


    public static final String COLUMNDATE = "fld_date";
    public static final String COLUMNSLEEP = "fld_sleep";

    public static final String COLUMNWATER = "fld_water";
    // Mood
    public static final String COLUMNMOOD1 = "fld_Mood1";
    /**
     * Mood columns 1 to 9, picked by moodid in insertmood and updatemood; getmooddata returns mood
     * N at cursor index N-1.
     */
    public static final String COLUMNMOOD2 = "fld_Mood2";
    public static final String COLUMNMOOD3 = "fld_Mood3";
    public static final String COLUMNMOOD4 = "fld_Mood4";
    public static final String COLUMNMOOD5 = "fld_Mood5";
    public static final String COLUMNMOOD6 = "fld_Mood6";
    public static final String COLUMNMOOD7 = "fld_Mood7";
    public static final String COLUMNMOOD8 = "fld_Mood8";
    public static final String COLUMNMOOD9 = "fld_Mood9";

    //Symptoms

    public static final String COLUMNSYMPTOM1 = "fld_Symptom1";
    /**
     * Symptom columns 1 to 14, picked by number in counttotal and by the insertsymptomN and
     * updatesymptomN methods.
     */
    public static final String COLUMNSYMPTOM2 = "fld_Symptom2";
    public static final String COLUMNSYMPTOM3 = "fld_Symptom3";
    public static final String COLUMNSYMPTOM4 = "fld_Symptom4";
    public static final String COLUMNSYMPTOM5 = "fld_Symptom5";
    public static final String COLUMNSYMPTOM6 = "fld_Symptom6";
    public static final String COLUMNSYMPTOM7 = "fld_Symptom7";
    public static final String COLUMNSYMPTOM8 = "fld_Symptom8";
    public static final String COLUMNSYMPTOM9 = "fld_Symptom9";
    public static final String COLUMNSYMPTOM10 = "fld_Symptom10";
    public static final String COLUMNSYMPTOM11 = "fld_Symptom11";
    public static final String COLUMNSYMPTOM12 = "fld_Symptom12";
    public static final String COLUMNSYMPTOM13 = "fld_Symptom13";
    public static final String COLUMNSYMPTOM14 = "fld_Symptom14";

    //Tests

    public static final String COLUMNTEST1 = "fld_Test1";
    /**
     * Test columns 1 to 3; inserttestmonitor and updatetestmonitor treat -1 as "leave this column
     * out".
     */
    public static final String COLUMNTEST2 = "fld_Test2";
    public static final String COLUMNTEST3 = "fld_Test3";


    //HealthCheck Ups

    public static final String COLUMNTEMPRATIRE = "fld_temperature";
    /**
     * Per-day weight inside the note table, separate from the readings kept in the weight record
     * table.
     */
    public static final String COLUMNWAIGHT = "fld_weight";

    //Daily Doubts
    public static final String COLUMNDIARY = "fld_Dairy";

    /**
     * Written by updateconddata.
     */
    public static final String COLUMNPOTACTION = "fld_protection";

    public static final String COLUMNBREAKFAST = "fld_breakfast";

    public static final String COLUMNMASTERBATE = "fld_masturbate";

    public static final String COLUMNORGASM = "fld_orgasm";

    public static final String COLUMNNOOFTIMEINTERCOURSE = "fld_intercourse";

    //Discharge
    public static final String COLUMNDISCHANGE1 = "fld_Discharge1";
    /**
     * Discharge columns 1 to 9, picked by dischargeid in insertdischarge and updatedischarge.
     */
    public static final String COLUMNDISCHANGE2 = "fld_Discharge2";
    public static final String COLUMNDISCHANGE3 = "fld_Discharge3";
    public static final String COLUMNDISCHANGE4 = "fld_Discharge4";
    public static final String COLUMNDISCHANGE5 = "fld_Discharge5";
    public static final String COLUMNDISCHANGE6 = "fld_Discharge6";
    public static final String COLUMNDISCHANGE7 = "fld_Discharge7";
    public static final String COLUMNDISCHANGE8 = "fld_Discharge8";

    public static final String COLUMNDISCHANGE9 = "fld_Discharge9";


    /**
     * CREATE statement for the period calendar table. Every column is declared INTEGER even though
     * the initial and updated dates arrive as Strings; SQLite's integer affinity turns numeric
     * text into integers and keeps other text as text.
     */
    public static final String COLUMNTABLECALENDER = "CREATE TABLE " + TABLENAMEADDCALENDERRANGE + "(id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMNINITIAQLDATE + " INTEGER," + COLUMNRANGEVALUE + " INTEGER," + COLUMNRANGESTARTDATE + " INTEGER," + COLUMNUPDATERATE + " INTEGER" + ")";
    /**
     * CREATE statement for the ovulation table; it has no updated-date column, so ovulation rows
     * can only be found by their initial date.
     */
    public static final String COLUMNTABLECALENDEROVALUATION = "CREATE TABLE " + TABLENAMEADDCALENDERRANGEOVALUATIONN + "(id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMNINITIALDATEOVALUATION + " INTEGER," + COLUMNRANEVALUEOVALUATIOON + " INTEGER," + COLUMNRANGESTARTDTAEOVALUATION + " INTEGER" + ")";

    /**
     * CREATE statement for the time table.
     */
    public static final String COLUMNTABLETIME = "CREATE TABLE " + TABLENAMEADDTIMME + "(id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMNSTARTDATE + " INTEGER," + COLUMNTIMESLEPT + " INTEGER)";

    /**
     * CREATE statement for the note table: date, the daily values, 14 symptoms, 9 moods, the diary
     * note, 3 tests and 9 discharge columns, all declared INTEGER. Column names here must match
     * the constants that the ContentValues and queries use, or writes fail with an unknown-column
     * error.
     */
    public static final String COLUMNTABLEADDNOTE = "CREATE TABLE " + TABLENAMEADDNOTE + "(id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMNDATE + " INTEGER," + COLUMNMASTERBATE + " INTEGER," + COLUMNPOTACTION + " INTEGER," + COLUMNBREAKFAST + " INTEGER," + COLUMNORGASM + " INTEGER," + COLUMNNOOFTIMEINTERCOURSE + " INTEGER," + COLUMNWAIGHT + " INTEGER," + COLUMNTEMPRATIRE + " INTEGER," + COLUMNSLEEP + " INTEGER," + COLUMNWATER + " INTEGER,"

            + COLUMNSYMPTOM1 + " INTEGER," + COLUMNSYMPTOM2 + " INTEGER," + COLUMNSYMPTOM3 + " INTEGER," + COLUMNSYMPTOM4 + " INTEGER," + COLUMNSYMPTOM5 + " INTEGER," + COLUMNSYMPTOM6 + " INTEGER," + COLUMNSYMPTOM7 + " INTEGER," + COLUMNSYMPTOM8 + " INTEGER," + COLUMNSYMPTOM9 + " INTEGER," + COLUMNSYMPTOM10 + " INTEGER," + COLUMNSYMPTOM11 + " INTEGER," + COLUMNSYMPTOM12 + " INTEGER," + COLUMNSYMPTOM13 + " INTEGER," + COLUMNSYMPTOM14 + " INTEGER,"


            + COLUMNMOOD1 + " INTEGER," + COLUMNMOOD2 + " INTEGER," + COLUMNMOOD3 + " INTEGER," + COLUMNMOOD4 + " INTEGER," + COLUMNMOOD5 + " INTEGER," + COLUMNMOOD6 + " INTEGER," + COLUMNMOOD7 + " INTEGER," + COLUMNMOOD8 + " INTEGER," + COLUMNMOOD9 + " INTEGER," + COLUMNDIARY + " INTEGER,"

            + COLUMNTEST1 + " INTEGER," + COLUMNTEST2 + " INTEGER," + COLUMNTEST3 + " INTEGER,"

            + COLUMNDISCHANGE1 + " INTEGER," + COLUMNDISCHANGE2 + " INTEGER," + COLUMNDISCHANGE3 + " INTEGER," + COLUMNDISCHANGE4 + " INTEGER," + COLUMNDISCHANGE5 + " INTEGER," + COLUMNDISCHANGE6 + " INTEGER," + COLUMNDISCHANGE7 + " INTEGER," + COLUMNDISCHANGE8 + " INTEGER," + COLUMNDISCHANGE9 + " INTEGER" + ")";

    private Context context;
    /**
     * Shared connection field. Most methods overwrite it with getWritableDatabase before use, and
     * several close it after writing; the helper reopens its cached connection on the next
     * getWritableDatabase call.
     */
    private SQLiteDatabase sqLiteDatabase;

    /**
     * Settings table. The update methods and getSettingsValue only touch the row with id 1, which
     * setdefaultvaluessettings creates when it inserts into an empty table.
     */
    private static final String SETTINGS_TABLE = "tbl_P_C_L_Settings";
    /**
     * Table of display, unit and toggle settings, created with the column names listed in
     * CREATE_TABLE_IMPERIAL_METER.
     */
    private static final String SETTINGSIMPERIAL_METER_TABLE = "tbl_imperial_metric_units_settings";

    private static final String COLUMNSETTINGSLSNEGTHPERIOD = "fld_Settings_Length_P";
    public static final String COLUMNSETTINGSAVERAGETYPEREIOD = "fld_Settings_Average_P";
    private static final String COLUMNSETTINGSLSNEGTHCYCLE = "fld_Settings_Length_C";
    public static final String COLUMNSETTINGSAVERAGETYPECYCLE = "fld_Settings_Average_C";
    public static final String COLUMNSETTINGSPHASELENGTH = "fld_Settings_Phase_L";
    public static final String COLUMNSETTINGSAVERAGETYPELUTEAL = "fld_Settings_Average_L";
    private static final String COLUMNSETTINGSTOGGLEAEVRAGEPERIOD = "fld_Settings_Average_P_Toggle";
    private static final String COLUMNSETTINGSTOGGLEAEVRAGECYCLCE = "fld_Settings_Average_C_Toggle";
    private static final String COLUMNSETTINGSTOGGLEAEVRAGELUTEAL = "fld_Settings_Average_L_Toggle";
    private static final String COLUMNSETTINGSIGNOREIRRECULARCYCLE = "fld_Settings_Ignore_Cycle";
    /**
     * CREATE statement for the settings table; the pregnancy and password columns are named by
     * literal strings, not by constants.
     */
    String CREATE_TABLE = " CREATE TABLE " + SETTINGS_TABLE + "(id INTEGER PRIMARY KEY AUTOINCREMENT," + COLUMNSETTINGSLSNEGTHPERIOD + " INTEGER,"
            + COLUMNSETTINGSAVERAGETYPEREIOD + " INTEGER,"
            + COLUMNSETTINGSLSNEGTHCYCLE + " INTEGER,"
            + COLUMNSETTINGSAVERAGETYPECYCLE + " INTEGER,"
            + COLUMNSETTINGSPHASELENGTH + " INTEGER,"
            + COLUMNSETTINGSAVERAGETYPELUTEAL + " INTEGER,"
            + COLUMNSETTINGSTOGGLEAEVRAGEPERIOD + " INTEGER,"
            + COLUMNSETTINGSTOGGLEAEVRAGECYCLCE + " INTEGER,"
            + COLUMNSETTINGSTOGGLEAEVRAGELUTEAL + " INTEGER,"
            + COLUMNSETTINGSIGNOREIRRECULARCYCLE + " INTEGER,"
            + "fld_Settings_Pregnancy_Option INTEGER,"
            + "fld_Settings_Password_toggle INTEGER,"
            + "fld_Settings_Password INTEGER"
            + ")";
    /**
     * CREATE statement for the units table; each column is an INTEGER code.
     */
    String CREATE_TABLE_IMPERIAL_METER = " CREATE TABLE " + SETTINGSIMPERIAL_METER_TABLE + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"

            + "fld_Settings_Language INTEGER,"
            + "fld_Settings_M_Unit INTEGER,"

            + "fld_Settings_Weight_Unit INTEGER,"
            + "fld_Settings_Body_Temp_Unit INTEGER,"

            + "fld_Settings_Cup_Capacity_Unit INTEGER,"
            + "fld_Settings_Date_Format INTEGER,"
            + "fld_Settings_First_Day INTEGER,"

            + "fld_Settings_Toggle_Intercourse INTEGER,"
            + "fld_Settings_Toggle_CGP INTEGER,"
            + "fld_Settings_Toggle_Protection INTEGER,"
            + "fld_Settings_Ovulation INTEGER,"

            + "fld_Settings_Toggle_Future_Period INTEGER,"
            + "fld_Settings_Toggle_Ads INTEGER"
            + ")";

    /**
     * Opening is lazy: the constructor only records the name and version, and nothing touches the
     * file until a method asks for a connection.
     */
    public DBHelper(Context context) {
        // Schema version 5. Raising it makes the next open run onUpgrade, which drops every table
        // and recreates it, discarding all stored user data.
        super(context, DATABASENAME, null, 5);
    }

    /**
     * One column of the settings row that the update methods change (id 1), 0 when there is
     * none or it holds nothing.
     */
    public int getSettingsValue(String column) {
        sqLiteDatabase = this.getWritableDatabase();
        // The column name goes into the projection unchanged, so it must be an existing settings
        // column; a wrong name makes the query throw SQLiteException.
        Cursor cursor = sqLiteDatabase.query(SETTINGS_TABLE, new String[]{column}, "id=1", null, null, null, null);
        // moveToFirst is false when there is no row with id 1, for example before
        // setdefaultvaluessettings has run, and the method then falls back to 0.
        int value = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return value;
    }

    /**
     * Returns period length from every settings row, not only id 1, positioned on the first row
     * returned. Each insertPeriodLength-style call adds a row, so later rows can exist behind the
     * first.
     */
    public Cursor getPerLength() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(SETTINGS_TABLE, new String[]{COLUMNSETTINGSLSNEGTHPERIOD}, null, null, null, null, null);
        // moveToFirst returns false when the query finds no rows, so callers must check the row
        // count before reading a column; the cursor stays open for the caller to close.
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * All note rows for the date, positioned on the first. Worked through the projection: the ten
     * daily values take indexes 0 to 9, symptom 2 to 14 sit at 12 to 24, mood 1 to 9 at 25 to 33,
     * the diary at 34, tests at 35 to 37 and discharge 1 to 8 at 38 to 45.
     */
    public Cursor getalladdnotedata(String currentdate) {
        sqLiteDatabase = this.getWritableDatabase();
        // fld_Symptom1 is requested twice, so every later column index is shifted by one
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDNOTE, new String[]{COLUMNDATE, COLUMNMASTERBATE, COLUMNPOTACTION, COLUMNBREAKFAST, COLUMNORGASM, COLUMNNOOFTIMEINTERCOURSE, COLUMNWAIGHT, COLUMNTEMPRATIRE, COLUMNSLEEP, COLUMNWATER, COLUMNSYMPTOM1, COLUMNSYMPTOM1 + "", COLUMNSYMPTOM2, COLUMNSYMPTOM3, COLUMNSYMPTOM4, COLUMNSYMPTOM5, COLUMNSYMPTOM6, COLUMNSYMPTOM7, COLUMNSYMPTOM8, COLUMNSYMPTOM9, COLUMNSYMPTOM10, COLUMNSYMPTOM11, COLUMNSYMPTOM12, COLUMNSYMPTOM13, COLUMNSYMPTOM14, COLUMNMOOD1, COLUMNMOOD2, COLUMNMOOD3, COLUMNMOOD4, COLUMNMOOD5, COLUMNMOOD6, COLUMNMOOD7, COLUMNMOOD8, COLUMNMOOD9, COLUMNDIARY, COLUMNTEST1, COLUMNTEST2, COLUMNTEST3, COLUMNDISCHANGE1, COLUMNDISCHANGE2, COLUMNDISCHANGE3, COLUMNDISCHANGE4, COLUMNDISCHANGE5, COLUMNDISCHANGE6, COLUMNDISCHANGE7, COLUMNDISCHANGE8}, COLUMNDATE + "= ?", new String[]{String.valueOf(currentdate)}, null, null, null);

        if (null != cursor)
            cursor.moveToFirst();
        return cursor;

    }

    /**
     * Cycle length from every settings row, positioned on the first; same shape and caller duties
     * as getPerLength.
     */
    public Cursor getPerCycle() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(SETTINGS_TABLE, new String[]{COLUMNSETTINGSLSNEGTHCYCLE}, null, null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the ovulation rows with the same three columns, in the same order, as
     * getCalendarDataovulation.
     */
    public Cursor getovulationData() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGEOVALUATIONN, new String[]{COLUMNINITIALDATEOVALUATION, COLUMNRANEVALUEOVALUATIOON, COLUMNRANGESTARTDTAEOVALUATION}, null, null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Reads the start date column of tbl_userinfo, written by insertPeriodSDate and
     * updatenewcycle(String), from every row.
     */
    public Cursor getPerSDate() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLE_NAME, new String[]{"fld_peiod_s_date"}, null, null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }


    /**
     * True when at least one note row carries the date. Callers use it to choose between an insert
     * method and an update method, since updates on a missing date change nothing.
     */
    public boolean checkifdatealreadyindbornot(String dbfield) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TABLENAMEADDNOTE + " where " + COLUMNDATE + " = ?";
        // The logged text still holds the "?" placeholder; the date itself is not logged.
        Log.d("Query", Query);
        // String.valueOf on a null String argument gives the text "null", so a null date searches
        // for that text instead of failing.
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(dbfield)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Same existence test against the period calendar table by initial date; getCalendarDataofdate
     * runs the identical query.
     */
    public boolean checkifselecteddatealreadyindbornot(String dbfield) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TABLENAMEADDCALENDERRANGE + " where " + COLUMNINITIAQLDATE + " = ?";
        Log.d("Query", Query);
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(dbfield)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Counts note rows whose symptom column number no, from 1 to 14, equals 1. For example, three
     * dates with fld_Symptom4 set to 1 give counttotal(4) == 3. The cursor is closed once
     * counted.
     */
    public int counttotal(int no) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        // Every branch builds the same query on a different symptom column. Only cells equal to
        // exactly 1 count: a cell holding 0 or 2 is skipped, and a date stored on two rows with
        // the symptom set counts twice.
        if (no == 1) {
            String query = "Select " + COLUMNSYMPTOM1 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM1 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 2) {
            String query = "Select " + COLUMNSYMPTOM2 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM2 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 3) {
            String query = "Select " + COLUMNSYMPTOM3 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM3 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 4) {
            String query = "Select " + COLUMNSYMPTOM4 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM4 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 5) {
            String query = "Select " + COLUMNSYMPTOM5 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM5 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 6) {
            String query = "Select " + COLUMNSYMPTOM6 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM6 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 7) {
            String query = "Select " + COLUMNSYMPTOM7 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM7 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 8) {
            String query = "Select " + COLUMNSYMPTOM8 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM8 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 9) {
            String query = "Select " + COLUMNSYMPTOM9 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM9 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 10) {
            String query = "Select " + COLUMNSYMPTOM10 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM10 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 11) {
            String query = "Select " + COLUMNSYMPTOM11 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM11 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 12) {
            String query = "Select " + COLUMNSYMPTOM12 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM12 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 13) {
            String query = "Select " + COLUMNSYMPTOM13 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM13 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        } else if (no == 14) {
            String query = "Select " + COLUMNSYMPTOM14 + " from " + TABLENAMEADDNOTE + " where " + COLUMNSYMPTOM14 + " = 1";
            Log.d("Query", query);
            cursor = db.rawQuery(query, null);
        }

        // no must be 1 to 14. Any other value matches no branch, leaving cursor null, and this
        // line then throws NullPointerException.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Inserts one settings row: period length 4, cycle length 28, luteal phase length 3, and 0 for
     * every average type, toggle and the ignore-irregular flag. On an empty table AUTOINCREMENT
     * gives it id 1, which the update methods target; a second call adds a row with id 2 that they
     * never touch.
     */
    public void setdefaultvaluessettings() {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSLSNEGTHPERIOD, 4);
        values.put(COLUMNSETTINGSLSNEGTHCYCLE, 28);
        values.put(COLUMNSETTINGSPHASELENGTH, 3);
        values.put(COLUMNSETTINGSAVERAGETYPEREIOD, 0);
        values.put(COLUMNSETTINGSAVERAGETYPECYCLE, 0);
        values.put(COLUMNSETTINGSAVERAGETYPELUTEAL, 0);
        values.put(COLUMNSETTINGSTOGGLEAEVRAGEPERIOD, 0);
        values.put(COLUMNSETTINGSTOGGLEAEVRAGECYCLCE, 0);
        values.put(COLUMNSETTINGSTOGGLEAEVRAGELUTEAL, 0);
        values.put(COLUMNSETTINGSIGNOREIRRECULARCYCLE, 0);
        // The insert result is ignored, and the pregnancy and password columns stay NULL.
        sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
    }

    /**
     * Maps dbname to the initial date, perioddoc_id to the range value, phaseid to the start
     * column and timeupdate to the updated date. Returns the new row id, or -1 when the insert
     * fails.
     */
    public long insertcalendardata(String dbname, int perioddoc_id, int phaseid, String timeupdate) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNINITIAQLDATE, dbname);
        values.put(COLUMNRANGEVALUE, perioddoc_id);
        values.put(COLUMNRANGESTARTDATE, phaseid);
        values.put(COLUMNUPDATERATE, timeupdate);

        long returnvalue = sqLiteDatabase.insert(TABLENAMEADDCALENDERRANGE, null, values);
        // Closing here ends the shared connection; the next method's getWritableDatabase call
        // opens it again.
        sqLiteDatabase.close();
        return returnvalue;
    }

    /**
     * Only the row with id 1. AUTOINCREMENT never reuses ids, so once that row is deleted this
     * cursor stays empty even when other rows remain.
     */
    public Cursor getstartdatesdatafirstval() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGE, new String[]{COLUMNINITIAQLDATE, COLUMNRANGEVALUE, COLUMNRANGESTARTDATE}, "id=1", null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Adds a new tbl_userinfo row holding only period length; updateuserinfo later changes the row
     * with id 1 instead.
     */
    public long insertPeriod(int period_length) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_period_length", period_length);
        long id = sqLiteDatabase.insert(TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return id;
    }

    /**
     * Adds a new settings row with only period length set and all other columns NULL; the id 1 row
     * read through getSettingsValue keeps its value. The following insert methods for settings
     * columns follow the same pattern.
     */
    public long insertPeriodLength(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSLSNEGTHPERIOD, perioddoc_id);
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }


    /**
     * New settings row holding only the period average toggle.
     */
    public long insertPeriodLengthAvgTog(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSTOGGLEAEVRAGEPERIOD, perioddoc_id);
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }


    /**
     * New settings row holding only the period average type; the returned value is the row id
     * despite the variable name.
     */
    public long insertPeriodLengthAvgType(int averagevalue) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSAVERAGETYPEREIOD, averagevalue);
        long perioddoc_id = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return perioddoc_id;
    }


    /**
     * New settings row holding only cycle length.
     */
    public long insertCycleLength(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSLSNEGTHCYCLE, perioddoc_id);
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }


    /**
     * New settings row holding only the cycle average type.
     */
    public long insertCycleLengthAvgType(int averagevalue) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSAVERAGETYPECYCLE, averagevalue);
        long perioddoc_id = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return perioddoc_id;
    }


    /**
     * New settings row holding only the cycle average toggle.
     */
    public long insertCycleLengthTog(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSTOGGLEAEVRAGECYCLCE, perioddoc_id);
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }

    /**
     * Adds a note row with only date and water set; on a date that already has a row this creates
     * a second one, so updatewaterdata is the path for an existing date.
     */
    public long insertwaterdata(String date, int vale) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNDATE, date);
        values.put(COLUMNWATER, vale);
        long returnid = sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
        sqLiteDatabase.close();
        return returnid;
    }

    /**
     * New settings row holding only the ignore-irregular-cycle flag.
     */
    public long insertCycleLengthIIC(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSIGNOREIRRECULARCYCLE, perioddoc_id);
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }

    /**
     * Writes cycle length to tbl_userinfo, while insertnewCycle writes the settings table.
     */
    public long insertCycle(int cycle_length) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_cycle_length", cycle_length);
        long id = sqLiteDatabase.insert(TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return id;
    }

    /**
     * Writes cycle length to the settings table as a new row, unlike insertCycle.
     */
    public long insertnewCycle(int cycle_length) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSLSNEGTHCYCLE, cycle_length);
        long id = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return id;
    }

    /**
     * All weight readings oldest first. rawQuery leaves the cursor before the first row, unlike
     * the query methods here that call moveToFirst, so the caller moves it and closes it.
     */
    public Cursor getWeightRecord() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("select * from " + TABLEWEIGHTRECORD + " order by date_weight asc", null);

        return c;
    }

    /**
     * True when the weight or temperature table holds a record for the day, matched on the same
     * columns as updateweight and updatetemp.
     */
    public boolean hasRecordOfDay(String table, int day, int month, int year) {
        SQLiteDatabase db = this.getReadableDatabase();
        // table is concatenated into the query, so it must be one of the two record table names.
        // Day, month and year are bound as text: day 5 becomes "5", which does not match a row
        // stored as "05" in these TEXT columns.
        Cursor c = db.query(table, new String[]{SDAY}, SDAY + " = ? AND " + SMONATH + " = ? AND " + S_YEAR + " = ?",
                new String[]{String.valueOf(day), String.valueOf(month), String.valueOf(year)}, null, null, null);
        boolean found = c.getCount() > 0;
        c.close();
        return found;
    }

    /**
     * All temperature readings oldest first, with the temperature in the selected_weight column;
     * the caller moves and closes the cursor.
     */
    public Cursor getTempRecord() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery("select * from " + TABLETEMPRECORD + " order by date_weight asc", null);

        return c;
    }

    /**
     * Adds a reading row and always reports true whatever the insert returned. A second call for
     * the same day adds a second row, so callers test hasRecordOfDay and use updateweight when one
     * exists.
     */
    public boolean insertWeightRecord(String toDay, String toMonth, String toYear, String weight, long dateTimeInMillis) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SDAY, toDay);
        values.put(SMONATH, toMonth);
        values.put(S_YEAR, toYear);
        values.put(S_WEIGHT, weight);
        values.put(SDATE, dateTimeInMillis);
        long id = sqLiteDatabase.insert(TABLEWEIGHTRECORD, null, values);
        sqLiteDatabase.close();
        // Only a positive row id is logged; a failed insert returns -1 and passes silently.
        if (id > 0) {
            Log.e("insert", String.valueOf(id));
        }
        return true;
    }

    /**
     * Same layout as insertWeightRecord; the parameter named weight carries the temperature, which
     * lands in the selected_weight column.
     */
    public boolean insertTempRecord(String toDay, String toMonth, String toYear, String weight, long dateTimeInMillis) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(SDAY, toDay);
        values.put(SMONATH, toMonth);
        values.put(S_YEAR, toYear);
        values.put(S_WEIGHT, weight);
        values.put(SDATE, dateTimeInMillis);
        long id = sqLiteDatabase.insert(TABLETEMPRECORD, null, values);
        sqLiteDatabase.close();
        if (id > 0) {
            Log.e("insert", String.valueOf(id));
        }
        return true;
    }

    /**
     * Adds a new note row holding one mood value and the date. For example insertmood(3, 1, d)
     * stores fld_Mood3 = 1; a moodid outside 1 to 9 stores only the date.
     */
    public long insertmood(int moodid, int moodvalue, String date_val) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (moodid == 1) {
            values.put(COLUMNMOOD1, moodvalue);
        } else if (moodid == 2) {
            values.put(COLUMNMOOD2, moodvalue);
        } else if (moodid == 3) {
            values.put(COLUMNMOOD3, moodvalue);
        } else if (moodid == 4) {
            values.put(COLUMNMOOD4, moodvalue);
        } else if (moodid == 5) {
            values.put(COLUMNMOOD5, moodvalue);
        } else if (moodid == 6) {
            values.put(COLUMNMOOD6, moodvalue);
        } else if (moodid == 7) {
            values.put(COLUMNMOOD7, moodvalue);
        } else if (moodid == 8) {
            values.put(COLUMNMOOD8, moodvalue);
        } else if (moodid == 9) {
            values.put(COLUMNMOOD9, moodvalue);
        }
        values.put(COLUMNDATE, date_val);
        long id = sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
        sqLiteDatabase.close();
        return id;
    }

    /**
     * Writes the luteal phase length, the column that updatelutealphase changes.
     */
    public long insertLutealLength(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSPHASELENGTH, perioddoc_id);
        // Like the other settings inserts, this adds a new row rather than changing the id 1 row.
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }

    /**
     * New settings row holding only the luteal average toggle.
     */
    public long insertLutealLengthTog(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSTOGGLEAEVRAGELUTEAL, perioddoc_id);
        long returnvalue = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return returnvalue;
    }

    /**
     * New settings row holding only the luteal average type.
     */
    public long insertLutealAvgType(int averagevalue) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSAVERAGETYPELUTEAL, averagevalue);
        long perioddoc_id = sqLiteDatabase.insert(SETTINGS_TABLE, null, values);
        sqLiteDatabase.close();
        return perioddoc_id;
    }

    /**
     * Adds a new tbl_userinfo row with only the start date; getPerSDate reads it and
     * updatenewcycle(String) changes it on id 1.
     */
    public long insertPeriodSDate(String startdate) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_peiod_s_date", startdate);
        long id = sqLiteDatabase.insert(TABLE_NAME, null, values);
        sqLiteDatabase.close();
        return id;
    }

    /**
     * Returns fifteen columns for every note row of the date, positioned on the first; index 0 and
     * index 1 both hold fld_Symptom1.
     */
    public Cursor getsympdata(String dbname) {
        sqLiteDatabase = this.getWritableDatabase();
        // fld_Symptom1 is requested twice, so symptom N is at column index N
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDNOTE, new String[]{COLUMNSYMPTOM1, COLUMNSYMPTOM1 + "", COLUMNSYMPTOM2, COLUMNSYMPTOM3, COLUMNSYMPTOM4, COLUMNSYMPTOM5, COLUMNSYMPTOM6, COLUMNSYMPTOM7, COLUMNSYMPTOM8, COLUMNSYMPTOM9, COLUMNSYMPTOM10, COLUMNSYMPTOM11, COLUMNSYMPTOM12, COLUMNSYMPTOM13, COLUMNSYMPTOM14}, COLUMNDATE + "= ?", new String[]{String.valueOf(dbname)}, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Mood N is at index N-1 here, because this projection repeats no column.
     */
    public Cursor getmooddata(String dbfield) {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDNOTE, new String[]{COLUMNMOOD1, COLUMNMOOD2, COLUMNMOOD3, COLUMNMOOD4, COLUMNMOOD5, COLUMNMOOD6, COLUMNMOOD7, COLUMNMOOD8, COLUMNMOOD9}, COLUMNDATE + "= ?", new String[]{String.valueOf(dbfield)}, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Every period calendar row in no declared order, with initial date, range value and start
     * column at indexes 0 to 2.
     */
    public Cursor getstartdatesdata() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGE, new String[]{COLUMNINITIAQLDATE, COLUMNRANGEVALUE, COLUMNRANGESTARTDATE}, null, null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Only rows whose start column equals 1, sorted by initial date and then by updated date. For
     * example rows with initial dates 7 and 3 come back as 3 then 7, and two rows with initial
     * date 3 are ordered by their updated dates.
     */
    public Cursor getstartdatesinitialsdata() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGE, new String[]{COLUMNINITIAQLDATE, COLUMNRANGEVALUE, COLUMNRANGESTARTDATE, COLUMNUPDATERATE}, COLUMNRANGESTARTDATE + "=1", null, null, null, COLUMNINITIAQLDATE + " ASC, " + COLUMNUPDATERATE + " ASC");
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Rows whose initial date equals the argument, with four columns including the updated date at
     * index 3.
     */
    public Cursor getPeriodWRTDate(String idvlue) {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGE, new String[]{COLUMNINITIAQLDATE, COLUMNRANGEVALUE, COLUMNRANGESTARTDATE, COLUMNUPDATERATE}, COLUMNINITIAQLDATE + "=?", new String[]{String.valueOf(idvlue)}, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Rows whose updated date equals the argument; pairs with updateperiodlength1, which uses the
     * same key.
     */
    public Cursor getPeriodWRTUpDatedDate(String idvlue) {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGE, new String[]{COLUMNINITIAQLDATE, COLUMNRANGEVALUE, COLUMNRANGESTARTDATE, COLUMNUPDATERATE}, COLUMNUPDATERATE + "=?", new String[]{String.valueOf(idvlue)}, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Initial date and range value only, for every period calendar row.
     */
    public Cursor getCalendarData() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGE, new String[]{COLUMNINITIAQLDATE, COLUMNRANGEVALUE}, null, null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * All ovulation rows with initial date, range value and start column at indexes 0 to 2.
     */
    public Cursor getCalendarDataovulation() {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDCALENDERRANGEOVALUATIONN, new String[]{COLUMNINITIALDATEOVALUATION, COLUMNRANEVALUEOVALUATIOON, COLUMNRANGESTARTDTAEOVALUATION}, null, null, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Runs the same query as checkifselecteddatealreadyindbornot and returns the same answer.
     */
    public boolean getCalendarDataofdate(String date) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TABLENAMEADDCALENDERRANGE + " where " + COLUMNINITIAQLDATE + " = ?";
        Log.d("Query", Query);
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(date)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * True when an ovulation row has this initial date; callers can use it to choose between
     * insertovulationdata and updateovulationcalendardatacompletedata.
     */
    public boolean getCalendarDataofdateovulation(String date) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TABLENAMEADDCALENDERRANGEOVALUATIONN + " where " + COLUMNINITIALDATEOVALUATION + " = ?";
        Log.d("Query", Query);
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(date)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Tests only whether any note row exists for the date, so it returns true even when that row's
     * water column is NULL.
     */
    public boolean getwaterdata(String date) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String Query = "Select * from " + TABLENAMEADDNOTE + " where " + COLUMNDATE + " = ?";
        Log.d("Query", Query);
        Cursor cursor = sqldb.rawQuery(Query, new String[]{String.valueOf(date)});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    /**
     * Removes every period row with this initial date. It uses a local connection variable, so the
     * shared field is left as it was.
     */
    public void deleteDate(String getdate) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLENAMEADDCALENDERRANGE, COLUMNINITIAQLDATE + " =? ", new String[]{getdate});
    }

    /**
     * Removes every ovulation row with this initial date.
     */
    public void deleteOvulutionDate(String getdate) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        sqLiteDatabase.delete(TABLENAMEADDCALENDERRANGEOVALUATIONN, COLUMNINITIALDATEOVALUATION + " =? ", new String[]{getdate});
    }

    /**
     * Test 1 to 3 at indexes 0 to 2 for each note row of the date.
     */
    public Cursor gettestdata(String idvlue) {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDNOTE, new String[]{COLUMNTEST1, COLUMNTEST2, COLUMNTEST3}, COLUMNDATE + "= ?", new String[]{String.valueOf(idvlue)}, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Water at index 0; the value is NULL for a row that was inserted without water.
     */
    public Cursor getwatercurrentquantity(String idvlue) {
        sqLiteDatabase = this.getWritableDatabase();
        Cursor cursor = sqLiteDatabase.query(TABLENAMEADDNOTE, new String[]{COLUMNWATER}, COLUMNDATE + "= ?", new String[]{String.valueOf(idvlue)}, null, null, null);
        if (null != cursor)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Adds a new note row every call. -1 leaves a test out: inserttestmonitor(1, -1, 0, d) stores
     * Test1 = 1 and Test3 = 0 and leaves Test2 NULL.
     */
    public void inserttestmonitor(int test1, int test2, int test3, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (test1 != -1)
            values.put(COLUMNTEST1, test1);
        if (test2 != -1)
            values.put(COLUMNTEST2, test2);
        if (test3 != -1)
            values.put(COLUMNTEST3, test3);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    /**
     * Each insertsymptomN adds a new row with that one symptom and the date. Since counttotal
     * counts rows, inserting the same symptom twice for one date counts twice, so callers check
     * the date first and use updatesymptomN for an existing row.
     */
    public void insertsymptom1(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM1, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom2(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM2, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    public void insertsymptom3(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM3, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    public void insertsymptom4(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM4, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    public void insertsymptom5(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM5, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom6(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM6, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom7(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM7, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom8(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM8, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom9(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM9, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom10(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM10, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom11(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM11, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom12(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM12, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom13(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM13, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }


    public void insertsymptom14(int value, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSYMPTOM14, value);
        values.put(COLUMNDATE, date);
        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    /**
     * Adds a bare note row holding only the date, giving later update calls a row to change;
     * updatediary relies on it.
     */
    public void insertdate(String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNDATE, date);

        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    /**
     * Adds an ovulation row; the insert result is not returned, so a failure is not reported to
     * the caller.
     */
    public void insertovulationdata(String date, int range, int startdate) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNINITIALDATEOVALUATION, date);
        values.put(COLUMNRANEVALUEOVALUATIOON, range);
        values.put(COLUMNRANGESTARTDTAEOVALUATION, startdate);

        sqLiteDatabase.insert(TABLENAMEADDCALENDERRANGEOVALUATIONN, null, values);
    }

    /**
     * dischargeid 1 to 9 picks the column; any other id stores a row holding only the date.
     */
    public void insertdischarge(int dischargeid, int dischrgevalue, String date) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        if (dischargeid == 1) {
            values.put(COLUMNDISCHANGE1, dischrgevalue);
        } else if (dischargeid == 2) {
            values.put(COLUMNDISCHANGE2, dischrgevalue);
        } else if (dischargeid == 3) {
            values.put(COLUMNDISCHANGE3, dischrgevalue);
        } else if (dischargeid == 4) {
            values.put(COLUMNDISCHANGE4, dischrgevalue);
        } else if (dischargeid == 5) {
            values.put(COLUMNDISCHANGE5, dischrgevalue);
        } else if (dischargeid == 6) {
            values.put(COLUMNDISCHANGE6, dischrgevalue);
        } else if (dischargeid == 7) {
            values.put(COLUMNDISCHANGE7, dischrgevalue);
        } else if (dischargeid == 8) {
            values.put(COLUMNDISCHANGE8, dischrgevalue);
        } else if (dischargeid == 9) {
            values.put(COLUMNDISCHANGE9, dischrgevalue);
        }
        values.put(COLUMNDATE, date);

        sqLiteDatabase.insert(TABLENAMEADDNOTE, null, values);
    }

    /**
     * Runs once, when the database file does not exist yet, inside the transaction
     * SQLiteOpenHelper opens around it, so a failing statement leaves no half-built schema. There
     * are no foreign keys, so the order of statements does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        // The literal table name here has to stay equal to TABLE_NAME; the start date column is
        // the only TEXT column.
        String queryCreateUser = "CREATE TABLE tbl_userinfo" + "(id INTEGER PRIMARY KEY AUTOINCREMENT,"

                + "fld_period_length INTEGER,"
                + "fld_cycle_length INTEGER,"
                + "fld_peiod_s_date Text,"
                + "fld_peiod_length_toggle INTEGER,"
                + "fld_peiod_length_average_type INTEGER,"
                + "fld_Cycle_Length_Toggle INTEGER,"
                + "fld_Cycle_Length_Average_Type INTEGER,"
                + "fld_Cycle_Length_Ignore_irregular INTEGER"
                + ")";

        db.execSQL(queryCreateUser);
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_TABLE_IMPERIAL_METER);
        db.execSQL(COLUMNTABLEADDNOTE);
        db.execSQL(COLUMNTABLECALENDER);
        db.execSQL(COLUMNTABLETIME);
        db.execSQL(COLUMNTABLECALENDEROVALUATION);

        // Plain integer primary key without AUTOINCREMENT, so deleted ids can be reused. The
        // declared type long gets NUMERIC affinity, which still stores the millisecond count as an
        // integer and sorts it numerically.
        db.execSQL("create table " + TABLEWEIGHTRECORD + " (id integer primary key, " +
                SDAY + " TEXT, " +
                " selected_dayofweek TEXT, " +
                SMONATH + " TEXT, " +
                S_YEAR + " TEXT, " +
                S_WEIGHT + " TEXT, " +
                SDATE + " long)"
        );

        // Same layout as the weight table, with temperature in selected_weight.
        db.execSQL("create table " + TABLETEMPRECORD + " (id integer primary key, " +
                SDAY + " TEXT, " +
                " selected_dayofweek TEXT, " +
                SMONATH + " TEXT, " +
                S_YEAR + " TEXT, " +
                S_WEIGHT + " TEXT, " +
                SDATE + " long)"
        );

    }

    /**
     * Any version change that reaches this method drops all nine tables and rebuilds them, losing
     * every stored note, range, setting and reading.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SETTINGS_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + SETTINGSIMPERIAL_METER_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAMEADDNOTE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAMEADDCALENDERRANGE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAMEADDTIMME);
        db.execSQL("DROP TABLE IF EXISTS " + TABLENAMEADDCALENDERRANGEOVALUATIONN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLEWEIGHTRECORD);
        db.execSQL("DROP TABLE IF EXISTS " + TABLETEMPRECORD);


        // The drops have to come first, because onCreate's CREATE TABLE statements fail when a
        // table already exists.
        onCreate(db);
    }

    /**
     * Changes period length on tbl_userinfo row id 1 only; with no such row the update changes
     * nothing, and the affected count is not checked.
     */
    public void updateuserinfo(int user) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_period_length", user);

        sqLiteDatabase.update(TABLE_NAME, values, "id=1", null);
    }

    /**
     * Changes cycle length on tbl_userinfo row id 1.
     */
    public void updatecycle(int user) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("fld_cycle_length", user);

        sqLiteDatabase.update(TABLE_NAME, values, "id=1", null);
    }

    /**
     * The int overload writes cycle length on settings row id 1.
     */
    public void updatenewcycle(int user) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNSETTINGSLSNEGTHCYCLE, user);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Despite sharing the name, this String overload writes the start date on tbl_userinfo row id
     * 1.
     */
    public void updatenewcycle(String user) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put("fld_peiod_s_date", user);

        sqLiteDatabase.update(TABLE_NAME, values, "id=1", null);

    }

    /**
     * Period length on settings row id 1; getPerLength and getSettingsValue read it.
     */
    public void updateperiodlength(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSLSNEGTHPERIOD, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Sets the range value on every period row whose updated date equals id, not its initial date.
     */
    public void updateperiodlength1(int perioddoc_id, String id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNRANGEVALUE, perioddoc_id);
        sqLiteDatabase.update(TABLENAMEADDCALENDERRANGE, values, COLUMNUPDATERATE + "=?", new String[]{String.valueOf(id)});
    }

    /**
     * Sets the start column on every period row with this initial date, the same change
     * updatecalendardata makes without closing the connection.
     */
    public void updateinitialdate(int perioddoc_id, String id) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNRANGESTARTDATE, perioddoc_id);
        sqLiteDatabase.update(TABLENAMEADDCALENDERRANGE, values, COLUMNINITIAQLDATE + "=?", new String[]{String.valueOf(id)});
    }


    /**
     * Period average type on settings row id 1.
     */
    public void updateperiodlengthtype(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSAVERAGETYPEREIOD, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Period average toggle on settings row id 1.
     */
    public void updateperiodlengthtoggle(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSTOGGLEAEVRAGEPERIOD, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Same change as updatenewcycle(int): cycle length on settings row id 1.
     */
    public void updatecyclelength(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSLSNEGTHCYCLE, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }


    /**
     * Cycle average toggle on settings row id 1.
     */
    public void updatecycletoggle1(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSTOGGLEAEVRAGECYCLCE, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }


    /**
     * Cycle average type on settings row id 1.
     */
    public void updatecycleaverage(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSAVERAGETYPECYCLE, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }


    /**
     * Luteal phase length on settings row id 1, which setdefaultvaluessettings starts at 3.
     */
    public void updatelutealphase(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSPHASELENGTH, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Luteal average toggle on settings row id 1.
     */
    public void updatelutealtoggle(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSTOGGLEAEVRAGELUTEAL, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Luteal average type on settings row id 1.
     */
    public void updatetutealavgtype(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSAVERAGETYPELUTEAL, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }

    /**
     * Ignore-irregular-cycle flag on settings row id 1.
     */
    public void updatecycleignore(int perioddoc_id) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSETTINGSIGNOREIRRECULARCYCLE, perioddoc_id);

        sqLiteDatabase.update(SETTINGS_TABLE, values, "id=1", null);

    }


    /**
     * Rewrites the weight and timestamp of the day's rows; day, month and year are written back
     * with the values they were matched on, so only the reading and time change. With no matching
     * row nothing happens, so callers check hasRecordOfDay and fall back to insertWeightRecord.
     */
    public void updateweight(String selected_day, String selected_month, String selected_year, String selected_weight, long dateTimeInMillis) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        cValues.put(SDAY, selected_day);
        cValues.put(SMONATH, selected_month);
        cValues.put(S_YEAR, selected_year);
        cValues.put(S_WEIGHT, selected_weight);
        cValues.put(SDATE, dateTimeInMillis);

        // Must match the same columns, and compare them as text the same way, as hasRecordOfDay.
        String whereclause = SDAY + " = ? AND " + SMONATH + " = ? AND " + S_YEAR + " = ?";
        String whereargs[] = new String[]{
                String.valueOf(selected_day),
                String.valueOf(selected_month),
                String.valueOf(selected_year)};

        sqLiteDatabase.update(TABLEWEIGHTRECORD, cValues, whereclause, whereargs);
    }

    /**
     * Same update against the temperature table, with the temperature going into selected_weight.
     */
    public void updatetemp(String selected_day, String selected_month, String selected_year, String selected_weight, long dateTimeInMillis) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues cValues = new ContentValues();
        cValues.put(SDAY, selected_day);
        cValues.put(SMONATH, selected_month);
        cValues.put(S_YEAR, selected_year);
        cValues.put(S_WEIGHT, selected_weight);
        cValues.put(SDATE, dateTimeInMillis);

        String whereclause = SDAY + " = ? AND " + SMONATH + " = ? AND " + S_YEAR + " = ?";
        String whereargs[] = new String[]{
                String.valueOf(selected_day),
                String.valueOf(selected_month),
                String.valueOf(selected_year)};

        sqLiteDatabase.update(TABLETEMPRECORD, cValues, whereclause, whereargs);
    }

    /**
     * Sets the column on every note row with the date; with no such row nothing is written, so the
     * row must exist first. The next four methods behave the same on their own columns.
     */
    public void updatemasturbatedata(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNMASTERBATE, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * Writes the protection column.
     */
    public void updateconddata(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNPOTACTION, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * Writes the breakfast column.
     */
    public void updatebreakfastdata(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNBREAKFAST, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * Writes the orgasm column.
     */
    public void updateorgasmdata(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNORGASM, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * Writes the intercourse count column.
     */
    public void updateintercoursetimedata(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNNOOFTIMEINTERCOURSE, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * Stores the diary note in the date's note row, adding the row when the date has none.
     */
    public void updatediary(String note, String date) {
        if (!checkifdatealreadyindbornot(date)) {
            // The insert runs before the update so that the update always finds at least one row
            // for the date.
            insertdate(date);
        }
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        // The column is declared INTEGER, but SQLite's type affinity stores non-numeric note text
        // unchanged as TEXT.
        values.put(COLUMNDIARY, note);
        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{date});
    }

    /**
     * Each updatesymptomN sets one symptom column on every note row of the date; counttotal later
     * counts rows where it equals 1.
     */
    public void updatesymptom1(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM1, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom2(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM2, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom3(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM3, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom4(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM4, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom5(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM5, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom6(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM6, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom7(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM7, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom8(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM8, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom9(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM9, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom10(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM10, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom11(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM11, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom12(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM12, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom13(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM13, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    public void updatesymptom14(int perioddoc_id, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(COLUMNSYMPTOM14, perioddoc_id);

        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * moodid must be 1 to 9; any other value leaves the values empty and SQLiteDatabase.update
     * rejects them with IllegalArgumentException.
     */
    public void updatemood(int moodid, int moodvalue, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (moodid == 1) {
            values.put(COLUMNMOOD1, moodvalue);
        } else if (moodid == 2) {
            values.put(COLUMNMOOD2, moodvalue);
        } else if (moodid == 3) {
            values.put(COLUMNMOOD3, moodvalue);
        } else if (moodid == 4) {
            values.put(COLUMNMOOD4, moodvalue);
        } else if (moodid == 5) {
            values.put(COLUMNMOOD5, moodvalue);
        } else if (moodid == 6) {
            values.put(COLUMNMOOD6, moodvalue);
        } else if (moodid == 7) {
            values.put(COLUMNMOOD7, moodvalue);
        } else if (moodid == 8) {
            values.put(COLUMNMOOD8, moodvalue);
        } else if (moodid == 9) {
            values.put(COLUMNMOOD9, moodvalue);
        }


        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * -1 leaves a test untouched, so updatetestmonitor(-1, 1, -1, d) changes only Test2.
     */
    public void updatetestmonitor(int test1, int test2, int test3, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        if (test1 != -1)
            values.put(COLUMNTEST1, test1);
        if (test2 != -1)
            values.put(COLUMNTEST2, test2);
        if (test3 != -1)
            values.put(COLUMNTEST3, test3);
        // When all three tests are -1 the values are empty; skipping the call avoids the
        // IllegalArgumentException that update throws for empty values.
        if (values.size() != 0)
            sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }

    /**
     * Sets the start column on the rows with this initial date and then closes the shared
     * connection.
     */
    public void updatecalendardata(String date, int range) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNRANGESTARTDATE, range);

        sqLiteDatabase.update(TABLENAMEADDCALENDERRANGE, values, COLUMNINITIAQLDATE + "=?", new String[]{String.valueOf(date)});

        sqLiteDatabase.close();
    }

    /**
     * The initial date is written back with the value it was matched on, so only the range value
     * and start column change; the connection is closed afterwards.
     */
    public void updatecalendardatacompletedata(String date, int range, int range1) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNINITIAQLDATE, date);
        values.put(COLUMNRANGEVALUE, range);
        values.put(COLUMNRANGESTARTDATE, range1);
        sqLiteDatabase.update(TABLENAMEADDCALENDERRANGE, values, COLUMNINITIAQLDATE + "=?", new String[]{String.valueOf(date)});

        sqLiteDatabase.close();
    }

    /**
     * Same pattern on the ovulation table: range value and start column change for rows with this
     * initial date.
     */
    public void updateovulationcalendardatacompletedata(String date, int range, int range1) {
        sqLiteDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMNINITIALDATEOVALUATION, date);
        values.put(COLUMNRANEVALUEOVALUATIOON, range);
        values.put(COLUMNRANGESTARTDTAEOVALUATION, range1);
        sqLiteDatabase.update(TABLENAMEADDCALENDERRANGEOVALUATIONN, values, COLUMNINITIALDATEOVALUATION + "=?", new String[]{String.valueOf(date)});

        sqLiteDatabase.close();
    }

    /**
     * dischargeid must be 1 to 9; otherwise the values stay empty and update throws
     * IllegalArgumentException.
     */
    public void updatedischarge(int dischargeid, int dischrgevalue, String date) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        if (dischargeid == 1) {
            values.put(COLUMNDISCHANGE1, dischrgevalue);
        } else if (dischargeid == 2) {
            values.put(COLUMNDISCHANGE2, dischrgevalue);
        } else if (dischargeid == 3) {
            values.put(COLUMNDISCHANGE3, dischrgevalue);
        } else if (dischargeid == 4) {
            values.put(COLUMNDISCHANGE4, dischrgevalue);
        } else if (dischargeid == 5) {
            values.put(COLUMNDISCHANGE5, dischrgevalue);
        } else if (dischargeid == 6) {
            values.put(COLUMNDISCHANGE6, dischrgevalue);
        } else if (dischargeid == 7) {
            values.put(COLUMNDISCHANGE7, dischrgevalue);
        } else if (dischargeid == 8) {
            values.put(COLUMNDISCHANGE8, dischrgevalue);
        } else if (dischargeid == 9) {
            values.put(COLUMNDISCHANGE9, dischrgevalue);
        }
        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});

    }


    /**
     * Writes water on every note row of the date, rewriting the date with its own value, then
     * closes the connection; a date without a row needs insertwaterdata instead.
     */
    public void updatewaterdata(String date, int value) {
        sqLiteDatabase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMNDATE, date);
        values.put(COLUMNWATER, value);
        sqLiteDatabase.update(TABLENAMEADDNOTE, values, COLUMNDATE + "=?", new String[]{String.valueOf(date)});
        sqLiteDatabase.close();
    }


}
