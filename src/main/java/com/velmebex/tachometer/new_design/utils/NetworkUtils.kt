package com.velmebex.tachometer.new_design.utils

import android.content.Context
import com.velmebex.tachometer.speedometer.Data.ConstantData

object NetworkUtils {

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        return context != null && ConstantData.isInternetConnectionAvailable(context)
    }
}
