package com.evdelia.periodtracker.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.myfragments.Home;

/**
 * The main screen: a row of tabs under the screen they show. Fragment tabs replace the content,
 * the others open their screen.
 */
public class MainActivity extends AppCompatActivity {
    /** The start date that InfoScreen passes in its "date" extra. */
    public static String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        date = getIntent().getStringExtra("date");
        findViewById(R.id.tab_home).setOnClickListener(v -> show(Home.newInstance("", "", this)));
        show(Home.newInstance("", "", this));
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
