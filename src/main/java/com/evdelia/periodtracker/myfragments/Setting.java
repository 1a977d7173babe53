/*
 * Shows the settings screen: three rows each start an activity for one cycle value, and a switch
 * reads and writes the "preg" string in the app's shared preferences.
 */
package com.evdelia.periodtracker.myfragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.R;
import com.evdelia.periodtracker.SHAREDPREFRENCES;
import com.evdelia.periodtracker.moreactivitysubscreens.CycleLengthActivity;
import com.evdelia.periodtracker.moreactivitysubscreens.LutealPhaseActivity;
import com.evdelia.periodtracker.moreactivitysubscreens.PeriodLengthActivity;

/**
 * The settings: each length opens its screen, and the pregnancy switch stores prefs "preg" as
 * "1" or "0", which Home reads to show the pregnancy view.
 */
public class Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        open(R.id.setting_cycle_length, CycleLengthActivity.class);
        open(R.id.setting_period_length, PeriodLengthActivity.class);
        open(R.id.setting_luteal_phase, LutealPhaseActivity.class);

        SharedPreferences prefs = getSharedPreferences(SHAREDPREFRENCES.prefs, MODE_PRIVATE);
        Switch pregnancy = findViewById(R.id.setting_pregnancy);
        // An absent key or any value other than "1" shows the switch off.
        pregnancy.setChecked(prefs.getString("preg", "0").equals("1"));
        // The listener is attached after setChecked, so loading the stored state does not write it
        // back; apply saves in the background.
        pregnancy.setOnCheckedChangeListener((button, checked) ->
                prefs.edit().putString("preg", checked ? "1" : "0").apply());
    }

    private void open(int entry, Class<? extends Activity> screen) {
        // Each tap starts the screen again, with nothing passed in the intent.
        findViewById(entry).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }
}
