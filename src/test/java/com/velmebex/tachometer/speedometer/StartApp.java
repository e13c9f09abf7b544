package com.velmebex.tachometer.speedometer;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The README's start command: launches the app as Android would, lets the splash hand over,
 * feeds a few location fixes and prints each activity it reaches, with a PNG of its screen
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Host host = new Host().grantLocation();
        Activity splash = host.launch();
        report(host, splash);
        host.idle(Duration.ofSeconds(5));
        for (Activity activity : host.follow()) {
            report(host, activity);
        }
        for (float speed : new float[]{8f, 12f, 16.7f, 20f}) {
            host.fix(speed);
        }
        host.follow();
        Activity last = host.current();
        TextView speed = last.findViewById(R.id.needlePoint);
        System.out.println("Speed shown: " + (speed == null ? "-" : speed.getText())
                + "; services running: " + host.services.keySet());
        report(host, last);
    }

    private static void report(Host host, Activity activity) throws Exception {
        System.out.println("Reached " + activity.getClass().getName() + " -> "
                + host.screenshot(activity, activity.getClass().getSimpleName()));
    }
}
