/*
 * Stores the consent choice and notifies the state observer. Only while the SDK is enabled in
 * config does it also start or stop monitoring to match.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator

data class SetCollectionConsentCommand(
    private val serviceLocator: ServiceLocator,
    private val consentGiven: Boolean
) : Command {

    override fun run() {
        serviceLocator.consentStore().setConsentGiven(consentGiven)
        serviceLocator.sdkStateObserver().onSdkStateChanged()
        // When the SDK is disabled, consent is saved but monitoring is left untouched.
        if (serviceLocator.configRepository().isSdkEnabled()) {
            if (consentGiven)
                StartMonitoringCommand(serviceLocator).run()
            else
                StopMonitoringCommand(serviceLocator).run()

        }
    }
}
