/*
 * Passes each query map straight to the matching IWeatherRemoteAPI call and returns its Response
 * unchanged, with no caching, parsing or error handling, so HTTP failures reach callers as
 * unsuccessful responses and network errors arrive as thrown exceptions.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.repository

import com.google.gson.JsonElement
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.remote.IWeatherRemoteAPI
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.repository.IWeatherRepository
import javax.inject.Inject
import retrofit2.Response
import retrofit2.http.QueryMap

/**
 * WeatherDiModule supplies the API through this constructor.
 */
class WeatherRepositoryImpl @Inject constructor(private val remoteDataSource: IWeatherRemoteAPI):IWeatherRepository {
    override suspend fun getDailyWeather(@QueryMap params: Map<String, String>): Response<JsonElement> {
        return remoteDataSource.getDailyWeather(params)
    }

    override suspend fun getHourlyWeather(@QueryMap params : Map<String, String>): Response<JsonElement> {
        return remoteDataSource.getHourlyWeather(params)
    }

    override suspend fun getWeeklyWeather(@QueryMap params : Map<String, String>): Response<JsonElement> {
        return remoteDataSource.getWeeklyWeather(params)
    }

}
