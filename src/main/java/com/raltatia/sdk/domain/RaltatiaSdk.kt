/*
 * Public static entry points of the SDK. Each one first initialises the Experiments service
 * locator with the application context, so they can be called in any order. Consent is written
 * through TaskServiceInternal only when the requested state differs from the current one. A forget
 * request sends the device id time, package, app version code and SDK version, then stops data
 * collection.
 */
package com.raltatia.sdk.domain

import android.app.Application
import android.content.Context
import com.raltatia.Experiments
import com.raltatia.sdk.data.rtbf.RightToBeForgottenListener
import com.raltatia.sdk.data.task.TaskServiceInternal
import com.raltatia.versionCode
import kotlin.jvm.JvmStatic

object RaltatiaSdk {
    private const val TAG = "RaltatiaSdk"

    /**
     * A fixed string, also passed as the SDK version in the forget request.
     */
    @JvmStatic
    val versionCode: String
        get() = "79.6.4"

    @JvmStatic
    fun initialise(context: Context, clientKey: String) {
        RaltatiaSdkInternal.initialiseInternal(context, clientKey)
    }

    @JvmStatic
    fun getClientId(context: Context): String {
        Experiments.initialise(context.applicationContext as Application)
        return Experiments.getDeviceIdTimeProvider().get()
    }

    @JvmStatic
    fun dataCollectionEnabled(context: Context): Boolean {
        Experiments.initialise(context.applicationContext as Application)
        return Experiments.getCollectionConsentRepository().isConsentGiven()
    }

    @JvmStatic
    fun startDataCollection(context: Context) {
        Experiments.initialise(context.applicationContext as Application)

        RaltatiaSdkInternal.isSdkEnabled()
        // Returns early when consent is already given, so a consent update is sent only on a
        // change.
        if (dataCollectionEnabled(context)) {
            return
        }

        TaskServiceInternal.updateCollectionConsent(context, true)
    }

    @JvmStatic
    fun stopDataCollection(context: Context) {
        Experiments.initialise(context.applicationContext as Application)

        // Returns early when consent is already withdrawn.
        if (dataCollectionEnabled(context).not()) {
            return
        }

        TaskServiceInternal.updateCollectionConsent(context, false)
    }

    @JvmStatic
    fun isSdkProcess(context: Context): Boolean {
        Experiments.initialise(context.applicationContext as Application)
        // True only in the process whose name is the package name followed by ":raltatia_sdk".
        return Experiments.getProcessInfo().run {
            // The SDK's own process is the app package name with the ":raltatia_sdk" suffix.
            processName() == "${packageName()}:raltatia_sdk"
        }
    }

    @JvmStatic
    fun requestToForgetCurrentUser(
        context: Context,
        listener: RightToBeForgottenListener
    ) {
        val applicationContext = context.applicationContext as Application
        Experiments.initialise(applicationContext)

        val deviceIdTime = Experiments.getDeviceIdTimeProvider().get()
        val packageName = context.packageName
        val appVersionCode = context.versionCode()

        Experiments.getRightToBeForgottenApi().forgetUser(
            deviceIdTime,
            packageName,
            appVersionCode,
            versionCode,
            listener
        )

        // Runs right after forgetUser returns, without waiting for the listener.
        stopDataCollection(context)
    }
}
