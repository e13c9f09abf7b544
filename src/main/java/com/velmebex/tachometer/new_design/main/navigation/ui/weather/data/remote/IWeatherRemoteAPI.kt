/*
 * Retrofit interface for three GET endpoints under v2.0; each suspend call sends its map as query
 * parameters and returns the raw Response with an undecoded JSON body.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.remote

import com.google.gson.JsonElement
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface IWeatherRemoteAPI {
    @GET("v2.0/current")
    suspend fun getDailyWeather(@QueryMap params : Map<String, String>) : Response<JsonElement>

    @GET("v2.0/forecast/hourly")
    suspend fun getHourlyWeather(@QueryMap params : Map<String, String>) : Response<JsonElement>

    @GET("v2.0/forecast/daily")
    suspend fun getWeeklyWeather(@QueryMap params : Map<String, String>) : Response<JsonElement>
}
