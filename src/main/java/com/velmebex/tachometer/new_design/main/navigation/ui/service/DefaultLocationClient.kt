package com.velmebex.tachometer.new_design.main.navigation.ui.service

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.velmebex.tachometer.speedometer.Data.ConstantData
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Fixes of the device's GPS provider; the flow fails with a LocationException when location is
 * not permitted or GPS is off, and stops the updates when its collector ends.
 */
class DefaultLocationClient(private val context: Context) : LocationClient {

    @SuppressLint("MissingPermission")
    override fun getLocationUpdates(interval: Long): Flow<Location> = callbackFlow {
        // Both checks run when collection starts, not when the flow is created, so the
        // LocationException reaches the collector.
        if (!ConstantData.hasPermissions(context, *ConstantData.LOCATION_requiredPermissions)) {
            throw LocationClient.LocationException("Missing location permission")
        }
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            throw LocationClient.LocationException("GPS is disabled")
        }
        // trySend drops a fix instead of suspending the main-thread listener when the channel
        // buffer is full.
        val listener = LocationListener { location -> trySend(location) }
        // A minimum distance of 0 means fixes arrive by time alone, even when the device has not
        // moved.
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, interval, 0f, listener, Looper.getMainLooper()
        )
        awaitClose { locationManager.removeUpdates(listener) }
    }
}
