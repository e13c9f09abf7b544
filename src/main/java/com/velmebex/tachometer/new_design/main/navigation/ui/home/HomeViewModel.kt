/*
 * Holds a LiveData string seeded with fixed text, exposed read-only as text while the mutable
 * holder stays private.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class HomeViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text

    fun getLocationData() {

    }
}
