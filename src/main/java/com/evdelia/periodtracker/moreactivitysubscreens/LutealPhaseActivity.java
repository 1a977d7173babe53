/*
 * Lets the user set the luteal phase length, its average type and an on/off option, saving each
 * change to the settings table through DBHelper. onCreate counts the rows in tbl_P_C_L_Settings
 * before wiring any listener. Every handler uses that shared noofrows value to choose between its
 * insert and update call, and the first insert sets it to 1. Each spinner is preselected from the
 * stored setting before its listener is attached. The back button reopens the Setting screen
 * instead of only closing this one.
 */
package com.evdelia.periodtracker.moreactivitysubscreens;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.myfragments.Setting;
import com.evdelia.periodtracker.util.MYADSCLASS;

public class LutealPhaseActivity extends AppCompatActivity {
    Spinner periodlengthspinner, periodlengthaveragespinner;
    Switch periodaveragetoggle;
    DBHelper dbHelper;
    /**
     * Shared by all three handlers. After the first insert it is 1, so later changes only update.
     */
    int noofrows;
    ImageView lback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luteal_phase);
        FrameLayout frm = findViewById(R.id.f2_adplaceholderr);
        MYADSCLASS.refreshAd(frm,this);
         lback = findViewById(R.id.lback);
        // Starts Setting with a new intent, then finishes so this screen does not stay on the back
        // stack beneath it.
        lback.setOnClickListener(view -> {
            Intent intent = new Intent(this, Setting.class);
            startActivity(intent);
            finish();
        });

        periodlengthspinner = findViewById(R.id.LutealPhaseLength);
        periodlengthaveragespinner = findViewById(R.id.LutealAvgSpinner);
        periodaveragetoggle = findViewById(R.id.Lutealswitch);
        dbHelper = new DBHelper(this);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Zero rows means the settings row is missing, so the first handler inserts it and the
        // later ones update it.
        noofrows = (int) DatabaseUtils.queryNumEntries(db, "tbl_P_C_L_Settings");
        initializingspinners();
        initializationSwitch();
    }
    public void initializingspinners() {
        // The lengths come from the PeriodDays array; the spinner opens on the stored length, so
        // its first selection callback writes that length back.
        ArrayAdapter upcomingData = new ArrayAdapter(this, R.layout.spinneritem, getResources().getStringArray(R.array.PeriodDays));
        upcomingData.setDropDownViewResource(R.layout.spinneritem);
        periodlengthspinner.setAdapter(upcomingData);
        // Stored lengths map to a zero-based index, so a stored 14 selects index 13. A stored 0 is
        // clamped to index 0 instead of -1.
        periodlengthspinner.setSelection(Math.max(dbHelper.getSettingsValue(DBHelper.COLUMNSETTINGSPHASELENGTH) - 1, 0));

        periodlengthspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts back to the stored value, so index 13 saves 14.
                int pos = position + 1;

                if(noofrows == 0){
                    dbHelper.insertLutealLength(pos);
                    noofrows = 1;
                }else{
                    dbHelper.updatelutealphase(pos);
                }
            }
        });
        ArrayAdapter averageData = new ArrayAdapter(this, R.layout.spinneritemuseaverage, getResources().getStringArray(R.array.DataAverage));
        averageData.setDropDownViewResource(R.layout.spinneritemuseaverage);
        periodlengthaveragespinner.setAdapter(averageData);
        // The spinner opens on the stored average type, which its initial callback writes back.
        periodlengthaveragespinner.setSelection(Math.max(dbHelper.getSettingsValue(DBHelper.COLUMNSETTINGSAVERAGETYPELUTEAL) - 1, 0));
        periodlengthaveragespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 stores 1, matching the minus-one used to preselect this spinner.
                int pos = position + 1;
                if(noofrows == 0){
                    dbHelper.insertLutealAvgType(pos);
                    noofrows = 1;
                }else{
                    dbHelper.updatetutealavgtype(pos);
                }
            }
        });
    }

    public void initializationSwitch() {
        // Saves 1 when checked and 0 when cleared, using the same insert-or-update rule as the
        // spinners.
        periodaveragetoggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if(noofrows == 0) {
                    dbHelper.insertLutealLengthTog(1);
                    noofrows = 1;
                }else{
                    dbHelper.updatelutealtoggle(1);
                }

            } else {
                if(noofrows == 0) {
                    dbHelper.insertLutealLengthTog(0);
                    noofrows = 1;
                }else{
                    dbHelper.updatelutealtoggle(0);
                }
            }
        });
    }
}
