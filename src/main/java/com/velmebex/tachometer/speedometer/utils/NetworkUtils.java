package com.velmebex.tachometer.speedometer.utils;

import android.content.Context;

import com.velmebex.tachometer.speedometer.Data.ConstantData;

public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        // Delegates, so both checks always give the same answer.
        return ConstantData.isInternetConnectionAvailable(context);
    }
}
