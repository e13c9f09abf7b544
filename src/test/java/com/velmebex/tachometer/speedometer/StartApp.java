package com.velmebex.tachometer.speedometer;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmebex.tachometer.speedometer.API.APIClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.Collections;

import places.PlacesServer;
import weather.WeatherServer;

/**
 * The README's start command: launches the app as Android would, lets the splash hand over,
 * feeds a few location fixes, opens each tab, and prints each activity it reaches, with a PNG of
 * its screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // the web services the app calls are replaced by local servers on this machine
        WeatherServer weather = WeatherServer.start();
        // Each property points the app at a local server, so the run needs no network.
        System.setProperty("weather.base.url", weather.getBaseUrl());
        PlacesServer places = PlacesServer.start("local-key");
        System.setProperty(APIClient.BASE_URL_PROPERTY, places.getBaseUrl());
        // The app reads its places key from remote config, and it is given the same key the local
        // places server was started with.
        FirebaseRemoteConfig.setTestRemoteValues(Collections.singletonMap("place_api_key_android", "local-key"));

        Host host = new Host().grantLocation();
        // launch(), not launchPastSplash(), so the splash screen is reported too.
        Activity splash = host.launch();
        report(host, splash);
        // Five seconds of idle lets the splash hand over to the next screen.
        host.idle(Duration.ofSeconds(5));
        for (Activity activity : host.follow()) {
            report(host, activity);
        }
        // Speeds are in m/s, so 16.7 m/s is about 60 km/h.
        for (float speed : new float[]{8f, 12f, 16.7f, 20f}) {
            host.fix(speed);
        }
        host.follow();
        Activity last = host.current();
        TextView speed = last.findViewById(R.id.needlePoint);
        // needlePoint is missing when the last screen is not the speedometer, and "-" is printed
        // then.
        System.out.println("Speed shown: " + (speed == null ? "-" : speed.getText())
                + "; services running: " + host.services.keySet());
        report(host, last);

        // each tab of the bottom navigation, then back to the speedometer
        BottomNavigationView navigation = last.findViewById(R.id.navigation);
        for (int item : new int[]{R.id.navigation_history, R.id.navigation_map, R.id.navigation_setting, R.id.navigation_weather}) {
            navigation.setSelectedItemId(item);
            for (Activity activity : host.follow()) {
                for (int wait = 0; wait < 20; wait++) { // answers from the local servers come on other threads
                    // A real sleep lets the server threads answer, and the idle then runs what
                    // they posted to the main looper. Twenty rounds give about 2 s per screen.
                    Thread.sleep(100);
                    host.idle(Duration.ofMillis(100));
                }
                report(host, activity);
                // Each tab's screen is finished so that the next tab is opened from the
                // speedometer again.
                activity.finish();
            }
            host.follow();
        }
        // The app closes before the servers stop, so no late request reaches a stopped server.
        host.close();
        weather.stop();
        places.stop();
    }

    private static void report(Host host, Activity activity) throws Exception {
        System.out.println("Reached " + activity.getClass().getName() + " -> "
                + host.screenshot(activity, activity.getClass().getSimpleName()));
    }
}
