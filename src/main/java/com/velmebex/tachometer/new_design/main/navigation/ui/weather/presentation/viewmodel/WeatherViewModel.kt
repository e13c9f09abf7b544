/*
 * Exposes three weather feeds as LiveData of Resource, all filled by WeatherUseCase: daily data
 * paired with minutely data, hourly data, and weekly data. Each onGet call starts a coroutine in
 * viewModelScope on the IO dispatcher. It posts Loading, waits for the matching use case call with
 * the given params, then posts whatever Resource comes back. Views read the feeds through the
 * doObserver methods, and onClearAllLiveDataState resets the feeds that are observed.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.Resource
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyMinutelyData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.HourlyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.WeeklyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase.WeatherUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeatherViewModel @Inject constructor(
    private val ucWeatherUseCase: WeatherUseCase
) : ViewModel(), WeatherViewModelContract {

    /**
     * The backing stores are private and mutable, and callers only get them as read-only LiveData,
     * so only this class posts to them.
     */
    private val dailyWeatherList =
        MutableLiveData<Resource<Pair<List<DailyWeatherData>, List<DailyMinutelyData>>>>()
    private val hourlyWeatherList = MutableLiveData<Resource<List<HourlyWeatherData>>>()
    private val weeklyWeatherList = MutableLiveData<Resource<List<WeeklyWeatherData>>>()

    /**
     * Each call launches its own coroutine and does not cancel earlier ones, so overlapping
     * requests post their results in the order they finish.
     */
    override fun onGetDailyWeatherList(params: Map<String, String>) {
        // postValue is needed because the coroutine runs off the main thread. If the response is
        // posted before the main thread delivers Loading, LiveData keeps only the latest value, so
        // observers may never see Loading.
        viewModelScope.launch(Dispatchers.IO) {
            dailyWeatherList.postValue(Resource.Loading())
            val response = ucWeatherUseCase.ucGetDailyWeatherUseCase(params)
            dailyWeatherList.postValue(response)
        }
    }

    override fun doObserverDailyWeatherList(): LiveData<Resource<Pair<List<DailyWeatherData>, List<DailyMinutelyData>>>> {
        return dailyWeatherList
    }

    override fun onGetHourlyWeatherList(params: Map<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            hourlyWeatherList.postValue(Resource.Loading())
            val response = ucWeatherUseCase.ucGetHourlyWeatherUseCase(params)
            hourlyWeatherList.postValue(response)
        }
    }

    override fun doObserverHourlyWeatherList(): LiveData<Resource<List<HourlyWeatherData>>> {
        return hourlyWeatherList
    }

    override fun onGetWeeklyWeatherList(params: Map<String, String>) {
        viewModelScope.launch(Dispatchers.IO) {
            weeklyWeatherList.postValue(Resource.Loading())
            val response = ucWeatherUseCase.ucGetWeeklyWeatherUseCase(params)
            weeklyWeatherList.postValue(response)
        }
    }

    override fun doObserverWeeklyWeatherList(): LiveData<Resource<List<WeeklyWeatherData>>> {
        return weeklyWeatherList
    }

    /**
     * Only feeds with an observer get an empty Success, and unobserved feeds keep their last
     * value. The reset is posted, so a fetch still in flight can overwrite it.
     */
    override fun onClearAllLiveDataState() {
        if (dailyWeatherList.hasActiveObservers() || dailyWeatherList.hasObservers()) {
            dailyWeatherList.postValue(Resource.Success(listOf<DailyWeatherData>() to listOf<DailyMinutelyData>()))
        }
        if (hourlyWeatherList.hasActiveObservers() || hourlyWeatherList.hasObservers()) {
            hourlyWeatherList.postValue(Resource.Success(listOf<HourlyWeatherData>()))
        }
        if (weeklyWeatherList.hasActiveObservers() || weeklyWeatherList.hasObservers()) {
            weeklyWeatherList.postValue(Resource.Success(listOf<WeeklyWeatherData>()))
        }
    }
}
