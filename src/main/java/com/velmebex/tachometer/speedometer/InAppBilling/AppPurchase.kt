/*
 * Wraps Google Play Billing for a single one-time in-app product that turns off ads, and keeps a
 * counter that decides when to offer the purchase sheet. startBillingConnection stores the
 * activity, listener and purchase option in shared companion state. It then either reuses a ready
 * BillingClient or builds and connects a new one. After setup it either queries product details
 * through initiatePurchase or queries existing purchases. Results from the purchase flow arrive in
 * purchasesUpdatedListener, and every path with purchases ends in handlePurchases, which checks
 * the signature, stores the product id, and acknowledges the purchase or sets the
 * "Ad_Remove_Count" preference. The popup helpers read that same preference, so once the purchase
 * is recorded the counter is pinned and the sheet stops appearing.
 */
package com.velmebex.tachometer.speedometer.InAppBilling

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.common.collect.ImmutableList
import com.pelvavia.gurbaniradio.livekirtan.InAppBilling.InAppPurchaseBottomFragment
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.AppTextUtils
import com.velmebex.tachometer.new_design.utils.FBAnalytics
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.R

import java.io.IOException
import java.util.Locale

/**
 * Keeps all of its state in the companion object, so every caller shares one billing client, one
 * activity and one listener.
 */
class AppPurchase {
    companion object {
        /**
         * Callbacks that report billing outcomes to the UI. onPurchaseCancel receives both user
         * cancellations and other purchase-flow errors. onPurchasePending is also used for the
         * unspecified purchase state.
         */
        interface OnAppPurchaseListener {
            fun onPurchaseCallHomeScreen()
            fun onPurchaseHidePurchased(isShow: Boolean)
            fun onPurchaseCancel(errorMsg: String?)
            fun onPurchasePending(errorMsg: String?)
            fun onPurchaseFailed(errorMsg: String?)
            fun onPurchaseUpdatePrice(price: String?)
        }

        /**
         * The only product id that initiatePurchase queries and that handlePurchases matches
         * against a purchase's product list.
         */
        const val PRODUCT_ID_1 = "com.velmebex.tachometer.speedometer.premium"
        const val PRODUCT_ID_2 = "com.velmebex.tachometer.speedometer.premium"

        /**
         * CHECK queries purchases the user already owns, GET_PRODUCTS fetches the price only, and
         * BUY_PRODUCT fetches the price and then launches the flow. initiatePurchase switches to
         * LAUNCH_BILLING_FLOW once the flow is launched.
         */
        const val PURCHASE_OPTION_UNKNOWN = -1
        const val PURCHASE_OPTION_CHECK = 0
        const val PURCHASE_OPTION_GET_PRODUCTS = 1
        const val PURCHASE_OPTION_BUY_PRODUCT = 2
        const val PURCHASE_OPTION_LAUNCH_BILLING_FLOW = 3

        /**
         * Shared mutable mode read later by asynchronous callbacks, so it reflects the most recent
         * startBillingConnection call or the post-launch switch, not the call that started a given
         * request.
         */
        private var purchaseOption = PURCHASE_OPTION_CHECK

        private var listenerPurchase: OnAppPurchaseListener? = null
        /**
         * Used as the Context by every callback for preferences, strings, toasts and analytics,
         * and replaced on each startBillingConnection call.
         */
        private var activity: Activity? = null
        /**
         * Reused only when it is ready and the option is BUY_PRODUCT or GET_PRODUCTS. Every other
         * call replaces it with a newly built client.
         */
        var billingClient: BillingClient? = null
        const val TAG = "AppPurchase"

        /**
         * The counter starts at 1, and 1 is also the value it is reset to after the sheet is
         * shown. A purchased user is pinned at -1. The sheet shows once the counter exceeds the
         * frequency, 7 by default, so with no stored values it appears when the counter reaches 8.
         */
        const val DEFAULT_PURCHASE_POP_UP_OPEN_START = 1
        const val DEFAULT_PURCHASE_POP_UP_OPEN_FINISH = -1
        const val DEFAULT_PURCHASE_POP_UP_OPEN_FREQUENCY = 7
        const val PURCHASE_POP_UP_COUNTER = "purchase_popup_counter"
        /**
         * Preference key holding the frequency as a string. It must parse as an Int, or
         * checkInAppPurchaseBottomFragment logs the exception and shows nothing.
         */
        const val ANDROID_PURCHASE_POP_UP_FREQEUNCY = "android_in_app_purchase_popup"
        /**
         * Assigned only inside checkInAppPurchaseBottomFragment, so reading it before that call
         * throws UninitializedPropertyAccessException.
         */
        lateinit var purchasePopUpFrequency: String

        /**
         * Advances the popup counter by one per call unless the ad-removal flag is set, in which
         * case it writes -1 instead. Nothing happens for a null or finishing activity.
         */
        fun setPurchasePopUpCounter(activity: AppCompatActivity?) {
            activity?.let {
                if (!it.isFinishing) {
                    if (SharedPreference.getInstance(it).getBoolean("Ad_Remove_Count"))
                        SharedPreference.getInstance(it).putInt(
                            PURCHASE_POP_UP_COUNTER,
                            DEFAULT_PURCHASE_POP_UP_OPEN_FINISH
                        )
                    else {
                        // When nothing is stored yet, the default of 1 is read, so the first call
                        // writes 2.
                        val mCount: Int =
                            SharedPreference.getInstance(it)
                                .getInt(PURCHASE_POP_UP_COUNTER, DEFAULT_PURCHASE_POP_UP_OPEN_START)

                        SharedPreference.getInstance(it).putInt(PURCHASE_POP_UP_COUNTER, mCount + 1)
                    }
                }
            }
        }


        /**
         * Shows the purchase sheet when the stored counter is strictly greater than the stored
         * frequency, and then resets the counter. For example, frequency "7" with counter 8 shows
         * the sheet and writes 1, while counter 7 does nothing. Purchased users get the counter
         * pinned at -1 instead. A non-numeric frequency, or any failure while showing, is logged
         * and swallowed.
         */
        fun checkInAppPurchaseBottomFragment(activity: AppCompatActivity?) {
            activity?.let {
                if (!it.isFinishing) {
                    try {
                        if (SharedPreference.getInstance(it).getBoolean("Ad_Remove_Count"))
                            SharedPreference.getInstance(it).putInt(
                                PURCHASE_POP_UP_COUNTER,
                                DEFAULT_PURCHASE_POP_UP_OPEN_FINISH
                            )
                        else {
                            purchasePopUpFrequency =
                                SharedPreference.getInstance(it).getString(
                                    ANDROID_PURCHASE_POP_UP_FREQEUNCY,
                                    DEFAULT_PURCHASE_POP_UP_OPEN_FREQUENCY.toString()
                                )

                            val purchasePopUpCounter: Int = SharedPreference.getInstance(it).getInt(
                                PURCHASE_POP_UP_COUNTER, DEFAULT_PURCHASE_POP_UP_OPEN_START
                            )
                            AppLog.e("AppPurchase  purchasePopUpCounter: $purchasePopUpCounter")
                            // A counter of -1, left by a recorded purchase, can never exceed a
                            // non-negative frequency.
                            if (purchasePopUpCounter > purchasePopUpFrequency.toInt()) {
                                openInAppPurchaseBottomFragment(it)

                                // The reset comes after show, so the counter has to climb past the
                                // frequency again before the next display.
                                SharedPreference.getInstance(it)
                                    .putInt(
                                        PURCHASE_POP_UP_COUNTER,
                                        DEFAULT_PURCHASE_POP_UP_OPEN_START
                                    )
                            }
                        }
                    } catch (e: Exception) {
                        AppLog.e("AppPurchase  checkInAppPurchaseBottomFragment: $e")
                    }
                }
            }
        }

        /**
         * Shows a new InAppPurchaseBottomFragment under a fixed tag. An exception from show, such
         * as committing after the activity's state was saved, is logged instead of crashing.
         */
        fun openInAppPurchaseBottomFragment(activity: AppCompatActivity?) {
            activity?.let {
                if (!it.isFinishing) {
                    try {
                        val fragmentManager: FragmentManager = it.supportFragmentManager
                        val purchaseSheetFragment: BottomSheetDialogFragment =
                            InAppPurchaseBottomFragment()
                        purchaseSheetFragment.show(
                            fragmentManager,
                            "InAppPurchaseBottomFragment"
                        )
                    } catch (e: Exception) {
                        AppLog.e("AppPurchase openInAppPurchaseBottomFragment  $e")
                    }
                }
            }

        }

        /**
         * Handles the result of acknowledgePurchase. On OK it sets the ad-removal flag, and it
         * tells the listener to go home only when purchaseOption is LAUNCH_BILLING_FLOW, meaning
         * this process launched the flow. Any other response code clears the flag.
         */
        var ackPurchase = AcknowledgePurchaseResponseListener {
            AppLog.e("AppPurchase ackPurchase responseCode ${it.responseCode}")
            if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                SharedPreference.getInstance(activity as Context?)
                    .putBoolean("Ad_Remove_Count", true)
                AppLog.e("AppPurchase ackPurchase purchaseOption $purchaseOption")
                if (purchaseOption == PURCHASE_OPTION_LAUNCH_BILLING_FLOW) {
                    listenerPurchase?.onPurchaseCallHomeScreen()
                }
            } else {
                SharedPreference.getInstance(activity as Context?)
                    .putBoolean("Ad_Remove_Count", false)
            }

        }

        /**
         * Receives every purchase-flow result. OK with a non-null list goes to handlePurchases.
         * USER_CANCELED and all other codes are reported through onPurchaseCancel, each with its
         * own analytics event.
         */
        private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
            AppLog.e("AppPurchase PurchasesUpdatedListener responseCode ${billingResult.responseCode}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                handlePurchases(purchases)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                AppLog.e("AppPurchase PurchasesUpdatedListener responseCode ITEM_ALREADY_OWNED ${billingResult.responseCode}")
                // When the item is already owned, the owned INAPP purchases are queried so
                // handlePurchases can restore ownership. An empty result or a non-OK result is
                // ignored here.
                billingClient?.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                ) { it, queryPurchases ->
                    AppLog.e("AppPurchase PurchasesUpdatedListener queryPurchasesAsync responseCode ${it.responseCode}")
                    if (it.responseCode == BillingClient.BillingResponseCode.OK && queryPurchases.isNotEmpty()) {
                        handlePurchases(queryPurchases)
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                AppLog.e("AppPurchase PurchasesUpdatedListener responseCode USER_CANCELED ${billingResult.responseCode}")

                listenerPurchase?.onPurchaseCancel(activity?.getString(R.string.purchase_canceled))
                FBAnalytics.onFirebaseEventLog(
                    activity as Context?,
                    "subscription_in_app_canceled"
                )
            } else {
                AppLog.e("AppPurchase PurchasesUpdatedListener responseCode else ${billingResult.responseCode}")
                // Builds the message from the error title and Play's debug message. It reads
                // "null: ..." if no activity is stored.
                val mErrorMsg =
                    "${activity?.getString(R.string.error_title)}: ${billingResult.debugMessage}"
                listenerPurchase?.onPurchaseCancel(mErrorMsg)

                val mBundle = Bundle()
                // Sends the full BillingResult text as the failure reason, so the response code
                // and debug message both reach analytics.
                mBundle.putString("error_reason", billingResult.toString())

                FBAnalytics.onFirebaseEventLog(
                    activity as Context?,
                    "subscription_in_app_failed", mBundle
                )
            }
        }


        /**
         * Entry point for every billing action. It validates its inputs, stores them as shared
         * state, then reuses a ready client or connects a new one. Once connected it hands off to
         * initiatePurchase or to a purchase query, depending on the option.
         */
        fun startBillingConnection(
            purchaseOptionValue: Int,
            activityMain: Activity?,
            listener: OnAppPurchaseListener?
        ) {
            // CHECK needs only a live activity, while every other option also needs a listener.
            // Missing or finishing inputs make the call return silently, without changing any
            // state.
            if (purchaseOptionValue == PURCHASE_OPTION_CHECK) {
                activityMain?.let {
                    if (it.isFinishing)
                        return
                } ?: return
            } else {
                listener?.let {
                    activityMain?.let {
                        if (activityMain.isFinishing)
                            return
                    } ?: return
                } ?: return
            }

            // These fields must be set before any connection or query starts, because all of the
            // callbacks read them instead of the parameters.
            activity = activityMain
            listenerPurchase = listener
            purchaseOption = purchaseOptionValue
            AppLog.e("AppPurchase checkInAppPurchase purchaseOption $purchaseOption")
            // A connected client can query products right away. CHECK always rebuilds and
            // reconnects, even when a client is ready.
            if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT || purchaseOption == PURCHASE_OPTION_GET_PRODUCTS) {
                if (billingClient?.isReady == true) {
                    initiatePurchase()
                    return
                }
            }

            // The non-null cast holds because the guard above returned when activityMain was null.
            billingClient = BillingClient.newBuilder((activity as Context))
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

            billingClient?.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    AppLog.e("AppPurchase checkInAppPurchase onBillingSetupFinished ${billingResult.responseCode}")
                    FBAnalytics.onFirebaseEventLog(
                        activity as Context?,
                        "subscription_service_finished"
                    )
                    // A successful setup leads to product details for BUY_PRODUCT and
                    // GET_PRODUCTS, and to an ownership query for every other option.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT || purchaseOption == PURCHASE_OPTION_GET_PRODUCTS) {
                            initiatePurchase()
                        } else {
                            billingClient?.queryPurchasesAsync(
                                QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            ) { it, queryPurchases ->
                                AppLog.e("AppPurchase checkInAppPurchase queryPurchasesAsync responseCode ${it.responseCode}")
                                if (it.responseCode == BillingClient.BillingResponseCode.OK) {
                                    // An OK but empty query means Play reports no owned purchase,
                                    // so the stored product id and the ad-removal flag are
                                    // cleared. A non-OK query leaves the preferences unchanged.
                                    if (queryPurchases.isNotEmpty()) {
                                        handlePurchases(queryPurchases)
                                    } else {
                                        AppLog.e("AppPurchase checkInAppPurchase queryPurchasesAsync queryPurchases empty")
                                        SharedPreference.getInstance(activity as Context?)
                                            .putString("Subscription_Product_id", null)
                                        SharedPreference.getInstance(activity as Context?)
                                            .putBoolean("Ad_Remove_Count", false)
                                    }
                                }
                            }
                        }
                    } else {
                        // Setup failures go to onPurchaseFailed with Play's debug message, not to
                        // onPurchaseCancel.
                        val mErrorMsg =
                            "${activity?.getString(R.string.error_title)}: ${billingResult.debugMessage}"
                        listenerPurchase?.onPurchaseFailed(mErrorMsg)
                    }
                }

                // Only logs and records analytics. A later BUY_PRODUCT or GET_PRODUCTS call finds
                // the client not ready and builds a new one.
                override fun onBillingServiceDisconnected() {
                    AppLog.e("AppPurchase checkInAppPurchase onBillingServiceDisconnected")
                    FBAnalytics.onFirebaseEventLog(
                        activity as Context?,
                        "subscription_service_disconnected"
                    )
                }
            })

        }

        /**
         * Queries details for PRODUCT_ID_1 as an INAPP product. For each returned product it
         * reports the formatted one-time price, and in BUY_PRODUCT mode it also launches the
         * purchase flow. An empty list reports "item not found", and a non-OK result reports the
         * error title with the debug message.
         */
        private fun initiatePurchase() {
            // Add all the required product IDs here
            val productList = ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(PRODUCT_ID_1)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )
            val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build()

            billingClient?.queryProductDetailsAsync(
                params
            ) { billingResult: BillingResult, prodDetailsList: List<ProductDetails> ->
                AppLog.e("AppPurchase initiatePurchase queryProductDetailsAsync responseCode ${billingResult.responseCode}")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    if (prodDetailsList.isNotEmpty()) {
                        for (productDetails in prodDetailsList) {
                            try {
                                // oneTimePurchaseOfferDetails is null for subscription products,
                                // so the price callback is skipped for them.
                                val mOneTimePurchase = productDetails.oneTimePurchaseOfferDetails
                                mOneTimePurchase?.let {
                                    AppLog.e("AppPurchase initiatePurchase getFormattedPrice ${it.formattedPrice}")
                                    AppLog.e("AppPurchase initiatePurchase getPriceCurrencyCode ${it.priceCurrencyCode}")
                                    listenerPurchase?.onPurchaseUpdatePrice(it.formattedPrice)
                                }
                            } catch (e: Exception) {
                                AppLog.e("AppPurchase initiatePurchase $e")
                            }

                            try {
                                AppLog.e("AppPurchase initiatePurchase queryProductDetailsAsync purchaseOption $purchaseOption")
                                if (purchaseOption == PURCHASE_OPTION_BUY_PRODUCT) {
                                    // An empty token means no offer token is set. For an INAPP
                                    // product subscriptionOfferDetails is null, so the token stays
                                    // empty. Otherwise the loop leaves the last offer's token.
                                    var offerToken = ""
                                    try {
                                        val subscriptionOfferDetails =
                                            productDetails.subscriptionOfferDetails
                                        if (subscriptionOfferDetails != null && subscriptionOfferDetails.isNotEmpty()) {
                                            for (mDetails in subscriptionOfferDetails) {
                                                offerToken = mDetails.offerToken
                                            }
                                        }
                                    } catch (e: Exception) {
                                        AppLog.e("AppPurchase initiatePurchase  getSubscriptionOfferDetails $e")
                                    }

                                    // The parameters are built with the offer token only when one
                                    // was found above.
                                    val productDetailsParamsList = ImmutableList.of(
                                        if (AppTextUtils.isTextNullOrEmpty(offerToken)) BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails).build()
                                        else BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails).setOfferToken(
                                                offerToken
                                            ).build()
                                    )
                                    // The flow carries exactly one product. Its result arrives
                                    // later in purchasesUpdatedListener, not from this call.
                                    val purchaseParams = BillingFlowParams.newBuilder()
                                        .setProductDetailsParamsList(productDetailsParamsList)
                                        .build()

                                    // Launch purchase flow

                                    billingClient?.launchBillingFlow(
                                        activity as Activity,
                                        purchaseParams
                                    )
                                    AppLog.e("AppPurchase initiatePurchase  launchBillingFlow")
                                    // Switching to LAUNCH_BILLING_FLOW is what lets ackPurchase
                                    // (a fresh purchase) and handlePurchases (an
                                    // already-acknowledged one, restored) call
                                    // onPurchaseCallHomeScreen.
                                    purchaseOption = PURCHASE_OPTION_LAUNCH_BILLING_FLOW
                                }
                            } catch (e: Exception) {
                                AppLog.e("AppPurchase initiatePurchase  launchBillingFlow $e")
                            }
                        }
                    } else {
                        val mErrorMsg =
                            activity?.getString(R.string.purchase_item_not_found).toString()
                        listenerPurchase?.onPurchaseFailed(mErrorMsg)
                    }

                } else {
                    val mErrorMsg =
                        "${activity?.getString(R.string.error_title)}: ${billingResult.debugMessage}"
                    listenerPurchase?.onPurchaseFailed(mErrorMsg)
                }
            }
        }

        /**
         * For each purchase, it records the first product id, then acts on purchases containing
         * PRODUCT_ID_1 according to their state. Purchases of other products are only logged. Any
         * exception is logged, and the remaining purchases are dropped.
         */
        private fun handlePurchases(purchases: List<Purchase>) {
            try {
                AppLog.e("AppPurchase handlePurchases purchases.size ${purchases.size}")
                // Declared outside the loop, so a purchase with an empty product list keeps the id
                // taken from an earlier purchase.
                var productId = ""
                for (purchase in purchases) {
                    AppLog.e("AppPurchase handlePurchases getProducts ${purchase.products.size}")
                    if (purchase.products.isNotEmpty()) {
                        for (i in purchase.products.indices) {
                            val mProductId = purchase.products[i]
                            if (i == 0)
                                productId = mProductId
                            AppLog.e("AppPurchase handlePurchases productId $mProductId")
                        }
                    }

                    AppLog.e("AppPurchase handlePurchases purchaseState ${purchase.purchaseState}")
                    AppLog.e("AppPurchase handlePurchases acknowledged ${purchase.isAcknowledged}")

                    when {
                        // A purchased item is handled only after its signature check passes.
                        purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED -> {
                            AppLog.e("AppPurchase handlePurchases PURCHASED ")

                            val mOriginalJson = purchase.originalJson
                            val mSignature = purchase.signature
                            // This return leaves handlePurchases completely, so purchases later in
                            // the list are not processed.
                            if (!verifyValidSignature(mOriginalJson, mSignature)) {
                                AppLog.e("AppPurchase handlePurchases verifyValidSignature not")
                                return
                            }

                            SharedPreference.getInstance(activity as Context?)
                                .putString("Subscription_Product_id", productId)

                            // Play refunds purchases that are not acknowledged within three days.
                            // The ad-removal flag for a fresh purchase is set in ackPurchase once
                            // the acknowledgement succeeds.
                            if (!purchase.isAcknowledged) {
                                AppLog.e("AppPurchase handlePurchases isAcknowledged ${purchase.isAcknowledged}")
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder()
                                        .setPurchaseToken(purchase.purchaseToken).build()

                                billingClient?.acknowledgePurchase(
                                    acknowledgePurchaseParams,
                                    ackPurchase
                                )

                            } else {
                                AppLog.e("AppPurchase handlePurchases isAcknowledged ${purchase.isAcknowledged}")
                                // An already-acknowledged purchase, whether restored or repeated,
                                // grants ad removal immediately.
                                SharedPreference.getInstance(activity as Context?)
                                    .putBoolean("Ad_Remove_Count", true)

                                // The toast and the navigation happen only after this process
                                // launched the flow. A plain CHECK restores ownership without any
                                // UI.
                                if (purchaseOption == PURCHASE_OPTION_LAUNCH_BILLING_FLOW) {
                                    Toast.makeText(
                                        activity as Context?,
                                        activity?.getString(R.string.item_purchased),
                                        Toast.LENGTH_SHORT,
                                    ).show()
                                    listenerPurchase?.onPurchaseCallHomeScreen()
                                }
                            }
                        }
                        // A pending purchase changes no preference, and ads stay on until it moves
                        // to PURCHASED.
                        purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.PENDING -> {
                            AppLog.e("AppPurchase handlePurchases PENDING ")
                            val mErrorMsg =
                                activity?.getString(R.string.purchase_pending_please_complete_transaction)
                            listenerPurchase?.onPurchasePending(mErrorMsg)
                        }
                        // An unspecified state is treated as not owned. The stored id and the flag
                        // are cleared, the UI is told to hide the purchased state, and a
                        // status-unknown message is sent through onPurchasePending.
                        purchase.products.contains(PRODUCT_ID_1.lowercase(Locale.getDefault())) && purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                            AppLog.e("AppPurchase handlePurchases UNSPECIFIED_STATE ")
                            listenerPurchase?.onPurchaseHidePurchased(true)
                            SharedPreference.getInstance(activity as Context?)
                                .putString("Subscription_Product_id", null)
                            SharedPreference.getInstance(activity as Context?)
                                .putBoolean("Ad_Remove_Count", false)
                            val mErrorMsg = activity?.getString(R.string.purchase_status_unknown)
                            listenerPurchase?.onPurchasePending(mErrorMsg)
                        }
                        else -> {
                            AppLog.e("AppPurchase handlePurchases else")
                        }
                    }
                }
            } catch (e: Exception) {
                AppLog.e("AppPurchase handlePurchases  $e")
            }
        }

        /**
         * Verifies that the purchase was signed correctly for this developer's public key.
         *
         * Note: It's strongly recommended to perform such check on your backend since hackers can
         * replace this method with "constant true" if they decompile/rebuild your app.
         *
         */
        private fun verifyValidSignature(signedData: String, signature: String): Boolean {
            // Checks the purchase JSON and its signature against the embedded public key string
            // through Security.verifyPurchase. An IOException counts as invalid. Other exceptions
            // propagate to the catch in handlePurchases, which ends processing of the remaining
            // purchases.
            return try {
                Security.verifyPurchase(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAkQcqzOsUCfLr9MiAS/TirhsMvWkOrlGNsyVwXmqmvkmv1eC6z6qhTy5YlFarrw33Ei+R2Pw7yPVzuz3845LSCW4Fzr46jKk4cjXcO8KTZAdjeODWYZDEyB4kXQA91kEjOZCAjgDVHzX9HM0ULNTcMrIVeKyBf7sbnq6XyjKGUtgyilTJHwnyJQ4qrqwyKb5CUinggyJqPGXj+efxAXVWOCtY7PD6XIAdiPanJllwJ83VYq4XefMSC/ZxeD1oc58JLqDx/p1Q8V/aex76ccplAeErMwBfygp7kjNZsfmtwZevLRBk2d/AyXpa5/rAvzxiEjK9NxPIFayZeuSuk1rfCQIDAQAB",
                    signedData,
                    signature
                )
            } catch (e: IOException) {
                false
            }
        }
    }
}
