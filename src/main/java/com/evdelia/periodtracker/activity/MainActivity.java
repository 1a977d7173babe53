package com.evdelia.periodtracker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.R;

/**
 * The main screen.
 */
public class MainActivity extends AppCompatActivity {
    public static String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        date = getIntent().getStringExtra("date");
    }
}
