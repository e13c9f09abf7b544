/*
 * Gson model for a whole current-weather response: a count plus optional data and minutely lists,
 * which are null when absent.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

data class DailyWeatherResponceData(
    @SerializedName("count")
    val count : Int= 0,

    @SerializedName("data")
    val data: List<DailyWeatherData>? = null,

    @SerializedName("minutely")
    val minutely: List<DailyMinutelyData>? = null
)
