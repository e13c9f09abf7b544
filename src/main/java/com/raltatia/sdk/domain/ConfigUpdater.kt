/*
 * Fetches the SDK configuration from a "/config/back" URL and passes the outcome to
 * ConfigInitialiser. updateBackConfig builds the URL from device, app, network, dependency and
 * optional location values, then hands it to updateConfig. updateConfig sends the request through
 * a Downloader, with this class set as the listener only around the download call.
 * onDownloadResult then turns each RequestResult into a config update, a refreshed timestamp or a
 * listener callback. The listener property is stored on ConfigInitialiser, so setting it here or
 * there changes the same listener.
 */
package com.raltatia.sdk.domain

import android.os.Build
import com.raltatia.ConfigRepository
import com.raltatia.CrashReporter
import com.raltatia.Endpoints
import com.raltatia.NetworkFactory
import com.raltatia.RequestResult
import com.raltatia.SdkCredentials
import com.raltatia.sdk.data.task.dependencies.Dependency
import com.raltatia.sdk.domain.network.Downloader
import com.raltatia.sdk.domain.task.ConfigInitialiser
import java.math.RoundingMode
import java.net.URLEncoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ConfigUpdater(
        private val configRepository: ConfigRepository,
        private val secureInfoRepository: SdkCredentials,
        private val configInitialiser: ConfigInitialiser,
        private val endpoints: Endpoints,
        private val crashReporter: CrashReporter,
        networkFactory: NetworkFactory
) : Downloader.OnDownloadProgressListener {
    private val downloader: Downloader

    /**
     * Delegates to configInitialiser, so this object holds no listener of its own.
     */
    var onUpdatedListener: ConfigInitialiser.OnConfigUpdatedListener?
        get() = configInitialiser.onConfigUpdatedListener
        set(value) {
            configInitialiser.onConfigUpdatedListener = value
        }

    init {
        this.downloader = networkFactory.createDownloader()
    }

    /**
     * Decodes the body with the platform default charset before handing the text to the
     * initialiser.
     */
    private fun downloadSuccess(data: ByteArray) {
        val strConfig = String(data)
        configInitialiser.updateConfig(strConfig)
    }

    /**
     * Returns without a request when the initialiser reports no update is needed or when no
     * credentials are stored. The credentials go out as request headers, along with an Accept
     * header for version 1.0 JSON.
     */
    private fun updateConfig(configEndpoint: String) {
        if (!configInitialiser.shouldInitialiseConfig) {
            return
        }

        val credentials = secureInfoRepository.credentials() ?: return

        downloader.setListener(this)
        val headerMapping = HashMap<String, String>()
        headerMapping["X-CLIENT-ID"] = credentials.clientId
        headerMapping["X-CLIENT-SECRET"] = credentials.clientSecret
        headerMapping["Accept"] = "application/json; version=1.0"

        downloader.download(configEndpoint, headerMapping, 0)
        // The listener is cleared as soon as download returns, so results are routed here only
        // while that call is running.
        downloader.setListener(null)
    }

    override fun onDownloadProgress(totalBytesDownloaded: Int, maxDownloadSize: Int) {}

    /**
     * When the repository reports the SDK disabled, every result is dropped and no listener
     * callback fires. A NotModified result refreshes the last config time before telling the
     * listener.
     */
    override fun onDownloadResult(result: RequestResult) {
        if (!configRepository.isEnabled) return

        when (result) {
            is RequestResult.Success -> downloadSuccess(result.data)
            RequestResult.Error -> onUpdatedListener?.onConfigUpdateError(result)
            RequestResult.NotModified -> {
                configInitialiser.updateLastConfigTime()
                onUpdatedListener?.onConfigNotModified()
            }
            is RequestResult.Unknown -> {
                onUpdatedListener?.onConfigUpdateError(result)
                crashReporter.logError("Unknown error. Do nothing : ${result.message}")
            }
        }
    }

    /**
     * With no credentials the endpoint stays empty, and updateConfig is still called with it. Only
     * the model value is URL-encoded here. For example, a model of "Pixel 7" and a code of 5 give
     * ".../config/back?dc_vrs_code=5&model=Pixel+7".
     */
    fun updateBackConfig() {
        var apiEndpoint = ""
        if (endpoints.secureInfo.credentials() != null) {
            val encodedDeviceName = URLEncoder.encode(endpoints.deviceInfo.deviceName, "UTF-8")

            val params = linkedMapOf<String, String?>()
            params["dc_vrs_code"] = endpoints.dataCollectionVersionCode
            params["android_sdk"] = endpoints.sdkInfo.sdkVersion().toString()
            params["model"] = encodedDeviceName
            params["package_name"] = endpoints.appInfo.packageName()
            params["android_target_sdk"] = endpoints.appInfo.targetSdk().toString()
            params["client_vrs_code"] = endpoints.appInfo.versionCode().toString()
            params["app_vrs_code"] = endpoints.appInfo.versionCode().toString()

            params["network_id_sim"] = endpoints.telephony.networkIdSim()
            params["network_id"] = endpoints.telephony.networkId()
            params["sdk_generation"] = endpoints.deviceIdTimeProvider.sdkGeneration().toString()

            // config_hash is sent only when a configuration is already stored.
            if (endpoints.configStore.isSet()) {
                params["config_hash"] = endpoints.configStore.current().hash
            }

            // device_id_time, lat and lng are sent only when location permission is granted, and
            // lat and lng only when the location is also valid.
            if (endpoints.locationPermission.isGranted()) {
                val location = endpoints.locationProvider.location()
                params["device_id_time"] = endpoints.deviceIdTimeProvider.get()

                if (location.isValid()) {
                    // Keeps up to four decimals, truncated toward zero, with a dot separator
                    // whatever the device locale. So 51.123456 becomes "51.1234", -0.98765 becomes
                    // "-0.9876" and 51.0 becomes "51".
                    val format = DecimalFormat("#.####", DecimalFormatSymbols(Locale.US))
                    format.roundingMode = RoundingMode.DOWN

                    params["lat"] = format.format(location.latitude)
                    params["lng"] = format.format(location.longitude)
                }
            }
            params["exoplayer_version"] = endpoints.dependencyVersions.versionOf(Dependency.EXOPLAYER)
            params["exoplayer_dash_available"] = if (endpoints.dependencyChecker.isAvailable(Dependency.EXOPLAYER_DASH)) "1" else "0"

            // Drops null values. mutableMapOf keeps insertion order, so the parameters stay in the
            // order they were added.
            val availableParams = mutableMapOf<String, String?>()
            params.forEach { entry ->
                if (entry.value != null) availableParams[entry.key] = entry.value
            }

            val urlBuilder = StringBuilder()
            // The first parameter gets "?" and each later one gets "&".
            var isFirst = true
            urlBuilder.append("${endpoints.secureInfo.credentials()?.apiUrl}/config/back")
            availableParams.forEach { params ->
                if (isFirst.not()) {
                    urlBuilder.append("&")
                } else {
                    urlBuilder.append("?")
                    isFirst = false
                }
                urlBuilder.append(params.key + "=" + params.value)
            }

            apiEndpoint = urlBuilder.toString()
        }
        updateConfig(apiEndpoint)
    }
}
