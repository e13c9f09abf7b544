/*
 * Stops all monitoring. The task executor is marked cancelled, each scheduled task is cancelled
 * and unscheduled, all jobs and alarms are cancelled, and repository tasks are marked stopped.
 * Registry listeners are then unregistered and the state observer is notified. Finally, phone
 * state listeners are released on each telephony monitor whose flag was set.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator

class StopMonitoringCommand(private val serviceLocator: ServiceLocator) : Command {
    override fun run() {
        serviceLocator.taskExecutor().let {
            it.setCancelled(isCancelled = true)
            for (task in it.scheduledTaskStore.scheduledTasks()) {
                it.taskScheduler.cancel(task)
                it.taskScheduler.unschedule(task)
            }
            it.jobScheduler.cancelAllJobs()
            it.alarmScheduler.cancelAllAlarms()
            val taskStatusUpdater = it.taskStatusUpdater
            // The repository object serves as the lock while every task it returns is marked
            // stopped.
            synchronized(taskStatusUpdater.repository()) {
                taskStatusUpdater.updateStopped(taskStatusUpdater.repository().tasks(), true)
            }
        }

        val listenerRegistry = serviceLocator.listenerRegistry()
        synchronized(listenerRegistry.lock) {
            for (registration in listenerRegistry.registrations) {
                listenerRegistry.unregister(registration.listener)
            }
        }
        serviceLocator.sdkStateObserver().onSdkStateChanged()

        for (telephonyMonitor in serviceLocator.telephonyMonitors()) {
            synchronized(telephonyMonitor.listenerLock) {
                // A monitor is released only if its flag flips from true to false, the reverse of
                // the flip in StartMonitoringCommand. A second stop therefore does nothing here.
                if (telephonyMonitor.listenersRegistered.compareAndSet(true, false)) {
                    val message = "Releasing phone state listeners for TelephonyManager " + telephonyMonitor.telephonyManager
                    val phoneStateListener = telephonyMonitor.phoneStateListener
                    if (phoneStateListener != null) {
                        val telephonyManager = phoneStateListener.telephonyManager
                        // 0 stops listening to all events
                        telephonyManager?.listen(phoneStateListener, 0)
                        // All four callbacks are cleared, so the released listener keeps no
                        // references to them.
                        phoneStateListener.signalStrengthCallback = null
                        phoneStateListener.serviceStateCallback = null
                        phoneStateListener.cellInfoCallback = null
                        phoneStateListener.displayInfoCallback = null
                    }
                }
            }
        }
    }
}
