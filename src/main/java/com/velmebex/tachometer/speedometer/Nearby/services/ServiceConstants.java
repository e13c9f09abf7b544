package com.velmebex.tachometer.speedometer.Nearby.services;

/**
 * Shared keys for detected-activity update intents; the action string must match wherever those
 * broadcasts are sent.
 */
class ServiceConstants {
    // Intent action for detected activity updates.
    static final String ACTION_DETECTED_ACTIVITIES =
            "IntentDetectedActivitites";

    // Identifier for key/value where detected activities are stored in activity recognition update
    // Intent.
    static final String EXTRA_DETECTED_ACTIVITIES = "detectedActivities";
}
