// Stand-in for DWRulerView (JitPack library, not served): turns a ScrollingValuePicker's scroll position into
// its value and snaps the ruler to that value's tick. Uses the picker's mapping: the min-to-max part of the
// ruler is (view width x multiple) pixels long and scrollX 0 puts the minimum under the centre.
package com.tistory.dwfox.dwrulerviewlibrary.utils;

import android.widget.HorizontalScrollView;

public final class DWUtils {
    private DWUtils() {
    }

    /**
     * Returns the whole value nearest to the centre of view (scrolled to l, t), clamped to [min, max], and
     * scrolls so that this value's tick sits exactly at the centre.
     */
    public static int getValueAndScrollItemToCenter(HorizontalScrollView view, int l, int t, float max, float min,
            float multiple) {
        float length = view.getWidth() * multiple;
        if (length <= 0 || max <= min) {
            return Math.round(min);
        }
        float exact = min + l * (max - min) / length;
        int value = Math.round(Math.max(min, Math.min(max, exact)));
        if (value > max) {
            value--;
        } else if (value < min) {
            value++;
        }
        view.scrollTo(Math.round((value - min) * length / (max - min)), t);
        return value;
    }
}
