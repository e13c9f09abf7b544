package com.velmebex.tachometer.new_design.utils.UI;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The speedometer's bottom navigation bar.
 */
public class BottomNavigationViewEx extends BottomNavigationView {

    /**
     * Passes the three standard view constructors through; layout inflation uses the two-argument
     * one.
     */
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
