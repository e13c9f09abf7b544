/*
 * Lists seven execution states, visible only within this module.
 */
package com.raltatia.sdk.domain.task

internal enum class ExecutionState  {
    EXECUTE_IMMEDIATELY,
    EXECUTE_IMMEDIATELY_IGNORE_DELAY,
    EXECUTE_LATER,
    WAITING_FOR_TRIGGERS,
    SCHEDULE,
    DO_NOTHING,
    DO_NOT_HAVE_CONSENT
}
