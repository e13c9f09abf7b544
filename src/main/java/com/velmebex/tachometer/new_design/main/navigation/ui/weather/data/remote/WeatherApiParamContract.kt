/*
 * Builds the query maps passed to IWeatherRemoteAPI: each map holds city, key and one entry for
 * its endpoint (include, hours or days), so the three maps differ only in that last pair.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.remote

import android.content.Context

interface WeatherApiParamContract {
    companion object {

        fun getDailyWeatherApiParams(context: Context, city: String, include: String): Map<String, String> {
            return mapOf(
                "city" to city,
                "key" to "YOUR_WEATHERBIT_API_KEY",
                "include" to include
            )
        }

        /**
         * The hours and days strings pass through unchanged; for example, hours "24" becomes the
         * query parameter hours=24.
         */
        fun getHourlyWeatherApiParams(context: Context, city: String, hours: String): Map<String, String> {
            return mapOf(
                "city" to city,
                "key" to "YOUR_WEATHERBIT_API_KEY",
                "hours" to hours
            )
        }

        fun getWeeklyWeatherApiParams(context: Context, city: String, days: String): Map<String, String> {
            return mapOf(
                "city" to city,
                "key" to "YOUR_WEATHERBIT_API_KEY",
                "days" to days
            )
        }
    }
}
