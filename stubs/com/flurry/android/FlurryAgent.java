// Stand-in for Flurry analytics (no analytics service here): logs each event.
package com.flurry.android;

import android.util.Log;

import java.util.Map;

public class FlurryAgent {
    public static void logEvent(String name, Map<String, String> params, boolean timed) {
        Log.i("FlurryAgent", name + " " + params + (timed ? " (timed)" : ""));
    }

    public static void endTimedEvent(String name) {
        Log.i("FlurryAgent", "end " + name);
    }
}
