/*
 * Shows a splash screen, stores the launch time and display size, and after a delay hands over to
 * MainActivity, sometimes through an app open ad. onCreate prepares this state and builds the
 * delayed task, onResume schedules it, and onPause, onDestroy and back-press cancel it through
 * handler_remove. The task uses two preference flags read in onCreate and AppAdmob's timer check
 * to decide between starting the main screen at once and asking AppApplication to show the ad.
 * Every branch of the task hands over through call_start_main_screen, which writes first-run
 * preferences and replaces the task with MainActivity.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.velmebex.tachometer.new_design.utils.AppAdmob;
import com.velmebex.tachometer.new_design.utils.AppLog;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.AppApplication;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.utils.ViewUtils;

import java.util.Calendar;

public class SplashActivity extends AppCompatActivity {

    /**
     * Delay in milliseconds between onResume and running startMainTask. Because each pause cancels
     * the pending task, every resume starts the full 5000 ms wait again.
     */
    private int SPLASH_DISPLAY_LENGTH = 5000;
    private String LOG_TAG = SplashActivity.class.getName();
    private Handler handler;
    private Runnable startMainTask;
    private ConsentInformation consentInformation;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The handler is bound to the looper of the thread running onCreate, which is the main
        // thread. Posted tasks therefore already run on the UI thread, and runOnUiThread inside
        // startMainTask runs its body at once.
        handler = new Handler(Looper.myLooper());

        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        ConstantData.Notify_Type = "";

        Intent getIntent = getIntent();
        // Extras are only passed to ViewUtils when both the intent and its bundle are non-null.
        if (getIntent != null){
            Bundle bundle = getIntent.getExtras();
            if (bundle!= null){
                Log.e(LOG_TAG, " getIntent  bundle_data ");
                ViewUtils.check_data_from_bundle_data(bundle);
            }
        }

        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        // The start time, in milliseconds since the epoch, is stored under Curr_Timestamp.
        long curr_timestamp = Calendar.getInstance().getTimeInMillis();
        ConstantData.gps_SharedPreference.putLong("Curr_Timestamp", curr_timestamp);

        try {
            final Display display = getWindowManager().getDefaultDisplay();

            final int width = display.getWidth();
            final int height = display.getHeight();

            // The size goes into static fields. If reading the display throws, these fields keep
            // whatever values they held before.
            ConstantData.width = width;
            ConstantData.height = height;

            Log.e("Width:- ", "" + width);
            Log.e("height:- ", "" + height);
        } catch (final Exception e) {
            AppLog.e("Getting Device ID:- Error" + e);
        }
        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        // Both flags are read once here and captured by startMainTask. A preference change after
        // onCreate therefore does not affect the decision made when the task runs.
        boolean adRemoveCount = ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false);
        boolean mIS_CONSENT = ConstantData.gps_SharedPreference.getBoolean("IS_CONSENT");
        // Posted with the full delay in onResume and cancelled by handler_remove in onPause,
        // onBackPressed and onDestroy, so leaving the screen within 5 s delays the hand-over.
        startMainTask = () -> runOnUiThread(() -> {

            try {
                if (adRemoveCount) {
                    call_start_main_screen(this);
                } else {
                    // A false result means no ad is shown now, so the main screen starts
                    // immediately.
                    boolean checkAppOpenAdTimer = AppAdmob.Companion.checkAppOpenAdTimer(this);
                    Log.e("Splashscreen ", "checkAppOpenAdTimer " + checkAppOpenAdTimer);
                    if (!checkAppOpenAdTimer)
                        call_start_main_screen(this);
                    else {


                        Application application = getApplication();

                        // If the application is not an instance of MyApplication, log an error message and
                        // start the MainActivity without showing the app open ad.
                        if (!(application instanceof AppApplication)) {
                            Log.e("Splashscreen ", "Failed to cast application to MyApplication.");

                            call_start_main_screen(this);
                            return;
                        }
                        consentInformation = UserMessagingPlatform.getConsentInformation(this);
                        // Without consent no ad is requested, and the check after this block
                        // starts the main screen instead.
                        if (mIS_CONSENT) {
                            Log.e("Splashscreen ", " showAdOpen ");
                            // Show the app open ad.
                            ((AppApplication) application)
                                    .showAdOpen(
                                            this,
                                            new AppApplication.OnShowAdCompleteListener() {
                                                // Each of the three ad outcomes (dismissed, failed
                                                // and not available) leads to the same hand-over to
                                                // the main screen.
                                                @Override
                                                public void onAdDismissed() {
                                                    SplashActivity.this.call_start_main_screen(SplashActivity.this);
                                                }

                                                @Override
                                                public void onAdFailed() {
                                                    SplashActivity.this.call_start_main_screen(SplashActivity.this);
                                                }

                                                @Override
                                                public void onAdNotAvailable() {
                                                    SplashActivity.this.call_start_main_screen(SplashActivity.this);
                                                }
                                            });
                        }
                    }
                }

                // Runs for every branch that did not return early and has not started the main
                // screen (which finishes the splash) already.
                if (!mIS_CONSENT && !isFinishing()) {
                    call_start_main_screen(this);
                }
            } catch (Exception e) {
                AppLog.e("Splash handler Timer");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        handler.postDelayed(startMainTask, SPLASH_DISPLAY_LENGTH);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler_remove();
    }
    /**
     * The method is static so it can be called with any Activity. A null activity still gets the
     * preference writes but no navigation. Exceptions are logged and swallowed, which leaves the
     * caller on its current screen.
     */
    public static void call_start_main_screen(Activity activity) {
        try {
            // When car_cycle reads 0, km_mile is set to 1 and car_cycle to 2. Because car_cycle is
            // then nonzero, this block runs at most once until that value is reset.
            if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 0) {
                ConstantData.gps_SharedPreference.putInt("km_mile", 1);
                ConstantData.gps_SharedPreference.putInt("car_cycle", 2);
            }

            ConstantData.gps_SharedPreference.putBoolean("KEY_FIRST_TIME_INTERSTITIAL", true);
            if (activity != null) {
                Intent i = new Intent(activity, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the task, so MainActivity becomes its
                // root and back does not return to the splash.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(i);
                activity.finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("call_start_main_screen", ex.toString());
        }
    }
    private void handler_remove() {
        try {
            // Passing null removes every pending callback and message on this handler, which
            // includes startMainTask.
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cancelling here stops the delayed task from opening MainActivity after the user has
        // backed out. finishAffinity also closes the activities below this one in the task that
        // share its affinity.
        handler_remove();
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any task still pending when the activity is destroyed.
        handler_remove();
    }

}
