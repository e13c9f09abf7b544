package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;
import com.velmebex.tachometer.speedometer.Activities.InfoActivity;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Activities.Map.DealerActivity;
import com.velmebex.tachometer.speedometer.Activities.SettingsActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import weather.WeatherServer;

/** The settings screen, the info screen it opens, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    /**
     * Each test builds its own Host, and closeApp closes it, so no activity or service carries
     * over into the next test.
     */
    private final Host host = new Host();
    /**
     * The default locale is captured here so that closeApp can restore it after the language test
     * changes it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void closeApp() {
        host.close();
        // This static flag and the JVM default locale persist between tests in one process, so
        // both are reset here.
        ConstantData.language_change_flag = false;
        Locale.setDefault(locale);
    }

    private SharedPreference prefs() {
        return SharedPreference.getInstance(host.app);
    }

    private MainActivity launchToMain() {
        host.grantLocation();
        return (MainActivity) host.launchPastSplash();
    }

    /**
     * This goes through the bottom navigation as a user would, so the app's own intent starts the
     * settings screen.
     */
    private SettingsActivity openSettings() {
        ((BottomNavigationView) host.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_setting);
        host.follow();
        return (SettingsActivity) host.current();
    }

    /** Leaves the settings by their back button and comes back to the speedometer. */
    private void back(Activity settings) {
        settings.findViewById(R.id.img_back).performClick();
        host.follow();
        // The assertions that follow back() read the speedometer after it has come back to the
        // front with the new settings.
        host.reenter();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesAreStoredAndShownByTheSpeedometerAndWeather() throws Exception {
        WeatherServer server = WeatherServer.start();
        // The app takes the weather base URL from this property, so it calls the local server. The
        // property is cleared in finally so later tests do not reach a stopped server.
        System.setProperty("weather.base.url", server.getBaseUrl());
        try {
            MainActivity main = launchToMain();
            // A fix at 0 m/s gives the app a position without adding any movement.
            host.fix(0f);
            SettingsActivity settings = openSettings();
            // Each click flips one switch from its first-run value: km/h to mph, the vehicle, and
            // the temperature unit.
            settings.findViewById(R.id.img_km_mph).performClick();
            settings.findViewById(R.id.img_cycle_car).performClick();
            settings.findViewById(R.id.img_temp).performClick();
            back(settings);

            assertEquals("MPH", text(main, R.id.speedView_mih_kmh));
            // With mph and car_cycle 1, the dial tops out at 60, matching the {2, 1, 0, 60} row in
            // SpeedLimitTest.
            assertEquals(R.mipmap.max_60, shadowOf(((ImageView) main.findViewById(R.id.img_dial)).getDrawable()).getCreatedFromResId());
            ListView weather = WeatherScreenTest.openWeather(host).findViewById(R.id.lstWeather);
            // The forecast arrives on another thread, so the test waits for the list to get an
            // adapter.
            assertTrue(WeatherScreenTest.await(() -> weather.getAdapter() != null));
            assertTrue(WeatherScreenTest.value(weather, 3).endsWith("°F"));
        } finally {
            System.clearProperty("weather.base.url");
            server.stop();
        }
    }

    @Test
    public void chosenRadiusIsStoredAndUsedByTheNearbySearch() throws Exception {
        List<String> queries = new CopyOnWriteArrayList<>();
        // Port 0 lets the OS choose a free port. The handler only records the query and answers
        // 404, because only the request's radius is checked.
        HttpServer places = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        places.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getQuery());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        places.start();
        System.setProperty("places.base.url", "http://127.0.0.1:" + places.getAddress().getPort() + "/");
        try {
            launchToMain();
            SettingsActivity settings = openSettings();
            ((Spinner) settings.findViewById(R.id.spnr_radius)).setSelection(4);
            // The spinner's selection callback runs on the main looper, so the looper is idled
            // before the label is read.
            host.idle(Duration.ofMillis(100));
            // The trailing space is part of the label as the screen builds it.
            assertEquals("Select Radius (m) - 20000 ", text(settings, R.id.txt_radiusValue));
            back(settings);

            // what Map_Activity_new starts for a nearby category
            host.start(new Intent(host.app, DealerActivity.class).putExtra("latitude", 52.52)
                    .putExtra("longitude", 13.405).putExtra("index_type", 5));
            // The search is sent off the main thread, so the test waits until the server has seen
            // a request.
            assertTrue(WeatherScreenTest.await(() -> !queries.isEmpty()));
            // The query is passed as the failure message, so a wrong radius appears in the report.
            assertTrue(queries.get(0), queries.get(0).contains("radius=20000"));
        } finally {
            System.clearProperty("places.base.url");
            places.stop(0);
        }
    }

    @Test
    public void chosenLanguageIsStoredAndTheAppReloadsInIt() {
        launchToMain();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.ll_select_language).performClick();
        ListView languages = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listView1);
        // Item 4 is the language asserted below as "fr".
        shadowOf(languages).performItemClick(4);

        // A default of 3 is used throughout this file for the language before any choice.
        assertEquals(4, prefs().getInt("KEY_Language_Index", 3));
        // Choosing a language restarts MainActivity first, and settings then open again on top of
        // it, leaving exactly two activities.
        List<Activity> started = host.follow();
        assertEquals(MainActivity.class, started.get(0).getClass());
        assertEquals(SettingsActivity.class, host.current().getClass());
        assertEquals(2, host.activities.size());
        assertEquals("fr", host.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(host.app.getString(R.string.lang_French), text(host.current(), R.id.txt_select_language));
    }

    @Test
    public void languageDialogCancelKeepsTheLanguage() {
        launchToMain();
        openSettings().findViewById(R.id.ll_select_language).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.app.getString(R.string.str_Cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        host.idle(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        // After cancel the index still reads 3, whether nothing was stored or the old value
        // remains.
        assertEquals(3, prefs().getInt("KEY_Language_Index", 3));
        // Cancel must not start any activity, because the app does not reload.
        assertTrue(host.follow().isEmpty());
    }

    @Test
    public void resetAfterConfirmationZeroesOdometerAndStats() {
        // A non-zero odometer of 123.9 gives the reset something to clear.
        prefs().putString("TotalDistance", "123.9");
        MainActivity main = launchToMain();
        // Two fixes at 15 m/s set both the max and the average to 54 km/h before the reset.
        host.fix(15f);
        host.fix(15f);
        host.follow();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.imv_resetappdata).performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        back(settings);

        // The odometer is split over five digit views, and all of them read 0 after the reset.
        assertEquals("00000", text(main, R.id.txt_totalKm_1) + text(main, R.id.txt_totalKm_2) + text(main, R.id.txt_totalKm_3)
                + text(main, R.id.txt_totalKm_4) + text(main, R.id.txt_totalKm_5));
        assertEquals("0.00", text(main, R.id.txt_main_avgSpeed));
        assertEquals("0.00", text(main, R.id.txt_main_maxSpeed));
        // 5 m/s is 18 km/h. It becoming the new max shows that the old 54 km/h was cleared, not
        // only hidden.
        host.fix(5f);
        host.follow();
        assertEquals("18.00", text(main, R.id.txt_main_maxSpeed));
    }

    private Intent lastOutside() {
        // follow() runs first so the intent the last click started is recorded before the newest
        // one is read.
        host.follow();
        return host.outside.get(host.outside.size() - 1);
    }

    @Test
    public void infoEntriesHandTheUserToContactShareAndRate() {
        launchToMain();
        openSettings().findViewById(R.id.card_info).performClick();
        host.follow();
        FragmentActivity info = (FragmentActivity) host.current();
        assertEquals(InfoActivity.class, info.getClass());
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) info.getSupportFragmentManager().findFragmentById(R.id.container);

        fragment.findPreference("contactus").performClick();
        // Contact goes out through a chooser, so the actual mail intent is its EXTRA_INTENT.
        Intent contact = lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, contact.getAction());
        assertEquals("info@contact.example", contact.getData().getSchemeSpecificPart());

        fragment.findPreference("shareapps").performClick();
        // Share asks for confirmation first, and only the positive button sends.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent share = lastOutside().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + host.app.getPackageName()));

        fragment.findPreference("RateThisapp").performClick();
        // Rate opens the store link directly, without a chooser, so the outer intent's data is
        // read.
        assertEquals("market://details?id=" + host.app.getPackageName(), lastOutside().getDataString());
    }
}
