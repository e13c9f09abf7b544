/*
 * Binds the map layout: a FrameLayout root holding a map container FrameLayout, a back ImageView,
 * a LinearLayout, an appcompat Toolbar and three TextViews for normal, satellite and street-view
 * modes. inflate creates the tree and delegates to bind, which fetches the seven children by id in
 * field order. An instance exists only when all seven are found; otherwise bind throws naming the
 * first missing id.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class MapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameMapContainer;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llmap;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtNormal;

  @NonNull
  public final TextView txtSatellite;

  @NonNull
  public final TextView txtStreetView;

  private MapBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameMapContainer,
      @NonNull ImageView imgBack, @NonNull LinearLayout llmap, @NonNull Toolbar toolbar,
      @NonNull TextView txtNormal, @NonNull TextView txtSatellite, @NonNull TextView txtStreetView) {
    this.rootView = rootView;
    this.frameMapContainer = frameMapContainer;
    this.imgBack = imgBack;
    this.llmap = llmap;
    this.toolbar = toolbar;
    this.txtNormal = txtNormal;
    this.txtSatellite = txtSatellite;
    this.txtStreetView = txtStreetView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied through addView instead of the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups sets which id is reported. For example, with txt_Satellite and
    // txt_StreetView both missing, the break happens at txt_Satellite and that is the name in the
    // message.
    missingId: {
      id = R.id.frame_MapContainer;
      FrameLayout frameMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameMapContainer == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llmap;
      LinearLayout llmap = ViewBindings.findChildViewById(rootView, id);
      if (llmap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the assignment casts the found view. A view with this id
      // that is not an appcompat Toolbar throws a ClassCastException rather than breaking to the
      // missing-id path.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_normal;
      TextView txtNormal = ViewBindings.findChildViewById(rootView, id);
      if (txtNormal == null) {
        break missingId;
      }

      id = R.id.txt_Satellite;
      TextView txtSatellite = ViewBindings.findChildViewById(rootView, id);
      if (txtSatellite == null) {
        break missingId;
      }

      id = R.id.txt_StreetView;
      TextView txtStreetView = ViewBindings.findChildViewById(rootView, id);
      if (txtStreetView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws a ClassCastException here.
      return new MapBinding((FrameLayout) rootView, frameMapContainer, imgBack, llmap, toolbar,
          txtNormal, txtSatellite, txtStreetView);
    }
    // Only reached after a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
