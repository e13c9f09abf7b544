/*
 * Startup screen that records launch time, display size and language settings into shared
 * ConstantData state, then hands off to MainActivity. onCreate builds a delayed start runnable,
 * onResume posts it, and onPause, onBackPressed and onDestroy cancel it. The static isExist flag
 * and AppOpenManager.appOpenAd decide whether the runnable actually launches.
 * call_start_main_screen is static so other code holding an Activity can trigger the same
 * hand-off; it clears isExist, so a later run of the runnable launches nothing.
 */
package com.velmebex.tachometer.speedometer.Activities.Main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.app.AppCompatActivity;

import com.velmebex.tachometer.speedometer.AppOpenManager;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.R;
import com.velmebex.tachometer.speedometer.utils.ViewUtils;

import java.util.Calendar;

/**
 * Launch screen: stores the launch timestamp, screen size and language, then opens MainActivity
 * once it has been in front for the whole delay, unless an app-open ad is pending.
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * Static handle to the live splash instance, set in onCreate and onResume and cleared in
     * onDestroy.
     */
    public static AppCompatActivity appCompatActivity;

    /**
     * Gate read by the start runnable: set true in onCreate and false once the main screen is
     * launched or the splash is left, so a queued runnable does not launch again.
     */
    public static boolean isExist = true;
    private CountDownTimer counter1;
    private boolean finishFlag = false;
    /**
     * Delay in milliseconds before the runnable fires; lowered to 2000 in onCreate when the
     * Ad_Remove_Count preference is true.
     */
    private int SPLASH_DISPLAY_LENGTH = 5000;
    private String LOG_TAG = SplashActivity.class.getName();
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable startMain;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ConstantData.Notify_Type = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                //operations based on bundle data.
                Log.e(LOG_TAG, " getIntent  bundle_data ");
                ViewUtils.check_data_from_bundle_data(bundle);
            }
        }

        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);

        long dateInMillis = Calendar.getInstance().getTimeInMillis();
        ConstantData.gps_SharedPreference.putLong("Curr_Timestamp", dateInMillis);


        appCompatActivity = this;

        try {
            ConstantData.get_language(this);
            ConstantData.gps_SharedPreference.getInt("KEY_Language_Index", 3);
            ConstantData.get_language_code(this);

        } catch (Exception e) {
            Log.e("Change Language: ", e.toString());
        }

        try {
            ConstantData.ad_counter = 0;
            // Pixel size of the default display is stored in ConstantData; if reading it throws,
            // the error is only logged and the earlier ConstantData values stay.
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            ConstantData.width = width;
            ConstantData.height = height;
            Log.e("Width:- ", width + "");
            Log.e("height:- ", height + "");

        } catch (Exception e) {
            Log.e("Getting Device ID:- Error", e.toString());
        }

        ConstantData.gps_SharedPreference = SharedPreference.getInstance(this);
        if (ConstantData.gps_SharedPreference.getBoolean("Ad_Remove_Count", false) ) {
            SPLASH_DISPLAY_LENGTH = 2000;
        }

        isExist = true;
        // Opens the main screen after the splash delay unless an app-open ad is pending; onResume
        // posts it.
        startMain = new Runnable() {
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (AppOpenManager.appOpenAd == null && isExist) {
                            call_start_main_screen(SplashActivity.this);
                        }
                    }
                });
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing drops the pending delayed start; onResume posts it again with the full delay,
        // so the runnable runs only once the screen has stayed in front for the whole delay.
        handler_remove();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appCompatActivity = this;
        // Each resume restarts the full delay, e.g. 5000 ms normally or 2000 ms with
        // Ad_Remove_Count set.
        handler.postDelayed(startMain, SPLASH_DISPLAY_LENGTH);
    }

    public static void call_start_main_screen(Activity activity) {
        try {
            AppOpenManager.appOpenAd = null;
            isExist = false;

            // While car_cycle is still 0, writes km_mile = 1 and car_cycle = 2; car_cycle is then
            // non-zero, so later launches skip these defaults.
            if (ConstantData.gps_SharedPreference.getInt("car_cycle") == 0) {
                ConstantData.gps_SharedPreference.putInt("km_mile", 1);
                ConstantData.gps_SharedPreference.putInt("car_cycle", 2);
            }
            SharedPreference.putBoolean("KEY_FIRST_TIME_INTERSTITIAL", true);
            if (activity != null) {
                Intent intent = new Intent(activity, MainActivity.class);
                // These flags together with finishAffinity clear the existing task, so back from
                // MainActivity does not return to the splash.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finishAffinity();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("call_start_main_screen", exception.toString());

        }
    }

    private void handler_remove() {
        try {
            if (handler != null) {
                // A null token removes every pending callback and message on this handler, which
                // covers the posted start runnable.
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clearing both gates and the handler keeps an already queued runnable from opening the
        // main screen after the user backs out.
        isExist = false;
        AppOpenManager.appOpenAd = null;
        handler_remove();
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        isExist = false;
        AppOpenManager.appOpenAd = null;
        handler_remove();
        // Drops the static reference so the destroyed activity is not kept reachable through
        // appCompatActivity.
        appCompatActivity = null;
    }
}
