/*
 * Records one temperature value per day in DBHelper's temperature table. onCreate sets a starting
 * day from the "thedate" extra, or today if there is none. The date picker overwrites the shared
 * day, month, year, selectedate and dateWeight fields that the save handler later reads. On save,
 * the record for that day is updated if hasRecordOfDay finds one and inserted otherwise; which
 * paths run depends on whether the launching intent carries "thedate", "addtemp" or both. setupApp
 * runs first so the remote-config flag and review helper are ready for the save handler.
 */
package com.evdelia.periodtracker.reportsactivitysubscreens;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.DBHelper;
import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.AppReview;
import com.evdelia.periodtracker.util.MYADSCLASS;
import com.shawnlin.numberpicker.NumberPicker;
import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddTemperatureActivity extends AppCompatActivity {
    ImageView reportcal;
    String selectedate;
    ImageView reportbck;
    DBHelper dbHelper;
    NumberPicker numberPicker;
    TextView savebtn;
    /**
     * Day of month, plus a month kept 1-based (January is 1). These identify the record that is
     * looked up, updated or inserted.
     */
    int day;
    int month;
    int year;
    AppReview appReview;
    FirebaseRemoteConfigRepository remoteConfigRepository;

    String date;
    /**
     * Epoch milliseconds for the chosen day, saved with each record next to the day, month and
     * year strings.
     */
    long dateWeight;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temperature_screen);
        setupApp();

        View placeHolder = findViewById(R.id.f2_adplaceholderr);
        MYADSCLASS.refreshAd((FrameLayout) placeHolder, AddTemperatureActivity.this);

        dbHelper = new DBHelper(this);
        numberPicker = findViewById(R.id.temppicker);
        savebtn = findViewById(R.id.tempsavebtn);
        reportbck = findViewById(R.id.tempbckbtn);

        reportcal = findViewById(R.id.caltempIV);

        // The pattern matches the format DateFormat.format produces in the picker callback, so
        // both ways of choosing a date yield the same selectedate form.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Until a date is picked, the value is for the day that the note screen passes as
        // "thedate", or for today.
        String thedate = getIntent().getStringExtra("thedate");
        if (thedate != null) {
            calendar.setTime(formatter.parse(thedate, new ParsePosition(0)));
        }
        // A date parsed from "thedate" lands at local midnight. Without the extra, the calendar
        // keeps the current time of day, and dateWeight carries that time too.
        selectedate = formatter.format(calendar.getTime());
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is 0-based, so adding 1 turns January's 0 into 1 for storage.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        dateWeight = calendar.getTimeInMillis();


        reportbck.setOnClickListener(view -> finish());


        // The picker always opens on today's date, even when "thedate" gave a different starting
        // day.
        final Calendar c = Calendar.getInstance();

        // The lambda's year parameter shadows the field, so the field is written through this,
        // which inside a lambda is still the activity. monthOfYear stays 0-based for Calendar.set
        // but is stored 1-based. Calendar.set keeps the current time of day, so a picked date gets
        // a dateWeight at the time of picking, not at midnight.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(AddTemperatureActivity.this, (view, year, monthOfYear, dayOfMonth) -> {

            day = dayOfMonth;
            month = monthOfYear + 1;
            this.year = year;

            Calendar c1 = Calendar.getInstance();
            c1.set(AddTemperatureActivity.this.year, monthOfYear, dayOfMonth);
            selectedate = DateFormat.format("yyyy-MM-dd", c1).toString();

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(AddTemperatureActivity.this.year, monthOfYear, day);
            dateWeight = mCalendar.getTimeInMillis();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        reportcal.setOnClickListener(view -> {
            datePickerDialog.show();
        });


        // Both Intent variables are the same launching intent. The extras present decide which
        // save paths run, and both paths can run in one click.
        savebtn.setOnClickListener(view -> {

            Intent calIntent = getIntent();
            Intent mini = getIntent();

            // Only whether "addtemp" is present matters; its value is never read further.
            String dialogStr = mini.getStringExtra("addtemp");
            mini.getStringExtra("reportdate");

            String edtdateStr = calIntent.getStringExtra("thedate");


            // The path for a screen opened with "thedate". After finish(), execution does not
            // return here, so the second path and the rating check below still run.
            if (edtdateStr != null) {

                // A record for the day means the existing temperature is overwritten. Otherwise a
                // new record is inserted and the screen stays open.
                if (dbHelper.hasRecordOfDay(DBHelper.TABLETEMPRECORD, day, month, year)) {

                    // The picker value is stored as its decimal string, for example 37 becomes
                    // "37".
                    dbHelper.updatetemp(
                            String.valueOf(day),
                            String.valueOf(month),
                            String.valueOf(year),
                            String.valueOf(numberPicker.getValue()),
                            dateWeight
                    );
                    finish();
                } else {
                    dbHelper.insertTempRecord(
                            String.valueOf(day),
                            String.valueOf(month),
                            String.valueOf(year),
                            String.valueOf(numberPicker.getValue()),
                            dateWeight
                    );

                }
            }


            // If both extras are present and the day had no record, the block above has just
            // inserted one. This check then finds that row, updates it with the same value and
            // closes the screen.
            if (dialogStr != null) {
                if (selectedate != null) {

                    if (dbHelper.hasRecordOfDay(DBHelper.TABLETEMPRECORD, day, month, year)) {

                        dbHelper.updatetemp(
                                String.valueOf(day),
                                String.valueOf(month),
                                String.valueOf(year),
                                String.valueOf(numberPicker.getValue()),
                                dateWeight
                        );
                        finish();
                        // Returning here skips the rating prompt after an update on this path. An
                        // insert falls through to the check below.
                        return;
                    } else {
                        dbHelper.insertTempRecord(
                                String.valueOf(day),
                                String.valueOf(month),
                                String.valueOf(year),
                                String.valueOf(numberPicker.getValue()),
                                dateWeight
                        );

                    }
                }
            }
            // Reached after an insert, or after an update on the "thedate" path. The remote flag
            // alone decides whether the review dialog is launched.
            if (remoteConfigRepository.getEnableAddTemperatureRatingTrigger()) {
                appReview.launchReviewDialog(AddTemperatureActivity.this);
            }
        });

    }

    /**
     * Builds and initialises the review helper and the remote-config repository with this
     * activity. Both must exist before the save button is pressed.
     */
    private void setupApp() {
        appReview = new AppReview();
        appReview.init(AddTemperatureActivity.this);
        remoteConfigRepository = new FirebaseRemoteConfigRepository();
        remoteConfigRepository.init(AddTemperatureActivity.this);
    }

}
