/*
 * Fetches the hourly forecast, serializes the JSON tree to text for ApiWeatherResponseFilter, and
 * wraps the parsed list in a Resource. The result is Success when the list has entries and
 * NoResult when it is empty. It is UnknownError for an HTTP error, a null body or any exception.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase

import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.Resource
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.ApiWeatherResponseFilter
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.HourlyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.repository.IWeatherRepository
import com.velmebex.tachometer.speedometer.R
import javax.inject.Inject

class GetHourlyWeatherUseCase @Inject constructor(private val repository: IWeatherRepository) {

    suspend operator fun invoke(params: Map<String, String>): Resource<List<HourlyWeatherData>> {
        try {

            val response = repository.getHourlyWeather(params)

            // Any non-2xx status reports the generic error message.
            if (!response.isSuccessful) {
                return Resource.UnknownError(R.string.something_went_wrong_please_try_again_later)
            }

            if (response.body() != null) {

                val responseResult =
                    ApiWeatherResponseFilter.getHourlyWeatherData(response.body().toString())

                // An empty parsed list is kept apart from a failure so the caller can show the
                // no-data text.
                return if (responseResult.isNotEmpty()) {
                    Resource.Success(responseResult)
                } else {
                    Resource.NoResult(R.string.str_no_data)
                }

            }

        } catch (e: Exception) {
            // Exceptions from the call or the parser are only logged, then control reaches the
            // final return.
            e.printStackTrace()
        }

        return Resource.UnknownError(R.string.something_went_wrong_please_try_again_later)
    }

}
