// Stand-in for Google Maps (play-services-maps, not rebuilt here): a plain view that draws its
// GoogleMap's polylines and markers on a background tinted by map type (no tiles).
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * Lacks the real MapView's lifecycle methods (onCreate, onResume and the rest) and getMapAsync.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, new GoogleMap());
    }

    MapView(Context context, GoogleMap map) {
        this(context, null, map);
    }

    private MapView(Context context, AttributeSet attrs, GoogleMap map) {
        super(context, attrs);
        this.map = map;
        map.attach(this);
        setWillNotDraw(false);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onLaidOut();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(map.mapType == GoogleMap.MAP_TYPE_NORMAL ? Color.rgb(242, 239, 233) : Color.rgb(46, 59, 47));
        float density = getResources().getDisplayMetrics().density;
        double[] centre = GoogleMap.toWorld(map.cameraTarget);
        double scale = 256.0 * density * Math.pow(2, map.cameraZoom);
        for (Polyline line : map.polylines) {
            linePaint.setColor(line.getColor());
            linePaint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                float[] a = toScreen(points.get(i - 1), centre, scale);
                float[] b = toScreen(points.get(i), centre, scale);
                canvas.drawLine(a[0], a[1], b[0], b[1], linePaint);
            }
        }
        for (Marker marker : map.markers) {
            float[] p = toScreen(marker.getPosition(), centre, scale);
            marker.draw(canvas, p[0], p[1], density);
        }
    }

    GoogleMap getMap() {
        return map;
    }

    private float[] toScreen(LatLng point, double[] centre, double scale) {
        double[] world = GoogleMap.toWorld(point);
        return new float[] {
                (float) ((world[0] - centre[0]) * scale + getWidth() / 2.0),
                (float) ((world[1] - centre[1]) * scale + getHeight() / 2.0)};
    }
}
