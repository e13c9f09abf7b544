package com.velmebex.tachometer.speedometer.Nearby;

/**
 * A location reminder: remind about taskName when the user comes within reminderRange metres of
 * the saved place locationId. Flags are ints (1 = yes) as in the table that stores them.
 */
public class TaskModel {

    private long id;
    private String taskName;
    private String note;
    private long locationId;
    /**
     * Compared against lastDistance, which is also in metres.
     */
    private int reminderRange;
    private int isAlarmSet;
    /**
     * TaskStateUtil and getNotDoneTasksForToday read this as done only when it is exactly 1 and
     * not done only when it is 0.
     */
    private int isDone;
    /**
     * Stored as a float.
     */
    private float lastDistance;
    private long snoozedAt;

    public TaskModel(long id, String taskName, String note, long locationId, int reminderRange,
                     int isAlarmSet, int isDone, float lastDistance, long snoozedAt) {
        this.id = id;
        this.taskName = taskName;
        this.note = note;
        this.locationId = locationId;
        this.reminderRange = reminderRange;
        this.isAlarmSet = isAlarmSet;
        this.isDone = isDone;
        this.lastDistance = lastDistance;
        this.snoozedAt = snoozedAt;
    }

    public long getId() {
        return id;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getNote() {
        return note;
    }

    public long getLocationId() {
        return locationId;
    }

    /** Metres. */
    public int getReminderRange() {
        return reminderRange;
    }

    public int getIsAlarmSet() {
        return isAlarmSet;
    }

    public int getIsDone() {
        return isDone;
    }

    /**
     * 1 marks the task done. The change reaches the database only through
     * TaskRepository.updateTasks.
     */
    public void setIsDone(int isDone) {
        this.isDone = isDone;
    }

    /** Metres from the last fix to the task's place. */
    public float getLastDistance() {
        return lastDistance;
    }

    public void setLastDistance(float lastDistance) {
        this.lastDistance = lastDistance;
    }

    /** Epoch millis of the last snooze, 0 if never snoozed. */
    public long getSnoozedAt() {
        return snoozedAt;
    }

    /**
     * Setting this to now silences the task for SNOOZE_TIME_MILLIS. Setting it to 0 clears the
     * snooze.
     */
    public void setSnoozedAt(long snoozedAt) {
        this.snoozedAt = snoozedAt;
    }
}
