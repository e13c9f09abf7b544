package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmebex.tachometer.speedometer.Activities.Main.Weather_Activity;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import weather.WeatherServer;

/** The weather tab, fed by the local weather service, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class WeatherScreenTest {

    private static WeatherServer server;
    private final Host host = new Host();

    @BeforeClass
    public static void startServer() throws Exception {
        server = WeatherServer.start();
        // Tests point the app at the local server through this property, and the failure test
        // swaps it for a closed port.
        System.setProperty("weather.base.url", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before the server stops, so nothing read later can reach the
        // stopped server's address.
        System.clearProperty("weather.base.url");
        server.stop();
    }

    @After
    public void closeApp() {
        // Closing after every test makes each test launch a fresh app.
        host.close();
    }

    /** Launches to the speedometer at a fix in Berlin and taps the Weather tab. */
    private Weather_Activity openWeather() {
        host.grantLocation();
        host.launch();
        host.idle(Duration.ofSeconds(5));
        host.follow();
        host.fix(0f);
        return openWeather(host);
    }

    /** Taps the Weather tab of the speedometer in front. */
    static Weather_Activity openWeather(Host host) {
        ((BottomNavigationView) host.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_weather);
        host.follow();
        return (Weather_Activity) host.current();
    }

    /** Network answers come on other threads and are handed to the main looper. */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        // This polls at most 100 times 50 ms, about 5 s, and idles the main looper each round so
        // posted answers get to run.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The condition is checked once more after the last idle, so this gives false only if it
        // is still unmet at the end.
        return done.getAsBoolean();
    }

    static String value(ListView list, int row) {
        // The row is built fresh from the adapter with no recycled view, so this reads the
        // adapter's value whatever is on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.txtTitleValue)).getText().toString();
    }

    @Test
    public void weatherTabShowsTheWeatherAtThePosition() throws Exception {
        ListView list = openWeather().findViewById(R.id.lstWeather);
        assertTrue(await(() -> list.getAdapter() != null));
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("52.5244° N", value(list, 0));
        assertEquals("broken clouds", value(list, 2));
        assertEquals("21.4°C", value(list, 3));
        assertEquals("4.6", value(list, 8));
        assertEquals("W", value(list, 9));
        assertEquals("DE", value(list, 11));
    }

    @Test
    public void fahrenheitSettingConvertsTheTemperature() throws Exception {
        // A setting of 2 selects Fahrenheit: 21.4 °C × 9/5 + 32 = 70.52, shown as "70.5°F".
        SharedPreference.getInstance(host.app).putInt("Temp_Unit", 2);
        ListView list = openWeather().findViewById(R.id.lstWeather);
        assertTrue(await(() -> list.getAdapter() != null));
        assertEquals("70.5°F", value(list, 3));
    }

    @Test
    public void failedRequestLeavesTheListEmptyAndNoNetworkShowsTheDialog() throws Exception {
        int closedPort;
        // The port is bound and then released at once, so it is very likely free and connections
        // to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("weather.base.url", "http://127.0.0.1:" + closedPort + "/");
        try {
            ListView list = openWeather().findViewById(R.id.lstWeather);
            assertTrue(await(() -> !ShadowLog.getLogsForTag("onErrorResponse").isEmpty()));
            assertNull(list.getAdapter());
        } finally {
            // The address is restored in finally so that a failed assertion does not leave later
            // tests on the closed port.
            System.setProperty("weather.base.url", server.getBaseUrl());
        }
        // The app is closed so that the offline case launches fresh.
        host.close();

        shadowOf(host.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Weather_Activity offline = openWeather();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(offline.getString(R.string.dialog_Title_No_InternetConncetion), shadowOf(dialog).getTitle().toString());
    }
}
