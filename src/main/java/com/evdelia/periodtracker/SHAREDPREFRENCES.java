/*
 * Names the "prefs" preferences file shared by InfoScreen and SplashActivity.
 */
package com.evdelia.periodtracker;

public class SHAREDPREFRENCES {
    public static String prefs = "prefs";
}
