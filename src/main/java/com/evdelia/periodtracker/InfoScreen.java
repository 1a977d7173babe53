/*
 * First-run setup screen that collects a cycle length, a period length and a first period start
 * date, then saves them and opens the main screen. Each of the three fields opens a sub-screen
 * that sets its value. Each time the screen comes to the front, onResume fills the fields from the
 * DBHelper settings table and the "periodDate" preference. Done saves the shown values through
 * MyNewDatabase as a periodDateModel, and Cancel saves the start date with lengths 4 and 28. Both
 * set "active" to "1" in the "prefs" file, which SplashActivity checks to skip this screen on
 * later launches.
 */
package com.evdelia.periodtracker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.NewUpdatePAck.MyNewDatabase;
import com.evdelia.periodtracker.NewUpdatePAck.periodDateModel;
import com.evdelia.periodtracker.activity.MainActivity;
import com.evdelia.periodtracker.info_sub_screens.MenstrualCycleScreen;
import com.evdelia.periodtracker.info_sub_screens.PeriodSelectionScreen;
import com.evdelia.periodtracker.info_sub_screens.PeriodStartDateMainScreen;

import java.util.ArrayList;

public class InfoScreen extends AppCompatActivity {
    /**
     * Handle on the "prefs" file, which holds the "active" and "defval" flags that SplashActivity
     * also reads and writes.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    Button infoscreendonebtn, infoscreencancelbtn;
    public static final String MY_PREFS_NAME = "MyPrefsFile";

    String date = null;
    private DBHelper db;
    Cursor cursorPLength;
    Cursor cursorPCycle;
    Cursor cursorPSDate;
    int noofrows;
    EditText infoScreenMCBtn,infoScreenPBtn,infoScreenPStartBtn;
    MyNewDatabase dbHelper;
    SharedPreferences shref=null;
    String periodDate=null;
    ArrayList<periodDateModel> periodDateList=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_screen);
        preferences = getSharedPreferences(SHAREDPREFRENCES.prefs, MODE_PRIVATE);
        editor=preferences.edit();

        dbHelper = new MyNewDatabase(InfoScreen.this);

        shref=getSharedPreferences(MY_PREFS_NAME,MODE_PRIVATE);
        // Until the start-date sub-screen stores "periodDate" in MyPrefsFile, this falls back to
        // the "tap here to set" text.
        periodDate=shref.getString("periodDate",getString(R.string.tap_here_to_set));
        infoscreendonebtn = findViewById(R.id.infoscreen_done_btn);
        infoscreencancelbtn = findViewById(R.id.infoscreen_cancel_btn);
        infoScreenMCBtn=findViewById(R.id.infoScreenMCBtn);
        infoScreenPBtn=findViewById(R.id.infoScreenPBtn);
        infoScreenPStartBtn=findViewById(R.id.infoScreenPStartBtn);
     

        // Skipping stores the start date with default period length 4 and cycle length 28
        infoscreencancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startDate = infoScreenPStartBtn.getText().toString();
                periodDateList.add(new periodDateModel(startDate,4,0,28));
                dbHelper.InsertStartDate(periodDateList.get(0));
                Intent ik3 = new Intent(InfoScreen.this, MainActivity.class);
                editor.putString("active", "1").apply();
                startActivity(ik3);
                finish();
            }
        });


      


        try{
            infoScreenMCBtn.setOnClickListener(v -> {
                Intent ik1 = new Intent(InfoScreen.this, MenstrualCycleScreen.class);
                startActivity(ik1);
            });

            infoScreenPBtn.setOnClickListener(v -> {
                Intent ik2 = new Intent(InfoScreen.this, PeriodSelectionScreen.class);
                startActivity(ik2);
            });

            infoscreendonebtn.setOnClickListener(v -> {
                String startDate = infoScreenPStartBtn.getText().toString();
                int mcCycle = lengthOf(infoScreenMCBtn);
                int firstPeriod = lengthOf(infoScreenPBtn);

                periodDateList.add(new periodDateModel(startDate,firstPeriod,0,mcCycle));
                dbHelper.InsertStartDate(periodDateList.get(0));

                // Once "active" is set, SplashActivity sends later launches straight to
                // MainActivity instead of back here.
                editor.putString("active", "1").apply();
                Intent ik3 = new Intent(InfoScreen.this, MainActivity.class);
                ik3.putExtra("date",date);
                startActivity(ik3);
                finish();
            });

            infoScreenPStartBtn.setOnClickListener(v -> {
                // "prefs" is the same file name as SHAREDPREFRENCES.prefs, so this writes to the
                // same preferences as the editor field.
                SharedPreferences sharedpreferences = InfoScreen.this.getSharedPreferences("prefs", MODE_PRIVATE);
                SharedPreferences.Editor editor2 = sharedpreferences.edit();
                // Sets the "edtperiod" flag in the same "prefs" file just before the start-date
                // screen opens.
                editor2.putInt("edtperiod", 1);
                editor2.apply();
                Intent ik4 = new Intent(InfoScreen.this, PeriodStartDateMainScreen.class);
                startActivity(ik4);
            });


        }catch (SQLException mSQLException){
            Toast.makeText(InfoScreen.this,R.string.can_not_open_db,Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * A field showing "I'm not sure" gives 0, the length the sub-screens store when it is unknown.
     */
    private int lengthOf(EditText field) {
        String text = field.getText().toString();
        // Compares against the localized string, so the result depends on the text the sub-screens
        // put into the field.
        return text.equals(getString(R.string.i_m_not_sure)) ? 0 : Integer.parseInt(text);
    }

    @Override
    public void onResume(){
        super.onResume();
        // Read again here, because onResume also runs on return from a sub-screen, so a date
        // stored there shows up at once.
        shref=getSharedPreferences(MY_PREFS_NAME,MODE_PRIVATE);
        periodDate=shref.getString("periodDate",getString(R.string.tap_here_to_set));

        db = new DBHelper(InfoScreen.this);
        try {
            // Opening the database for writing lets DBHelper create its tables before the row
            // count below queries them.
            db.getWritableDatabase();
            noofrows = (int) DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "tbl_P_C_L_Settings");
            // SplashActivity writes "defval" = "1" on first launch, so default settings are
            // written once and the flag then moves to "2" to skip this on later resumes.
            if (preferences.getString("defval", null).equals("1")) {
                db.setdefaultvaluessettings();
                editor.putString("defval", "2").apply();
            }
            // The count was taken before the default settings were written, so the fields are
            // filled only if the table already had rows at that point.
            if (noofrows != 0) {
                cursorPLength = db.getPerLength();
                cursorPCycle = db.getPerCycle();
                cursorPSDate = db.getstartdatesdatafirstval();

                // The cycle field shows the cycle length and the period field the period length;
                // "0" is an unknown length.
                if (cursorPCycle.moveToFirst()) {
                    cursorPCycle.moveToFirst();
                    if (cursorPCycle.getString(0).equals("0")){
                        infoScreenMCBtn.setText(getString(R.string.i_m_not_sure));
                    }
                    else {
                        infoScreenPStartBtn.setText(""+periodDate);
                        infoScreenMCBtn.setText(cursorPCycle.getString(0));
                    }
                }
                if (cursorPLength.moveToFirst()) {
                    cursorPLength.moveToFirst();
                    if (cursorPLength.getString(0).equals("0")){
                        infoScreenPBtn.setText(getString(R.string.i_m_not_sure));
                    }
                    else {
                        infoScreenPStartBtn.setText(""+periodDate);
                        infoScreenPBtn.setText(cursorPLength.getString(0));
                    }
                }

                if (cursorPSDate.moveToFirst()) {
                    cursorPSDate.moveToFirst();
                    if (cursorPSDate.isNull(0)) {
                        infoScreenPStartBtn.setText(R.string.tap_to_set_preriod_date);
                    } else{
                        if (cursorPSDate.getString(0).equals("0")){
                            infoScreenPStartBtn.setText(getString(R.string.i_m_not_sure));
                        } else {
                            infoScreenPStartBtn.setText(""+periodDate);
                        }

                    }
                }
                cursorPLength.close();
                cursorPCycle.close();
                cursorPSDate.close();
            }
        } catch (Exception e) {e.printStackTrace();
        }
        // Runs after the try/catch, so the helper is closed whether or not reading the settings
        // failed.
        db.close();
    }
}
