/*
 * Wraps Android logging behind flags from AppEnvironment. e, l, i and v write to Logcat, tagged
 * "Speedometer:", when the build is debug or not production, while largeLog needs both. Every
 * method also prints to standard output when isTestDebug is set. With the values AppEnvironment
 * returns now, none of them write anything.
 */
package com.velmebex.tachometer.new_design.utils

import android.util.Log

object AppLog {
    const val TAG = "Speedometer:"

    @JvmStatic
    fun e(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            // A null message becomes an empty string for Logcat, while println below prints it as
            // "null".
            Log.e(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug) {
            println(message)
        }
    }

    @JvmStatic
    fun l(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.e(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug) {
            println(message)
        }
    }

    @JvmStatic
    fun i(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.i(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug) {
            println(message)
        }
    }

    @JvmStatic
    fun v(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            Log.v(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug) {
            println(message)
        }
    }

    @JvmStatic
    fun largeLog(tag: String, content: String) {
        if (AppTextUtils.isTextNullOrEmpty(content)) {
            return
        }
        // Example: a 9,000-character string logs characters 0–3,999, recurses on the rest and logs
        // 4,000–7,999, then recurses once more for the last 1,000. Strings over 500,000 characters
        // are skipped with a warning.
        if (AppEnvironment.isDebug() && !AppEnvironment.isProduction()) {
            val length = content.length
            if (length > 500000) {
                Log.w("===Warning===", "====Ignoring Very Large String=== $length")
                return
            }
            // Logcat truncates long lines, so log in 4000-character chunks
            if (length > 4000) {
                Log.e(tag, content.substring(0, 4000))
                largeLog(tag, content.substring(4000))
            } else {
                Log.e(tag, content)
            }
        }
        if (AppEnvironment.isTestDebug) {
            println(content)
        }
    }

    @JvmStatic
    fun logMap(map: Map<String, String>) {
        if (map.isEmpty()) {
            return
        }
        // Each line then goes through e, which applies its own checks again. So with only
        // isTestDebug set, the lines are printed but not sent to Logcat.
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction() || AppEnvironment.isTestDebug) {
            e("---- ---- ---- ----")
            for (entry in map.entries) {
                e("${entry.key}:${entry.value}")
            }
            e("---- ---- ---- ----")
        }
    }
}
