/*
 * Handles the full-screen events of a rewarded ad, logging each one and sending it to Firebase. On
 * dismissal or a failure to show, it clears AppAdmob.rewardedAd. If a load listener was given, it
 * then starts loading a replacement at the "high" floor. Last, it tells the show listener which
 * way the ad ended.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AppAdmobRewardedCallback(private val activity: Activity, private val listenerAdLoad: AppAdmob.Companion.OnAdLoadListener?, private val listenerAdShow: AppAdmob.Companion.OnAdShowListener) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        // Called when the ad is shown.
        AppLog.e("AppAdmob rewardedAd : Ad was shown.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show")
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Called when ad fails to show.
        AppLog.e("AppAdmob rewardedAd : Ad failed to show.")
        AppAdmob.rewardedAd = null
        // No reload happens when listenerAdLoad is null, because loadRewardedAd is only called
        // with a non-null listener. The activity is passed both as the activity and as the
        // context.
        listenerAdLoad?.let { AppAdmob.loadRewardedAd(activity, activity, it, "high") }
        listenerAdShow.onAdsShowError()
        val bundle = Bundle()
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_show_failed", bundle)
    }

    override fun onAdDismissedFullScreenContent() {
        // Called when ad is dismissed.
        // Set the ad reference to null so you don't show the ad a second time.
        AppLog.e("AppAdmob setRewardedAd : Ad was dismissed.")
        AppAdmob.rewardedAd = null
        listenerAdLoad?.let { AppAdmob.loadRewardedAd(activity, activity, it, "high") }
        // The show listener hears of the dismissal only after the reload has been started.
        listenerAdShow.onAdShowDismissed()
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_close")
    }

    override fun onAdClicked() {
        super.onAdClicked()
        AppLog.e("AppAdmob setRewardedAd : Ad was clicked.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_click")
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLog.e("AppAdmob setRewardedAd : Ad recorded an impression.")
        FBAnalytics.onFirebaseEventLog(activity, "ad_rewarded_impression")
    }
}
