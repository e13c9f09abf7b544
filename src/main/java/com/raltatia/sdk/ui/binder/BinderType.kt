/*
 * Lists two binder types; the empty companion allows companion extension functions.
 */
package com.raltatia.sdk.ui.binder

enum class BinderType {
    JOB_RESULT,
    VIDEO;

    companion object
}
