/*
 * Defines what the weather screen uses: three fetch calls that take string params, each paired
 * with an accessor for the LiveData of Resource that the fetch fills, plus one reset of all feeds.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.presentation.viewmodel

import androidx.lifecycle.LiveData

import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.Resource
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyMinutelyData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.HourlyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.WeeklyWeatherData

interface WeatherViewModelContract {

    fun onGetDailyWeatherList(params: Map<String, String>)
    /**
     * WeatherViewModel returns the same LiveData on every call, so an observer attached once also
     * receives later fetches.
     */
    fun doObserverDailyWeatherList(): LiveData<Resource<Pair<List<DailyWeatherData>, List<DailyMinutelyData>>>>

    fun onGetHourlyWeatherList(params: Map<String, String>)
    fun doObserverHourlyWeatherList(): LiveData<Resource<List<HourlyWeatherData>>>

    fun onGetWeeklyWeatherList(params: Map<String, String>)
    fun doObserverWeeklyWeatherList(): LiveData<Resource<List<WeeklyWeatherData>>>

    fun onClearAllLiveDataState()

}
