/*
 * Shows a bottom sheet that offers a one-time purchase. It reads the stored purchased flag and
 * product id from SharedPreference, then drives billing through AppPurchase. AppPurchase reports
 * back through the OnAppPurchaseListener methods implemented here. onViewCreated loads the stored
 * state, opens a billing connection when the network is up, and wires the buy, not-now and restore
 * buttons. A successful restore or purchase ends in callMainActivity, which restarts MainActivity
 * in a fresh task. Pending, failed and cancelled results show an alert and close the sheet, and
 * onDestroy ends the shared billing connection.
 */
package com.pelvavia.gurbaniradio.livekirtan.InAppBilling

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.AppTextUtils
import com.velmebex.tachometer.new_design.utils.FBAnalytics
import com.velmebex.tachometer.new_design.utils.NetworkUtils
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.InAppBilling.AppPurchase
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.databinding.BsdInAppPurchaseBinding
import com.velmebex.tachometer.speedometer.utils.ViewUtils

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InAppPurchaseBottomFragment : BottomSheetDialogFragment(), AppPurchase.Companion.OnAppPurchaseListener {

    /**
     * Nullable and read only through safe calls, so a callback that arrives before onCreateView
     * has inflated the layout does nothing instead of throwing.
     */
    private var viewBinding: BsdInAppPurchaseBinding? = null
    /**
     * Delay in milliseconds before the restore path saves the flag and restarts MainActivity;
     * Timer.schedule reads it as a long, so 1000 is one second.
     */
    private val SPLASH_DISPLAY_LENGTH = 1000

    /**
     * Holds the restore timer so that a second restore tap cancels the pending task before a new
     * one is scheduled; the task also cancels it once it runs.
     */
    private var timer: Timer? = null
    /**
     * Cached copy of the "Ad_Remove_Count" preference; purchase and restorePurchase reload it
     * before deciding instead of relying on the value from onViewCreated.
     */
    private var isAlreadyPurchase: Boolean = false
    private var displayProductId: String? = null

    companion object {
        const val TAG = "InAppPurchaseBottomFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog is created, for the bottom-sheet theme to
        // apply.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = BsdInAppPurchaseBinding.inflate(layoutInflater)

        // The behavior can only be changed once the dialog is showing; the peek height is set to
        // the full display height, so even the collapsed state is as tall as the screen.
        dialog!!.setOnShowListener { dialog ->
            val d = dialog as BottomSheetDialog
            d.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            d.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
        return viewBinding?.root
    }

    /**
     * Must run before the visibility check in onViewCreated, which reads the isAlreadyPurchase
     * value loaded here.
     */
    private fun getSharePrefIntent() {
        FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_page_visit")
        isAlreadyPurchase = SharedPreference.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")
        displayProductId = SharedPreference.getInstance(requireContext())
            .getString("Subscription_Product_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getSharePrefIntent()
        // With no network, no connection is opened and only the internet alert is shown; the
        // buttons are still wired, so a later buy tap still tries to connect through purchase.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            AppPurchase.startBillingConnection(1, activity, this)
        } else {
            ViewUtils.showAlertDialog_InterNet(requireContext())
        }
        // Hides the buy button when the stored flag says the item is owned;
        // onPurchaseHidePurchased can change this again later.
        if (isAlreadyPurchase) {
            viewBinding?.txtPurchase?.visibility = View.GONE
        } else {
            viewBinding?.txtPurchase?.visibility = View.VISIBLE
        }

        viewBinding?.txtPurchase?.setOnClickListener {
            purchase()
        }
        viewBinding?.txtNotNow?.setOnClickListener {
            dialog?.dismiss()
        }
        viewBinding?.txtRestore?.setOnClickListener {
            restorePurchase()
        }
    }

    /**
     * Re-reads both preferences at tap time. With no stored product id or a false flag, it falls
     * back to clicking txtPurchase, which runs purchase. For example, a stored id with a false
     * flag takes that fallback, while an id with a true flag schedules the delayed restore.
     */
    private fun restorePurchase() {
        displayProductId = SharedPreference.getInstance(requireContext())
            .getString("Subscription_Product_id")
        isAlreadyPurchase = SharedPreference.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")

        if (AppTextUtils.isTextNullOrEmpty(displayProductId) || !isAlreadyPurchase) {
            viewBinding?.txtPurchase?.performClick()
        } else {
            if (AppTextUtils.isNotNullOrEmptyText(displayProductId) || isAlreadyPurchase) {
                // Restore the stored purchase after a short delay
                if (timer != null) timer!!.cancel()
                // The task runs on the Timer's own thread, so the preference write and the
                // activity restart are posted to the UI thread. The requireContext call inside
                // needs the fragment still attached when the delay ends.
                val tt = object : TimerTask() {
                    override fun run() {
                        if (timer != null) {
                            timer?.cancel()
                        }
                        activity?.runOnUiThread {
                            FBAnalytics.onFirebaseEventLog(
                                requireContext(),
                                "subscription_in_app_restored_click"
                            )
                            savePurchaseValueToPref(true)
                            callMainActivity()
                        }

                    }
                }

                timer = Timer()
                timer?.schedule(tt, SPLASH_DISPLAY_LENGTH.toLong())
            } else {
                FBAnalytics.onFirebaseEventLog(
                    requireContext(),
                    "subscription_in_app_already_purchased"
                )
                complain(resources.getString(R.string.finished_sub))
            }
        }
    }

    /**
     * Re-reads the flag so an item bought since the sheet opened is not offered again. Otherwise
     * it connects with a first argument of 2, where onViewCreated passes 1.
     */
    private fun purchase() {
        isAlreadyPurchase = SharedPreference.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")
        if (isAlreadyPurchase) {
            FBAnalytics.onFirebaseEventLog(
                requireContext(),
                "subscription_in_app_already_purchased"
            )
            complain(resources.getString(R.string.finished_sub))
        } else {
            FBAnalytics.onFirebaseEventLog(requireContext(), "subscription_in_app_purchase_click")
            AppPurchase.startBillingConnection(2, activity, this)
        }
    }

    /**
     * A null message reaches alert as the text "null" through toString, so it is still shown.
     */
    private fun complain(message: String?) {
        AppLog.e(TAG + " **** Error: $message")
        alert(message.toString())
    }

    /**
     * Returns early on an empty message or a detached fragment. The dialog is built on the main
     * dispatcher, so this can be called from any thread. The bottom sheet is dismissed after the
     * alert is shown, so the alert remains over the host activity.
     */
    private fun alert(message: String?) {
        if (AppTextUtils.isTextNullOrEmpty(message)) {
            return
        }
        if (activity == null) {
            return
        }
        try {
            CoroutineScope(Dispatchers.Main).launch {
                val bld: AlertDialog.Builder =
                    AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                bld.setIcon(R.mipmap.icon)
                bld.setTitle(getString(R.string.app_name))
                bld.setMessage(message)
                bld.setNeutralButton(getString(R.string.ok), null)
                val dlg: AlertDialog? = bld.create()
                dlg?.show();
                if (dialog != null) dialog!!.dismiss()
                AppLog.e(TAG + " Showing alert dialog: $message")
            }
        } catch (e: Exception) {
            AppLog.e(TAG + " alert " + e.toString());
        }
    }

    /**
     * On the main dispatcher, this closes the sheet, shows a toast, logs the event and then
     * restarts MainActivity.
     */
    override fun onPurchaseCallHomeScreen() {
        if (activity == null) {
            return
        }
        try {
            CoroutineScope(Dispatchers.Main).launch {
                if (dialog != null) dialog!!.dismiss()
                Toast.makeText(
                    activity,
                    getString(R.string.item_purchased),
                    Toast.LENGTH_SHORT
                ).show()
                FBAnalytics.onFirebaseEventLog(
                    activity,
                    "subscription_in_app_purchased"
                )
                callMainActivity()
            }
        } catch (e: Exception) {
            AppLog.e(TAG + " call_MainActivity  " + e.toString());
        }

    }

    /**
     * Pending, failed and cancelled results all go through complain, so each shows its message and
     * closes the sheet.
     */
    override fun onPurchasePending(errorMsg: String?) {
        complain(errorMsg)
    }

    override fun onPurchaseFailed(errorMsg: String?) {
        complain(errorMsg)
    }

    override fun onPurchaseCancel(errorMsg: String?) {
        complain(errorMsg)
    }

    /**
     * Set on the main dispatcher, so the price can arrive from any thread; it is ignored if the
     * layout is not inflated.
     */
    override fun onPurchaseUpdatePrice(price: String?) {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                viewBinding?.txtLifetimePrice?.text = price
            }
        } catch (e: Exception) {
            AppLog.e(TAG + " onPurchaseUpdatePrice  " + e.toString());
        }
    }

    /**
     * Unlike the price update, this changes the view on the caller's thread.
     */
    override fun onPurchaseHidePurchased(isShow: Boolean) {
        if (isShow) {
            viewBinding?.txtPurchase?.visibility = View.VISIBLE
        } else {
            viewBinding?.txtPurchase?.visibility = View.GONE
        }
    }

    private fun getPurchaseValueFromPref(): Boolean {
        return SharedPreference.getInstance(requireContext())
            .getBoolean("Ad_Remove_Count")
    }

    /**
     * Writes the same key that every purchase check reads, so the next visit hides the buy button.
     */
    private fun savePurchaseValueToPref(value: Boolean) {
        SharedPreference.getInstance(requireContext()).putBoolean("Ad_Remove_Count", value)
    }

    /**
     * CLEAR_TASK with NEW_TASK starts MainActivity as the root of a new task. finishAffinity then
     * closes the current activity and those below it with the same affinity, so back does not
     * return here.
     */
    private fun callMainActivity() {
        AppLog.e(TAG + "  callMainActivity  ")

        try {
            val i = Intent(activity, MainActivity::class.java)
            i.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
            activity?.finishAffinity()
        } catch (e: Exception) {
            AppLog.e(TAG + " call_MainActivity  " + e.toString());
        }
    }

    /**
     * Ends the connection on the shared AppPurchase.billingClient whenever this fragment is
     * destroyed; any exception is only logged.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (AppPurchase.billingClient != null) {
                AppPurchase.billingClient!!.endConnection()
            }
        } catch (e: java.lang.Exception) {
            AppLog.e(TAG + " onDestroy responseCode getBillingClient " + e.toString());
        }
    }
}
