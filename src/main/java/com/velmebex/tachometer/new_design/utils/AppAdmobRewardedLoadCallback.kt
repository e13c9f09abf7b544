/*
 * Handles the result of one rewarded ad request at a named eCPM floor. A loaded ad goes into the
 * shared AppAdmob.rewardedAd slot and an analytics event is sent. A failure clears the slot, tells
 * listenerAdLoad, and retries through AppAdmob.loadRewardedAd at the next lower floor, high then
 * medium then all.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class AppAdmobRewardedLoadCallback(
    private val eCPMFloor: String,
    private val activity: Activity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener
) :
    RewardedAdLoadCallback() {

    override fun onAdLoaded(rewardedAds: RewardedAd) {
        AppAdmob.rewardedAd = rewardedAds
        AppLog.e("AppAdmob loadRewardedAd :  onAdLoaded eCPMFloor " + eCPMFloor)
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLog.e("AppAdmob loadRewardedAd onAdFailedToLoad " + loadAdError + ".message")
        AppLog.e("AppAdmob loadRewardedAd onAdFailedToLoad eCPMFloor " + eCPMFloor)
        AppAdmob.rewardedAd = null
        // The listener is called on every failed floor before any retry, so a chain that starts at
        // high can call it up to three times.
        listenerAdLoad.onAdsLoadError()
        val bundle = Bundle()
        // Retry with the next lower eCPM floor
        if (eCPMFloor.equals("high")) {
            // The stored activity is passed as both the context and the activity argument, and the
            // same listener is passed on.
            AppAdmob.loadRewardedAd(
                activity,
                activity,
                listenerAdLoad,"medium"
            )
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor.equals("medium")) {
            AppAdmob.loadRewardedAd(activity, activity, listenerAdLoad,"all")
            bundle.putString("eCPM_floor", "medium")
        } else {
            // "all" or any floor name not recognised ends the chain without another request.
            bundle.putString("eCPM_floor", "all")
        }
        bundle.putString("error_reason", loadAdError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_load_failed", bundle)
    }
}
