/*
 * Abstract base for config handling that decides whether a config type needs fetching and leaves
 * the fetching, parsing, scheduling and trigger setup to subclasses. shouldInitialiseConfig is
 * true when the repository reports it is not initialised, or when at least
 * CONFIG_RETRY_DELAY_MILLIS has passed since the last config time stored for configType.
 */
package com.raltatia.sdk.domain.task

import com.raltatia.ConfigRepository
import com.raltatia.DateTimeRepository
import com.raltatia.RequestResult
import org.json.JSONException

abstract class ConfigInitialiser(private val configRepository: ConfigRepository,
                                 private val dateTimeRepository: DateTimeRepository) {

    abstract var onConfigUpdatedListener: OnConfigUpdatedListener?

    abstract val configType: String

    val shouldInitialiseConfig: Boolean
        get() {
            // Despite its name, this holds the elapsed time since the last config, not a
            // timestamp.
            val lastConfigTime = dateTimeRepository.currentTimeMillis() -
                    configRepository.lastConfigTime(configType)

            // For example, 25 hours elapsed is 90,000,000 ms, which is at least 86,400,000, so the
            // config is due.
            val isConfigDue = lastConfigTime >= CONFIG_RETRY_DELAY_MILLIS

            return !configRepository.isInitialised() || isConfigDue
        }

    abstract fun updateLastConfigTime()

    abstract fun updateConfig()

    @Throws(JSONException::class)
    abstract fun updateConfig(configJson: String)

    abstract fun scheduleTasksFromConfig()

    abstract fun initialiseTriggersFromConfig()

    interface OnConfigUpdatedListener {
        fun onConfigUpdateError(requestResult: RequestResult)
        fun onConfigNotModified()
    }

    companion object {
        /**
         * This equals 86,400,000 ms, which is one day and fits in Int.
         */
        const val CONFIG_RETRY_DELAY_MILLIS = 24 * 60 * 60 * 1000
    }
}
