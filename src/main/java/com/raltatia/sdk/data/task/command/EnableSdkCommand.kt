/*
 * Turns the SDK on and notifies the state observer. Monitoring restarts only if data collection is
 * also enabled for the application.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator
import com.raltatia.sdk.domain.RaltatiaSdk

class EnableSdkCommand(private val serviceLocator: ServiceLocator) : Command {
    override fun run() {
        serviceLocator.configRepository().setSdkEnabled(true)
        serviceLocator.sdkStateObserver().onSdkStateChanged()
        // Enabling by itself does not start monitoring.
        if (RaltatiaSdk.dataCollectionEnabled(serviceLocator.application())) {
            StartMonitoringCommand(this.serviceLocator).run()
        }
    }
}
