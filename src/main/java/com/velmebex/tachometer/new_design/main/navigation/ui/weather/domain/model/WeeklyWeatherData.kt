/*
 * Holds one daily entry of a multi-day forecast as Gson reads it from JSON, with each
 * @SerializedName binding a JSON key to a property. Most properties are vals or have private
 * setters, so outside Kotlin code can read them but not reassign them. Gson writes the backing
 * fields by reflection and ignores those limits. Keys absent from the JSON keep their initializer
 * defaults, because Gson builds the object through the no-argument constructor.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

class WeeklyWeatherData {
    @SerializedName("wind_gust_spd")
    var windGustSpd: Double = 0.0
        private set

    @SerializedName("wind_spd")
    var windSpd: Double = 0.0
        private set

    /**
     * Null unless the JSON carries a weather object; WeatherData describes its fields.
     */
    @SerializedName("weather")
    var weather: WeatherData? = null
        private set

    @SerializedName("wind_dir")
    var windDir: Int = 0
        private set

    @SerializedName("wind_cdir")
    val windCdir: String = ""

    @SerializedName("wind_cdir_full")
    val windCdirFull: String = ""

    @SerializedName("rh")
    var rh: Int = 0
        private set

    @SerializedName("dewpt")
    var dewpt: Double = 0.0
        private set

    @SerializedName("clouds")
    var clouds: Int = 0
        private set

    @SerializedName("clouds_hi")
    var cloudsHi: Int = 0
        private set

    @SerializedName("clouds_mid")
    var cloudsMid: Int = 0
        private set

    @SerializedName("clouds_low")
    var cloudsLow: Int = 0
        private set

    @SerializedName("vis")
    var vis: Double = 0.0
        private set

    /**
     * Declared as String while the other numeric values are Double, so Gson stores a JSON number
     * here as its text, and any arithmetic needs a conversion first.
     */
    @SerializedName("max_dhi")
    val maxDhi: String = ""

    @SerializedName("app_max_temp")
    var appMaxTemp: Double = 0.0
        private set

    @SerializedName("app_min_temp")
    var appMinTemp: Double = 0.0
        private set

    @SerializedName("min_temp")
    var minTemp: Double = 0.0
        private set

    @SerializedName("max_temp")
    var maxTemp: Double = 0.0
        private set

    @SerializedName("snow_depth")
    var snowDepth: Int = 0
        private set

    @SerializedName("high_temp")
    var highTemp: Double = 0.0
        private set

    @SerializedName("datetime")
    val datetime: String = ""

    @SerializedName("moon_phase_lunation")
    var moonPhaseLunation: Double = 0.0
        private set

    @SerializedName("pres")
    var pres: Double = 0.0
        private set

    /**
     * The ts field and the fields ending in _ts are 32-bit Int, so their JSON values must be whole
     * numbers no larger than 2147483647, or Gson fails the parse.
     */
    @SerializedName("moonset_ts")
    var moonsetTs: Int = 0
        private set

    @SerializedName("low_temp")
    var lowTemp: Double = 0.0
        private set

    @SerializedName("precip")
    var precip: Double = 0.0
        private set

    @SerializedName("slp")
    var slp: Double = 0.0
        private set

    @SerializedName("moon_phase")
    var moonPhase: Double = 0.0
        private set

    @SerializedName("snow")
    var snow: Int = 0
        private set

    @SerializedName("uv")
    var uv: Double = 0.0
        private set

    @SerializedName("temp")
    var temp: Double = 0.0
        private set

    @SerializedName("ts")
    var ts: Int = 0
        private set

    @SerializedName("ozone")
    var ozone: Double = 0.0
        private set

    @SerializedName("pop")
    var pop: Int = 0
        private set

    @SerializedName("sunrise_ts")
    var sunriseTs: Int = 0
        private set

    @SerializedName("valid_date")
    val validDate: String = ""

    @SerializedName("moonrise_ts")
    var moonriseTs: Int = 0
        private set

    @SerializedName("sunset_ts")
    var sunsetTs: Int = 0
        private set
}
