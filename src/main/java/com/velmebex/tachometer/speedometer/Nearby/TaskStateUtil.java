package com.velmebex.tachometer.speedometer.Nearby;

import android.content.Context;

/**
 * State of a reminder: only active tasks are checked against the user's position, and only
 * active, not snoozed ones alert.
 */
public class TaskStateUtil {

    public static final int STATE_ACTIVE_SNOOZED = 0;
    public static final int STATE_ACTIVE_NOT_SNOOZED = 1;
    public static final int STATE_DONE = 4;

    /** A snoozed reminder stays quiet for this long. */
    public static final long SNOOZE_TIME_MILLIS = 30 * 60 * 1000L;

    public static int getTaskState(Context context, TaskModel task) {
        // Only exactly 1 counts as done.
        if (task.getIsDone() == 1) {
            return STATE_DONE;
        }
        long snoozedAt = task.getSnoozedAt();
        // 0 means never snoozed. A task snoozed at time t stays quiet until t + 1,800,000 ms.
        if (snoozedAt > 0 && System.currentTimeMillis() - snoozedAt < SNOOZE_TIME_MILLIS) {
            return STATE_ACTIVE_SNOOZED;
        }
        return STATE_ACTIVE_NOT_SNOOZED;
    }
}
