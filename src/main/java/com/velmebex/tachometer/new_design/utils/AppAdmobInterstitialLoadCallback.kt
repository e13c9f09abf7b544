/*
 * Handles the result of one interstitial ad request made at a named eCPM floor. On success it puts
 * the ad in the shared AppAdmob.mInterstitialAd slot and reports a load event. On failure it
 * clears that slot, logs the error and asks AppAdmob.loadInterstitialAd for a request one floor
 * lower, high then medium then all, so a chain that starts at high makes at most three requests.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class AppAdmobInterstitialLoadCallback(
    private val eCPMFloor: String,
    private val activity: Activity,
    private val context: Context,
) :
    InterstitialAdLoadCallback() {

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        // The ad goes into the shared static slot, and a later successful load overwrites the
        // earlier one.
        AppAdmob.mInterstitialAd = interstitialAd
        AppLog.e("AppAdmob loadInterstitialAd onAdLoaded " + eCPMFloor)
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLog.e("AppAdmob loadInterstitialAd onAdFailedToLoad " + loadAdError.message)
        // The slot is cleared even if an earlier request had filled it.
        AppAdmob.mInterstitialAd = null
        val error = String.format(
            "domain: %s, code: %d, message: %s", loadAdError.domain, loadAdError.code, loadAdError.message
        )
        AppLog.e("AppAdmob loadInterstitialAd error " + error)
        AppLog.e("AppAdmob loadInterstitialAd error eCPMFloor " + eCPMFloor)
        // The event is tagged with the floor that failed, not the floor being retried.
        val bundle = Bundle()
        // Retry with the next lower eCPM floor
        if (eCPMFloor.equals("high")) {
            AppAdmob.loadInterstitialAd(context, activity, "medium")
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor.equals("medium")) {
            AppAdmob.loadInterstitialAd(context, activity, "all")
            bundle.putString("eCPM_floor", "medium")
        } else {
            // This branch covers "all" and any other floor string, so the chain stops without
            // making another request.
            bundle.putString("eCPM_floor", "all")
        }
        bundle.putString("error_reason", loadAdError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_interstitial_load_failed", bundle)
    }
}
