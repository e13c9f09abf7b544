/*
 * Holds one hourly forecast entry read from JSON by Gson, with each @SerializedName binding a
 * snake_case JSON key to a camelCase property. The class has a no-argument constructor, so Gson
 * builds the object through it and the initializers run first. Any key missing from the JSON keeps
 * its default of 0, 0.0 or an empty string.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

class HourlyWeatherData {
    @SerializedName("wind_gust_spd")
    var windGustSpd: Double = 0.0

    @SerializedName("wind_spd")
    var windSpd: Double = 0.0

    /**
     * Stays null when the JSON has no weather object or sends it as null, so readers must
     * null-check before reaching its fields.
     */
    @SerializedName("weather")
    var weather: WeatherData? = null

    @SerializedName("wind_dir")
    var windDir: Int = 0

    @SerializedName("wind_cdir")
    var windCdir: String = ""

    @SerializedName("wind_cdir_full")
    var windCdirFull: String = ""

    @SerializedName("rh")
    var rh: Int = 0

    @SerializedName("snow_depth")
    var snowDepth: Int = 0

    @SerializedName("dewpt")
    var dewpt: Double = 0.0

    @SerializedName("clouds")
    var clouds: Int = 0

    @SerializedName("clouds_hi")
    var cloudsHi: Int = 0

    @SerializedName("clouds_mid")
    var cloudsMid: Int = 0

    @SerializedName("clouds_low")
    var cloudsLow: Int = 0

    @SerializedName("vis")
    var vis: Double = 0.0

    @SerializedName("app_temp")
    var appTemp: Double = 0.0

    @SerializedName("datetime")
    var datetime: String = ""

    @SerializedName("timestamp_local")
    var timestampLocal: String = ""

    @SerializedName("timestamp_utc")
    var timestampUtc: String = ""

    @SerializedName("precip")
    var precip: Double = 0.0

    /**
     * Int fields such as snow, snow_depth and pop accept only whole JSON numbers; a value such as
     * 0.5 makes Gson fail the parse.
     */
    @SerializedName("snow")
    var snow: Int = 0

    @SerializedName("solar_rad")
    var solarRad: Double = 0.0

    @SerializedName("uv")
    var uv: Double = 0.0

    @SerializedName("pres")
    var pres: Double = 0.0

    @SerializedName("slp")
    var slp: Double = 0.0

    @SerializedName("dni")
    var dni: Double = 0.0

    @SerializedName("dhi")
    var dhi: Double = 0.0

    @SerializedName("ghi")
    var ghi: Double = 0.0

    @SerializedName("temp")
    var temp: Double = 0.0

    @SerializedName("ts")
    var ts: Int = 0

    @SerializedName("ozone")
    var ozone: Double = 0.0

    @SerializedName("pop")
    var pop: Int = 0

    @SerializedName("pod")
    var pod: String = ""
}
