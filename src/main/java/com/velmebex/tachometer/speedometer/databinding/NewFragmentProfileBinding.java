/*
 * Binds the new_fragment_profile layout: a LinearLayout root holding one LinearLayout and six text
 * views, referenced through public final fields. inflate produces the view tree, and bind fills
 * the fields by looking up each id below the root. It fails fast with a NullPointerException that
 * names the first missing id, so a returned instance has no null fields.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewFragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of rootView, assigned from the same cast in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llSavedLocations;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvMailId;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final AppCompatTextView tvTrips;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvVehicles;

  private NewFragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llSavedLocations, @NonNull AppCompatTextView tvDistance,
      @NonNull AppCompatTextView tvMailId, @NonNull AppCompatTextView tvTotalTime,
      @NonNull AppCompatTextView tvTrips, @NonNull AppCompatTextView tvUserName,
      @NonNull AppCompatTextView tvVehicles) {
    this.rootView = rootView;
    this.container = container;
    this.llSavedLocations = llSavedLocations;
    this.tvDistance = tvDistance;
    this.tvMailId = tvMailId;
    this.tvTotalTime = tvTotalTime;
    this.tvTrips = tvTrips;
    this.tvUserName = tvUserName;
    this.tvVehicles = tvVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the result stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself. The addView that follows
    // attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.new_fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentProfileBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // Lookup order matches the fields. For example, a layout lacking both tvTrips and tvVehicles
    // reports only tvTrips, since the block is left at the first null.
    missingId: {
      // A root of any type other than LinearLayout throws ClassCastException here, before any id
      // is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llSavedLocations;
      LinearLayout llSavedLocations = ViewBindings.findChildViewById(rootView, id);
      if (llSavedLocations == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvMailId;
      AppCompatTextView tvMailId = ViewBindings.findChildViewById(rootView, id);
      if (tvMailId == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTrips;
      AppCompatTextView tvTrips = ViewBindings.findChildViewById(rootView, id);
      if (tvTrips == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVehicles;
      AppCompatTextView tvVehicles = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicles == null) {
        break missingId;
      }

      return new NewFragmentProfileBinding((LinearLayout) rootView, container, llSavedLocations,
          tvDistance, tvMailId, tvTotalTime, tvTrips, tvUserName, tvVehicles);
    }
    // Runs only after a break, with id still naming the missing view. getResourceName yields the
    // qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
