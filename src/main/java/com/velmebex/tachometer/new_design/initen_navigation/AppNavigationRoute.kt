/*
 * Starts the settings screen from any Context by launching SettingActivity with an explicit
 * intent, through a companion function that needs no instance.
 */
package com.velmebex.tachometer.new_design.initen_navigation

import android.content.Context
import android.content.Intent

import com.velmebex.tachometer.new_design.main.activity.SettingActivity

class AppNavigationRoute {
    companion object {

        fun openSettingActivity(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }


    }
}
