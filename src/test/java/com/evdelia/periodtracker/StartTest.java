/*
 * Checks under Robolectric which screen the splash Activity opens next. Each test builds the
 * splash, advances the main looper three seconds so work the splash posted within that time runs,
 * and reads the Intent it started. The first test starts from empty preferences; the second stores
 * "active" as "1" before the splash runs.
 */
package com.evdelia.periodtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evdelia.periodtracker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent afterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // If the splash waits longer than this, nothing has started yet, getNextStartedActivity
        // gives null, and the tests fail on getComponent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensSetupAndAsksForDefaults() {
        Intent next = afterSplash();
        assertEquals(InfoScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("1", RuntimeEnvironment.getApplication()
                .getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE).getString("defval", null));
    }

    @Test
    public void afterSetupOpensMainScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences(SHAREDPREFRENCES.prefs, Context.MODE_PRIVATE)
                .edit().putString("active", "1").commit();
        assertEquals(MainActivity.class.getName(), afterSplash().getComponent().getClassName());
    }
}
