package com.velmebex.tachometer.new_design.main.navigation.ui.service

import android.location.Location
import kotlinx.coroutines.flow.Flow

/** Location fixes as a flow, one every interval milliseconds at most. */
interface LocationClient {
    fun getLocationUpdates(interval: Long): Flow<Location>

    /**
     * DefaultLocationClient throws it for a missing permission or disabled GPS.
     */
    class LocationException(message: String) : Exception(message)
}
