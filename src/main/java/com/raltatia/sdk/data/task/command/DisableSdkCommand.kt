/*
 * Turns the SDK off: saves the disabled flag, notifies the state observer, then tears down
 * monitoring through StopMonitoringCommand.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator

class DisableSdkCommand(private val serviceLocator: ServiceLocator) : Command {
    override fun run() {
        serviceLocator.configRepository().setSdkEnabled(false)
        serviceLocator.sdkStateObserver().onSdkStateChanged()
        StopMonitoringCommand(serviceLocator).run()
    }
}
