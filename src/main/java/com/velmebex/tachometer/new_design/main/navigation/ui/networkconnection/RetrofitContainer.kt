package com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitContainer {

    /** A Retrofit builder for the service at apiEndPoint, reading JSON bodies with Gson. */
    fun getRetrofitBuilder(apiEndPoint: String): Retrofit.Builder {
        // Each call returns a new builder. Nothing is cached here, so the caller adds any client
        // and calls build itself.
        return Retrofit.Builder()
            .baseUrl(apiEndPoint)
            .addConverterFactory(GsonConverterFactory.create())
    }
}
