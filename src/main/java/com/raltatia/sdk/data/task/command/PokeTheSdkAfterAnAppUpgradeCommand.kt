/*
 * After an app upgrade, re-runs initialisation with the API key saved in the credentials store. It
 * does so only when consent is recorded and a saved key exists.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator

class PokeTheSdkAfterAnAppUpgradeCommand(private val serviceLocator: ServiceLocator) : Command {
    override fun run() {

        serviceLocator.sdkStateObserver().onSdkInitialised()
        val sdkCredentials = serviceLocator.sdkCredentials()
        // Consent decides this, not the enabled flag in the config repository.
        val isSdkEnabled = serviceLocator.consentStore().isConsentGiven()
        val savedApiKey = sdkCredentials.apiKey()

        if (isSdkEnabled && savedApiKey != null) {
            InitialiseSdkCommand(
                serviceLocator,
                savedApiKey
            ).run()
        }
    }
}
