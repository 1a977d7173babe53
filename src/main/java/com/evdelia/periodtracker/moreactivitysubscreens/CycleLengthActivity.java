/*
 * Lets the user set the cycle length, its average type and two on/off options, and writes each
 * change straight to the settings table through DBHelper. onCreate first reads the last start
 * record from MyNewDatabase and counts the rows in tbl_P_C_L_Settings. Only then does it wire the
 * spinners and switches, because their handlers depend on those values. The shared noofrows flag
 * decides for every handler whether to insert or update. A cycle-length change is also written to
 * the start records, either as a new record or as an update to the cycle of the last one.
 */
package com.evdelia.periodtracker.moreactivitysubscreens;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.NewUpdatePAck.periodDateModel;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.MYADSCLASS;

import java.util.ArrayList;

public class CycleLengthActivity extends AppCompatActivity {

    Spinner periodlengthspinner, periodlengthaveragespinner;
    /**
     * Shared by all four handlers. Whichever handler inserts first sets it to 1, so every later
     * change takes the update branch.
     */
    int noofrows;
    Switch periodaveragetoggle, cycleignoresw;
    Cursor cyclelength;
    int cycles;
    ArrayList<periodDateModel> periodDateModel = new ArrayList<>();
    MyNewDatabase db;
    String startDate = null;
    DBHelper dbHelper;
    /**
     * Copied from the last record returned by getStartData. They stay 0 when there is no record,
     * and id then targets 0 in UpdateCycle.
     */
    int range = 0, cycle = 0, id = 0;
    ImageView bckbtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cycle_length);
        MYADSCLASS.showgooglebanner(findViewById(R.id.adView));
        periodlengthspinner = findViewById(R.id.CycleLengthSpinner);
        periodlengthaveragespinner = findViewById(R.id.CycleLengthavgspinner);
        periodaveragetoggle = findViewById(R.id.cyclelengthsw);
        cycleignoresw = findViewById(R.id.cyclelengthignoresw);
        bckbtn = findViewById(R.id.msplscreen);
        dbHelper = new DBHelper(this);

        db = new MyNewDatabase(this);

        periodDateModel = db.getStartData();
        // Every pass reads the same last element, so after the loop the fields hold the last
        // record's values. With an empty list they keep null and 0.
        for (int i = 0; i < periodDateModel.size(); i++) {
            id = periodDateModel.get(periodDateModel.size() - 1).getId();
            range = periodDateModel.get(periodDateModel.size() - 1).getDate_range();
            cycle = periodDateModel.get(periodDateModel.size() - 1).getCycle_date();
            startDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();
        }
        // This local SQLiteDatabase hides the MyNewDatabase field only for the rest of onCreate.
        // The handlers in initializingspinners still use the field.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Zero rows means no settings row exists yet, so the first handler inserts it and the
        // later ones update it.
        noofrows = (int) DatabaseUtils.queryNumEntries(db, "tbl_P_C_L_Settings");

        cyclelength = dbHelper.getPerCycle();
        cycles = Integer.parseInt(cyclelength.getString(0));
        cyclelength.close();
        initializingspinners();
        initializationSwitch();
        bckbtn.setOnClickListener(view -> finish());
    }

    public void initializingspinners() {
        ArrayAdapter cycleData = new ArrayAdapter(this, R.layout.spinneritem, getResources().getStringArray(R.array.cycleDays));
        cycleData.setDropDownViewResource(R.layout.spinneritem);
        periodlengthspinner.setAdapter(cycleData);

        periodlengthspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                Log.d("", "sd");
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The stored value is the position plus one, so index 27 saves 28. This mirrors
                // the minus-one used when the spinner is preselected.
                int pos = position + 1;
                if(noofrows == 0){
                    dbHelper.insertCycleLength(pos);
                    noofrows = 1;
                    // Builds a start record from the newest known start date and range with the
                    // new cycle, and inserts it.
                    periodDateModel.add(new periodDateModel(startDate, range, 0, pos));
                    db.InsertStartDate(periodDateModel.get(periodDateModel.size() - 1));
                }else{
                    // The outer qualifier is needed because the callback's own id parameter hides
                    // the field. The update targets the last start record loaded in onCreate.
                    db.UpdateCycle(CycleLengthActivity.this.id, pos);
                    dbHelper.updatecyclelength(pos);
                }
            }
        });
        ArrayAdapter averageData = new ArrayAdapter(this, R.layout.spinneritemuseaverage, getResources().getStringArray(R.array.DataAverage));
        averageData.setDropDownViewResource(R.layout.spinneritemuseaverage);
        periodlengthaveragespinner.setAdapter(averageData);
        Cursor cycleCursor = dbHelper.getPerCycle();
        int cycles = Integer.parseInt(cycleCursor.getString(0));
        cycleCursor.close();
        // A stored length of 28 selects index 27. Because the listener is already attached, the
        // first layout pass reports this selection and writes the same value back, through insert
        // or update as noofrows dictates.
        periodlengthspinner.setSelection(cycles - 1);
        // A stored 0 would give -1, which Math.max clamps to the first item. A stored 2 selects
        // index 1.
        periodlengthaveragespinner.setSelection(Math.max(dbHelper.getSettingsValue(DBHelper.COLUMNSETTINGSAVERAGETYPECYCLE) - 1, 0));
        periodlengthaveragespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                Log.d("", "sd");
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Saves the average type as position plus one, the inverse of the preselection
                // above.
                int pos = position + 1;
                if(noofrows == 0){
                    dbHelper.insertCycleLengthAvgType(pos);
                    noofrows = 1;
                }else{
                    dbHelper.updatecycleaverage(pos);
                }
            }
        });
    }

    public void initializationSwitch() {
        // Saves 1 when checked and 0 when cleared. It inserts only while no settings row has been
        // counted or written yet.
        periodaveragetoggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if(noofrows == 0) {
                    dbHelper.insertCycleLengthTog(1);
                    noofrows = 1;
                }else{
                    dbHelper.updatecycletoggle1(1);
                }

            } else {
               if(noofrows == 0) {
                   dbHelper.insertCycleLengthTog(0);
                   noofrows = 1;
               }else{
                   dbHelper.updatecycletoggle1(0);
               }
            }
        });
        // Follows the same insert-or-update rule as the average toggle, storing 1 or 0 through
        // insertCycleLengthIIC or updatecycleignore.
        cycleignoresw.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if(noofrows == 0) {
                    dbHelper.insertCycleLengthIIC(1);
                    noofrows = 1;
                }else{
                    dbHelper.updatecycleignore(1);
                }

            } else {
                if(noofrows == 0) {
                    dbHelper.insertCycleLengthIIC(0);
                    noofrows = 1;
                }else{
                    dbHelper.updatecycleignore(0);
                }
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        return ;
    }

}
