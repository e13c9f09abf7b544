/*
 * Holds the fields of a weekly forecast reply, each bound to its JSON key through Gson's
 * SerializedName; the day list alone is nullable.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

data class WeeklyWeatherResponceData(
    @SerializedName("city_name")
    val cityName: String = "",

    @SerializedName("country_code")
    val countryCode: String = "",

    @SerializedName("data")
    val data: List<WeeklyWeatherData>? = null,

    @SerializedName("lat")
    val lat: String = "",

    @SerializedName("lon")
    val lon: String = "",

    @SerializedName("state_code")
    val stateCode: String = "",

    @SerializedName("timezone")
    val timezone: String = "",
)
