/*
 * Logs a banner ad's lifecycle events and sends each one as a Firebase event. On a failed load it
 * retries through AppAdmob.loadBannerAds with a lower eCPM floor. Each instance keeps the floor it
 * was made for and the layout that holds the banner, and the retry reuses that layout.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AppAdmobBannerListener(private val activity: Activity, private val eCPMFloor: String, private val linearLayout: LinearLayout) : AdListener() {
    override fun onAdClicked() {
        super.onAdClicked()
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_click")
        AppLog.e("AppAdmob loadBannerAds=> onAdClicked")
    }

    override fun onAdClosed() {
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_close")
        AppLog.e("AppAdmob loadBannerAds=> onAdClosed")
    }

    /**
     * Example: a listener made with "high" that fails asks for "medium", and when that one fails
     * it asks for "all". A failure at "all", or at any floor string other than high or medium,
     * hides the banner instead. The bundle records the floor that just failed, not the one being
     * retried.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val bundle = Bundle()
        if (eCPMFloor == "high") {
            AppAdmob.loadBannerAds(activity, linearLayout, "medium")
            bundle.putString("eCPM_floor", "high")
        } else if (eCPMFloor == "medium") {
            AppAdmob.loadBannerAds(activity, linearLayout, "all")
            bundle.putString("eCPM_floor", "medium")
        } else {
            linearLayout.visibility = View.GONE
            bundle.putString("eCPM_floor", "all")
        }
        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad $adError")
        AppLog.e("AppAdmob loadBannerAds=> onAdFailedToLoad eCPMFloor $eCPMFloor")
        bundle.putString("error_reason", adError.toString())
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load_failed", bundle)
    }

    override fun onAdImpression() {
        AppLog.e("AppAdmob loadBannerAds=> onAdImpression eCPMFloor $eCPMFloor")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_impression")
    }

    override fun onAdLoaded() {
        AppLog.e("AppAdmob loadBannerAds=> onAdLoaded eCPMFloor $eCPMFloor")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_load")
    }

    override fun onAdOpened() {
        AppLog.e("AppAdmob loadBannerAds=> onAdOpened")
        FBAnalytics.onFirebaseEventLog(activity, "ad_banner_open")
    }
}
