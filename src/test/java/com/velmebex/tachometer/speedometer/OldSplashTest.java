package com.velmebex.tachometer.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.velmebex.tachometer.speedometer.Activities.Main.MainActivity;
import com.velmebex.tachometer.speedometer.Activities.Main.SplashActivity;
import com.velmebex.tachometer.speedometer.Helpers.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The old version's splash, started directly (the launcher is the new-design splash). */
@RunWith(RobolectricTestRunner.class)
public class OldSplashTest {

    private final Host host = new Host();

    @After
    public void closeApp() {
        host.close();
    }

    @Test
    public void firstRunStoresItsSettingsAndOpensTheSpeedometerEvenAfterABriefLeave() {
        host.grantLocation();
        host.start(new Intent(host.app, SplashActivity.class));
        // Two seconds in, the splash is left and re-entered. The test holds that this break
        // neither drops nor repeats the move to the speedometer.
        host.idle(Duration.ofSeconds(2));
        host.reenter();
        host.idle(Duration.ofSeconds(5));
        host.follow();
        assertTrue(host.current() instanceof MainActivity);
        // Only MainActivity is left, so leaving and coming back did not start it a second time.
        assertEquals(1, host.activities.size());
        SharedPreference prefs = SharedPreference.getInstance(host.app);
        assertEquals(1, prefs.getInt("km_mile"));
        assertEquals(2, prefs.getInt("car_cycle"));
        assertTrue(prefs.getBoolean("KEY_FIRST_TIME_INTERSTITIAL"));
    }
}
