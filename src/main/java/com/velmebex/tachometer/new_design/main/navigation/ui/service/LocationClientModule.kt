package com.velmebex.tachometer.new_design.main.navigation.ui.service

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
object LocationClientModule {

    /**
     * Unscoped, so every injection gets its own DefaultLocationClient built on the application
     * context.
     */
    @Provides
    fun providesLocationClient(@ApplicationContext context: Context): LocationClient {
        return DefaultLocationClient(context)
    }
}
