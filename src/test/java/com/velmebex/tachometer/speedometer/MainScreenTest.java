package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmebex.tachometer.speedometer.Activities.History.HistoryActivity;
import com.velmebex.tachometer.speedometer.Activities.Main.ViewUnsafeZone_Activity;
import com.velmebex.tachometer.speedometer.Activities.Main.Weather_Activity;
import com.velmebex.tachometer.speedometer.Activities.Map.Map_Activity_new;
import com.velmebex.tachometer.speedometer.Activities.SettingsActivity;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import android.app.AlertDialog;

import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.Services.LocationService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Launch to the live speedometer, and the dashboard rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Each test gets its own Host, and closeApp shuts it down after every test so no activity or
     * service from one test reaches the next.
     */
    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    private SharedPreference prefs() {
        return SharedPreference.getInstance(host.app);
    }

    private MainActivity launchToMain() {
        return (MainActivity) host.launchPastSplash();
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The odometer is five single-digit views read left to right. Because "123.9" reads "00123",
     * the value is cut to whole units and padded with zeros, not rounded.
     */
    private String odometer(Activity activity) {
        return text(activity, R.id.txt_totalKm_1) + text(activity, R.id.txt_totalKm_2) + text(activity, R.id.txt_totalKm_3)
                + text(activity, R.id.txt_totalKm_4) + text(activity, R.id.txt_totalKm_5);
    }

    @Test
    public void launchReachesTheSpeedometerAndAFixShowsItsSpeed() {
        host.grantLocation();
        SharedPreference.getInstance(host.app).putString("TotalDistance", "12344.999");
        MainActivity main = launchToMain();
        // LocationService is already running before any fix. The later assert checks that it is
        // still running after the fixes.
        assertTrue(host.services.containsKey(LocationService.class.getName()));

        // 20 m/s × 3.6 = 72 km/h, shown with two decimals. The fixes also add distance, which
        // carries the stored 12344.999 past 12345; without it the odometer would read 12344.
        host.fix(20f);
        host.fix(20f);
        host.follow();

        assertEquals("72.00", text(main, R.id.needlePoint));
        assertEquals("KM/H", text(main, R.id.speedView_mih_kmh));
        assertEquals("12345", odometer(main));
        assertTrue(host.services.containsKey(LocationService.class.getName()));
    }

    @Test
    public void leavingTheSplashBrieflyStillOpensTheSpeedometer() {
        host.grantLocation();
        host.launch();
        // Leaving after 2 of the 5 seconds the splash is given, then coming back, must still end
        // on the speedometer.
        host.idle(Duration.ofSeconds(2));
        host.reenter();
        host.idle(Duration.ofSeconds(5));
        host.follow();
        assertTrue(host.current() instanceof MainActivity);
    }

    private float needleAngle(MainActivity main) {
        return Host.endAngle(main.findViewById(R.id.img_neddle));
    }

    @Test
    public void needleAngleFollowsUnitAndVehicle() {
        host.grantLocation();
        // {km_mile, car_cycle, expected angle at 20 m/s = 72 km/h = 44.74 mph}
        float[][] cases = {{1, 1, 144f}, {1, 2, 48f}, {2, 1, 178.96f}, {2, 2, 59f}};
        MainActivity main = launchToMain();
        host.fix(20f);
        for (float[] c : cases) {
            prefs().putInt("km_mile", (int) c[0]);
            prefs().putInt("car_cycle", (int) c[1]);
            // Re-entering makes the screen read km_mile and car_cycle again, and the fix after it
            // redraws the needle with them. From the table, the car dial turns 2° per km/h (72 →
            // 144) and 4° per mph (44.74 → 178.96).
            host.reenter();
            host.fix(20f);
            assertEquals("km_mile " + c[0] + " car_cycle " + c[1], c[2], needleAngle(main), 0.05f);
        }
        // The last case is in miles, so the digits show 20 m/s as 44.74 mph (72 / 1.609344).
        assertEquals("44.74", text(main, R.id.needlePoint));
    }

    private String navigate(MainActivity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(item);
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call sees only
        // the start caused by that one selection. Null means nothing was started.
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void pagerAndBottomNavigationOpenTheirScreens() {
        host.grantLocation();
        MainActivity main = launchToMain();
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) main.findViewById(R.id.dots_indicator)).getChildCount());

        assertEquals(HistoryActivity.class.getName(), navigate(main, R.id.navigation_history));
        assertEquals(SettingsActivity.class.getName(), navigate(main, R.id.navigation_setting));
        assertEquals(Weather_Activity.class.getName(), navigate(main, R.id.navigation_weather));
        assertEquals(Map_Activity_new.class.getName(), navigate(main, R.id.navigation_map));
        // Without Ad_Remove_Count the unsafe-zone item starts nothing and shows this toast. The
        // trailing space is part of the expected text.
        assertNull(navigate(main, R.id.navigation_unsafe_zone));
        assertEquals("Under Development ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unsafeZoneOpensOnceAdsAreRemoved() {
        host.grantLocation();
        prefs().putBoolean("Ad_Remove_Count", true);
        MainActivity main = launchToMain();
        assertEquals(ViewUnsafeZone_Activity.class.getName(), navigate(main, R.id.navigation_unsafe_zone));
    }

    @Test
    public void mapNeedsAConnection() {
        host.grantLocation();
        MainActivity main = launchToMain();
        ConnectivityManager connectivity = host.app.getSystemService(ConnectivityManager.class);
        // A null active network reads as offline, so the map item starts nothing and shows the
        // connection error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertNull(navigate(main, R.id.navigation_map));
        assertEquals(main.getString(R.string.str_connection_error), ShadowToast.getTextOfLatestToast());
    }

    private void launchWithNotification(String notifyType) {
        host.grantLocation();
        // The launcher intent carries notify_type through the splash. Five seconds takes it past
        // the splash before follow.
        Intent intent = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        intent.putExtra("notify_type", notifyType);
        host.start(intent);
        host.idle(Duration.ofSeconds(5));
        host.follow();
    }

    @Test
    public void qurekaNotificationOpensItsPage() {
        launchWithNotification("Qureka-Broadcast");
        Intent view = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().contains("qureka"));
    }

    @Test
    public void updateNotificationShowsTheUpdateDialog() {
        launchWithNotification("Update-Broadcast");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getShownDialogs().get(0);
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals(host.app.getString(R.string.update_available), title.getText().toString());
    }

    @Test
    public void odometerShowsWholeUnitsInFiveDigits() {
        host.grantLocation();
        prefs().putString("TotalDistance", "123.9");
        MainActivity main = launchToMain();
        assertEquals("00123", odometer(main));
    }

    @Test
    public void gpsOffAsksToOpenLocationSettings() {
        host.grantLocation();
        shadowOf((LocationManager) host.app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        launchToMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.follow();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, host.outside.get(host.outside.size() - 1).getAction());
    }

    @Test
    public void deniedPermissionShowsItsToast() {
        MainActivity main = launchToMain();
        // The request code is 2222 and -1 is PERMISSION_DENIED for both location permissions.
        // Location was never granted here, so no service may have been started.
        main.onRequestPermissionsResult(2222,
                new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                new int[]{-1, -1});
        assertEquals("Permission_is_Denied", ShadowToast.getTextOfLatestToast());
        assertTrue(host.services.isEmpty());
    }
}
