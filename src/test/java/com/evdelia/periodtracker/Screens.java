package com.evdelia.periodtracker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.timessquare.CalendarCellView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.Predicate;

/** Drives the app's screens as a user would: start, tap, follow the next screen. */
final class Screens {
    private Screens() {
    }

    /** Starts the launcher and returns the screen that the splash opens. */
    static ActivityController<? extends Activity> launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds lets the splash's delayed start fire. launch depends on the splash
        // starting a screen within that time.
        idle(3);
        return next(splash);
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Starts the Activity that this one asked for, or returns null when it asked for none. */
    @SuppressWarnings("unchecked")
    static ActivityController<? extends Activity> next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // The same intent is passed on, so its extras reach the new screen.
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T nextOf(Activity from, Class<T> expected) {
        ActivityController<? extends Activity> next = next(from);
        // When nothing was started, next returns null and this throws NullPointerException.
        assertEquals(expected, next.get().getClass());
        return expected.cast(next.get());
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // One second of idling after every tap lets posted work and delayed starts run.
        idle(1);
    }

    /** The first view under root that matches, or null. */
    static View find(View root, Predicate<View> match) {
        // The search is depth-first and checks root before its children, so the first match in
        // layout order wins.
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps today's cell on the times-square calendar of the screen. */
    static void tapToday(View root) {
        // Throws NullPointerException when no visible cell is today.
        find(root, v -> v instanceof CalendarCellView && ((CalendarCellView) v).isToday()).performClick();
    }
}
