/*
 * Lists seven task states; the empty companion allows companion extension functions.
 */
package com.raltatia.sdk.domain.task

enum class TaskState {
    WAITING_FOR_TRIGGERS,
    READY,
    STARTED,
    COMPLETED,
    STOPPED,
    UNSCHEDULED,
    ERROR;

    companion object
}
