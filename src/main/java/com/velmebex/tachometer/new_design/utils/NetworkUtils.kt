package com.velmebex.tachometer.new_design.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.velmebex.tachometer.speedometer.Data.ConstantData
import com.velmebex.tachometer.speedometer.R

object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        // A null context reports no network instead of throwing.
        return context != null && ConstantData.isInternetConnectionAvailable(context)
    }

    @JvmStatic
    fun isGPSEnabled(context: Context): Boolean {
        // Only the GPS provider is checked; network-based location alone still reports false.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    /** Asks to open the location settings, as MainActivity does when GPS is off. */
    @JvmStatic
    fun buildAlertMessageNoGps(activity: Activity) {
        // Cancel has no listener, so it only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setMessage(R.string.str_Dialog_Title)
            .setPositiveButton(R.string.str_settings) { _, _ ->
                activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNeutralButton(R.string.str_Cancel, null)
            .show()
    }
}
