package com.velmebex.tachometer.speedometer.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The speed-alarm sheet's ruler (new design): hash marks across its width from 0 to 200, a long
 * numbered one every 20.
 */
public class RulerView extends View {
    private static final int MAX_VALUE = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        // 2 dp stroke and 12 sp text, converted to pixels for this screen.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Pixels per unit inside the padding. For example, width 1080 with 40 px padding each side
        // gives 1000 / 200 = 5 px per unit.
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) MAX_VALUE;
        // A mark every 5 units, 41 in all; value 200 lands on the right padding edge.
        for (int value = 0; value <= MAX_VALUE; value += 5) {
            float x = getPaddingLeft() + value * step;
            // Every 20 is long and numbered: 11 labels, 0 to 200.
            boolean isLong = value % 20 == 0;
            // Long marks reach half the height and short ones a quarter. Labels sit on a baseline
            // at 85%.
            canvas.drawLine(x, 0, x, getHeight() * (isLong ? 0.5f : 0.25f), paint);
            if (isLong) {
                canvas.drawText(String.valueOf(value), x, getHeight() * 0.85f, paint);
            }
        }
    }
}
