/*
 * Fixed build flags read by AppLog: not debug, production, and no test printing.
 */
package com.velmebex.tachometer.new_design.utils

object AppEnvironment {
    @JvmStatic
    fun isDebug(): Boolean {
        return false
    }

    @JvmStatic
    fun isProduction(): Boolean {
        return true
    }

    val isTestDebug: Boolean
        get() = false
}
