package com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection

import androidx.annotation.StringRes

/**
 * State of a request as the weather screen shows it: loading, a result, or why there is none.
 * NoResult and UnknownError carry a string resource; Error carries the failure's message.
 */
sealed class Resource<T>(
    val data: T? = null,
    val message: String? = null,
    @StringRes val messageResId: Int? = null
) {
    /**
     * Success, NoResult and UnknownError leave message null; NoResult and UnknownError differ only
     * by type, so the screen tells them apart with an is check.
     */
    class Success<T>(data: T) : Resource<T>(data)
    class Loading<T> : Resource<T>()
    class NoResult<T>(@StringRes messageResId: Int) : Resource<T>(messageResId = messageResId)
    class UnknownError<T>(@StringRes messageResId: Int) : Resource<T>(messageResId = messageResId)
    class Error<T>(message: String?) : Resource<T>(message = message)
}
