/*
 * Gates an action behind a rewarded ad in a popup screen and reports the outcome to the launching
 * activity through setResult. onCreate first reads a stored "Ad_Remove_Count" flag; if it is set,
 * the screen hands back the incoming extras at once. Otherwise it titles the screen from
 * "index_value" and, when online, either loads a rewarded interstitial that plays after a
 * five-second countdown or shows a Watch Now button for a regular rewarded ad. AppAdmob reports
 * back through this activity's listener methods, and the reward recorded by onAdsShowEarnedReward
 * decides at dismissal whether the extras go back. Each exit this code triggers uses RESULT_OK,
 * and only an earned reward or the ad-removed shortcut puts the original extras on the result
 * intent.
 */
package com.velmebex.tachometer.speedometer.Activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.velmebex.tachometer.new_design.utils.AppAdmob
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.AppTextUtils
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference
import com.velmebex.tachometer.speedometer.R
import com.velmebex.tachometer.speedometer.utils.ViewUtils

class RewardAddPOPUPActivity : AppCompatActivity(), View.OnClickListener,AppAdmob.Companion.OnAdLoadListener,AppAdmob.Companion.OnAdShowListener {
    private var txtTitle: TextView? = null
    /**
     * -1 means no reward yet; onAdShowDismissed treats any value of 0 or more as earned, so a
     * reward of 0 still counts.
     */
    private var rewardAmount : Int = -1

    private lateinit var tvAdShowText: TextView
    private lateinit var imgClose: ImageView
    private lateinit var flWatchNow: FrameLayout

    /**
     * Whole seconds left, rounded up, recomputed on every tick for the countdown label.
     */
    private var timeRemaining: Long = 0

    /**
     * Kept so the countdown can be stopped on Watch Now, on close and in onDestroy, otherwise
     * onFinish would still ask for an ad after the screen is gone.
     */
    private var countDownTimer: CountDownTimer? = null

    private var adRemoveFlag = false

    /**
     * The launching intent's extras, put back unchanged on the result intent when the reward is
     * granted or ads are removed.
     */
    private var bundleData:Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_add_pop_up)
        // Views must be bound here, before clickView and the title code below use them.
        intView()
        clickView()
        bundleData = this.intent.extras
        // When ad removal is stored, the screen finishes inside onCreate and shows nothing.
        adRemoveFlag = SharedPreference.getInstance(this@RewardAddPOPUPActivity).getBoolean("Ad_Remove_Count")

        if (adRemoveFlag){
            val intent = Intent()
            intent.putExtras(bundleData!!)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }else{
            if (bundleData != null) {
                // Values 0 to 6 pick a category title and any other value falls back to the dealer
                // title; a missing key reads as 0 and also gives the dealer title.
                when(bundleData!!.getInt("index_value")){
                    0 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_dealer)
                    }
                    1 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_repair)
                    }
                    2 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_rentcar)
                    }
                    3 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_carwash)
                    }
                    4 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_parking)
                    }
                    5 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_fuel)
                    }
                    6 -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_Taxistand)
                    }
                    else -> {
                        txtTitle!!.text = "" + resources.getString(R.string.str_dealer)
                    }
                }
            } else {
                txtTitle!!.text = "" + resources.getString(R.string.str_dealer)
            }
            // Failures from the connectivity check or the ad load are only logged, and the screen
            // stays open.
            try {
                if (ConstantData.isInternetConnectionAvailable(this@RewardAddPOPUPActivity)) {
                    // Type "1" plays a rewarded interstitial automatically after a countdown
                    if (SharedPreference.getInstance(this).getString("android_admob_rewarded_type", 0.toString()) == 1.toString()) {
                        flWatchNow.visibility = View.GONE
                        tvAdShowText.visibility = View.VISIBLE
                        // Loading is skipped when AppAdmob already holds a rewarded interstitial,
                        // so an earlier load is reused.
                        if (AppAdmob.rewardedInterstitialAd == null) {
                            AppAdmob.loadRewardedInterstitialAd(this,
                                this,
                                this,
                                "high"
                            )
                        }
                        // The countdown starts whether or not the load has finished yet.
                        createTimer()
                    } else {
                        // Any other stored type, including the default "0", waits for the user to
                        // tap Watch Now.
                        flWatchNow.visibility = View.VISIBLE
                        tvAdShowText.visibility = View.GONE
                        if (AppAdmob.rewardedAd == null) {
                            AppAdmob.loadRewardedAd(
                                this,
                                this,
                                this,
                                "high"
                            )
                        }
                    }
                } else {
                    Toast.makeText(
                        this@RewardAddPOPUPActivity,
                        resources.getString(R.string.str_connection_error), Toast.LENGTH_SHORT
                    ).show()
                }

            } catch (e: Exception) {
                Log.e("rewardedAd_loadAd:", "" + e.message)
            }

        }
    }

    private fun clickView() {
        imgClose.setOnClickListener(this@RewardAddPOPUPActivity)
        flWatchNow.setOnClickListener(this@RewardAddPOPUPActivity)
    }

    private fun intView() {
        txtTitle = findViewById<View>(R.id.txt_title) as TextView
        tvAdShowText = findViewById(R.id.tvVideoStarting)
        imgClose =findViewById<View>(R.id.img_close) as ImageView
        flWatchNow = findViewById<View>(R.id.fl_watch_now) as FrameLayout
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Close goes through onBackPressed, so it shares the same result path.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.img_close) {
            onBackPressed()
        } else if (v.id == R.id.fl_watch_now) {
            try {
                if (!ConstantData.isInternetConnectionAvailable(this@RewardAddPOPUPActivity)) {
                    Toast.makeText(
                        this@RewardAddPOPUPActivity,
                        resources.getString(R.string.str_connection_error), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Stops any running countdown first, so its onFinish cannot start a second
                    // show.
                    if (countDownTimer != null) countDownTimer!!.cancel()
                    AppAdmob.showRewardedAd(this, this, this, this)
                }
            } catch (e : Exception){
                Log.e("rewardedAd_show:",""+e);
            }
        }
    }

    /**
     * Runs 5000 ms with 50 ms ticks; at 4950 ms left the label shows 4950/1000+1 = 5, at 999 ms it
     * shows 0+1 = 1, so it counts down from 5 to 1.
     */
    private fun createTimer() {
        // Cancels any earlier countdown, so two timers never run at once.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }

        countDownTimer = object : CountDownTimer((1000 * 5).toLong(), 50L ) {
            override fun onTick(millisUnitFinished: Long) {
                timeRemaining = (millisUnitFinished / 1000) + 1
                val displayedTime =
                    java.lang.String.format(getString(R.string.video_start_in_seconds), timeRemaining.toString())
                tvAdShowText.text = displayedTime
            }

            // Hands the show to AppAdmob, and the outcome comes back through the listener
            // callbacks below.
            override fun onFinish() {
                AppAdmob.showRewardedInterstitialAd(this@RewardAddPOPUPActivity,
                    this@RewardAddPOPUPActivity,
                    this@RewardAddPOPUPActivity,
                    this@RewardAddPOPUPActivity
                )
            }
        }

        countDownTimer?.start()
    }

    /**
     * Also clears the reference, so later calls from closeThisScreen and onDestroy do nothing.
     */
    private fun timerCancel() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    /**
     * A load failure only shows a toast and leaves the screen and any running countdown as they
     * are.
     */
    override fun onAdsLoadError() {
        showBottomToast(this@RewardAddPOPUPActivity, getString(R.string.something_went_wrong_please_try_again_later))
    }

    /**
     * A show failure ends the screen with an empty result intent.
     */
    override fun onAdsShowError() {
        showBottomToast(this@RewardAddPOPUPActivity, getString(R.string.something_went_wrong_please_try_again_later))
        closeThisScreen()
    }

    /**
     * Shows a two-button alert; the positive button leaves through onBackPressed and the negative
     * button only logs.
     */
    private fun callFailDialog() {
        try {
            ViewUtils.showAlertDialog_Both_button(this@RewardAddPOPUPActivity, this@RewardAddPOPUPActivity.getString(R.string.ok),
                "",
                this@RewardAddPOPUPActivity.getString(R.string.rewarded_ad), this@RewardAddPOPUPActivity.getString(R.string.str_rewarded_no_fill_text),
                DialogInterface.OnClickListener { di: DialogInterface, i: Int ->
                    try {
                        onBackPressed()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppLog.e("call_dialog positiveButtonListener $e")
                    }
                },
                DialogInterface.OnClickListener { di: DialogInterface, i: Int -> AppLog.e("call_dialog negativeButtonListener $i") })
        } catch (e: Exception) {
            AppLog.e("call_fail_dialog:- $e")
        }
    }

    /**
     * Common exit: stops the countdown, then sets RESULT_OK with no extras before finishing, so
     * the result is in place when the activity closes.
     */
    private fun closeThisScreen() {
        timerCancel()
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Needs onAdsShowEarnedReward to arrive before dismissal; otherwise rewardAmount is still -1
     * and the screen finishes with no extras.
     */
    override fun onAdShowDismissed() {
        if (rewardAmount >= 0) {
            val intent = Intent()
            intent.putExtras(bundleData!!)
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            showBottomToast(this@RewardAddPOPUPActivity,getString(R.string.something_went_wrong_please_try_again_later))
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Only records the amount; onAdShowDismissed acts on it.
     */
    override fun onAdsShowEarnedReward(earnedReward: Int) {
        rewardAmount = earnedReward
    }

    /**
     * Returns early on a null context or an empty message.
     */
    private fun showBottomToast(c: Context?, toastMsg: String) {
        if (c == null || AppTextUtils.isTextNullOrEmpty(toastMsg)) {
            return
        }

        // Posts to the main looper, so ad callbacks on any thread can call this; the application
        // context lets the toast outlive this activity, which often finishes right after.
        Handler(Looper.getMainLooper()).post {
            val toast = Toast.makeText(c.applicationContext, toastMsg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.BOTTOM, 0, 0)
            toast.show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // closeThisScreen sets the result, with empty extras, before super finishes the activity,
        // so backing out returns RESULT_OK and never grants the reward.
        closeThisScreen()
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here, so a countdown still running cannot fire onFinish after the activity is
        // destroyed.
        timerCancel()
    }
}
