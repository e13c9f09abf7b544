/*
 * Activity base whose attachBaseContext override only passes the new context to the
 * AppCompatActivity implementation.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.components

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }
}
