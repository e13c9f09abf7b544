/*
 * Sets up Firebase App Check with the Play Integrity provider, doing the Firebase initialisation
 * on a background IO coroutine. The provider factory is installed only after initializeApp has run
 * in that same coroutine.
 */
package com.velmebex.tachometer.new_design.utils

import android.content.Context

import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppCheck {
    companion object {
        const val TAG = "AppCheck"

        fun setAppCheck(context: Context?) {
            // Handle null context
            if (context == null) {
                return
            }

            try {
                // The coroutine runs in its own new scope, so setAppCheck returns at once, before
                // App Check is installed, and callers have nothing to wait on.
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseApp.initializeApp(context)
                    val firebaseAppCheck = FirebaseAppCheck.getInstance()
                    firebaseAppCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
                }
            } catch (exception: Exception) {
                AppLog.e("$TAG PlayIntegrityAppCheckProviderFactory initializeApp $exception")
            }
        }
    }
}
