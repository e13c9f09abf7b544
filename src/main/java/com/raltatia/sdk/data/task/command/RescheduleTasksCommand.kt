/*
 * Hands the request straight to the task executor to reschedule its tasks, and keeps no state of
 * its own.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator

class RescheduleTasksCommand(private val serviceLocator: ServiceLocator) : Command {
    override fun run() {
        serviceLocator.taskExecutor().rescheduleTasks()
    }
}
