package com.velmebex.tachometer.new_design.utils.UI;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.velmebex.tachometer.speedometer.R;

/**
 * One dot per page of a ViewPager; the current page's dot is drawn wider and solid.
 */
public class DotsIndicator extends LinearLayout {

    private int dotsColor = Color.WHITE;
    private int dotsSize;
    private float dotsWidthFactor = 2.5f;
    private ViewPager viewPager;

    /**
     * Only the two-argument constructor exists; attributes missing from attrs keep the defaults
     * above.
     */
    public DotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The default size is 8dp in pixels: at density 2.0 that is 16 px.
        dotsSize = (int) (8 * getResources().getDisplayMetrics().density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DotsIndicator);
            dotsColor = a.getColor(R.styleable.DotsIndicator_dotsColor, dotsColor);
            dotsSize = a.getDimensionPixelSize(R.styleable.DotsIndicator_dotsSize, dotsSize);
            dotsWidthFactor = a.getFloat(R.styleable.DotsIndicator_dotsWidthFactor, dotsWidthFactor);
            a.recycle();
        }
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        removeAllViews();
        // A pager with no adapter gets no dots. The count is read only here, so pages added later
        // get no dot.
        int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // attachToRoot is false so the layout's own params are kept and addView attaches it
            // once.
            View dotLayout = LayoutInflater.from(getContext()).inflate(R.layout.dot_layout, this, false);
            // Copied to a final local so the lambda captures this page, not the changing loop
            // index.
            final int page = i;
            dotLayout.setOnClickListener(v -> viewPager.setCurrentItem(page, true));
            addView(dotLayout);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshDots();
            }
        });
        refreshDots();
    }

    private void refreshDots() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each dot layout must contain a view with id dot, or this lookup returns null.
            ImageView dot = getChildAt(i).findViewById(R.id.dot);
            // Example: dotsSize 16 px and factor 2.5 give the current dot 40 px width and the
            // others 16 px.
            boolean selected = i == viewPager.getCurrentItem();
            ViewGroup.LayoutParams params = dot.getLayoutParams();
            params.height = dotsSize;
            params.width = selected ? (int) (dotsSize * dotsWidthFactor) : dotsSize;
            dot.setLayoutParams(params);
            dot.setColorFilter(dotsColor);
            dot.setAlpha(selected ? 1f : 0.5f);
        }
    }
}
