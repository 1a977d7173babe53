/*
 * Lets the user pick one period start date, within a year either side of today, and saves it as a
 * new Calendar_Range row. onCreate copies range and cycle from the last saved row so that the new
 * entry keeps them. Each selection appends an entry to periodDateList and slides the save bar into
 * view. The save button stores only the latest entry and hides the bar again. setupApp runs first
 * so that the review helper and remote config are ready before any save.
 */
package com.evdelia.periodtracker.NewUpdatePAck;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.util.AppReview;
import com.squareup.timessquare.CalendarPickerView;
import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NewPeriodSelectDateActivity extends AppCompatActivity {
    LinearLayout llSaveBtn;
    CalendarPickerView calendar_view;
    Date pickdate;
    MyNewDatabase dbHelper;
    /**
     * Grows by one entry per selection and is never trimmed; only its last element is saved.
     */
    ArrayList<periodDateModel> periodDateList = new ArrayList<>();
    String pickedDate = null;
    String pickedMonthsname = null;
    Button btnPeriodDateSave;
    ImageView ivBack;
    ArrayList<Date> dates;
    periodDateModel periodDate;
    ArrayList<periodDateModel> periodDateModel = new ArrayList<>();
    String startDate = null;
    /**
     * Copied into every new entry; both stay 0 when no row has been saved yet.
     */
    int range = 0, cycle = 0;
    AppReview appReview;

    FirebaseRemoteConfigRepository remoteConfigRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_period_select_date);
        setupApp();

        dbHelper = new MyNewDatabase(NewPeriodSelectDateActivity.this);
        periodDateModel = dbHelper.getStartData();
        // Each pass reads the last row, so the values end up as that row's.
        for (int k = 0; k < periodDateModel.size(); k++) {
            range = periodDateModel.get(periodDateModel.size() - 1).getDate_range();
            cycle = periodDateModel.get(periodDateModel.size() - 1).getCycle_date();
            startDate = periodDateModel.get(periodDateModel.size() - 1).getStart_date();
        }
        // Binds the views; calendar_view is used right after, so this call must come first.
        init();

        Date today = new Date();
        Calendar minDate = Calendar.getInstance();
        Calendar maxDate = Calendar.getInstance();
//pickable range: one year back to one year ahead
        minDate.add(Calendar.YEAR, -1);
        // Bounds for the picker, from one year before now to one year after.
        maxDate.add(Calendar.YEAR, 1);


//today is selected initially
        calendar_view.init(minDate.getTime(), maxDate.getTime())
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withSelectedDate(today);
        //Executes when selected date is made
        calendar_view.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                pickdate = date;
                Calendar cal1 = Calendar.getInstance();
                final Calendar todaYDate = Calendar.getInstance();
                cal1.setTime(pickdate);
                todaYDate.setTime(pickdate);
                todaYDate.add(Calendar.DATE,-1);
                int month = cal1.get(Calendar.MONTH);
                int day = cal1.get(Calendar.DAY_OF_MONTH);
                int year = cal1.get(Calendar.YEAR);
                pickedDate =month+"/"+day+"/"+year;
                // Calendar.MONTH counts from 0, so 1 is added. The result has no zero padding, so
                // the ninth day of the third month is written as 3/9/ followed by the year, which
                // the MM/dd/yyyy parsing in NewCalenderScreen still reads.
                int monthInt = cal1.get(Calendar.MONTH)+1;
                int pickDayInt = cal1.get(Calendar.DAY_OF_MONTH);
                int pickYearInt = cal1.get(Calendar.YEAR);
                pickedDate =monthInt+"/"+pickDayInt+"/"+pickYearInt;

                // Animates only while the bar is hidden, sliding it up from its own height over
                // 500 ms; setFillAfter keeps it at the end position.
                if (llSaveBtn.getVisibility() == View.GONE) {
                    TranslateAnimation animate = new TranslateAnimation(
                            0,
                            0,
                            llSaveBtn.getHeight(),
                            0);
                    animate.setDuration(500);
                    animate.setFillAfter(true);
                    llSaveBtn.startAnimation(animate);
                    llSaveBtn.setVisibility(View.VISIBLE);


                }
                // month is stored 1-based here, unlike the zero-based Calendar field.
                periodDateList.add(new periodDateModel(pickedDate, range, monthInt, cycle));
            }

            //executes when selected date is removed
            @Override
            public void onDateUnselected(Date date) {
                Log.d("", "sd");

            }
        });


        //save date
        btnPeriodDateSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs at least one selection, because the entry at index size - 1 of
                // periodDateList is read; earlier selections are not saved.
                dbHelper.InsertStartDate(periodDateList.get(periodDateList.size() - 1));

                // The review dialog is shown only when the remote config flag is on.
                if(remoteConfigRepository.getEnableCalendarSaveRatingTrigger()){
                    appReview.launchReviewDialog(NewPeriodSelectDateActivity.this);
                }

                // Hiding the bar means the next selection animates it in again.
                llSaveBtn.setVisibility(View.GONE);

            }
        });
//back button
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }




    public void init() {
        llSaveBtn = findViewById(R.id.llSaveBtn);
        calendar_view = findViewById(R.id.calendar_view);
        btnPeriodDateSave = findViewById(R.id.btnPeriodDateSave);
        ivBack = findViewById(R.id.ivBack);
    }

    /**
     * Creates and initialises the review helper and the remote config repository that the save
     * button uses.
     */
    private void setupApp(){
        appReview = new AppReview();
        appReview.init(this);

        remoteConfigRepository = new FirebaseRemoteConfigRepository();
        remoteConfigRepository.init(this);
    }
}
