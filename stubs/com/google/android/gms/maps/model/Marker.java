// Stand-in for Google Maps (play-services-maps, not rebuilt here): a marker placed on a GoogleMap.
// It copies its options, so changing the MarkerOptions afterwards does not move it.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final BitmapDescriptor icon;

    /** Made by GoogleMap.addMarker; the position is required. */
    public Marker(MarkerOptions options) {
        if (options.position == null) {
            throw new IllegalArgumentException("no position in marker options");
        }
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    /** Used by the stand-in map view: the bitmap with its bottom centre at (x, y), or a dot in the hue. */
    public void draw(Canvas canvas, float x, float y, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (icon != null && icon.bitmap != null) {
            Bitmap bitmap = icon.bitmap;
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight(), paint);
            return;
        }
        float hue = icon == null ? BitmapDescriptorFactory.HUE_RED : icon.hue;
        paint.setColor(Color.HSVToColor(new float[] {hue, 1f, 0.9f}));
        canvas.drawCircle(x, y, 6 * density, paint);
    }
}
