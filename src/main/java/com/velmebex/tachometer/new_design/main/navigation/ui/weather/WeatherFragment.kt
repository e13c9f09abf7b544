/*
 * Fetches daily weather for one fixed city and shows it, switching between a progress loader and
 * the content scroll view as the request goes through loading, success, error and empty states.
 * The view model comes from a hand-written factory that chains WeatherDiModule's providers.
 * observeAPICall sends the request through the view model only when a network is available, and
 * otherwise shows a no-internet dialog. initializeObserver listens to the view model's result on
 * the view lifecycle. A Success hands its pair of daily and minutely lists to displayDailyWeather,
 * which fills the text views from the first entry of each list.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.Resource
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.remote.WeatherApiParamContract
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.di.WeatherDiModule
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyMinutelyData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.model.DailyWeatherData
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.presentation.viewmodel.WeatherViewModel
import com.velmebex.tachometer.new_design.utils.AppConstants
import com.velmebex.tachometer.new_design.utils.AppLog
import com.velmebex.tachometer.new_design.utils.NetworkUtils
import com.velmebex.tachometer.speedometer.databinding.NewFragmentWeatherBinding
import com.velmebex.tachometer.speedometer.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WeatherFragment : BaseFragment<WeatherViewModel, NewFragmentWeatherBinding>() {

    // Without Hilt's processor in this build, the fragment makes its view model from
    // WeatherDiModule's @Provides functions itself, as Hilt's factory would.
    override val mViewModel: WeatherViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = with(WeatherDiModule) {
                // Each provider feeds the next: the remote API goes into the repository, and the
                // repository goes into the use case. The cast to T is unchecked, so this factory
                // only suits requests for WeatherViewModel.
                WeatherViewModel(providesWeatherUseCase(providesWeatherRepository(providesWeatherRemoteApi()))) as T
            }
        }
    }

    private var cityName: String = "Ahmedabad"
    private var countryCode = "IN"
    /**
     * This string is built once, when the fragment is constructed. Later changes to cityName or
     * countryCode do not update it, and it is the value the request sends.
     */
    private var cityNameWithCountryCode = "$cityName,$countryCode"
    /**
     * This is sent as the include parameter of the request. The success handler then reads a
     * minutely list from the result, next to the daily one.
     */
    private var include: String = "minutely"

    private var TAG = "Weather"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


    }

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): NewFragmentWeatherBinding {
        return NewFragmentWeatherBinding.inflate(inflater, container, false)
    }


    fun setupUI() {
        // Ties the binding to the view's lifecycle rather than the fragment's, so LiveData bound
        // in the layout stops updating once the view is destroyed.
        mViewBinding.setLifecycleOwner(viewLifecycleOwner)
    }

    override fun observeAPICall() {
        super.observeAPICall()

        if (NetworkUtils.isNetworkAvailable(requireActivity())) {
            mViewModel.onGetDailyWeatherList(
                WeatherApiParamContract.getDailyWeatherApiParams(
                    requireContext(),
                    cityNameWithCountryCode, include
                )
            )
        } else {
            ViewUtils.showAlertDialog_InterNet(requireContext())
        }
    }

    override fun initializeObserver() {
        super.initializeObserver()


        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
        // recreated view registers a new one.
        mViewModel.doObserverDailyWeatherList().observe(viewLifecycleOwner) {

            when (it) {
                is Resource.Success -> {
                    mViewBinding.pbMainLoader.visibility = View.GONE
                    mViewBinding.scrollView.visibility = View.VISIBLE
                    // The Success pair holds the daily list first and the minutely list second.
                    // Both must be non-null, because !! throws otherwise, and that throw happens
                    // outside displayDailyWeather's try.
                    displayDailyWeather(it.data?.first!!, it.data?.second!!)
                }

                is Resource.Error -> {
                    AppLog.e(it.message)

                    mViewBinding.pbMainLoader.visibility = View.GONE
                    mViewBinding.scrollView.visibility = View.VISIBLE
                }

                is Resource.UnknownError -> {
                    AppLog.e(it.message)

                    mViewBinding.pbMainLoader.visibility = View.GONE
                    mViewBinding.scrollView.visibility = View.VISIBLE
                }

                is Resource.NoResult -> {
                    mViewBinding.pbMainLoader.visibility = View.GONE
                    mViewBinding.scrollView.visibility = View.VISIBLE
                }

                is Resource.Loading -> {
                    // Loading is the only state that hides the content and shows the loader; every
                    // other branch does the reverse.
                    mViewBinding.pbMainLoader.visibility = View.VISIBLE
                    mViewBinding.scrollView.visibility = View.GONE
                }

                else -> {
                    mViewBinding.pbMainLoader.visibility = View.GONE
                    mViewBinding.scrollView.visibility = View.VISIBLE
                }

            }
        }
    }

    private fun displayDailyWeather(
        dailyWeatherList: List<DailyWeatherData>,
        dailyMinutelyList: List<DailyMinutelyData>
    ) {

        // Any exception while filling the views is logged and not rethrown, so views set before
        // the failure keep their new text.
        try {
            if (dailyWeatherList.isNotEmpty()) {

                /**
                Show Data of Current Temp from the result
                 */

                var currentWeather: DailyWeatherData = dailyWeatherList[0]

                // Because weather is nullable, a missing block sets the description text to null.
                var weatherDescription = currentWeather.weather?.description
                mViewBinding.tvWeatherDescription.text = weatherDescription

                var temperature = currentWeather.temp
                mViewBinding.tvTemp.text = temperature.toString()

                // Worked example: 5.0 m/s × 3.6 = 18.0, shown as "18 km/h". %.0f rounds, so 4.2
                // m/s gives 15.12 and shows as "15".
                var windSpeed = String.format("%.0f", currentWeather.windSpd * 3.6) // Convert m/s to km/h
                mViewBinding.tvWind.text = "$windSpeed km/h"

                var humidity = currentWeather.rh
                var visibility = currentWeather.vis

                mViewBinding.tvHumidity.text = "$humidity%"
                mViewBinding.tvVisibility.text = "$visibility km"


                /**
                 * Show Data of Current Date and Time From the result
                 */
                if (dailyMinutelyList.isNotEmpty()) {
                    val data = dailyMinutelyList[0]
                    // With a local timestamp shaped like yyyy-MM-ddTHH:mm:ss, 19 characters,
                    // dropping the last 9 removes "THH:mm:ss" and keeps the 10-character date.
                    val datePart = data.timestampLocal.dropLast(9)

                    val date = AppConstants.DATE_TIME_FORMAT_YYYY_MM_DD.parse(datePart)

                    // A null parse result leaves the date view set to null.
                    val currentOnlyDate =
                        date?.let { AppConstants.DATE_TIME_FORMAT_DD_MM_YYYY.format(it) }
                    mViewBinding.tvCurrentDate.text = currentOnlyDate

                    // Everything after the last "T" is taken, which gives "HH:mm:ss" for the
                    // timestamp shape above.
                    val currentTime = data.timestampLocal.substring(
                        data.timestampLocal.lastIndexOf("T") + 1, data.timestampLocal.length
                    ) // To Fetch Time from the date time
                    // Cutting "HH:mm:ss" at its last colon gives "HH:mm".
                    val currentTimeMinSec = currentTime.substring(
                        0, currentTime.lastIndexOf(":")
                    )

                    // Cutting "HH:mm" at its last colon leaves just "HH".
                    val currentTimeFinal = currentTimeMinSec.substring(
                        0, currentTimeMinSec.lastIndexOf(":")
                    )

                }

            }
        } catch (e: Exception) {
            // The tag, method name and exception are joined with no separator between them.
            AppLog.e(TAG + "displayDailyWeather" + e)
        }
    }


}
