/*
 * Activity that records the period length, either as a picker value or as 0 when its checkbox is
 * checked. onCreate counts the rows in tbl_P_C_L_Settings once. It then reads the stored length
 * through DBHelper.getPerLength to preset the checkbox and picker. The same count picks insert or
 * update for both save paths. First-time saves from the button go to both MyNewDatabase and
 * DBHelper, later ones only update DBHelper, and every save finishes the activity.
 */
package com.evdelia.periodtracker.info_sub_screens;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.google.android.gms.ads.AdView;
import com.shawnlin.numberpicker.NumberPicker;

/*
////this is used for collecting the data for N0 of Period days
 */
public class PeriodSelectionScreen extends AppCompatActivity {

    NumberPicker numberPicker;
    CheckBox checkBox;
    MyNewDatabase db;
    /**
     * Row count of tbl_P_C_L_Settings, taken once in onCreate; 0 makes both handlers insert rather
     * than update.
     */
    int noofroes;
    Button button;
    Cursor psdatecursor;

    DBHelper dbHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_selection_screen);

        AdView adView = findViewById(R.id.adView);
        MYADSCLASS.showgooglebanner(adView);



        //initiallising

        numberPicker = findViewById(R.id.number_picker_info2);
        checkBox = findViewById(R.id.checkBox2);
        button = findViewById(R.id.infoscreen_done_btn_info2);

        //creating db instance
        dbHelper = new DBHelper(PeriodSelectionScreen.this);
        db = new MyNewDatabase(PeriodSelectionScreen.this);

        // getting number of rows

        noofroes = (int) DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), "tbl_P_C_L_Settings");


        //// getting the data from db ////////
        psdatecursor = dbHelper.getPerLength();
        psdatecursor.moveToFirst();
        // The isNull check skips presetting when the column is null, leaving the checkbox and
        // picker in their layout defaults.
        if (psdatecursor.moveToFirst() && !psdatecursor.isNull(0)) {
            String value1 = psdatecursor.getString(0);
            // "0" is the stored form of an unknown length, so the box is checked and the picker
            // hidden.
            if (value1.equals("0")) {
                checkBox.setChecked(true);
                numberPicker.setVisibility(View.GONE);
            } else {
                checkBox.setChecked(false);
                numberPicker.setVisibility(View.VISIBLE);
            }
        }
        // The cursor is only needed for the initial preset, so it is closed before the listeners
        // are set.
        psdatecursor.close();
        //checkbox to change the visibility of the number Picker
        checkBox.setOnClickListener(view -> {
            if (checkBox.isChecked()) {

                // The count is not refreshed after a save, but every save path calls finish, so
                // each screen visit saves at most once.
                if (noofroes == 0) {
                    dbHelper.insertPeriod(0);
                    dbHelper.insertPeriodLength(0);

                } else {
                    dbHelper.updateuserinfo(0);
                    dbHelper.updateperiodlength(0);
                }


                finish();

            } else {
                // Unchecking only reveals the picker; the chosen number is written when the done
                // button is pressed.
                checkBox.setChecked(false);
                numberPicker.setVisibility(View.VISIBLE);
            }

        });
        // insert values into the db
        button.setOnClickListener(view -> {

            int num = numberPicker.getValue();


            if (noofroes == 0) {

                // On an empty settings table the value is inserted into MyNewDatabase too; the
                // update branch writes only through DBHelper.
                db.insertPeriod(num);

                db.insertPeriodLength(num);


                dbHelper.insertPeriod(num);
                dbHelper.insertPeriodLength(num);
            } else {

                dbHelper.updateuserinfo(num);
                dbHelper.updateperiodlength(num);


            }


            finish();
        });

    }

}
