/*
 * Gives typed access to the activity_saved_places layout: a Button, a RecyclerView and a TextView
 * under a ConstraintLayout root. inflate inflates without attaching, optionally adds the root to
 * the given parent, and passes it to bind. bind resolves button_pick_from_map,
 * recycler_saved_places and text_no_locations in that order and throws a NullPointerException
 * naming the first missing one. Otherwise it casts the root and builds the instance, so no field
 * of a returned instance is null.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivitySavedPlacesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPickFromMap;

  /**
   * Bound as found; bind sets nothing on it beyond the type cast.
   */
  @NonNull
  public final RecyclerView recyclerSavedPlaces;

  @NonNull
  public final TextView textNoLocations;

  private ActivitySavedPlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPickFromMap, @NonNull RecyclerView recyclerSavedPlaces,
      @NonNull TextView textNoLocations) {
    this.rootView = rootView;
    this.buttonPickFromMap = buttonPickFromMap;
    this.recyclerSavedPlaces = recyclerSavedPlaces;
    this.textNoLocations = textNoLocations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavedPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavedPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_saved_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavedPlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_pick_from_map;
      Button buttonPickFromMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonPickFromMap == null) {
        break missingId;
      }

      id = R.id.recycler_saved_places;
      RecyclerView recyclerSavedPlaces = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSavedPlaces == null) {
        break missingId;
      }

      id = R.id.text_no_locations;
      TextView textNoLocations = ViewBindings.findChildViewById(rootView, id);
      if (textNoLocations == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here, after all three
      // children were found.
      return new ActivitySavedPlacesBinding((ConstraintLayout) rootView, buttonPickFromMap,
          recyclerSavedPlaces, textNoLocations);
    }
    // If recycler_saved_places is missing, the button lookup has already passed and id holds
    // R.id.recycler_saved_places, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
