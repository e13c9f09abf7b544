package com.velmebex.tachometer.speedometer.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velmebex.tachometer.speedometer.Fragments.SpeedLimitFragment;
import com.velmebex.tachometer.speedometer.Fragments.StartTrackingFragment;

/**
 * The pages under the speedometer's dial: tracking, then the speed limit.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        // the old behaviour, so that SpeedLimitFragment hears setUserVisibleHint when its page turns
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position but 0 yields the speed-limit page.
        return position == 0 ? new StartTrackingFragment() : new SpeedLimitFragment();
    }

    @Override
    public int getCount() {
        // This must match the positions getItem serves.
        return 2;
    }
}
