/*
 * Dagger module that builds the weather stack from the bottom up: a Retrofit API proxy, a
 * repository that wraps it, and a WeatherUseCase holding three use cases that share one
 * repository. Dagger fills each provider's parameter from the provider below it in the chain, so
 * requesting WeatherUseCase builds the whole chain.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.weather.di

import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.RetrofitContainer
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.remote.IWeatherRemoteAPI
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.data.repository.WeatherRepositoryImpl
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.repository.IWeatherRepository
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase.GetDailyWeatherUseCase
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase.GetHourlyWeatherUseCase
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase.GetWeeklyWeatherUseCase
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.domain.usecase.WeatherUseCase
import dagger.Module
import dagger.Provides

@Module
object WeatherDiModule {

    /**
     * No scope annotation, so each injection builds a new Retrofit instance and API proxy.
     * The system property weatherbit.url, when set, names another server (a local one in tests).
     */
    @Provides
    fun providesWeatherRemoteApi(): IWeatherRemoteAPI {
        // Retrofit resolves relative endpoint paths such as v2.0/current against this base URL,
        // and it rejects a base URL that does not end in a slash.
        return RetrofitContainer.getRetrofitBuilder(System.getProperty("weatherbit.url", "https://api.weatherbit.io/"))
            .build().create(IWeatherRemoteAPI::class.java)
    }

    @Provides
    fun providesWeatherRepository(remoteApi: IWeatherRemoteAPI): IWeatherRepository {

        return WeatherRepositoryImpl(remoteApi)
    }

    /**
     * This provider is also unscoped, so each injected WeatherUseCase gets its own repository and
     * API proxy, while its three use cases share the one repository passed in.
     */
    @Provides
    fun providesWeatherUseCase(repository: IWeatherRepository): WeatherUseCase {

        return WeatherUseCase(
            ucGetDailyWeatherUseCase = GetDailyWeatherUseCase(repository),
            ucGetHourlyWeatherUseCase = GetHourlyWeatherUseCase(repository),
            ucGetWeeklyWeatherUseCase = GetWeeklyWeatherUseCase(repository)
        )
    }
}
