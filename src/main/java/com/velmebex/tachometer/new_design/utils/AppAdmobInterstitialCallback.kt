/*
 * Handles the full-screen events of a shown interstitial ad: logging, Firebase events, and
 * bookkeeping in AppAdmob and shared preferences. Dismissal and a failure to show both clear
 * AppAdmob.mInterstitialAd and start loading a fresh ad at the "high" floor. Showing, dismissing
 * and failing to show each store the current time under "Ad_Interstitial_Timestamp", so that key
 * always holds the time of the latest of these events.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference

import java.util.Calendar

class AppAdmobInterstitialCallback(private val activity: Activity, private val context: Context) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        // Cleared before the reload starts, so the dismissed ad cannot be shown a second time
        // while the next one loads.
        AppAdmob.mInterstitialAd = null
        AppLog.e("AppAdmob showInterstitialAd : Ad dismissed fullscreen content.")
        val cal = Calendar.getInstance()
        SharedPreference.getInstance(activity).putLong("Ad_Interstitial_Timestamp", cal.getTimeInMillis())
        AppAdmob.loadInterstitialAd(context, activity, "high")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_close")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AppAdmob.mInterstitialAd = null
        AppAdmob.loadInterstitialAd(context, activity, "high")
        AppLog.e("AppAdmob showInterstitialAd: Ad failed to show fullscreen content.")
        // A failed show also stamps the time, so a failure resets the stored timestamp just as
        // showing or dismissing does.
        val cal = Calendar.getInstance()
        SharedPreference.getInstance(activity).putLong("Ad_Interstitial_Timestamp", cal.getTimeInMillis())
        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show_failed", bundle)
    }

    override fun onAdShowedFullScreenContent() {
        AppLog.e("AppAdmob showInterstitialAd : Ad showed fullscreen content.")
        val cal = Calendar.getInstance()
        SharedPreference.getInstance(activity).putLong("Ad_Interstitial_Timestamp", cal.getTimeInMillis())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_show")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob showInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob showInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_impression")
    }
}
