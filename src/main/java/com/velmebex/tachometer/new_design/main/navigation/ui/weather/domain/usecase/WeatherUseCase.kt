/*
 * Bundles the three weather use cases so a consumer can receive them as one value.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase

data class WeatherUseCase (
    val ucGetDailyWeatherUseCase: GetDailyWeatherUseCase,
    val ucGetHourlyWeatherUseCase: GetHourlyWeatherUseCase,
    val ucGetWeeklyWeatherUseCase: GetWeeklyWeatherUseCase
)
