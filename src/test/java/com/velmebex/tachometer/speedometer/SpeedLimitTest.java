package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.tistory.dwfox.dwrulerviewlibrary.view.ObservableHorizontalScrollView;
import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;
import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Data.ConstantData;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The speed-limit page under the dial, the limit marker on the dial and the service's alert. */
@RunWith(RobolectricTestRunner.class)
public class SpeedLimitTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
        // last_speed is static and set by the fixes, so it is zeroed so that it does not carry
        // into the next test.
        ConstantData.last_speed = 0f;
    }

    private SharedPreference prefs() {
        return SharedPreference.getInstance(host.app);
    }

    private MainActivity launchToMain() {
        host.grantLocation();
        return (MainActivity) host.launchPastSplash();
    }

    /** Drags the ruler to scrollX and lets go; the ruler saves the value under the centre mark. */
    private int pick(MainActivity main, int scrollX) {
        ObservableHorizontalScrollView ruler = ((ScrollingValuePicker) main.findViewById(R.id.myScrollingValuePicker)).getScrollView();
        ruler.scrollTo(scrollX, 0);
        long now = SystemClock.uptimeMillis();
        // Only the release stores a value. Scrolling alone leaves the preference unchanged.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The idle lets the release handling run before the preference is read.
        host.idle(Duration.ofMillis(500));
        return prefs().getInt("PREFERENCE_KEY_SPEED_LIMIT_VALUE");
    }

    @Test
    public void rulerSetsTheLimitTheDialMarksItAndAFasterFixAlerts() {
        List<MediaPlayer> sounds = new ArrayList<>();
        // Every sound gets a 60 s length, so the alert player can start and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(player));
        MainActivity main = launchToMain();   // the splash's first run: km/h, car_cycle 2 (20 to 360)
        ScrollingValuePicker picker = main.findViewById(R.id.myScrollingValuePicker);
        int width = picker.getScrollView().getWidth();
        assertTrue(width > 0);

        // The formula treats the 340 km/h range (20 to 360) as 4.5 ruler widths of scroll. For a
        // 1080 px width, 100 km/h is at 80 * 1080 * 4.5 / 340 ≈ 1143 px.
        assertEquals(100, pick(main, Math.round((100 - 20) * width * 4.5f / 340)));
        main.findViewById(R.id.txt_activeReminder).performClick();
        // A value of 2 marks the reminder as on, and 1 (below) as off.
        assertEquals(2, prefs().getInt("PREFERENCE_KEY_SPEED_LIMIT"));
        assertNotNull(main.findViewById(R.id.imgspeed_range).getBackground());
        assertEquals(66f, Host.endAngle(main.findViewById(R.id.imgspeed_range)), 0.05f);   // 100 km/h on the 360 km/h dial

        // Fixes are in m/s and shown ×3.6. Only a fix above the 100 limit alerts, and the first
        // fix only seeds.
        host.fix(20f);   // seeds the service
        host.fix(20f);   // 72 km/h
        assertTrue(sounds.isEmpty());
        host.fix(30f);   // 108 km/h
        assertEquals(1, sounds.size());
        assertTrue(sounds.get(0).isPlaying());

        // The unit is changed with no reenter. The limit of 100 now counts as mph, so 44.7 stays
        // under it and 111.8 alerts again.
        prefs().putInt("km_mile", 2);
        host.fix(20f);   // 44.7 mph
        host.fix(50f);   // 111.8 mph
        assertEquals("Stop limit", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.txt_activeReminder).performClick();
        assertEquals(1, prefs().getInt("PREFERENCE_KEY_SPEED_LIMIT"));
        assertNull(main.findViewById(R.id.imgspeed_range).getBackground());
    }

    @Test
    public void rulerRangeFollowsUnitAndVehicle() {
        // {km_mile, car_cycle, min, max}
        int[][] cases = {{1, 1, 0, 120}, {2, 1, 0, 60}, {1, 2, 20, 360}, {2, 2, 20, 180}};
        MainActivity main = launchToMain();
        for (int[] c : cases) {
            prefs().putInt("km_mile", c[0]);
            prefs().putInt("car_cycle", c[1]);
            // reenter lets MainActivity rebuild the ruler from the new unit and vehicle.
            host.reenter();
            host.idle(Duration.ofMillis(100));
            String name = "km_mile " + c[0] + " car_cycle " + c[1];
            // A scroll far past the end stops at the maximum, and scrollX 0 gives the minimum.
            assertEquals(name, c[3], pick(main, 1_000_000));
            assertEquals(name, c[2], pick(main, 0));
        }
    }
}
