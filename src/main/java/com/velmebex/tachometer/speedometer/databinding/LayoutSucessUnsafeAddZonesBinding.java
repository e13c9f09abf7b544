/*
 * Binds the layout_sucess_unsafe_add_zones layout, whose LinearLayout root holds four TextViews:
 * one named as a select button, and three for a location name, a latitude and a longitude. Both
 * inflate overloads finish in bind, which looks up every child by id and either builds the binding
 * or throws naming the first child it could not find.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class LayoutSucessUnsafeAddZonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSelect;

  @NonNull
  public final TextView tvLaocationName;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLong;

  private LayoutSucessUnsafeAddZonesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSelect, @NonNull TextView tvLaocationName, @NonNull TextView tvLat,
      @NonNull TextView tvLong) {
    this.rootView = rootView;
    this.btnSelect = btnSelect;
    this.tvLaocationName = tvLaocationName;
    this.tvLat = tvLat;
    this.tvLong = tvLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSucessUnsafeAddZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSucessUnsafeAddZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView separately keeps the root off parent
    // unless attachToParent is true; true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_sucess_unsafe_add_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSucessUnsafeAddZonesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss. If only tv_lat is absent, btn_select
    // and tv_laocation_name are found first, then the break leaves id equal to R.id.tv_lat.
    missingId: {
      id = R.id.btn_select;
      TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tv_laocation_name;
      TextView tvLaocationName = ViewBindings.findChildViewById(rootView, id);
      if (tvLaocationName == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = ViewBindings.findChildViewById(rootView, id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a non-LinearLayout root throws a
      // ClassCastException here instead of reaching the missing-id message.
      return new LayoutSucessUnsafeAddZonesBinding((LinearLayout) rootView, btnSelect,
          tvLaocationName, tvLat, tvLong);
    }
    // Reached only through a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
