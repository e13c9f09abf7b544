/*
 * Stops a running task found by name. Its jobs are cancelled, it is marked stopped, it is removed
 * from the task executor, and its listener is detached.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.Experiments
import com.raltatia.ServiceLocator

class StopTaskCommand(
    private val serviceLocator: ServiceLocator,
    val taskName: String
) : Command {
    override fun run() {
        // Only the first running task with this name is stopped. If none matches, nothing changes.
        val task = Experiments.instance.runningTaskRepository().runningTasks().filter { it.name == taskName }.firstOrNull()
        if (task != null) {
            val taskExecutor = serviceLocator.taskExecutor()
            task.cancelJobs()
            task.markStopped(true)
            taskExecutor.removeTask(task)
            task.taskListener = null
        } else {
            val message = "Can't find task $task in currently running tasks list. Won't stop."
        }
    }
}
