/*
 * Splash screen that starts the remote config repository, then waits 3000 ms and picks the next
 * screen from the "active" flag in the "prefs" file. With no flag it is a first launch, so it sets
 * "defval" to "1" for InfoScreen.onResume to write default settings once, then opens InfoScreen.
 * InfoScreen sets "active" on Done or Cancel, so later launches go to MainActivity. The splash
 * finishes itself either way.
 */
package com.evdelia.periodtracker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.evdelia.periodtracker.activity.MainActivity;
import com.calrotor.hairclipper.FirebaseRemoteConfigRepository;

public class SplashActivity extends AppCompatActivity {

    private static  int sleeptime=3000;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    DBHelper dbHelper;

    int val=0;
    FirebaseRemoteConfigRepository remoteConfigRepository;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

       remoteConfigRepository = new FirebaseRemoteConfigRepository();
       remoteConfigRepository.init(this);

        // A Handler built without a Looper uses the current thread's looper, here the main thread,
        // so the delayed callback can start activities directly.
        Handler handler=new Handler();

        // First launch (no "active" flag) goes to the setup screen, otherwise straight to the main screen
        handler.postDelayed(()->{
            preferences=getSharedPreferences(SHAREDPREFRENCES.prefs,MODE_PRIVATE);
            editor = preferences.edit();
            if(preferences.getString("active",null)==null){
                editor.putString("defval","1").apply();
                Intent ik1 = new Intent(SplashActivity.this,InfoScreen.class);
                startActivity(ik1);
                finish();

            }
            else{
                Intent ik1 = new Intent(SplashActivity.this,MainActivity.class);
                startActivity(ik1);
                finish();
            }
        },sleeptime);


    }

}
