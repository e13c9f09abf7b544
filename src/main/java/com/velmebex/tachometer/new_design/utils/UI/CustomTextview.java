package com.velmebex.tachometer.new_design.utils.UI;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view for the speedometer's read-outs; layouts give it the Digital_Text style.
 */
public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context) {
        super(context);
    }

    /**
     * Inflation from XML uses this constructor, so style attributes in attrs apply.
     */
    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
