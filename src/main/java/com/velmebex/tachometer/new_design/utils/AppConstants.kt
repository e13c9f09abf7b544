package com.velmebex.tachometer.new_design.utils

import android.annotation.SuppressLint
import android.location.Location

import androidx.lifecycle.MutableLiveData
import com.velmebex.tachometer.speedometer.Data.ConstantData

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

class AppConstants {
    companion object {
        /**
         * Shared app-wide holders; any screen may observe or post to them.
         */
        var liveLocation = MutableLiveData<Location>() // LiveLocation from GPS services
        var totalTime = MutableLiveData<Int>() // Total Journey Time

        var movingTime = MutableLiveData<Int>() // Moving Time each time while have speed

        var waitTime = MutableLiveData<Int>() // when Device stuck at some point

        /**
         * The formatters are shared instances, and SimpleDateFormat is not thread-safe, so
         * concurrent use needs outside locking.
         */
        @SuppressLint("SimpleDateFormat")
        val DATE_TIME_FORMAT_YYYY_MM_DD = SimpleDateFormat("yyyy-MM-dd")

        @SuppressLint("SimpleDateFormat")
        val DATE_TIME_FORMAT_DD_MM_YYYY = SimpleDateFormat("dd-MM-yyyy")

        @SuppressLint("SimpleDateFormat")
        val DATE_TIME_FORMAT_hh = SimpleDateFormat("hh")

        fun roundOffDecimal(number: Double): Double? {
            // A decimal point whatever the language chosen, so that toDouble reads it back.
            val df = DecimalFormat("##.##", DecimalFormatSymbols(Locale.ENGLISH))
            df.roundingMode = RoundingMode.CEILING
            return df.format(number).toDouble()
        }

        /** A km/h speed in the unit the read-outs are labelled with: km/h for km_mile 1, else mph. */
        fun speedInUnit(kmh: Double, speedUnit: Int): Double =
            if (speedUnit == 1) kmh else kmh * ConstantData.mile_converter
    }
}
