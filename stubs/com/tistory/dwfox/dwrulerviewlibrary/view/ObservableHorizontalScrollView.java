// Stand-in for DWRulerView (JitPack library, not served): a HorizontalScrollView that reports its scrolling,
// and, once startScrollerTask() is called (on finger up), when the scrolling has come to rest.
package com.tistory.dwfox.dwrulerviewlibrary.view;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class ObservableHorizontalScrollView extends HorizontalScrollView {
    private static final int STOP_CHECK_DELAY_MS = 100;

    private OnScrollChangedListener listener;
    private int lastScrollX;

    public interface OnScrollChangedListener {
        void onScrollChanged(ObservableHorizontalScrollView view, int l, int t);

        void onScrollStopped(int l, int t);
    }

    /** Checks every 100 ms whether the position stopped changing; then reports onScrollStopped once. */
    private final Runnable scrollerTask = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() != lastScrollX) {
                lastScrollX = getScrollX();
                postDelayed(this, STOP_CHECK_DELAY_MS);
            } else if (listener != null) {
                listener.onScrollStopped(getScrollX(), getScrollY());
            }
        }
    };

    ObservableHorizontalScrollView(Context context) {
        super(context);
    }

    void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void startScrollerTask() {
        removeCallbacks(scrollerTask);
        lastScrollX = getScrollX();
        postDelayed(scrollerTask, STOP_CHECK_DELAY_MS);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(this, l, t);
        }
    }
}
