/*
 * Marks the SDK as initialised with the state observer and calls getClientId for the application.
 * It then hands the API key to RaltatiaSdkInternal for the internal setup.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator
import com.raltatia.sdk.domain.RaltatiaSdk
import com.raltatia.sdk.domain.RaltatiaSdkInternal

internal data class InitialiseSdkCommand(
    private val serviceLocator: ServiceLocator,
    private val apiKey: String
) : Command {
    override fun run() {
        val app = serviceLocator.application()
        serviceLocator.sdkStateObserver().onSdkInitialised()
        RaltatiaSdk.getClientId(app)

        RaltatiaSdkInternal.initialiseInternal(
            app = app,
            apiKey = apiKey
        )
    }
}
