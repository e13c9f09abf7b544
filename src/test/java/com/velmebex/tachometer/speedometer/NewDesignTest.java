package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sun.net.httpserver.HttpServer;
import com.velmebex.tachometer.new_design.main.activity.SettingActivity;
import com.velmebex.tachometer.new_design.main.navigation.HomeActivity;
import com.velmebex.tachometer.new_design.main.navigation.ui.OpenAnyFragmentActivity;
import com.velmebex.tachometer.new_design.main.navigation.ui.home.HomeFragment;
import com.velmebex.tachometer.new_design.main.navigation.ui.networkconnection.NetworkUtility;
import com.velmebex.tachometer.new_design.main.navigation.ui.service.LocationService;
import com.velmebex.tachometer.new_design.main.navigation.ui.subscription.SubscriptionsFragment;
import com.velmebex.tachometer.new_design.main.navigation.ui.tracking.TrackingFragment;
import com.velmebex.tachometer.new_design.main.navigation.ui.weather.WeatherFragment;
import com.velmebex.tachometer.new_design.utils.AppConstants;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.utils.RulerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.weatherbit.WeatherbitServer;

/** The new-design screens, started directly (nothing in the app starts them). */
@RunWith(RobolectricTestRunner.class)
public class NewDesignTest {

    private final Host host = new Host();
    private WeatherbitServer weatherbit;

    @After
    public void closeApp() {
        // The AppConstants LiveData and ConstantData.dbAdapter are statics filled during a test.
        // Fresh, empty values keep one test's speeds and times out of the next.
        host.close();
        if (weatherbit != null) {
            weatherbit.close();
            System.clearProperty("weatherbit.url");
        }
        AppConstants.Companion.setLiveLocation(new MutableLiveData<>());
        AppConstants.Companion.setTotalTime(new MutableLiveData<>());
        AppConstants.Companion.setMovingTime(new MutableLiveData<>());
        AppConstants.Companion.setWaitTime(new MutableLiveData<>());
        ConstantData.dbAdapter = null;
    }

    /** Work on other threads (the location flow, the weather request) ends on the main looper. */
    private void await(BooleanSupplier condition) {
        // This polls for up to 10 s and returns without failing on timeout, so callers assert
        // afterwards.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private void awaitText(Activity activity, int id, String expected) {
        await(() -> text(activity, id).equals(expected));
        // Asserting after the wait reports the text actually shown when the wait ran out.
        assertEquals(expected, text(activity, id));
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void startWeatherbit() throws Exception {
        weatherbit = new WeatherbitServer(new File("stubs/io/weatherbit/weatherbit-current.json"));
        System.setProperty("weatherbit.url", weatherbit.url());
    }

    /** HomeActivity, in km/h as the splash sets on first run, with its location service collecting GPS fixes. */
    private HomeActivity startHome() {
        host.grantLocation();
        SharedPreference.getInstance(host.app).putInt("km_mile", 1);
        HomeActivity home = (HomeActivity) host.start(new Intent(host.app, HomeActivity.class));
        host.follow();
        LocationManager locationManager = host.app.getSystemService(LocationManager.class);
        // The service registers for GPS on its own thread. A fix sent before a listener exists
        // reaches no one.
        await(() -> !shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isEmpty());
        return home;
    }

    /** A fix once the service's 3-second interval has passed. */
    private Location fix(float speed) {
        host.idle(Duration.ofSeconds(1));
        return host.fix(speed);
    }

    private Fragment tab(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(item);
        // Idling lets the navigation commit, so the primary navigation fragment is the newly
        // selected tab.
        ShadowLooper.idleMainLooper();
        NavHostFragment navHost = (NavHostFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        return navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeStartsTheLocationServiceAndAFixShowsItsSpeed() {
        HomeActivity home = startHome();
        assertTrue(host.services.containsKey(LocationService.class.getName()));
        host.fix(10f);
        // 10 m/s × 3.6 = 36.0 km/h. With a single fix, max and average are the same.
        awaitText(home, R.id.tvCurrentSpeed, "36.0 km/h");
        assertEquals("34.0", text(home, R.id.tvAltitude));
        assertEquals("36.0 km/h", text(home, R.id.tvMaxSpeed));
        assertEquals("36.0 km/h", text(home, R.id.tvAvgSpeed));
        assertEquals(home.getString(R.string.title_tracking_off), text(home, R.id.txtTracking));
        fix(5f);
        awaitText(home, R.id.tvCurrentSpeed, "18.0 km/h");
        assertEquals("36.0 km/h", text(home, R.id.tvMaxSpeed));
        // After 18.0 km/h, max stays 36.0 and the average is (36 + 18) / 2 = 27.0.
        assertEquals("27.0 km/h", text(home, R.id.tvAvgSpeed));

        SharedPreference.getInstance(host.app).putInt("km_mile", 2);
        // Going to the tracking tab and back rebuilds the home screen, which reads km_mile again.
        tab(home, R.id.navigation_tracking);
        tab(home, R.id.navigation_home);
        fix(10f);
        // 36 km/h / 1.609344 = 22.37 mph.
        awaitText(home, R.id.tvCurrentSpeed, "22.37 mph");
        assertEquals("22.37 mph", text(home, R.id.tvMaxSpeed));
        // 27 km/h / 1.609344 = 16.78 mph.
        assertEquals("16.78 mph", text(home, R.id.tvAvgSpeed)); // 18 km/h, the last fix shown again on return, and 36
    }

    @Test
    public void speedsShowInALanguageWithADecimalComma() {
        Locale language = Locale.getDefault();
        // The default Locale is JVM-wide, so it is restored in finally for the tests that follow.
        Locale.setDefault(Locale.GERMANY); // as choosing Deutsch in the settings does
        try {
            HomeActivity home = startHome();
            host.fix(5.5f);
            // 5.5 × 3.6 = 19.8. The speed keeps a decimal point even under a German default
            // locale.
            awaitText(home, R.id.tvCurrentSpeed, "19.8 km/h");
        } finally {
            Locale.setDefault(language);
        }
    }

    @Test
    public void grantingLocationInTheDialogStartsTheService() {
        SharedPreference.getInstance(host.app).putInt("km_mile", 1);
        host.start(new Intent(host.app, HomeActivity.class));
        // Without the permission, HomeActivity first opens a permission screen. Granting and then
        // reporting the result (request code 42) must start the service.
        Activity dialog = host.follow().get(0);
        host.grantLocation();
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        dialog.onRequestPermissionsResult(42, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        host.follow();
        assertTrue(host.services.containsKey(LocationService.class.getName()));
    }

    @Test
    public void bottomNavigationOpensEachTab() throws Exception {
        startWeatherbit();
        HomeActivity home = startHome();
        assertTrue(tab(home, R.id.navigation_tracking) instanceof TrackingFragment);
        assertEquals(home.getString(R.string.title_tracking), text(home, R.id.tvHeader));
        assertTrue(tab(home, R.id.navigation_weather) instanceof WeatherFragment);
        assertTrue(tab(home, R.id.navigation_subscription) instanceof SubscriptionsFragment);
        assertTrue(tab(home, R.id.navigation_home) instanceof HomeFragment);
    }

    @Test
    public void dialButtonsOpenTheSpeedAlarmAndTheSettings() {
        HomeActivity home = startHome();
        home.findViewById(R.id.llSpeedAlarmAlert).performClick();
        Dialog alarm = ShadowDialog.getLatestDialog();
        assertTrue(alarm instanceof BottomSheetDialog);
        // The speed alarm opens as a bottom sheet holding a RulerView.
        assertTrue(alarm.findViewById(R.id.speedAlarmRuler) instanceof RulerView);
        alarm.dismiss();

        home.findViewById(R.id.llSettings).performClick();
        Activity settings = host.follow().get(0);
        assertTrue(settings instanceof SettingActivity);
        assertEquals(settings.getString(R.string.title_settings), text(settings, R.id.tvHeader));
        settings.findViewById(R.id.imgBack).performClick();
        // The back arrow finishes the settings screen.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void stoppingTrackingOffersToSaveTheTripToHistory() {
        HomeActivity home = startHome();
        tab(home, R.id.navigation_tracking);
        fix(5f);
        awaitText(home, R.id.tvCurrSpeed, "18.0 km/h");
        // Only fixes after this click count toward the trip: the saved speed history holds 72 and
        // 36 but not the earlier 18.
        home.findViewById(R.id.llStartTracking).performClick();
        assertNull("no save prompt when tracking starts", ShadowDialog.getLatestDialog());
        Location start = fix(20f);
        awaitText(home, R.id.tvCurrSpeed, "72.0 km/h");
        Location end = fix(10f);
        awaitText(home, R.id.tvCurrSpeed, "36.0 km/h");
        assertEquals("72.0 km/h", text(home, R.id.tvMaxSpeed));
        // HH:MM:SS strings have a fixed width, so string order matches time order.
        await(() -> text(home, R.id.tvElapsedTime).compareTo("00:00:02") >= 0); // the service counts real seconds
        assertTrue(text(home, R.id.tvMovingTime).startsWith("00:00:0"));

        home.findViewById(R.id.llStartTracking).performClick();
        assertEquals(home.getString(R.string.start_tracking), text(home, R.id.tvTrackingStatus));
        Dialog save = ShadowDialog.getLatestDialog();
        save.findViewById(R.id.tvYes).performClick();
        assertFalse(save.isShowing());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(host.app.getDatabasePath("speedtrack.sqlite3").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor row = db.rawQuery("SELECT avgspeed, maxspeed, speed_history, location_data, totaltime, movingtime, DISTANCE, location_start, location_end FROM speed_track_history", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            // The average is (72 + 36) / 2 = 54.00 and the max is 72.00. location_data holds one
            // "lat" entry per tracked fix.
            assertEquals("54.00", row.getString(0));
            assertEquals("72.00", row.getString(1));
            assertEquals("[72.0,36.0]", row.getString(2));
            assertEquals(2, row.getString(3).split("lat").length - 1);
            assertNotEquals("00:00:00", row.getString(4));
            assertNotEquals("00:00:00", row.getString(5));
            assertEquals("0.02", row.getString(6)); // 20 m north between the two fixes
            // Start and end are stored with six decimals. Locale.ROOT keeps a point as the decimal
            // mark in the expected text.
            assertTrue(row.getString(7).contains(String.format(Locale.ROOT, "%.6f", start.getLatitude())));
            assertTrue(row.getString(8).contains(String.format(Locale.ROOT, "%.6f", end.getLatitude())));
        } finally {
            db.close();
        }

        home.findViewById(R.id.llStartTracking).performClick(); // the next trip averages its own speeds
        fix(5f);
        awaitText(home, R.id.tvCurrSpeed, "18.0 km/h");
        assertEquals("18.0 km/h", text(home, R.id.tvAvgSpeed));
    }

    private AppCompatActivity openWeather() {
        // The title extra selects what this host shows, and the weather title opens the weather
        // screen.
        Intent intent = new Intent(host.app, OpenAnyFragmentActivity.class);
        intent.putExtra("title", host.app.getString(R.string.title_weather));
        return (AppCompatActivity) host.start(intent);
    }

    @Test
    public void weatherShowsTheCurrentWeatherOfItsCity() throws Exception {
        startWeatherbit();
        AppCompatActivity weather = openWeather();
        assertEquals(weather.getString(R.string.title_weather), text(weather, R.id.tvHeader));
        awaitText(weather, R.id.tvTemp, "31.5");
        assertEquals("Scattered clouds", text(weather, R.id.tvWeatherDescription));
        assertEquals("13 km/h", text(weather, R.id.tvWind));
        assertEquals("45%", text(weather, R.id.tvHumidity));
        assertEquals("6.0 km", text(weather, R.id.tvVisibility));
        // The date is shown as dd-MM-yyyy for today in Asia/Kolkata, so the expected value is
        // computed in that zone, not the JVM default.
        String today = LocalDate.now(ZoneId.of("Asia/Kolkata")).format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        assertEquals(today, text(weather, R.id.tvCurrentDate));
    }

    @Test
    public void weatherWithoutAConnectionSaysSo() {
        // With no active network, the screen opens a no-connection dialog instead of loading.
        shadowOf(host.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        openWeather();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(host.app.getString(R.string.dialog_Title_No_InternetConncetion), title.getText().toString());
    }

    @Test
    public void uploadIsOneWellFormedMultipartBodyAndAFailureReturnsNoEarlierAnswer() throws Exception {
        // Capacity 2 holds both requests. A third would make add throw inside the handler.
        BlockingQueue<String> requests = new ArrayBlockingQueue<>(2);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            // Each request is recorded as boundary|body. ISO-8859-1 maps every byte to one char,
            // so the body keeps its bytes exactly.
            requests.add(type.substring(type.indexOf("boundary=") + 9) + "|"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] answer = "stored".getBytes(StandardCharsets.UTF_8);
            // /down answers 503 but still sends "stored" as its body.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/down") ? 503 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            Bundle params = new Bundle();
            params.putString("note", "hello");
            params.putByteArray("file", "PNG".getBytes(StandardCharsets.ISO_8859_1));
            params.putByteArray("data", "BIN".getBytes(StandardCharsets.ISO_8859_1));
            assertEquals("stored", NetworkUtility.openConnection(url + "/upload", params, false));
            String[] request = requests.poll(10, TimeUnit.SECONDS).split("\\|", 2);
            String delimiter = "--" + request[0], body = request[1];
            assertTrue(body.startsWith(delimiter + "\r\n"));
            assertTrue(body.contains("name=\"note\"\r\n\r\nhello\r\n" + delimiter + "\r\n"));
            assertTrue(body.contains("filename=\"test.png\"\r\nContent-Type: application/octet-stream\r\n\r\nPNG\r\n" + delimiter));
            assertTrue(body.contains("name=\"data\"\r\n\r\nBIN\r\n" + delimiter));
            // Limit -1 keeps trailing empty pieces. Four delimiters are three part openers plus
            // the closing one, so no part is empty or missing.
            assertEquals("three parts, no empty one", 4, body.split(delimiter, -1).length - 1);
            assertTrue(body.endsWith("\r\n" + delimiter + "--\r\n"));

            // A 503 gives null, not the earlier upload's answer or the 503's own body.
            assertNull(NetworkUtility.openConnection(url + "/down", params, false));
        } finally {
            server.stop(0);
        }
    }
}
