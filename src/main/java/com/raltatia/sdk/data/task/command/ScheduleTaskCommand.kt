/*
 * Builds a task for a given type or job name and gives it to the task executor to schedule. The
 * config is loaded first, and a config task whose type matches is mapped. Failing that, a one-job
 * task is built from the job name, with screen-on and screen-off triggers. In both cases the
 * supplied schedule replaces the task's own, and a non-blank name override clears the triggers
 * before scheduling. If neither path yields a task, nothing is scheduled.
 */
package com.raltatia.sdk.data.task.command

import com.raltatia.Command
import com.raltatia.ServiceLocator
import com.raltatia.Task
import com.raltatia.sdk.data.job.JobType
import com.raltatia.sdk.data.trigger.TriggerType
import com.raltatia.sdk.domain.schedule.Schedule

internal data class ScheduleTaskCommand
    (private val serviceLocator: ServiceLocator,
     private val id: Long,
     private val taskType: String,
     private val jobName: String,
     private val schedule: Schedule,
     private val taskNameOverride: String
) : Command {

    override fun run() {
        val taskFactory = serviceLocator.taskFactory
        // The config is loaded before config() is read below, so the task lookup runs against the
        // freshly loaded task list.
        taskFactory.serviceLocator.configRepository().loadConfig()

        val pluginConfig = taskFactory.serviceLocator.configRepository().config().taskConfig
        // First check against the list of tasks in the config
        var task = pluginConfig.tasks.find { it.type == taskType }?.run {
            taskFactory.serviceLocator.taskItemMapper().toTask(this) }
        if (task == null) {
            // Otherwise build a task from the job name
            if (jobName.isEmpty()) {
                taskFactory.serviceLocator.errorReporter().reportError("Trying to get a custom taskType with no job specified. taskType:$taskType jobName:$jobName")
            } else {
                val taskNameOverride = taskFactory.uniqueName(jobName)
                val triggersOnList = taskFactory.triggersFor(TriggerType.SCREEN_ON)
                val triggersOffList = taskFactory.triggersFor(TriggerType.SCREEN_OFF)
                val jobNameOverride = taskFactory.uniqueName(jobName)
                // For a job name that fromName does not recognise it returns null, and the task
                // gets an empty job list rather than failing.
                val jobSpec = JobType.fromName(jobName)?.let {
                    taskFactory.serviceLocator.jobFactory().createJob(it, jobNameOverride)
                }

                task = Task(
                    id,
                    taskNameOverride,
                    "",
                    onlyOnTriggers = triggersOnList,
                    notTriggers = triggersOffList,
                    schedule = schedule,
                    jobs = if (jobSpec != null) arrayListOf(jobSpec) else emptyList(),
                    taskJobConfigStore = taskFactory.serviceLocator.jobConfigStore(),
                    networkInfoProvider = taskFactory.serviceLocator.networkInfoProvider(),
                    consentStore = taskFactory.serviceLocator.consentStore(),
                    resultStore = taskFactory.serviceLocator.resultStore(),
                    taskTriggerRepository = taskFactory.serviceLocator.taskTriggerRepository(),
                    taskRepository = taskFactory.serviceLocator.taskRepository(),
                    configRepository = taskFactory.serviceLocator.configRepository(),
                    isScheduledInPipeline = false,
                    rescheduleOnFail = false,
                    migratedFromVersion = ""
                )
            }
        }

        // The caller's schedule always wins, even for tasks taken from the config.
        task = task?.copy(schedule = schedule)

        task?.let { verifiedTask ->
            // Override the name of the task if needed.
            val actualTask = if (taskNameOverride.isNotBlank())
                verifiedTask.copy(
                    name = taskNameOverride,
                    onlyOnTriggers = emptyList(),
                    notTriggers = emptyList(),
                    isScheduledInPipeline = false
                )
            else
                verifiedTask

            serviceLocator.taskExecutor().scheduleTask(actualTask)
        }
    }
}
