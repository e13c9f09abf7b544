/*
 * Holds a fixed placeholder string in MutableLiveData and exposes it read-only as LiveData.
 */
package com.velmebex.tachometer.new_design.main.navigation.ui.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SubscriptionsViewModel : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is Subscriptions Fragment"
    }
    val text: LiveData<String> = _text
}
