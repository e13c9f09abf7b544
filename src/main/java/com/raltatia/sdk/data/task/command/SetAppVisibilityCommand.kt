/*
 * Records in the visibility repository whether the app is visible, and calls each registered
 * listener for that change. It also sets the hasBeenVisible or hasBeenInvisible flag.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator

data class SetAppVisibilityCommand(
    private val serviceLocator: ServiceLocator,
    val appVisible: Boolean
) : Command {

    override fun run() {
        val appVisibilityRepository = serviceLocator.appVisibilityRepository
        appVisibilityRepository.isAppVisible = appVisible

        // This code only ever sets the has-been flags to true, so once the app has been shown or
        // hidden the flag stays set.
        if (appVisible) {
            appVisibilityRepository.hasBeenVisible = true

            // The listeners list is iterated while holding its own lock, so code that also locks
            // it cannot change the list during the callbacks.
            synchronized(appVisibilityRepository.listeners) {
                for (appVisibilityListener in appVisibilityRepository.listeners) {
                    appVisibilityListener.onAppVisible()
                }
            }

        } else {
            appVisibilityRepository.hasBeenInvisible = true

            synchronized(appVisibilityRepository.listeners) {
                for (appVisibilityListener in appVisibilityRepository.listeners) {
                    appVisibilityListener.onAppInvisible()
                }
            }
        }
    }
}
