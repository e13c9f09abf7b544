// Stand-in for Google Maps (play-services-maps, not rebuilt here): no tiles and no map service. The map
// keeps its markers, polylines, map type, camera and my-location flag, and the MapView showing it draws
// the markers and lines on a plain background (Web Mercator projection, 256 dp world at zoom 0).
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    /**
     * The real map's MAP_TYPE_NONE and MAP_TYPE_TERRAIN are absent.
     */
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_HYBRID = 4;

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    int mapType = MAP_TYPE_NORMAL;
    boolean myLocationEnabled;
    LatLng cameraTarget = new LatLng(0, 0);
    float cameraZoom = MIN_ZOOM;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MapView view;
    private boolean loaded;
    private OnMapLoadedCallback onMapLoadedCallback;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /**
     * The real interface also has onCancel; nothing is ever cancelled here.
     */
    public interface CancelableCallback {
        void onFinish();
    }

    GoogleMap() {
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    /** Like the real map, turning the layer on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        // With no view attached, no permission is checked, while the real map always checks.
        if (enabled && view != null) {
            Context context = view.getContext();
            if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
            }
        }
        myLocationEnabled = enabled;
        redraw();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] added = new Polyline[1];
        added[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(added[0]);
                redraw();
            }
        });
        polylines.add(added[0]);
        redraw();
        return added[0];
    }

    /** Removes every marker and polyline; type, camera and my-location stay. */
    public void clear() {
        markers.clear();
        polylines.clear();
        redraw();
    }

    public void moveCamera(CameraUpdate update) {
        if (update.bounds != null) {
            fitBounds(update.bounds, update.padding);
        } else {
            if (update.target != null) {
                cameraTarget = update.target;
            }
            if (!Float.isNaN(update.zoom)) {
                cameraZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
            }
        }
        redraw();
    }

    /** No animation here: the camera jumps and the callback, if any, is told it finished. */
    public void animateCamera(CameraUpdate update, int durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            });
        }
    }

    /** Runs once the map view has a size; at once (posted) if it already has one. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        if (loaded) {
            fireLoaded();
        }
    }

    void attach(MapView mapView) {
        view = mapView;
        loaded = false;
    }

    void onLaidOut() {
        if (!loaded) {
            loaded = true;
            fireLoaded();
        }
    }

    /** Unit world coordinates (0..1 on both axes, y growing southwards) of a point. */
    static double[] toWorld(LatLng point) {
        double sin = Math.sin(Math.toRadians(point.latitude));
        sin = Math.max(-0.9999, Math.min(0.9999, sin));
        double x = (point.longitude + 180.0) / 360.0;
        double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
        return new double[] {x, y};
    }

    private void fitBounds(LatLngBounds bounds, int padding) {
        int width = view == null ? 0 : view.getWidth();
        int height = view == null ? 0 : view.getHeight();
        if (width == 0 || height == 0) {
            throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occurred for the map view.");
        }
        double tile = 256.0 * view.getResources().getDisplayMetrics().density;
        double[] sw = toWorld(bounds.southwest);
        double[] ne = toWorld(bounds.northeast);
        double spanX = Math.max(ne[0] - sw[0], 1e-9);
        double spanY = Math.max(sw[1] - ne[1], 1e-9);
        double scale = Math.min(Math.max(width - 2 * padding, 1) / (tile * spanX),
                Math.max(height - 2 * padding, 1) / (tile * spanY));
        float zoom = (float) (Math.log(scale) / Math.log(2));
        cameraZoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        cameraTarget = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
    }

    private void fireLoaded() {
        final OnMapLoadedCallback callback = onMapLoadedCallback;
        onMapLoadedCallback = null;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapLoaded();
                }
            });
        }
    }

    private void redraw() {
        if (view != null) {
            view.postInvalidate();
        }
    }
}
