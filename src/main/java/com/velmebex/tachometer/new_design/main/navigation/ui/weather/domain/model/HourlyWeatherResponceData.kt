/*
 * Wraps an hourly forecast response, holding location fields plus the HourlyWeatherData entries
 * found under the JSON key data.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

data class HourlyWeatherResponceData(
    @SerializedName("city_name") var cityName: String = "",
    @SerializedName("country_code") var countryCode: String = "",
    @SerializedName("data") var data: List<HourlyWeatherData>? = null,
    @SerializedName("lat") var lat: Double = 0.0,
    @SerializedName("lon") var lon: Double = 0.0,
    @SerializedName("state_code") var stateCode: String = "",
    @SerializedName("timezone") var timezone: String = ""
)
