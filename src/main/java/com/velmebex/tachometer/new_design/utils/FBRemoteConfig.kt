/*
 * Fetches Firebase Remote Config values and copies them into static fields in the app and into
 * shared preferences. setFirebaseRemoteConfig sets a one-hour minimum fetch interval and starts
 * fetchAndActivate. When that task completes, whether it succeeded or failed,
 * getFirebaseRemoteConfigKeys runs the readers in a fixed order: app commons, Google API, AdMob
 * and in-app purchase. Each reader checks the activity again, because the callback can run after
 * the activity has started finishing. A failed fetch still leads to reads, which then return
 * whatever config is already active.
 */
package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.InAppBilling.AppPurchase

class FBRemoteConfig {
    companion object{
        const val TAG = "RemoteConfig"

        const val KEY_PAGES_LAST_UPDATE_DATE = "pages_last_update_date"
        const val KEY_PAGES_URL = "pages_url"
        /**
         * Used both as the remote parameter name and as the shared-preference key, so the stored
         * value is found under the same name.
         */
        const val KEY_PLACE_API_KEY = "place_api_key_android"

        const val PAGES_LAST_UPDATE_DATE_DEFAULT = "2022-12-13"



        /**
         * Returns without doing anything when there is no live activity, so no fetch starts for a
         * finishing screen.
         */
        fun setFirebaseRemoteConfig(activity: Activity?) {
            if (activity == null || activity.isFinishing) {
                return
            }
            val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            try {
                // With a 3600-second minimum, a fetch within an hour of the last successful one is
                // served from the cache instead of the backend.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600)
                    .build()
                // The returned task is not awaited, so fetchAndActivate is started straight after
                // it.
                mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                // Passing the activity scopes the listener to that activity, so the listener is
                // removed when the activity stops.
                mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(
                    activity
                ) { task ->
                    if (task.isSuccessful) {
                        // true means newly fetched values were activated; false means the active
                        // config was already current.
                        val updated = task.result
                        AppLog.e("RemoteConfig setFirebaseRemoteConfig Fetch  succeeded $updated")
                    } else {
                        AppLog.e("RemoteConfig setFirebaseRemoteConfig Fetch  failed")
                    }
                    // Runs on both branches, so locally active values are still read when the
                    // network fetch fails.
                    getFirebaseRemoteConfigKeys(activity, mFirebaseRemoteConfig)
                }
            } catch (e: Exception) {
                // This catches only exceptions thrown while the settings are built or the fetch is
                // scheduled; an exception inside the completion listener is not caught here.
                AppLog.e("RemoteConfig setFirebaseRemoteConfig $e")
            }
        }

        private fun getFirebaseRemoteConfigKeys(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            // Each reader works separately and has its own try/catch, so an exception in one does
            // not stop the ones after it.
            fetchAppCommonsValues(activity, mFirebaseRemoteConfig)
            fetchGoogleAPIValues(activity, mFirebaseRemoteConfig)
            fetchAdMobValues(activity, mFirebaseRemoteConfig)
            fetchInAppPurchaseValues(activity, mFirebaseRemoteConfig)
           }

        private fun fetchAppCommonsValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            // Only the activity guard is here; no parameters are read.
            if (activity == null || activity.isFinishing) {
                return
            }
        }

        private fun fetchGoogleAPIValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // The static field is overwritten even by an empty result, but the value is only
                // persisted when it is non-empty. For example, an empty remote value clears
                // placeApiKey in memory and leaves the previously stored preference in place.
                ConstantData.placeApiKey=mFirebaseRemoteConfig.getString(KEY_PLACE_API_KEY)
                if (!TextUtils.isEmpty(ConstantData.placeApiKey)) {
                    SharedPreference.getInstance(activity)
                        .putString(KEY_PLACE_API_KEY, ConstantData.placeApiKey)
                    AppLog.e("RemoteConfig fetchGoogleAPIValues Android_google_api_key received")
                    Log.d(TAG, "fetchGoogleAPIValues: key received")
                }
            } catch (e: java.lang.Exception) {
                AppLog.e("RemoteConfig fetchGoogleAPIValues $e")
            }
        }


        private fun fetchInAppPurchaseValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // Uses the same pattern as the Google API key, with the parameter name written
                // inline for both the remote lookup and the preference key.
                AppPurchase.purchasePopUpFrequency =mFirebaseRemoteConfig.getString("android_in_app_purchase_popup")
                if (!TextUtils.isEmpty(AppPurchase.purchasePopUpFrequency)) {
                    SharedPreference.getInstance(activity)
                        .putString("android_in_app_purchase_popup", AppPurchase.purchasePopUpFrequency)
                    AppLog.e("RemoteConfig fetchInAppPurchaseValues purchasePopUpFrequency " + AppPurchase.purchasePopUpFrequency)
                }

            } catch (e: java.lang.Exception) {
                AppLog.e("RemoteConfig fetchInAppPurchaseValues $e")
            }
        }

        private fun fetchAdMobValues(
            activity: Activity?,
            mFirebaseRemoteConfig: FirebaseRemoteConfig
        ) {
            if (activity == null || activity.isFinishing) {
                return
            }
            try {
                // All four fields are assigned before any of them is persisted. Each field is
                // checked on its own, so one empty value only skips saving that one field.
                AppAdmob.interstitialAdTime =mFirebaseRemoteConfig.getString("android_admob_interstitial_time")
                AppAdmob.openAdTime =                    mFirebaseRemoteConfig.getString("android_admob_open_ad_time")
                AppAdmob.nativeAdFrequency =                    mFirebaseRemoteConfig.getString("android_admob_native_frequency")
                AppAdmob.rewardAdType =                    mFirebaseRemoteConfig.getString("android_admob_rewarded_type")
                if (!TextUtils.isEmpty(AppAdmob.interstitialAdTime)) {
                    AppLog.e("RemoteConfig fetchAdMobValues interstitialAdTime " + AppAdmob.interstitialAdTime)
                    SharedPreference.getInstance(activity)
                        .putString("android_admob_interstitial_time", AppAdmob.interstitialAdTime)
                }
                if (!TextUtils.isEmpty(AppAdmob.openAdTime)) {
                    AppLog.e("RemoteConfig fetchAdMobValues openAdTime " + AppAdmob.openAdTime)
                    SharedPreference.getInstance(activity)
                        .putString("android_admob_open_ad_time", AppAdmob.openAdTime)
                }
                if (!TextUtils.isEmpty(AppAdmob.nativeAdFrequency)) {
                    AppLog.e("RemoteConfig fetchAdMobValues nativeAdFrequency " + AppAdmob.nativeAdFrequency)
                    SharedPreference.getInstance(activity)
                        .putString("android_admob_native_frequency", AppAdmob.nativeAdFrequency)
                }
                if (!TextUtils.isEmpty(AppAdmob.rewardAdType)) {
                    AppLog.e("RemoteConfig fetchAdMobValues rewardAdType " + AppAdmob.rewardAdType)
                    SharedPreference.getInstance(activity)
                        .putString("android_admob_rewarded_type", AppAdmob.rewardAdType)
                }

            } catch (e: java.lang.Exception) {
                AppLog.e("RemoteConfig fetchAdMobValues $e")
            }
        }


    }
}
