/*
 * Holds the nested weather object used by hourly and weekly entries; Gson fills the val fields and
 * the privately set code by reflection.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

class WeatherData {

    @SerializedName("description")
    val description: String = ""

    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("icon")
    val icon: String = ""
}
