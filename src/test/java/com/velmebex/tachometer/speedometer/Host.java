package com.velmebex.tachometer.speedometer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plays Android's part for the app under Robolectric: starts the activities and services that the
 * app asks for, and feeds the device's location provider.
 */
public class Host {

    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<? extends Activity>> activities = new ArrayList<>();
    /** Intents for other apps (browser, settings, store, share), which the host only records. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Insertion order is kept, so close() destroys services in the order they were created.
     */
    public final Map<String, ServiceController<? extends Service>> services = new LinkedHashMap<>();
    /** Activities started for a result, with the activity that waits for it. */
    private final Map<Activity, Activity> resultTo = new HashMap<>();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
    /**
     * Starting position in degrees; fix() moves it north.
     */
    private double latitude = 52.5200;
    private double longitude = 13.4050;

    public Host grantLocation() {
        // Both permissions and the GPS provider are set. It returns this so it can chain into
        // launch().
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return this;
    }

    /** Starts the manifest's launcher activity as Android does. */
    public Activity launch() {
        // Null when the manifest has no launcher activity, and start() then throws
        // NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    /** Launches the app and lets its 5-second splash hand over; returns the screen in front. */
    public Activity launchPastSplash() {
        launch();
        // Advances the main looper five seconds so the splash's delayed work runs; follow() then
        // starts what it asked for.
        idle(Duration.ofSeconds(5));
        follow();
        return current();
    }

    /** The angle, in degrees, at which the rotation animation running on the view ends. */
    public static float endAngle(View view) {
        Animation animation = view.getAnimation();
        // The sizes only place the pivot, which moves the translation part, not the angle read
        // below.
        animation.initialize(100, 100, 100, 100);
        animation.setStartTime(0);
        Transformation transformation = new Transformation();
        // Asking at twice the duration puts the time past the end, so the end state is read.
        animation.getTransformation(animation.getDuration() * 2, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        // The rotation matrix holds sin at MSKEW_Y and cos at MSCALE_X. atan2 gives (-180, 180],
        // so an end of 270° reads as -90.
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            // The intent must name a class; an implicit intent throws NullPointerException here.
            // An unknown class becomes IllegalStateException.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, postCreate and resume, as a real launch does.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // List order is the back stack; the last entry is in front.
            activities.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts, in order, what the app asked for since the last call, delivers service commands to
     * running services, and destroys finished activities; returns the activities started.
     */
    @SuppressWarnings("unchecked")
    public List<Activity> follow() {
        List<Activity> started = new ArrayList<>();
        // Each round starts at most one activity, so a chain of more than five needs another call.
        for (int round = 0; round < 5; round++) {
            // Runs posted work first so the intents it queues are seen in this round.
            ShadowLooper.idleMainLooper();
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                String name = service.getComponent().getClassName();
                ServiceController<? extends Service> running = services.get(name);
                if (running == null) {
                    try {
                        // One instance per class name, as on Android; later starts reuse it.
                        running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), service).create();
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                    services.put(name, running);
                }
                // Every command is delivered with flags 0 and start id 1.
                running.withIntent(service).startCommand(0, 1);
            }
            // A service that stopped itself is destroyed and dropped, so a later start creates a
            // new instance.
            services.values().removeIf(controller -> {
                if (shadowOf(controller.get()).isStoppedBySelf()) {
                    controller.destroy();
                    return true;
                }
                return false;
            });
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // as Android does, an activity that finished goes once the one it started is up
                destroyFinished();
                // continue, not break, so later rounds still pick up intents queued by destroy
                // callbacks.
                continue;
            }
            // Implicit intents and other packages' screens are only recorded, never started.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) {
                outside.add(next);
                continue;
            }
            // Everything running is finished here and destroyed in a later round, once no start is
            // pending.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : activities) {
                    controller.get().finish();
                }
            }
            // The caller is taken before start(), which would make the new activity current.
            Activity caller = activities.isEmpty() ? null : current();
            boolean forResult = caller != null && startedForResult(caller, next);
            Activity activity = start(next);
            if (forResult) {
                resultTo.put(activity, caller);
            }
            started.add(activity);
        }
        return started;
    }

    /** Whether the intent came from startActivityForResult (a request code of 0 or more). */
    private static boolean startedForResult(Activity any, Intent intent) {
        ShadowActivity.IntentForResult logged;
        // Consumes the caller's log up to the match; entries before it are dropped. filterEquals
        // ignores extras.
        while ((logged = shadowOf(any).getNextStartedActivityForResult()) != null) {
            if (logged.intent.filterEquals(intent)) {
                // A plain startActivity is logged with request code -1, so only 0 or more counts
                // as for-result.
                return logged.requestCode >= 0;
            }
        }
        return false;
    }

    /** Destroys finished activities; one started for a result hands it to its caller first. */
    private void destroyFinished() {
        activities.removeIf(controller -> {
            if (controller.get().isFinishing()) {
                // Removed so no destroyed activity stays in the map.
                Activity caller = resultTo.remove(controller.get());
                // A caller already destroyed gets nothing.
                if (caller != null && !caller.isDestroyed()) {
                    // The result is delivered before destruction, keyed by the intent the activity
                    // was started with.
                    shadowOf(caller).receiveResult(controller.get().getIntent(),
                            shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                }
                // Android's teardown order.
                controller.pause().stop().destroy();
                return true;
            }
            return false;
        });
    }

    /** Ends what is still running, as Android does when the app's task is closed. */
    public void close() {
        for (ActivityController<? extends Activity> controller : activities) {
            controller.get().finish();
        }
        // Activities go before services.
        destroyFinished();
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
    }

    /** Leaves the activity in front and comes back to it, as after another screen. */
    public void reenter() {
        // Android's order when returning to a screen. It needs at least one activity.
        activities.get(activities.size() - 1).pause().stop().restart().start().resume();
    }

    /** The activity in front. */
    public Activity current() {
        // Throws IndexOutOfBoundsException when nothing is running.
        return activities.get(activities.size() - 1).get();
    }

    public void idle(Duration duration) {
        // Moves the main looper's clock forward and runs the tasks due within the duration.
        ShadowLooper.idleMainLooper(duration.toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A GPS fix after two seconds (the app's update interval) moving north at the given speed. */
    public Location fix(float speedMetersPerSecond) {
        // Advancing first makes the fix arrive one interval after the last.
        idle(Duration.ofSeconds(2));
        // 1 degree of latitude is about 111,320 m. At 10 m/s, 2 s covers 20 m, which is 0.00018
        // degrees.
        latitude += 2 * speedMetersPerSecond / 111_320.0;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setSpeed(speedMetersPerSecond);
        // Fixed altitude of 34 m and accuracy of 5 m.
        location.setAltitude(34);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        // Delivers listeners' posted work before returning, so the app has handled the fix.
        ShadowLooper.idleMainLooper();
        return location;
    }

    /** Writes a picture of the activity's window to target/screens/NAME.png. */
    public File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A window not laid out has size 0. The fallback 1080x1920 keeps createBitmap from getting
        // zero.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality value does not apply to it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
