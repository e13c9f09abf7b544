/*
 * Configures and starts the Mobile Ads SDK, and after initialization loads the app-open ad at the
 * high floor if a manager was passed.
 */
package com.velmebex.tachometer.new_design.utils

import android.content.Context

import com.google.android.gms.ads.MobileAds
import com.velmebex.tachometer.speedometer.AppApplication
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference

fun startMobileAds(context: Context, manager: AppApplication.AppOpenAdManager?) {
    // The request configuration is set before initialize so that it is in place for the first ad
    // requests.
    MobileAds.setRequestConfiguration(AppAdmob.addRequestConfig())
    MobileAds.initialize(context) { initializationStatus ->
        manager?.loadAd(context, "high")
        AppLog.e("AppAdmob MobileAds OnInitializationCompleteListener ")
        // The consent flag is stored only inside the completion callback, after initialization has
        // finished.
        SharedPreference.getInstance(context).putBoolean("IS_CONSENT", true)
    }
}
