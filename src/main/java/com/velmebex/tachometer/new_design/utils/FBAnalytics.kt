package com.velmebex.tachometer.new_design.utils

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FBAnalytics {
    /**
     * Keys attached to every event by getCommonParams.
     */
    interface CommonParams {
        companion object {
            /**
             * Describes the mobile device operating system
             */
            const val DEVICE_OS: String = "device_os"

            /**
             * Describes the mobile device operating system version
             */
            const val DEVICE_OS_VERSION: String = "device_os_version"

            /**
             * Describes about device information
             */
            const val DEVICE_INFO: String = "device_info"

            /**
             * Describes the app current release version
             */
            const val APP_VERSION: String = "app_version"

            /**
             * Describes the app current release version code
             */
            const val APP_VERSION_CODE: String = "app_version_code"
        }
    }

    /**
     * Fallback values; NOT_APPLICABLE replaces any missing common parameter so that keys are never
     * absent.
     */
    interface CommonValues {
        companion object {
            const val NOT_APPLICABLE: String = "NA"
            const val ZERO_DEFAULT: Int = 0
            const val ZERO_DEFAULT_DECIMAL: Double = 0.0
        }
    }

    interface SplashEvent {
        companion object {
            /**
             * The event to capture a single OPEN/RESUME instance.
             *
             * Will be fired on launching/opening/resuming the app.
             */
            const val SPLASH_PAGE_VISIT: String = "splash_page_visit"
        }
    }

    interface RegisterEvent {
        companion object {
            /**
             * The event declares that the user visited Register page.
             *
             * Will be fired when the user visits/navigation to Register page from Any Page
             */
            const val REGISTER_PAGE_VISIT: String = "register_page_visit"

            /**
             * The event declares that the user successfully created a Register Account.
             *
             * Will be fired if on successful completion of Register request.
             */
            const val REGISTER_SUCCESS: String = "register_success"

            /**
             * The event declares that creating a Register Account failed.
             *
             * Will be fired if on occurrence of any error on Register request.
             */
            const val REGISTER_FAILED: String = "register_failed"

            /**
             * The event represents the user tapping the register button.
             *
             * Will be fired on tapping the register button.
             */
            const val REGISTER_CLICK: String = "register_click"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }

    interface LoginEvent {
        companion object {
            /**
             * The event declares that the user visited Login page.
             *
             * Will be fired when the user visits/navigation to Login page from Any Page
             */
            const val LOGIN_PAGE_VISIT: String = "login_page_visit"

            /**
             * The event declares that the user successfully completed a Login activity.
             *
             * Will be fired if on successful completion of Login request.
             */
            const val LOGIN_SUCCESS: String = "login_success"

            /**
             * The event declares that the Login failed.
             *
             * Will be fired if on occurrence of any error on Login request.
             */
            const val LOGIN_FAILED: String = "login_failed"

            /**
             * The event represents the user tapping the Login button.
             *
             * Will be fired on tapping the Login button.
             */
            const val LOGIN_CLICK: String = "login_click"

            /**
             * The event declares that the user visited Login Mobile page.
             *
             * Will be fired when the user visits/navigation to Login Mobile page from Any Page
             */
            const val LOGIN_MOBILE_PAGE_VISIT: String = "login_mobile_page_visit"

            /**
             * The event declares that the user successfully sent a Verification Code.
             *
             * Will be fired if on clicking send button.
             */
            const val VERIFICATION_CODE_SEND: String = "verification_code_send"

            /**
             * The event declares that sending the Verification Code failed.
             *
             * Will be fired if on occurrence of any error on Verification Code request.
             */
            const val VERIFICATION_CODE_SEND_FAILED: String = "verification_code_send_failed"

            /**
             * The event declares that the user visited Login Verify page.
             *
             * Will be fired when the user visits/navigation to Login Verify page from Login Mobile page
             */
            const val LOGIN_MOBILE_VERIFY_PAGE_VISIT: String = "login_mobile_verify_page_visit"

            /**
             * The event represents the user tapping the Verify button.
             *
             * Will be fired on tapping the Verify button.
             */
            const val VERIFICATION_CODE_VERIFY_CLICK: String = "verification_code_verify_click"

            /**
             * The event declares that the user successfully Verified.
             *
             * Will be fired if on clicking Verified button and verified success.
             */
            const val VERIFICATION_CODE_VERIFY_SUCCESS: String = "verification_code_verify_success"

            /**
             * The event declares that the Verification failed.
             *
             * Will be fired if on occurrence of any error on Verification request.
             */
            const val VERIFICATION_CODE_VERIFY_FAILED: String = "verification_code_verify_failed"

            /**
             * The event represents the user did request for the retry a new OTP SMS verification code request.
             *
             * Will be fired on clicking the retry new OTP SMS verification code request button.
             */
            const val VERIFICATION_CODE_RESEND_CLICK: String = "verification_code_resend_click"

            /**
             * The event declares that the user successfully resend the verification code.
             *
             * Will be fired if on successful retry verification SMS request.
             */
            const val VERIFICATION_CODE_RESEND_SUCCESS: String = "verification_code_resend_success"

            /**
             * The event declares that the user not successfully resend the verification code.
             *
             * Will be fired if on occurrence of any error on resend verification SMS request.
             */
            const val VERIFICATION_CODE_RESEND_FAILED: String = "verification_code_resend_failed"

            /**
             * The event declares that the user visited Profile page.
             *
             * Will be fired when the user visits/navigation to Profile page from Any Page
             */
            const val PROFILE_PAGE_VISIT: String = "profile_page_visit"

            /**
             * The event declares that the profile update succeeded.
             */
            const val PROFILE_UPDATE_SUCCESS: String = "profile_update_success"

            /**
             * The event declares that the profile update failed.
             */
            const val PROFILE_UPDATE_FAILED: String = "profile_update_failed"

            const val PROFILE_UPDATE_PICTURE_CLICK: String = "profile_update_picture_click"

            /**
             * The event represents the user logout the app.
             *
             * Will be fired on tapping the logout button.
             */
            const val LOGOUT: String = "logout"

            /**
             * Represents the User login status value.
             */
            const val IS_LOGIN: String = "is_login"

            /**
             * Represents the User UUID.
             */
            const val UUID: String = "uuid"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"

                /**
                 * Represents the login type information.
                 */
                const val LOGIN_TYPE_KEY: String = "login_type"

                /**
                 * Represents the login type mobile number value.
                 */
                const val LOGIN_TYPE_MOBILE_NUMBER: String = "mobile_number"


                /**
                 * Represents the login type Gmail value.
                 */
                const val LOGIN_TYPE_GMAIL: String = "gmail"

                /**
                 * Represents the login type normal value.
                 */
                const val LOGIN_TYPE_NORMAL: String = "normal"

                /**
                 * Represents the profile type information.
                 */
                const val PROFILE_TYPE_KEY: String = "profile_type"

                /**
                 * Represents the profile name value.
                 */
                const val PROFILE_NAME: String = "name"

                /**
                 * Represents the profile image value.
                 */
                const val PROFILE_IMAGE: String = "image"
            }
        }
    }

    interface AppUpdateEvent {
        companion object {
            /**
             * The event represents the user Cancel the app update
             *
             * Will be fired when user cancel the app update
             */
            const val ANALYTICS_APP_UPDATE_CANCEL: String = "app_update_cancel"

            /**
             * The event represents the user Complete the app update
             *
             * Will be fired when user complete the app update
             */
            const val ANALYTICS_APP_UPDATE_COMPLETE: String = "app_update_complete"

            /**
             * The event represents the user Success in app updating.
             *
             * Will be fired when the user success in app updating.
             */
            const val ANALYTICS_APP_UPDATE_SUCCESS: String = "app_update_success"

            /**
             * The event represents the user App update downloaded.
             *
             * Will be fired when the user App update downloaded.
             */
            const val ANALYTICS_APP_UPDATE_DOWNLOADED: String = "app_update_downloaded"

            /**
             * The event represents the user App update Error.
             *
             * Will be fired when the user App update getting error.
             */
            const val ANALYTICS_APP_UPDATE_ERROR: String = "app_update_error"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }

    interface ReviewEvent {
        companion object {
            /**
             * The event represents the user Cancel the given app review
             *
             * Will be fired when user cancel the app review
             */
            const val ANALYTICS_REVIEW_CANCEL: String = "review_cancel"

            /**
             * The event represents the user Complete the given app review
             *
             * Will be fired when user complete the app review
             */
            const val ANALYTICS_REVIEW_COMPLETE: String = "review_complete"

            /**
             * The event represents the user Binding the app review UI.
             *
             * Will be fired when the user Binding the app review UI.
             */
            const val ANALYTICS_REVIEW_SUCCESS: String = "review_success"

            /**
             * The event represents the user selecting a review star.
             */
            const val ANALYTICS_REVIEW_STAR: String = "review_star"

            /**
             * The event represents the user give app review feedback Cancel.
             *
             * Will be fired for the give app review feedback Cancel.
             */
            const val ANALYTICS_REVIEW_FEEDBACK_CANCEL: String = "review_feedback_cancel"

            /**
             * The event represents the user give app review feedback Submit.
             *
             * Will be fired for the give app review feedback Submit.
             */
            const val ANALYTICS_REVIEW_FEEDBACK_SUBMIT: String = "review_feedback_send"

            /**
             * The event represents the user Error while getting app review.
             *
             * Will be fired for the Error while getting app review.
             */
            const val ANALYTICS_REVIEW_ERROR: String = "review_error"

            /**
             * The event represents the user completed app review Unsuccessful.
             *
             * Will be fired for the app review Unsuccessful Complete.
             */
            const val ANALYTICS_REVIEW_COMPLETE_UNSUCCESSFUL: String = "review_complete_unsuccessful"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"

                /**
                 * Represents the star selected.
                 */
                const val RATING: String = "rating"
            }
        }
    }

    interface IntroductionEvent {
        companion object {
            /**
             * The event declares that the user visited Introduction page.
             *
             * Will be fired when the user visits/navigation to Introduction page from Any Page
             */
            const val INTRODUCTION_PAGE_VISIT: String = "introduction_page_visit"

            /**
             * The event represents the user tapping the skip button.
             *
             * Will be fired on tapping the skip button.
             */
            const val INTRODUCTION_SKIP_CLICK: String = "introduction_skip_click"

            /**
             * The event represents the user tapping the Finish button.
             *
             * Will be fired on tapping the Finish button.
             */
            const val INTRODUCTION_FINISH_CLICK: String = "introduction_finish_click"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"

                /**
                 * The position represents the current view pager slide position.
                 */
                const val POSITION: String = "position"
            }
        }
    }

    interface FinderEvent {
        companion object {
            /**
             * The event declares that the user visited Finder's MAP view page.
             *
             * Will be fired when the user visits/navigation to Finder's MAP view page from Any Page
             */
            const val FINDER_MAP_PAGE_VISIT: String = "finder_map_page_visit"

            /**
             * The event declares that the user visited Finder's List view page.
             *
             * Will be fired when the user visits/navigation to Finder's List view page from Any Page
             */
            const val FINDER_LIST_PAGE_VISIT: String = "finder_list_page_visit"

            /**
             * The event declares that the user visited Finder's Detail view page.
             *
             * Will be fired when the user visits/navigation to Finder's Detail view page from Any Page
             */
            const val FINDER_DETAIL_PAGE_VISIT: String = "finder_detail_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }

    interface HomePageEvent {
        companion object {
            /**
             * The event declares that the user visited Home page.
             *
             * Will be fired when the user visits/navigation to Home page from Any Page
             */
            const val HOME_PAGE_VISIT: String = "home_page_visit"

            /**
             * The event declares that the user visited Home Grid page.
             *
             * Will be fired when the user visits/navigation to Home Grid page from Any Page
             */
            const val HOME_GRID_PAGE_VISIT: String = "home_grid_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }


    interface ForgotPasswordEvent {
        companion object {
            /**
             * The event declares that the user visited Forgot Password page.
             *
             * Will be fired when the user visits/navigation to Forgot Password page from Any Page
             */
            const val FORGOT_PASSWORD_PAGE_VISIT: String = "forgot_password_page_visit"

            /**
             * The event declares that the user successfully completed a Forgot Password activity.
             *
             * Will be fired if on successful completion of Forgot Password request.
             */
            const val FORGOT_PASSWORD_SUCCESS: String = "forgot_password_success"

            /**
             * The event declares that the Forgot Password request failed.
             *
             * Will be fired if on occurrence of any error on Forgot Password request.
             */
            const val FORGOT_PASSWORD_FAILED: String = "forgot_password_failed"

            /**
             * The event represents the user tapping the Forgot Password button.
             *
             * Will be fired on tapping the Forgot Password button.
             */
            const val FORGOT_PASSWORD_CLICK: String = "forgot_password_click"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }

    interface WikiPediaInfoEvent {
        companion object {
            /**
             * The event declares that the user visited WikiPedia Info page.
             *
             * Will be fired when the user visits/navigation to WikiPedia Info page from Any Page
             */
            const val WIKIPEDIA_PAGE_VISIT: String = "wikipedia_page_visit"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }


    interface AdmobEvent {
        companion object {
            const val AD_BANNER_IMPRESSION: String = "ad_banner_impression"

            const val AD_BANNER_CLICK: String = "ad_banner_click"

            const val AD_BANNER_CLOSE: String = "ad_banner_close"

            const val AD_INTERSTITIAL_IMPRESSION: String = "ad_interstitial_impression"

            const val AD_INTERSTITIAL_CLICK: String = "ad_interstitial_click"

            const val AD_INTERSTITIAL_CLOSE: String = "ad_interstitial_close"

            const val AD_NATIVE_IMPRESSION: String = "ad_native_impression"

            const val AD_NATIVE_CLOSE: String = "ad_native_close"

            const val AD_NATIVE_CLICK: String = "ad_native_click"

            const val AD_REWARDED_POINT: String = "ad_rewarded_points"

            const val AD_REWARD_IMPRESSION: String = "ad_rewarded_impression"

            const val AD_REWARDED_CLICK: String = "ad_rewarded_click"

            const val AD_REWARDED_CLOSE: String = "ad_rewarded_close"

            const val AD_REWARDED_INTERSTITIAL_POINT: String = "ad_reward_interstitial_points"

            const val AD_REWARD_INTERSTITIAL_IMPRESSION: String = "ad_reward_interstitial_impression"

            const val AD_REWARDED_INTERSTITIAL_CLICK: String = "ad_reward_interstitial_click"

            const val AD_REWARDED_INTERSTITIAL_CLOSE: String = "ad_reward_interstitial_close"

            const val AD_OPEN_CLICK: String = "ad_open_click"

            const val AD_OPEN_CLOSE: String = "ad_open_close"

            const val AD_OPEN_IMPRESSION: String = "ad_open_impression"

            const val AD_OPEN_LOAD: String = "ad_open_load"

            const val AD_OPEN_LOAD_FAILED: String = "ad_open_load_failed"

            const val AD_OPEN_SHOW: String = "ad_open_show"

            const val AD_OPEN_SHOW_COMPLETE: String = "ad_open_show_complete"

            const val AD_OPEN_SHOW_FAILED: String = "ad_open_show_failed"

            const val AD_BANNER_LOAD: String = "ad_banner_load"

            const val AD_BANNER_LOAD_FAILED: String = "ad_banner_load_failed"

            const val AD_BANNER_OPEN: String = "ad_banner_open"

            const val AD_INTERSTITIAL_LOAD: String = "ad_interstitial_load"

            const val AD_INTERSTITIAL_LOAD_FAILED: String = "ad_interstitial_load_failed"

            const val AD_INTERSTITIAL_SHOW: String = "ad_interstitial_show"

            const val AD_INTERSTITIAL_SHOW_FAILED: String = "ad_interstitial_show_failed"

            const val AD_NATIVE_LOAD: String = "ad_native_load"

            const val AD_NATIVE_LOAD_FAILED: String = "ad_native_load_failed"

            const val AD_NATIVE_OPEN: String = "ad_native_open"

            const val AD_REWARDED_LOAD: String = "ad_rewarded_load"

            const val AD_REWARDED_LOAD_FAILED: String = "ad_rewarded_load_failed"

            const val AD_REWARDED_SHOW_FAILED: String = "ad_rewarded_show_failed"

            const val AD_REWARDED_SHOW: String = "ad_rewarded_show"

            const val AD_REWARDED_INTERSTITIAL_LOAD: String = "ad_reward_interstitial_load"

            const val AD_REWARDED_INTERSTITIAL_LOAD_FAILED: String =
                "ad_reward_interstitial_load_failed"

            const val AD_REWARDED_INTERSTITIAL_SHOW: String = "ad_reward_interstitial_show"

            const val AD_REWARDED_INTERSTITIAL_SHOW_FAILED: String =
                "ad_reward_interstitial_show_failed"
        }

        interface Param {
            companion object {
                /**
                 * Key whose values are the NATIVE_* layout constants below.
                 */
                const val NATIVE_TYPE_KEY: String = "native_type"

                const val NATIVE_FULL_SCREEN: String = "native_full_screen"

                const val NATIVE_BANNER: String = "native_banner"

                const val NATIVE_ROW: String = "native_row"

                const val NATIVE_CARD_VIEW: String = "native_card_view"

                const val ERROR: String = "error_reason"

                /**
                 * Key whose values are the ECPM_FLOOR_* constants below.
                 */
                const val ECPM_FLOOR: String = "eCPM_floor"

                const val ECPM_FLOOR_HIGH: String = "high"
                const val ECPM_FLOOR_MEDIUM: String = "medium"
                const val ECPM_FLOOR_ALL: String = "all"
            }
        }
    }

    interface SubscriptionEvent {
        companion object {
            /**
             * The event declares that the user visited Subscription page.
             *
             * Will be fired when the user visits/navigation to Subscription page from Any Page
             */
            const val SUBSCRIPTION_PAGE_VISIT: String = "subscription_page_visit"

            /**
             * The event represents the user tapping purchase the subscription button.
             *
             * Will be fired on tapping purchase the subscription button.
             */
            const val SUBSCRIPTION_IN_APP_PURCHASE_CLICK: String =
                "subscription_in_app_purchase_click"

            /**
             * The event declares that the user successfully completed a Subscription purchase.
             *
             * Will be fired if on successful completion of Subscription purchase request.
             */
            const val SUBSCRIPTION_IN_APP_PURCHASED: String = "subscription_in_app_purchased"

            /**
             * The event declares that the Subscription purchase failed.
             *
             * Will be fired if on occurrence of any error on Subscription purchase request.
             */
            const val SUBSCRIPTION_IN_APP_FAILED: String = "subscription_in_app_failed"

            /**
             * The event represents the user canceled pressing the subscription purchase button.
             *
             * Will be fired on user canceled tapping purchase the subscription button.
             */
            const val SUBSCRIPTION_IN_APP_CANCELED: String = "subscription_in_app_canceled"

            /**
             * The event declares that user already subscribed the InApp app.
             *
             * Will be fired for already purchased the InApp.
             */
            const val SUBSCRIPTION_IN_APP_ALREADY_PURCHASED: String =
                "subscription_in_app_already_purchased"

            /**
             * The event represents the user tapping restore the InApp subscription button.
             *
             * Will be fired on tapping restore the Subscription button.
             */
            const val SUBSCRIPTION_IN_APP_RESTORED_CLICK: String =
                "subscription_in_app_restored_click"

            /**
             * The event represents the user Billing client service disconnected.
             *
             * Will be fired for Billing client service disconnected.
             */
            const val SUBSCRIPTION_Billing_Service_Disconnected: String =
                "subscription_service_disconnected"

            /**
             * The event represents the user Billing client setup finished.
             *
             * Will be fired for Billing client setup finished.
             */
            const val SUBSCRIPTION_Billing_Setup_Finished: String = "subscription_service_finished"
        }

        interface Param {
            companion object {
                const val ERROR: String = "error_reason"
            }
        }
    }

    interface CustomEvent {
        companion object {
            /**
             * The event represents the user tapping the Quiz button.
             *
             * Will be fired on tapping the ZOP Quiz button.
             */
            const val QUIZ_ZOP_CLICK: String = "quiz_zop_click"

            /**
             * The event declares that the user successfully showed ZOP Quiz.
             *
             * Will be fired if on successful showed ZOP Quiz request.
             */
            const val QUIZ_ZOP_SUCCESS: String = "quiz_zop_success"

            /**
             * The event declares that the ZOP Quiz request failed.
             *
             * Will be fired if on occurrence of any error on ZOP Quiz request.
             */
            const val QUIZ_ZOP_FAILED: String = "quiz_zop_failed"

            /**
             * The event declares that the user Notification clicked ZOP Quiz.
             *
             * Will be fired if on Notification clicked ZOP Quiz success.
             */
            const val QUIZ_ZOP_NOTIFICATION_CLICK: String = "quiz_zop_notification_click"

            /**
             * The event represents the user tapping the Game button.
             *
             * Will be fired on tapping the ZOP Game button.
             */
            const val GAMEZOP_CLICK: String = "game_zop_click"

            /**
             * The event declares that the user successfully showed ZOP Game.
             *
             * Will be fired if on successful showed ZOP Game request.
             */
            const val GAMEZOP_SUCCESS: String = "game_zop_success"

            /**
             * The event declares that the ZOP Game request failed.
             *
             * Will be fired if on occurrence of any error on ZOP Game request.
             */
            const val GAMEZOP_FAILED: String = "game_zop_failed"

            /**
             * The event declares that the user Notification clicked ZOP Game.
             *
             * Will be fired if on Notification clicked ZOP Game success.
             */
            const val GAMEZOP_NOTIFICATION_CLICK: String = "game_zop_notification_click"
        }
    }

    companion object {
        /**
         * Prefix for every log line written by this class.
         */
        var TAG: String = "FB_Analytics"

        @JvmStatic
        fun onFirebaseEventLog(context: Context?, eventName: String, eventParams: Bundle) {
            if (context == null) {
                return
            }
            try {
                // The try only covers building and launching the coroutine; an exception thrown
                // inside the launched block never reaches this catch and is not passed to
                // logException. The caller returns before the event is actually sent, so no
                // ordering between two calls is guaranteed.
                CoroutineScope(Dispatchers.IO).launch {
                    // The name length is logged alongside the name so that over-long event names
                    // are easy to spot in the log.
                    AppLog.e(TAG + " onFirebaseEventLog::" + eventName + "::Event Length:: " + eventName.length)
                    AppLog.e("$TAG onFirebaseEventLog::$eventParams")
                    val params = getCommonParams(context, eventParams)
                    AppLog.e("$TAG onFirebaseEventLog::$params")
                    // In debug builds the event is only written to the log and never sent to
                    // Firebase. The common params are still built first, so the debug log shows
                    // exactly what a release build would send.
                    if (AppEnvironment.isDebug()) {
                        return@launch
                    }
                    val firebaseAnalytics =
                        FirebaseAnalytics.getInstance(context)
                    // Collection is switched on before every logEvent, so a setting turned off
                    // elsewhere is switched back on by the next event sent from here.
                    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                    firebaseAnalytics.logEvent(eventName, params)
                    AppLog.e("$TAG onFirebaseEventLog:: set logEvent")
                }
            } catch (exception: Exception) {
                logException(exception)
            }
        }

        @JvmStatic
        fun onFirebaseEventLog(context: Context?, eventName: String) {
            if (context == null) {
                return
            }
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    AppLog.e(TAG + " onFirebaseEventLog::" + eventName + "::Event Length:: " + eventName.length)
                    val params = getCommonParams(context, Bundle())
                    AppLog.e("$TAG onFirebaseEventLog::$params")
                    if (AppEnvironment.isDebug()) {
                        return@launch
                    }
                    val firebaseAnalytics =
                        FirebaseAnalytics.getInstance(context)
                    firebaseAnalytics.setAnalyticsCollectionEnabled(true)
                    firebaseAnalytics.logEvent(eventName, params)
                    AppLog.e("$TAG onFirebaseEventLog:: set logEvent")
                }
            } catch (exception: Exception) {
                logException(exception)
            }
        }

        /**
         * Builds the bundle that is sent with every event: the caller's own params, followed by
         * device, app version and login fields. The common keys are written after putAll, so a
         * caller param with the same key as a common one is overwritten. For example, a caller
         * bundle holding "app_version" = "x" is sent with "app_version" = "14.1".
         */
        internal fun getCommonParams(context: Context?, params: Bundle): Bundle {
            if (context == null) {
                // A null context returns Bundle.EMPTY, which is a shared instance and has none of
                // the common keys. Both public callers already return early on null, so they never
                // see it.
                return Bundle.EMPTY
            }
            val commonParams = Bundle()
            try {
                // Copying an empty bundle would add nothing, so the copy is skipped in that case.
                if (params.isEmpty.not()) {
                    commonParams.putAll(params)
                }
                commonParams.putString(CommonParams.DEVICE_OS, "Android")
                // Each value falls back to "NA" when it is null or empty, so every event carries
                // the same set of keys whether or not a value is known.
                val appCurrentVersion =
                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.appCurrentVersion)) FBAnalytics.appCurrentVersion else CommonValues.NOT_APPLICABLE
                val appCurrentVersionCode =
                    if (AppTextUtils.isNotNullOrEmptyText(FBAnalytics.appCurrentVersionCode)) FBAnalytics.appCurrentVersionCode else CommonValues.NOT_APPLICABLE
                val deviceOSVersion =
                    if (AppTextUtils.isNotNullOrEmptyText(getDeviceOSVersion())) getDeviceOSVersion() else CommonValues.NOT_APPLICABLE
                val deviceInfo =
                    if (AppTextUtils.isNotNullOrEmptyText(getDeviceInfo())) getDeviceInfo() else CommonValues.NOT_APPLICABLE
                commonParams.putString(CommonParams.APP_VERSION, appCurrentVersion)
                commonParams.putString(CommonParams.APP_VERSION_CODE, appCurrentVersionCode)
                commonParams.putString(CommonParams.DEVICE_OS_VERSION, deviceOSVersion)
                commonParams.putString(CommonParams.DEVICE_INFO, deviceInfo)
                // The UUID is only non-empty when the stored login flag is true. IS_LOGIN is
                // therefore derived from the presence of a UUID, and a logged-in user with an
                // empty stored UUID is reported as is_login = false with uuid "NA".
                val uuid = getUUID(context)
                if (AppTextUtils.isNotNullOrEmptyText(uuid)) {
                    commonParams.putString(LoginEvent.UUID, uuid)
                    commonParams.putBoolean(LoginEvent.IS_LOGIN, true)
                } else {
                    commonParams.putString(LoginEvent.UUID, CommonValues.NOT_APPLICABLE)
                    commonParams.putBoolean(LoginEvent.IS_LOGIN, false)
                }
            } catch (ignore: Exception) {
            }
            return commonParams
        }

        /**
         * Sends a breadcrumb message to Crashlytics; in debug builds it is dropped entirely and
         * not even written to the log.
         */
        fun logError(error: String) {
            if (AppEnvironment.isDebug()) {
                return
            }
            FirebaseCrashlytics.getInstance().log(error)
            AppLog.e("$TAG onFirebaseEventLog:: set logError")
        }

        /**
         * Records a non-fatal exception in Crashlytics; in debug builds nothing is recorded or
         * logged.
         */
        fun logException(exception: Throwable) {
            if (AppEnvironment.isDebug()) {
                return
            }
            FirebaseCrashlytics.getInstance().recordException(exception)
            AppLog.e("$TAG onFirebaseEventLog:: set logException")
        }

        /**
         * Returns "" when the stored login flag is false or when reading preferences throws;
         * getCommonParams treats "" as logged out.
         */
        private fun getUUID(context: Context): String {
            var uuid: String = ""
            try {
                if (SharedPreference.getInstance(context).getBoolean("Is_Login")) {
                    uuid = SharedPreference.getInstance(context).getString("User_UUID", "")
                }
            } catch (_: Exception) {
            }

            return uuid
        }


        /**
         * When the model name already begins with the manufacturer name, the manufacturer is not
         * repeated. For example, manufacturer "Google" with model "Pixel 7" gives "Google Pixel
         * 7", while manufacturer "samsung" with model "samsung SM-G991B" gives "Samsung SM-G991B".
         * Only the manufacturer is capitalized in the second form, and the match is
         * case-sensitive. If anything throws, "" is returned, and the caller maps that to "NA".
         */
        fun getDeviceInfo(): String {
            var information: String = ""
            try {
                val manufacturer = Build.MANUFACTURER
                val model = Build.MODEL
                information = if (model.startsWith(manufacturer)) {
                    capitalize(model)
                } else {
                    capitalize(manufacturer) + " " + model
                }
            } catch (_: Exception) {
            }
            return information
        }

        fun getDeviceOSVersion(): String {
            return Build.VERSION.RELEASE
        }


        /**
         * Fixed strings are returned here rather than values read from the package, so they have
         * to be updated by hand on each release or events will report the wrong version.
         */
        @JvmStatic
        val appCurrentVersion: String
            get() = "14.1"


        @JvmStatic
        val appCurrentVersionCode: String
            get() = "134"


        private fun getActualDeviceId(context: Context?): String = if (context == null) {
            ""
        } else try {
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        } catch (ignore: Exception) {
            ""
        }


        /**
         * Upper-cases the first letter of each run of text that follows whitespace; every other
         * character is kept as it is. For example, "lge nexus 5" becomes "Lge Nexus 5". Leading
         * digits are left alone and the flag stays set until a letter appears, so "3abc" becomes
         * "3Abc". Null or empty input is returned unchanged.
         */
        private fun capitalize(text: String): String {
            if (TextUtils.isEmpty(text)) {
                return text
            }
            val chars = text.toCharArray()
            var capitalizeNext = true

            val phrase = StringBuilder()
            for (c in chars) {
                if (capitalizeNext && Character.isLetter(c)) {
                    phrase.append(Character.toUpperCase(c))
                    capitalizeNext = false
                    continue
                } else if (Character.isWhitespace(c)) {
                    capitalizeNext = true
                }
                phrase.append(c)
            }

            return phrase.toString()
        }
    }
}
