package com.velmebex.tachometer.speedometer.Nearby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.R;

import java.util.Collections;
import java.util.Locale;

/**
 * Shown when the user reaches the place of a location reminder: the task can be marked done,
 * snoozed, or its place opened in a maps app.
 */
public class AlarmActivity extends AppCompatActivity {

    private static final String EXTRA_TASK_ID = "taskIdForAlarm";

    private TaskRepository mTaskRepository;
    private TaskModel mTask;
    private LocationModel mLocation;

    public static Intent getStartingIntent(Context context, long taskId) {
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra(EXTRA_TASK_ID, taskId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);

        mTaskRepository = new TaskRepository(this);
        // A missing extra gives -1, which matches no AUTOINCREMENT id, so the screen closes.
        mTask = mTaskRepository.getTaskById(getIntent().getLongExtra(EXTRA_TASK_ID, -1));
        if (mTask == null) {
            finish();
            return;
        }
        // This may be null when the place row is gone. The name then shows empty and the map
        // button does nothing.
        mLocation = mTaskRepository.getLocationById(mTask.getLocationId());

        TextView text_task_name = findViewById(R.id.text_task_name);
        TextView text_location_name = findViewById(R.id.text_location_name);
        TextView text_last_distance = findViewById(R.id.text_last_distance);
        TextView text_note = findViewById(R.id.text_note);
        Button button_mark_done = findViewById(R.id.button_mark_done);
        Button button_snooze = findViewById(R.id.button_snooze);
        Button button_show_map = findViewById(R.id.button_show_map);

        text_task_name.setText(mTask.getTaskName());
        text_location_name.setText(mLocation == null ? "" : mLocation.getPlaceName());
        // Rounded to whole metres, for example 149.6 shows as "150 m".
        text_last_distance.setText(String.format(Locale.US, "%.0f m", mTask.getLastDistance()));
        text_note.setText(mTask.getNote() == null ? "" : mTask.getNote());

        button_mark_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTask.setIsDone(1);
                saveAndClose();
            }
        });
        button_snooze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TaskStateUtil keeps the task quiet for SNOOZE_TIME_MILLIS from this moment.
                mTask.setSnoozedAt(System.currentTimeMillis());
                saveAndClose();
            }
        });
        button_show_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnMap();
            }
        });
    }

    private void saveAndClose() {
        // The change is saved before the sound stops and the screen closes, so the result is kept
        // even if closing is interrupted.
        mTaskRepository.updateTasks(Collections.singletonList(mTask));
        stopAlarmSound();
        finish();
    }

    // The services play the reminder sound through ConstantData.notification_ringtone.
    private void stopAlarmSound() {
        // Any failure while stopping the sound is ignored, so closing goes ahead.
        try {
            if (ConstantData.notification_ringtone != null && ConstantData.notification_ringtone.isPlaying()) {
                ConstantData.notification_ringtone.stop();
            }
        } catch (Exception e) {
        }
    }

    private void showOnMap() {
        if (mLocation == null) {
            return;
        }
        String position = mLocation.getLatitude() + "," + mLocation.getLongitude();
        // The name is encoded so spaces or parentheses cannot break the geo URI. For example, "Old
        // Town" becomes "Old%20Town".
        Uri uri = Uri.parse("geo:" + position + "?q=" + position + "(" + Uri.encode(
                mLocation.getPlaceName() == null ? "" : mLocation.getPlaceName()) + ")");
        try {
            // If no installed app handles geo URIs, the exception is ignored and nothing opens.
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
        }
    }
}
