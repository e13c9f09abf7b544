/*
 * Fetches the daily forecast through the repository and turns the reply into a Resource for the
 * caller. The JSON tree is serialized back to text and split by ApiWeatherResponseFilter into two
 * lists, which are passed on together as a pair. Every failure path returns a string resource id
 * instead of throwing.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase

import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.Resource
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.ApiWeatherResponseFilter
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyMinutelyData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.repository.IWeatherRepository
import com.velmebex.tachometer.speedometer.R
import javax.inject.Inject

class GetDailyWeatherUseCase @Inject constructor(private val repository: IWeatherRepository) {

    suspend operator fun invoke(params: Map<String, String>): Resource<Pair<List<DailyWeatherData>, List<DailyMinutelyData>>> {
        try {

            val response = repository.getDailyWeather(params)

            // Unlike the hourly and weekly cases, an HTTP error here yields NoResult rather than
            // UnknownError.
            if (!response.isSuccessful) {
                return Resource.NoResult(R.string.str_no_data)
            }

            // A null body skips this block and falls through to UnknownError, while empty parsed
            // lists still count as Success.
            response.body()?.let {

                val responseResult =
                    ApiWeatherResponseFilter.getDailyWeatherData(response.body().toString())

                return Resource.Success(Pair(responseResult.first, responseResult.second))

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return Resource.UnknownError(R.string.something_went_wrong_please_try_again_later)
    }

}
