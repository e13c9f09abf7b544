/*
 * Starts the SDK in a way that depends on the current process. In the app's main process it hands
 * initialisation to TaskServiceInternal and registers the lifecycle listener. In the SDK process
 * it runs one InitialiseTask on the background executor; when the service locator is ready, the
 * callback starts collection if consent is given and always starts the task scheduler. In any
 * other process, or when process info is unsupported, nothing happens. Starting data collection
 * also requires the configuration to report the SDK as enabled.
 */
package com.raltatia.sdk.domain

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.raltatia.Experiments
import com.raltatia.InitialiseTask
import com.raltatia.sdk.data.task.TaskServiceInternal
import java.util.concurrent.atomic.AtomicBoolean

object RaltatiaSdkInternal {

    private const val TAG = "RaltatiaSdkInternal"

    /**
     * Ensures the SDK process queues its InitialiseTask at most once per process lifetime.
     */
    private val _isInitialised: AtomicBoolean = AtomicBoolean(false)

    fun initialiseInternal(context: Context, apiConfigSecret: String) {
        val application = context.applicationContext as Application
        val serviceLocator = Experiments
        serviceLocator.initialise(application)

        if (serviceLocator.getProcessInfo().isSupported().not()) {
            return
        }

        if (isAppProcess()) {
            TaskServiceInternal.initialiseSdk(context, apiConfigSecret)
            registerAppLifecycleOwner(serviceLocator.getAppLifecycleListener())
        } else if (RaltatiaSdk.isSdkProcess(context)) {
            // Only the first caller to flip the flag goes on. The flag is never reset here, so
            // later calls do nothing even if the task has not finished.
            if (!_isInitialised.compareAndSet(false, true)) return

            // Submission happens while holding the Experiments object's monitor.
            synchronized(serviceLocator) {
                serviceLocator.getBackgroundExecutor().execute(
                    InitialiseTask(
                        serviceLocator = serviceLocator,
                        apiConfigSecret = apiConfigSecret,
                        serviceLocatorInitialisedCallback = {
                            serviceLocatorInitialised(context)
                        }
                    )
                )
            }
        }
    }

    /**
     * The task scheduler starts even when consent is absent; only task initialisation depends on
     * consent.
     */
    private fun serviceLocatorInitialised(context: Context) {
        if (RaltatiaSdk.dataCollectionEnabled(context)) {
            startDataCollection(context)
        }

        Experiments.getTaskScheduler().start()
    }

    fun isAppProcess(): Boolean {
        // True only in the app's main process
        return Experiments.getProcessInfo().run {
            processName() == packageName()
        }
    }

    fun isSdkEnabled(): Boolean {
        return Experiments.getConfigRepository().isEnabled
    }

    /**
     * Stops monitoring first, then detaches the lifecycle listener that registerAppLifecycleOwner
     * added.
     */
    fun stopDataCollection(context: Context) {
        TaskServiceInternal.stopAllMonitoring(context)
        unregisterAppLifecycleOwner(Experiments.getAppLifecycleListener())
    }

    fun startDataCollection(context: Context) {

        if (isSdkEnabled()) {
            TaskServiceInternal.initialiseTasks(context)
        }
    }

    /**
     * Any Error thrown while getting ProcessLifecycleOwner or registering is swallowed, so
     * initialisation carries on without lifecycle callbacks.
     */
    private fun registerAppLifecycleOwner(applicationLifecycleListener: ApplicationLifecycleListener) {
        try {
            TaskServiceInternal.registerAppLifecycleListener(
                ProcessLifecycleOwner.get() as ProcessLifecycleOwner,
                applicationLifecycleListener
            )
        } catch (entryPointNotInstalledError: Error) {
            // Process lifecycle owner unavailable; nothing to register
            entryPointNotInstalledError.localizedMessage
        }
    }

    /**
     * Like registration, any Error here is swallowed, so stopping collection still completes.
     */
    private fun unregisterAppLifecycleOwner(applicationLifecycleListener: ApplicationLifecycleListener) {
        try {
            TaskServiceInternal.unregisterAppLifecycleListener(
                ProcessLifecycleOwner.get() as ProcessLifecycleOwner,
                applicationLifecycleListener
            )
        } catch (entryPointNotInstalledError: Error) {
            // Process lifecycle owner unavailable; nothing to unregister
            entryPointNotInstalledError.localizedMessage
        }
    }
}
