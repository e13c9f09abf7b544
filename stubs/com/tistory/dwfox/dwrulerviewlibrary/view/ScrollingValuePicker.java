// Stand-in for DWRulerView (JitPack library, not served): a ruler in an ObservableHorizontalScrollView, with a
// mark at the centre. The part of the ruler from the minimum to the maximum value is (picker width x
// viewMultipleSize) pixels long, with half a picker width of blank on either end, so scrollX 0 puts the
// minimum under the centre mark and
//     value = min + scrollX * (max - min) / (width * viewMultipleSize),
// which DWUtils.getValueAndScrollItemToCenter uses too. There is a tick for every whole value, and a long
// tick with its number every valueTypeMultiple values.
package com.tistory.dwfox.dwrulerviewlibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ScrollingValuePicker extends FrameLayout {
    private final ObservableHorizontalScrollView scrollView;
    private final Ruler ruler;
    private final Paint centreMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float viewMultipleSize = 3f;
    private float minValue = 0f;
    private float maxValue = 100f;
    private int valueTypeMultiple = 5;
    private int measuredPickerWidth;
    private boolean initValuePending;
    private int initValue;

    public ScrollingValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ObservableHorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ruler = new Ruler(context);
        scrollView.addView(ruler, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setWillNotDraw(false);
        centreMarkPaint.setColor(Color.RED);
        centreMarkPaint.setStrokeWidth(dp(2));
    }

    /** Length of the min-to-max part of the ruler, in picker widths. */
    public void setViewMultipleSize(float viewMultipleSize) {
        this.viewMultipleSize = viewMultipleSize;
        ruler.requestLayout();
    }

    public float getViewMultipleSize() {
        return viewMultipleSize;
    }

    public void setMaxValue(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        ruler.requestLayout();
        ruler.invalidate();
    }

    /** Every how many values a long, numbered tick is drawn. */
    public void setValueTypeMultiple(int valueTypeMultiple) {
        this.valueTypeMultiple = Math.max(1, valueTypeMultiple);
        ruler.invalidate();
    }

    /** Scrolls the value to the centre mark, now if the ruler is laid out, else after its layout. */
    public void setInitValue(int value) {
        initValue = value;
        initValuePending = true;
        scrollToInitValue();
    }

    public ObservableHorizontalScrollView getScrollView() {
        return scrollView;
    }

    public void setOnScrollChangedListener(ObservableHorizontalScrollView.OnScrollChangedListener listener) {
        scrollView.setOnScrollChangedListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The ruler's length depends on the picker's width, so it is known before the children are measured.
        measuredPickerWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        scrollToInitValue();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float x = getPaddingLeft() + scrollView.getWidth() / 2f;
        canvas.drawLine(x, getPaddingTop(), x, getHeight() - getPaddingBottom(), centreMarkPaint);
    }

    private void scrollToInitValue() {
        int width = scrollView.getWidth();
        // Waits until the ruler has been laid out at its length for the current width and multiple.
        if (!initValuePending || width == 0 || ruler.getWidth() != Math.round(width * (1 + viewMultipleSize))
                || maxValue <= minValue) {
            return;
        }
        initValuePending = false;
        float value = Math.max(minValue, Math.min(maxValue, initValue));
        scrollView.scrollTo(Math.round((value - minValue) * width * viewMultipleSize / (maxValue - minValue)), 0);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final class Ruler extends View {
        private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Ruler(Context context) {
            super(context);
            tickPaint.setColor(Color.DKGRAY);
            tickPaint.setStrokeWidth(dp(1));
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                    getResources().getDisplayMetrics()));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = Math.round(measuredPickerWidth * (1 + viewMultipleSize));
            setMeasuredDimension(width, resolveSize(Math.round(dp(60)), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (maxValue <= minValue) {
                return;
            }
            float start = measuredPickerWidth / 2f;
            float unit = measuredPickerWidth * viewMultipleSize / (maxValue - minValue);
            float height = getHeight();
            for (int value = (int) Math.ceil(minValue); value <= maxValue; value++) {
                float x = start + (value - minValue) * unit;
                if (value % valueTypeMultiple == 0) {
                    canvas.drawLine(x, 0, x, height * 0.45f, tickPaint);
                    canvas.drawText(String.valueOf(value), x, height * 0.45f + textPaint.getTextSize() * 1.2f, textPaint);
                } else {
                    canvas.drawLine(x, 0, x, height * 0.25f, tickPaint);
                }
            }
        }
    }
}
