package com.velmebex.tachometer.speedometer;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app-open ad that the old splash checks; AppApplication.AppOpenAdManager loads and shows them now.
 */
public class AppOpenManager {
    /**
     * This stays null until an ad is assigned, so readers check for null.
     */
    public static AppOpenAd appOpenAd = null;
}
