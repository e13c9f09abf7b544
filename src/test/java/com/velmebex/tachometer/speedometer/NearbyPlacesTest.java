package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.velmebex.tachometer.new_design.utils.AppAdmob;
import com.velmebex.tachometer.speedometer.API.APIClient;
import com.velmebex.tachometer.speedometer.Activities.Main.FinderMapActivity;
import com.velmebex.tachometer.speedometer.Activities.Map.DealerActivity;
import com.velmebex.tachometer.speedometer.Activities.Map.Map_Activity_new;
import com.velmebex.tachometer.speedometer.Activities.RewardAddPOPUPActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;
import com.velmebex.tachometer.speedometer.augmented_reality.activity.Demo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import places.PlacesServer;

/** The map screen, the rewarded-ad gate to the nearby places, their list, map and live view. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    private final Host host = new Host();
    private PlacesServer places;

    @Before
    public void startPlacesService() throws Exception {
        // Each test gets a local places server. The base-URL property points APIClient at it, and
        // remote config hands out the same key.
        places = PlacesServer.start("test-key");
        System.setProperty(APIClient.BASE_URL_PROPERTY, places.getBaseUrl());
        FirebaseRemoteConfig.setTestRemoteValues(Collections.singletonMap("place_api_key_android", "test-key"));
    }

    @After
    public void closeApp() {
        host.close();
        places.stop();
        System.clearProperty(APIClient.BASE_URL_PROPERTY);
        FirebaseRemoteConfig.setTestRemoteValues(null);
        // These statics outlive the test and are set during it. Resetting them means the next test
        // starts with no key, no location and no loaded ads.
        ConstantData.placeApiKey = "";
        ConstantData.currentLocation = null;
        AppAdmob.Companion.setRewardedAd(null);
        AppAdmob.Companion.setRewardedInterstitialAd(null);
    }

    private SharedPreference prefs() {
        return SharedPreference.getInstance(host.app);
    }

    /**
     * getDeclaredField looks only at the exact class of owner, not at its superclasses.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Launches the app, takes a GPS fix and opens the Map tab. */
    private Map_Activity_new openMap() {
        host.grantLocation();
        host.launch();
        host.idle(Duration.ofSeconds(5));
        host.follow();
        host.fix(20f);
        ((BottomNavigationView) host.current().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_map);
        host.follow();
        return (Map_Activity_new) host.current();
    }

    /** Lets the places search answer; returns the list's rows (name and distance). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private List<String> rows(DealerActivity dealer) throws Exception {
        RecyclerView list = dealer.findViewById(R.id.recycler_view_dealer);
        // The search answers on another thread, so the adapter gets up to 300 rounds of 10 ms (3
        // s) to appear, with the main looper idled each round. With no adapter the result is an
        // empty list.
        for (int i = 0; i < 300 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        List<String> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView name = row.itemView.findViewById(R.id.txt_DealerName);
            // Rows without a name view are left out of the result.
            if (name != null) {
                rows.add(name.getText() + " " + ((TextView) row.itemView.findViewById(R.id.txt_DealerMile)).getText());
            }
        }
        return rows;
    }

    private DealerActivity startDealer(int type, double latitude, double longitude) {
        // Started directly, the dealer screen is given its key here. index_type picks the place
        // kind: 5 is fuel and 1 is repair in these tests.
        ConstantData.placeApiKey = "test-key";
        Intent intent = new Intent(host.app, DealerActivity.class)
                .putExtra("latitude", latitude).putExtra("longitude", longitude).putExtra("index_type", type);
        return (DealerActivity) host.start(intent);
    }

    @Test
    public void mapShowsTheCurrentPlaceSpeedDistanceAndMapTypes() throws Exception {
        Map_Activity_new map = openMap();
        GoogleMap googleMap = (GoogleMap) field(map, "googleMap");
        LatLng centre = (LatLng) field(googleMap, "cameraTarget");
        // The camera is centred on the fix stored in ConstantData.currentLocation.
        assertEquals(ConstantData.currentLocation.getLatitude(), centre.latitude, 1e-9);
        assertEquals(ConstantData.currentLocation.getLongitude(), centre.longitude, 1e-9);

        host.fix(20f);
        host.fix(20f);
        assertEquals("72.00 km/h", text(map, R.id.txtCurrentSpeedValue));
        assertEquals("0.08 km", text(map, R.id.txtDistanceValue));
        SharedPreference.getInstance(host.app).putInt("km_mile", 2);
        // Re-entering makes the screen read km_mile again: 72 km/h / 1.609344 = 44.74 mph.
        host.reenter();
        host.fix(20f);
        assertEquals("44.74 mph", text(map, R.id.txtCurrentSpeedValue));
        assertEquals("0.07 mi", text(map, R.id.txtDistanceValue));

        assertEquals(View.VISIBLE, map.findViewById(R.id.img_reset).getVisibility());
        map.findViewById(R.id.img_reset).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's satellite item switches the map type.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.map_Satellite));
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, field(googleMap, "mapType"));
    }

    @Test
    public void tileWithoutThePurchaseOpensThePlacesAfterARewardedAd() {
        Map_Activity_new map = openMap();
        map.findViewById(R.id.img_fuel).performClick();
        // Without Ad_Remove_Count a tile opens the reward popup, titled with the tile's place
        // kind, instead of the places.
        RewardAddPOPUPActivity popup = (RewardAddPOPUPActivity) host.follow().get(0);
        assertEquals(map.getString(R.string.str_fuel), text(popup, R.id.txt_title));

        popup.findViewById(R.id.fl_watch_now).performClick();
        Activity next = host.follow().get(0);
        assertEquals(DealerActivity.class, next.getClass());
        // The fuel tile passes index 5 and the current fix on to the places list.
        assertEquals(5, next.getIntent().getIntExtra("index_type", -1));
        assertEquals(ConstantData.currentLocation.getLatitude(), next.getIntent().getDoubleExtra("latitude", 0), 1e-9);
    }

    @Test
    public void rewardGateCountsDownForARewardedInterstitialAndClosingGrantsNothing() {
        // With rewarded type "1", the watch-now button is hidden and the ad starts after a
        // countdown.
        FirebaseRemoteConfig.setTestRemoteValues(Collections.singletonMap("android_admob_rewarded_type", "1"));
        Map_Activity_new map = openMap();
        map.findViewById(R.id.ll_repair).performClick();
        RewardAddPOPUPActivity popup = (RewardAddPOPUPActivity) host.follow().get(0);
        assertEquals(View.GONE, popup.findViewById(R.id.fl_watch_now).getVisibility());
        popup.findViewById(R.id.img_close).performClick();
        // Closing the popup starts nothing and leaves the map on top.
        assertTrue(host.follow().isEmpty());
        assertEquals(map, host.current());

        map.findViewById(R.id.ll_repair).performClick();
        popup = (RewardAddPOPUPActivity) host.follow().get(0);
        host.idle(Duration.ofMillis(1500));
        // At 1.5 s the countdown reads 4. By 5 s the popup has gone on to the repair places (index
        // 1).
        assertEquals("Video starts in 4 seconds", text(popup, R.id.tvVideoStarting));
        host.idle(Duration.ofMillis(3500));
        Activity next = host.follow().get(0);
        assertEquals(DealerActivity.class, next.getClass());
        assertEquals(1, next.getIntent().getIntExtra("index_type", -1));
    }

    @Test
    public void mapWithoutAFixLetsItsListenerGoAndARecreatedMapTakesThePopupsResult() {
        host.grantLocation();
        host.start(new Intent(host.app, Map_Activity_new.class));
        LocationManager locations = host.app.getSystemService(LocationManager.class);
        // Without a fix the map holds exactly one location listener, and closing must remove it.
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners().size());
        host.close();
        assertTrue(shadowOf(locations).getLocationUpdateListeners().isEmpty());

        // recreated while the reward popup was open, the screen gets its result before onResume
        Map_Activity_new map = Robolectric.buildActivity(Map_Activity_new.class).create().start().get();
        // Here onActivityResult arrives before onResume. The popup's index_value 5 must still
        // start the places list with index_type 5.
        shadowOf(map).callOnActivityResult(ConstantData.Reward_Add_POPUP, Activity.RESULT_OK, new Intent().putExtra("index_value", 5));
        assertEquals(5, shadowOf(map).getNextStartedActivity().getIntExtra("index_type", -1));
    }

    @Test
    public void adFreeTileListsThePlacesOfItsTypeWithTheirDistance() throws Exception {
        // With Ad_Remove_Count set, the dealer tile skips the popup and opens the list directly.
        prefs().putBoolean("Ad_Remove_Count", true);
        Map_Activity_new map = openMap();
        map.findViewById(R.id.ll_dealer).performClick();
        DealerActivity dealer = (DealerActivity) host.follow().get(0);
        assertEquals(map.getString(R.string.str_dealer), text(dealer, R.id.txt_headertitle));
        assertEquals(List.of("Autohaus Mitte 0.77 km", "Autohaus Kreuzberg 2.53 km"), rows(dealer));
    }

    @Test
    public void mapViewMarksThePlaces() throws Exception {
        host.grantLocation();
        DealerActivity dealer = startDealer(5, 52.52, 13.405);
        rows(dealer);
        dealer.findViewById(R.id.img_reset).performClick();
        host.idle(Duration.ofSeconds(1));
        // One second after img_reset, the bottom sheet is fully expanded.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(dealer.findViewById(R.id.bottom_sheet)).getState());
        dealer.findViewById(R.id.tv_map_view).performClick();
        FinderMapActivity finder = (FinderMapActivity) host.follow().get(0);
        // A fix lets the finder map draw. Its three markers match the three rows that the default
        // radius lists for type 5.
        host.fix(1f);
        GoogleMap map = (GoogleMap) field(finder, "map");
        assertEquals(3, ((List<?>) field(map, "markers")).size());
        finder.findViewById(R.id.txt_Satellite).performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, field(map, "mapType"));
    }

    /** Turns the device, held upright, so that its back camera looks towards the heading. */
    private static void turn(SensorManager sensors, Sensor rotation, double heading) {
        // The rotation-vector quaternion (x, y, z, w) is a 90° tilt about the device x axis, which
        // holds the device upright, followed by a turn of -heading about the vertical axis,
        // because headings run clockwise. Heading 0 gives {0.707, 0, 0, 0.707}, the tilt alone.
        double half = Math.toRadians(-heading) / 2;
        float c = (float) (Math.cos(half) * Math.sqrt(0.5));
        float s = (float) (Math.sin(half) * Math.sqrt(0.5));
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(rotation).setTimestamp(SystemClock.elapsedRealtimeNanos()).setValues(new float[]{c, s, s, c}).build());
    }

    /** Lets the places search answer; returns the labels shown over the preview. */
    private static List<String> labels(Demo demo) throws Exception {
        List<String> shown = new ArrayList<>();
        // Labels get up to 3 s to appear, with the main looper idled between waits.
        for (int i = 0; i < 300 && ((ViewGroup) field(demo, "overlay")).getChildCount() == 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ViewGroup overlay = (ViewGroup) field(demo, "overlay");
        for (int i = 0; i < overlay.getChildCount(); i++) {
            TextView label = (TextView) overlay.getChildAt(i);
            // Places outside the camera's view keep a label but hide it, so only visible labels
            // count.
            if (label.getVisibility() == View.VISIBLE) {
                shown.add(label.getText().toString());
            }
        }
        return shown;
    }

    @Test
    public void liveViewLabelsThePlacesOfItsTypeAheadOfTheCamera() throws Exception {
        shadowOf(host.app).grantPermissions(Manifest.permission.CAMERA);
        host.grantLocation();
        SensorManager sensors = host.app.getSystemService(SensorManager.class);
        Sensor rotation = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        shadowOf(sensors).addSensor(rotation);
        DealerActivity dealer = startDealer(1, 52.52, 13.405);
        rows(dealer);
        dealer.findViewById(R.id.img_reset).performClick();
        dealer.findViewById(R.id.tv_live_view).performClick();
        Demo demo = (Demo) host.follow().get(0);
        // Repair index 1 becomes the place type "car_repair" for the live view.
        assertEquals("car_repair", demo.getIntent().getStringExtra("place_type"));
        assertEquals(demo.getString(R.string.Live_View), text(demo, R.id.txt_headertitle));

        // A standing fix sets the origin that label distances are measured from.
        host.fix(0f);
        turn(sensors, rotation, 135); // south-east
        assertEquals(List.of("Autohaus Kreuzberg\n2.51 km"), labels(demo));
        turn(sensors, rotation, 270); // west
        assertEquals(List.of("Kfz-Werkstatt am Schloss\n0.60 km"), labels(demo));
    }

    @Test
    public void radiusIndexSetsTheSearchRadius() throws Exception {
        // gas stations 0.4, 1.5, 3.5, 8, 15, 35 and 70 km away; unset, the index is 2 (5000 m)
        assertEquals(3, rows(startDealer(5, 52.52, 13.405)).size());
        // Each index from 0 to 5 admits one more station, giving 1 to 6 of the seven. Index 6
        // lists none.
        int[] expected = {1, 2, 3, 4, 5, 6, 0};
        for (int index = 0; index < expected.length; index++) {
            prefs().putInt("selected_radius", index);
            assertEquals("index " + index, expected[index], rows(startDealer(5, 52.52, 13.405)).size());
        }
    }

    @Test
    public void distanceIsShownInTheChosenUnit() throws Exception {
        prefs().putInt("selected_radius", 0);
        assertEquals(List.of("Tankstelle Alexanderplatz 0.40 km"), rows(startDealer(5, 52.52, 13.405)));
        prefs().putInt("km_mile", 2);
        // 0.40 km / 1.609344 = 0.2486, shown as 0.25 mi.
        assertEquals(List.of("Tankstelle Alexanderplatz 0.25 mi"), rows(startDealer(5, 52.52, 13.405)));
    }

    @Test
    public void failedOrEmptySearchLeavesTheListEmptyAndAFailureSaysSo() throws Exception {
        host.grantLocation();
        // A search at 0, 0 answers with no places, so the list stays empty and the spinner is
        // hidden.
        DealerActivity empty = startDealer(3, 0, 0);
        assertEquals(List.of(), rows(empty));
        assertEquals(View.GONE, empty.findViewById(R.id.progressbar_load).getVisibility());

        // Nothing listens on port 1, so the request fails outright.
        System.setProperty(APIClient.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        DealerActivity failed = startDealer(3, 52.52, 13.405);
        assertEquals(List.of(), rows(failed));
        // A failed search never sets an adapter, shows the toast, and gives the map view no
        // markers.
        assertNull(((RecyclerView) failed.findViewById(R.id.recycler_view_dealer)).getAdapter());
        assertEquals(View.GONE, failed.findViewById(R.id.progressbar_load).getVisibility());
        assertEquals(failed.getString(R.string.something_went_wrong_please_try_again_later), ShadowToast.getTextOfLatestToast());
        failed.findViewById(R.id.tv_map_view).performClick();
        FinderMapActivity finder = (FinderMapActivity) host.follow().get(0);
        host.fix(1f);
        assertEquals(0, ((List<?>) field(field(finder, "map"), "markers")).size());
    }
}
