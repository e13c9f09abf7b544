/*
 * Handles the full-screen events of a rewarded interstitial ad, logging each one and sending it to
 * Firebase under ad_reward_interstitial event names. Dismissal and a failure to show both clear
 * AppAdmob.rewardedInterstitialAd and, if a load listener was supplied, start a new load at the
 * "high" floor. They then call the show listener: onAdsShowError for a failure, onAdShowDismissed
 * for a dismissal.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppAdmobRewardedInterstitialCallback(private val activity: Activity, private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener?, private val listenerAdShow: AppAdmob.Companion.OnAdShowListener) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was shown.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad failed to show.")
        AppAdmob.rewardedInterstitialAd = null
        // With a null listenerAdLoad no replacement is requested, so the cleared field stays null
        // until something else loads an ad.
        listenerAdLoad?.let { AppAdmob.loadRewardedInterstitialAd(activity, activity, it, "high") }
        listenerAdShow.onAdsShowError()
        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        // The error's string form goes into the bundle as error_reason, so the analytics event
        // carries the failure details.
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was dismissed.")
        AppAdmob.rewardedInterstitialAd = null
        listenerAdLoad?.let { AppAdmob.loadRewardedInterstitialAd(activity, activity, it, "high") }
        listenerAdShow.onAdShowDismissed()
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_close")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob showRewardedInterstitialAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_reward_interstitial_impression")
    }
}
