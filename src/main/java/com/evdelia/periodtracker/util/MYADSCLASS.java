package com.evdelia.periodtracker.util;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

/**
 * The ad places of the screens. No ad service is part of this build, so the banner and native
 * places stay hidden and a full-screen ad goes straight on to what follows it.
 */
public class MYADSCLASS {

    public static void showgooglebanner(AdView adView) {
        // Screens without an ad view pass null, which is ignored.
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    public static void refreshAd(FrameLayout placeHolder, Activity activity) {
        if (placeHolder != null) {
            placeHolder.setVisibility(View.GONE);
        }
    }

    /** The callback runs once the ad is closed; with no ad shown it runs at once. */
    public static void showFullAd(Activity activity, Runnable afterAd) {
        // Runs at once on the caller's thread, before this returns. afterAd must not be null.
        afterAd.run();
    }
}
