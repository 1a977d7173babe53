/*
 * Activity that records the menstrual cycle length, either as a number from the picker or as 0 for
 * the checkbox choice. onCreate counts the rows in tbl_P_C_L_Settings once, then reads the stored
 * cycle value through DBHelper.getPerCycle to preset the checkbox and the picker's visibility.
 * That row count later decides whether either save path inserts or updates. With an empty table
 * the button writes to both MyNewDatabase and DBHelper; otherwise only DBHelper is updated, and
 * both save paths end the activity.
 */
package com.evdelia.periodtracker.info_sub_screens;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.google.android.gms.ads.AdView;
import com.shawnlin.numberpicker.NumberPicker;

/*
////this is used for collecting the data for N0 of cycle days
 */
public class MenstrualCycleScreen extends AppCompatActivity {

    NumberPicker numberPicker;
    CheckBox checkBox;
    /**
     * Row count of tbl_P_C_L_Settings, where 0 selects inserts instead of updates; onCreate
     * replaces the initial 1 before any listener can fire.
     */
    int noofrows = 1;
    ImageView backclose;
    Button button;
    Cursor psdatecursor;
    MyNewDatabase db;
    DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menstrual_cycle_screen);

        AdView adView = findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(adView);


        //back_arrow

        backclose = findViewById(R.id.back_close);
        backclose.setOnClickListener(view -> finish());


        //initialising the variables

        numberPicker = findViewById(R.id.number_picker);
        checkBox = findViewById(R.id.checkBox);
        button = findViewById(R.id.infoscreen_done_btn2);

        dbHelper = new DBHelper(MenstrualCycleScreen.this);
        db = new MyNewDatabase(MenstrualCycleScreen.this);
        // getting number of rows
        noofrows = (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "tbl_P_C_L_Settings");


        //// getting the data from db ////////


        psdatecursor = dbHelper.getPerCycle();
        // The cursor is moved to the first row twice, and the second call's result is what guards
        // the read.
        psdatecursor.moveToFirst();
        if (psdatecursor.moveToFirst()) {
            {
                String value1 = psdatecursor.getString(0);
                // A stored "0" means the length is not known, so the box starts checked and the
                // picker is hidden.
                if (value1.equals("0")) {
                    checkBox.setChecked(true);
                    numberPicker.setVisibility(View.GONE);
                } else {
                    checkBox.setChecked(false);
                    numberPicker.setVisibility(View.VISIBLE);
                }
            }
        }
        // Closed straight after the one read, since nothing else in the activity uses this cursor.
        psdatecursor.close();
        //checkbox to change the visibility of the number Picker
        checkBox.setOnClickListener(view -> {
            if (checkBox.isChecked()) {
                // noofrows is counted only once in onCreate, so saving here does not change it for
                // later clicks.
                if (noofrows == 0) {
                    dbHelper.insertCycle(0);
                    dbHelper.insertnewCycle(0);

                } else {
                    dbHelper.updatecycle(0);
                    dbHelper.updatenewcycle(0);
                }
                // Checking the box saves 0 and closes the screen at once, without going through
                // the done button.
                finish();

            } else {
                // Unchecking writes nothing and only shows the picker again; the value is saved by
                // the button.
                checkBox.setChecked(false);
                numberPicker.setVisibility(View.VISIBLE);
            }

        });
        // insert values into the db
        button.setOnClickListener(view -> {
            int num = numberPicker.getValue();
            if (noofrows == 0) {

                // On first setup the picked value is inserted into MyNewDatabase as well as
                // DBHelper, while the update branch below touches only DBHelper.
                db.insertCycle(num);
                db.insertnewCycle(num);
                dbHelper.insertCycle(num);
                dbHelper.insertnewCycle(num);

            } else {

                dbHelper.updatecycle(num);
                dbHelper.updatenewcycle(num);

            }

            finish();
        });

    }

}
