/*
 * Handles the result of one rewarded interstitial request at a named eCPM floor. A loaded ad goes
 * into the shared AppAdmob.rewardedInterstitialAd slot with an analytics event, and listenerAdLoad
 * is not called on success. A failure clears the slot and retries through
 * AppAdmob.loadRewardedInterstitialAd at the next lower floor, high then medium then all, keeping
 * the same listener so the last attempt can report the error.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

class AppAdmobRewardedInterstitialLoadCallback(
    private val eCPMFloor: String,
    private val activity: Activity,
    private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener
) :
    RewardedInterstitialAdLoadCallback() {

    /**
     * Success is recorded only in the shared slot and the analytics event, never through
     * listenerAdLoad.
     */
    override fun onAdLoaded(rewardedAds: RewardedInterstitialAd) {
        AppAdmob.rewardedInterstitialAd = rewardedAds
        AppLog.e("AppAdmob loadRewardedInterstitialAd :  onAdLoaded eCPMFloor " + eCPMFloor)
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_load")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        AppLog.e("AppAdmob loadRewardedInterstitialAd onAdFailedToLoad " + loadAdError + ".message")
        AppLog.e("AppAdmob loadRewardedAd onAdFailedToLoad eCPMFloor " + eCPMFloor)
        // The slot is cleared on every failed floor, even when a retry follows.
        AppAdmob.rewardedInterstitialAd = null
        val bundle = Bundle()
        // Retry with the next lower eCPM floor
        if (eCPMFloor.equals("high")) {
            // The stored activity is passed as both the context and the activity argument.
            AppAdmob.loadRewardedInterstitialAd(
                activity,
                activity,
                listenerAdLoad,"medium"
            )
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor.equals("medium")) {
            AppAdmob.loadRewardedInterstitialAd(
                activity,
                activity,
                listenerAdLoad,"all"
            )
            bundle.putString("eCPM_floor", "medium")
        } else {
            // Only the last floor's failure reaches the listener; a lower floor may still fill.
            listenerAdLoad.onAdsLoadError()
            // This floor is reported as "all" even when the branch was reached through a floor
            // name not recognised.
            bundle.putString("eCPM_floor", "all")
        }
        bundle.putString("error_reason", loadAdError.toString())
        FBAnalytics.onFirebaseEventLog(
            activity,
            "ad_reward_interstitial_load_failed",
            bundle
        )
    }
}
