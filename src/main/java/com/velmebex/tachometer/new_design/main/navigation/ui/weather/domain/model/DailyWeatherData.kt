/*
 * Gson model for one element of the data array in a current-weather response, with numeric
 * readings, text fields and a nested weather object; ApiWeatherResponseFilter fills it, and code
 * outside the class can only read it.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances through the no-argument constructor, so the initializers run first and a
 * key missing from the JSON leaves 0, 0.0 or an empty string.
 */
class DailyWeatherData {
    /**
     * Gson sets fields by reflection, so private setters and val do not stop it; a JSON null on
     * one of these primitive fields is skipped and the default stays.
     */
    @SerializedName("app_temp")
    var appTemp : Double = 0.0
        private set

    @SerializedName("aqi")
    var aqi : Int = 0
        private set

    @SerializedName("clouds")
    var clouds : Int = 0
        private set

    @SerializedName("dewpt")
    var dewpt : Double= 0.0
        private set

    @SerializedName("dhi")
    var dhi : Double= 0.0
        private set

    @SerializedName("dni")
    var dni : Double= 0.0
        private set

    @SerializedName("elev_angle")
    var elevAngle : Double= 0.0
        private set

    @SerializedName("ghi")
    var ghi : Double= 0.0
        private set

    @SerializedName("h_angle")
    var hAngle : Double= 0.0
        private set

    @SerializedName("lat")
    var lat : Double= 0.0
        private set

    @SerializedName("lon")
    var lon : Double= 0.0
        private set

    @SerializedName("precip")
    var precip : Double= 0.0
        private set

    @SerializedName("pres")
    var pres : Double= 0.0
        private set

    @SerializedName("rh")
    var rh : Int = 0
        private set

    @SerializedName("slp")
    var slp : Double= 0.0
        private set

    @SerializedName("snow")
    var snow : Int = 0
        private set

    @SerializedName("solar_rad")
    var solarRad : Double= 0.0
        private set

    @SerializedName("temp")
    var temp : Double= 0.0
        private set

    @SerializedName("ts")
    var ts : Int = 0
        private set

    @SerializedName("uv")
    var uv : Double= 0.0
        private set

    @SerializedName("vis")
    var vis : Double= 0.0
        private set

    @SerializedName("wind_dir")
    var windDir : Int = 0
        private set

    @SerializedName("wind_spd")
    var windSpd : Double= 0.0
        private set

    /**
     * This is a String too; Gson reads a JSON number into a String field as its text.
     */
    @SerializedName("gust")
    val gust : String =""

    @SerializedName("city_name")
    val cityName : String =""

    @SerializedName("country_code")
    val countryCode : String =""

    @SerializedName("datetime")
    val datetime : String =""

    @SerializedName("ob_time")
    val obTime : String =""

    @SerializedName("pod")
    val pod : String =""

    @SerializedName("state_code")
    val stateCode : String =""

    @SerializedName("station")
    val station : String =""

    @SerializedName("sunrise")
    val sunrise : String =""

    @SerializedName("sunset")
    val sunset : String =""

    @SerializedName("timezone")
    val timezone : String =""

    @SerializedName("wind_cdir")
    val windCdir : String =""

    @SerializedName("wind_cdir_full")
    val windCdirFull : String =""


    /**
     * Stays null when the response has no weather object, so readers must check for null.
     */
    @SerializedName("weather")
    var weather : WeatherData? = null
        private set

    /**
     * This is null, not an empty list, when sources is absent.
     */
    @SerializedName("sources")
    var sources : List<String>? = null
        private set
}
