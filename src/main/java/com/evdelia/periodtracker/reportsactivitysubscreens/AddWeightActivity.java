/*
 * Records one weight value per day in DBHelper's weight table. The flow matches the temperature
 * screen. onCreate takes its starting day from the "thedate" extra, or today. The date picker
 * rewrites the day, month, year, selectedate and dateWeight fields. The save handler updates the
 * day's existing weight record or inserts a new one, depending on the extras present. setupApp
 * prepares the review helper and remote-config flag, which decide whether a rating prompt follows
 * a save.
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

public class AddWeightActivity extends AppCompatActivity {
    ImageView reportcal;
    String selectedate;
    ImageView reportbck;
    DBHelper dbHelper;
    NumberPicker numberPicker;
    TextView savebtn;
    /**
     * The day of month, a 1-based month and the year, used together as the key for hasRecordOfDay,
     * updateweight and insertWeightRecord.
     */
    int day;
    int month;
    int year;
    AppReview appReview;
    FirebaseRemoteConfigRepository remoteConfigRepository;

    String date;
    /**
     * Epoch milliseconds of the chosen day, passed with every weight update or insert.
     */
    long dateWeight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_weight_screen);
        setupApp();

        View placeHolder = findViewById(R.id.f2_adplaceholderr);
        MYADSCLASS.refreshAd((FrameLayout) placeHolder, AddWeightActivity.this);

        dbHelper = new DBHelper(this);
        numberPicker = findViewById(R.id.weigth_picker);
        savebtn = findViewById(R.id.ReportWeightSavebtn);
        reportbck = findViewById(R.id.weightrepbck);

        reportcal = findViewById(R.id.reportcal);

        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Until a date is picked, the value is for the day that the note screen passes as
        // "thedate", or for today.
        String thedate = getIntent().getStringExtra("thedate");
        if (thedate != null) {
            // SimpleDateFormat parses "yyyy-MM-dd" to local midnight of that day. That midnight is
            // what dateWeight holds until a date is picked.
            calendar.setTime(formatter.parse(thedate, new ParsePosition(0)));
        }
        selectedate = formatter.format(calendar.getTime());
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Converts Calendar's 0-based month to the 1-based value stored in records.
        month = calendar.get(Calendar.MONTH) + 1;
        year = calendar.get(Calendar.YEAR);
        dateWeight = calendar.getTimeInMillis();

        reportbck.setOnClickListener(view -> finish());
        // Supplies the picker's initial year, month and day, which are always today's.
        final Calendar c = Calendar.getInstance();

        // The callback's year parameter hides the field, hence this.year. Only the stored month is
        // shifted by 1, while Calendar.set takes the raw 0-based monthOfYear. The time of day is
        // not cleared, so dateWeight reflects the current clock time on the picked date.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(AddWeightActivity.this, (view, year, monthOfYear, dayOfMonth) -> {

            day = dayOfMonth;
            month = monthOfYear + 1;
            this.year = year;

            Calendar c1 = Calendar.getInstance();
            c1.set(this.year, monthOfYear, dayOfMonth);
            selectedate = DateFormat.format("yyyy-MM-dd", c1).toString();

            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(this.year, monthOfYear, day);
            dateWeight = mCalendar.getTimeInMillis();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        reportcal.setOnClickListener(view -> {
            datePickerDialog.show();
        });

        savebtn.setOnClickListener(view -> {

            // intent and mini refer to the same launching intent. The "addweight" and "thedate"
            // extras each enable one save path, independently.
            Intent intent = getIntent();
            Intent mini = getIntent();

            String dialogStr = mini.getStringExtra("addweight");
            mini.getStringExtra("reportdate");

            String edtdateStr = intent.getStringExtra("thedate");

            // Taken when the screen was opened with "thedate". finish() here does not end the
            // handler, so the checks below still execute.
            if (edtdateStr != null) {

                // An existing weight record for the day is updated. Otherwise a new one is
                // inserted without closing the screen.
                if (dbHelper.hasRecordOfDay(DBHelper.TABLEWEIGHTRECORD, day, month, year)) {

                    // The weight is the picker's integer value turned into a string.
                    dbHelper.updateweight(
                            String.valueOf(day),
                            String.valueOf(month),
                            String.valueOf(year),
                            String.valueOf(numberPicker.getValue()),
                            dateWeight
                    );
                    finish();
                } else {

                    dbHelper.insertWeightRecord(
                            String.valueOf(day),
                            String.valueOf(month),
                            String.valueOf(year),
                            String.valueOf(numberPicker.getValue()),
                            dateWeight
                    );

                }
            }


            // The path for a screen opened with "addweight". When both paths run on a day with no
            // record, the insert above makes this check true, so the row is updated with the same
            // value and the screen closes.
            if (dialogStr != null) {
                if (selectedate != null) {

                    if (dbHelper.hasRecordOfDay(DBHelper.TABLEWEIGHTRECORD, day, month, year)) {

                        dbHelper.updateweight(
                                String.valueOf(day),
                                String.valueOf(month),
                                String.valueOf(year),
                                String.valueOf(numberPicker.getValue()),
                                dateWeight
                        );
                        finish();
                        // After an update on this path, the handler returns before the rating
                        // check. An insert continues to it.
                        return;
                    } else {
                        dbHelper.insertWeightRecord(
                                String.valueOf(day),
                                String.valueOf(month),
                                String.valueOf(year),
                                String.valueOf(numberPicker.getValue()),
                                dateWeight
                        );

                    }
                }
            }
            // The remote flag decides whether the in-app review dialog appears after saving.
            if (remoteConfigRepository.getEnableAddWeightRatingTrigger()) {
                appReview.launchReviewDialog(AddWeightActivity.this);
            }
        });

    }

    /**
     * Creates and initialises the review helper and the remote-config repository. The save handler
     * relies on both being set.
     */
    private void setupApp() {
        appReview = new AppReview();
        appReview.init(AddWeightActivity.this);
        remoteConfigRepository = new FirebaseRemoteConfigRepository();
        remoteConfigRepository.init(AddWeightActivity.this);
    }

}
