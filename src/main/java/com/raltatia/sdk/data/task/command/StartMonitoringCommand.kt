/*
 * Starts monitoring by registering the registry's listeners and setting up phone state listeners
 * on each telephony monitor. It then asks the plugin manager to update plugin configs. The
 * registry is iterated under its lock. Each monitor is guarded by its own lock and an atomic flag.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.Experiments
import com.raltatia.PhoneStateListenerRegistrar
import com.raltatia.ServiceLocator

internal class StartMonitoringCommand(private val serviceLocator: ServiceLocator) : Command {
    override fun run() {
        val listenerRegistry = serviceLocator.listenerRegistry()
        synchronized(listenerRegistry.lock) {
            for (registration in listenerRegistry.registrations) {
                // Listeners needing API level 23 or higher are only registered when the check passes
                if (registration.minSdkVersion >= 23) {
                    if (Experiments.instance.permissionChecker().isPermissionGranted()) {
                        listenerRegistry.register(registration.listener)
                    }
                    // continue skips the unconditional registration below, so when the permission
                    // check fails the listener stays unregistered.
                    continue
                }
                listenerRegistry.register(registration.listener)
            }
        }

        // Initialise the phone state listeners on every telephony monitor
        for (telephonyMonitor in serviceLocator.telephonyMonitors()) {
            val message = "Initialising phone state listeners for TelephonyManager " + telephonyMonitor.telephonyManager
            synchronized(telephonyMonitor.listenerLock) {
                // The flag is compare-and-set from false to true, so repeated starts queue the
                // registrar at most once until StopMonitoringCommand resets the flag.
                if (telephonyMonitor.listenersRegistered.compareAndSet(false, true)) {
                    telephonyMonitor.executor.execute(PhoneStateListenerRegistrar(telephonyMonitor))
                }
            }
        }

        // Update any plugin's configs.
        serviceLocator.pluginManager().updateConfig()
    }
}
