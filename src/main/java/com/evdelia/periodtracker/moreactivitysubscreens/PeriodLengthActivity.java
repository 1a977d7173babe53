/*
 * Lets the user set the period length, its average type and an averaging toggle, saving each
 * change to the settings table through DBHelper. onCreate loads the last start record from
 * MyNewDatabase and counts the rows in tbl_P_C_L_Settings before wiring any listener, because the
 * handlers need both. The shared noofrows flag picks insert or update for every handler. A
 * period-length change is also written to the start records: as a new record on the first insert,
 * or otherwise as an update to the last record's range.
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
import android.widget.FrameLayout;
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

public class PeriodLengthActivity extends AppCompatActivity {

    Spinner periodlengthspinner, periodlengthaveragespinner;
    ImageView msplscreen;
    Switch periodaveragetoggle;
    DBHelper dbHelper;
    int noofrows;
    MyNewDatabase db;
    String startDate = null;
    ArrayList<periodDateModel> periodDateModel = new ArrayList<>();
    /**
     * Copied from the last record returned by getStartData. They stay 0 when there is none, and id
     * then targets 0 in UpdateRang.
     */
    int range = 0, cycle = 0, id = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_length);
        FrameLayout frm = findViewById(R.id.f2_adplaceholderr);
        MYADSCLASS.refreshAd(frm,this);
        periodlengthspinner = findViewById(R.id.periodlengthspinner);
        periodlengthaveragespinner = findViewById(R.id.periodlengthaveragespinner);
        msplscreen = findViewById(R.id.MSpcscreen);
        periodaveragetoggle = findViewById(R.id.PeriodAverageToggle);
        dbHelper = new DBHelper(this);

        db = new MyNewDatabase(this);

        periodDateModel = db.getStartData();
        // Every pass reads the same last element, so afterwards the fields hold that record's
        // values. With an empty list they keep null and 0.
        for (int i = 0; i < periodDateModel.size(); i++) {
            id = periodDateModel.get(periodDateModel.size() - 1).getId();
            range = periodDateModel.get(periodDateModel.size() - 1).getDate_range();
            cycle = periodDateModel.get(periodDateModel.size() - 1).getCycle_date();
            startDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();
        }
        // This local SQLiteDatabase hides the MyNewDatabase field for the rest of onCreate only.
        // The spinner handlers still reach the field.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Decides insert versus update for every handler; the first insert makes it 1.
        noofrows = (int) DatabaseUtils.queryNumEntries(db, "tbl_P_C_L_Settings");
        initializingspinners();
        initializationSwitch();

        // Only finishes, which returns to whichever screen started this one.
        msplscreen.setOnClickListener(view -> {
            finish();
        });
    }

    public void initializingspinners() {
        ArrayAdapter periodData = new ArrayAdapter(this, R.layout.spinneritem, getResources().getStringArray(R.array.PeriodDays));
        periodData.setDropDownViewResource(R.layout.spinneritem);
        periodlengthspinner.setAdapter(periodData);
        // Column 0 of this cursor holds the saved period length as text. It is parsed and shifted
        // to a zero-based index, so 5 selects index 4.
        Cursor c = dbHelper.getPerLength();

        int perlen = Integer.parseInt(c.getString(0));
        c.close();
        periodlengthspinner.setSelection(perlen - 1);

        // Attached after setSelection. The first layout pass still reports the preselected item
        // once, which writes the stored length back.
        periodlengthspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

                Log.d("", "sd");
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                int pos = position + 1;
                if(noofrows == 0){
                    dbHelper.insertPeriodLength(pos);
                    noofrows = 1;
                    // Builds a record from the newest start date and cycle with the new length.
                    periodDateModel.add(new periodDateModel(startDate, pos, 0, cycle));
                    db.InsertStartDate(periodDateModel.get(periodDateModel.size() - 1));
                }else{
                    // The outer qualifier is needed because the callback's id parameter hides the
                    // field. pos replaces the last record's range, so choosing index 4 stores 5.
                    db.UpdateRang(PeriodLengthActivity.this.id, pos);
                    dbHelper.updateperiodlength(pos);
                }
            }
        });
        ArrayAdapter averageData = new ArrayAdapter(this, R.layout.spinneritemuseaverage, getResources().getStringArray(R.array.DataAverage));
        averageData.setDropDownViewResource(R.layout.spinneritemuseaverage);
        periodlengthaveragespinner.setAdapter(averageData);
        // A stored 0 would give -1, which Math.max clamps to the first item. A stored 3 selects
        // index 2.
        periodlengthaveragespinner.setSelection(Math.max(dbHelper.getSettingsValue(DBHelper.COLUMNSETTINGSAVERAGETYPEREIOD) - 1, 0));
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
                    dbHelper.insertPeriodLengthAvgType(pos);
                    noofrows = 1;
                }else{
                    dbHelper.updateperiodlengthtype(pos);
                }
            }
        });


    }

    public void initializationSwitch() {
        // Saves 1 when checked and 0 when cleared. It inserts only while noofrows is still 0, then
        // every later toggle updates.
        periodaveragetoggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if(noofrows == 0) {
                    dbHelper.insertPeriodLengthAvgTog(1);
                    noofrows = 1;
                }else{
                    dbHelper.updateperiodlengthtoggle(1);
                }

            } else {
                if(noofrows == 0) {
                    dbHelper.insertPeriodLengthAvgTog(0);
                    noofrows = 1;
                }else{
                    dbHelper.updateperiodlengthtoggle(0);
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
