/*
 * Gson model for one element of the minutely array; every property has an initializer, so keys
 * missing from the JSON keep 0, 0.0 or an empty string.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

class DailyMinutelyData {
    @SerializedName("precip")
    var precip : Double = 0.0
        private set

    @SerializedName("snow")
    var snow : Int = 0
        private set

    @SerializedName("temp")
    var temp : Double = 0.0
        private set

    @SerializedName("ts")
    var ts : Int = 0
        private set

    @SerializedName("timestamp_local")
    val timestampLocal : String= ""

    @SerializedName("timestamp_utc")
    val timestampUtc : String= ""
}
