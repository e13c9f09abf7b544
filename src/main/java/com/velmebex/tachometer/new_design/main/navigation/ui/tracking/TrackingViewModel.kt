/*
 * Exposes a fixed placeholder string as read-only LiveData and keeps the mutable holder private,
 * so observers cannot change it.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.tracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TrackingViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is Tracking Fragment"
    }
    val text: LiveData<String> = _text
}
