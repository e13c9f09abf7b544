// Stand-in for Google Maps (play-services-maps, not rebuilt here): a platform android.app.Fragment (for plain
// Activities) whose view is the stand-in MapView; MapHolder keeps the map.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.app.Fragment;

public class MapFragment extends Fragment {
    private final MapHolder holder = new MapHolder();

    public MapFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return holder.createView(inflater.getContext());
    }

    /**
     * Unlike the real call, no main-thread check.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        holder.getMapAsync(callback);
    }
}
