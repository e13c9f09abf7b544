/*
 * Declares the three forecast fetches the use cases call; each takes string query pairs and
 * returns the raw Retrofit response carrying an untyped Gson tree.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.repository

import com.google.gson.JsonElement
import retrofit2.Response

interface IWeatherRepository {

    suspend fun getHourlyWeather(

        params: Map<String, String>
    ): Response<JsonElement>

    suspend fun getDailyWeather(
        params: Map<String, String>
    ): Response<JsonElement>

    suspend fun getWeeklyWeather(
        params: Map<String, String>
    ): Response<JsonElement>

}
