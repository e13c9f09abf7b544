/*
 * Binds the new_fragment_tracking layout: a LinearLayout root holding a nested header binding, a
 * start-tracking row, a Google Maps MapView and nine text views. inflate produces the tree, and
 * bind resolves each child by id in field order. bind wraps the header through
 * NewHeaderBinding.bind and throws a NullPointerException naming the first id it cannot find. A
 * returned binding holds no null fields. The class only stores references and forwards no calls to
 * the views.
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

import com.google.android.gms.maps.MapView;
import com.velmebex.tachometer.speedometer.R;

public final class NewFragmentTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, not a child; the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Holds a NewHeaderBinding built from the found header view, so the header's children are
   * reached as llHeader fields.
   */
  @NonNull
  public final NewHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llStartTracking;

  /**
   * Only the reference is kept; this class calls none of MapView's lifecycle methods, so the
   * caller must make any calls the map needs.
   */
  @NonNull
  public final MapView mapTracking;

  @NonNull
  public final AppCompatTextView tvAvgSpeed;

  @NonNull
  public final AppCompatTextView tvCurrSpeed;

  @NonNull
  public final AppCompatTextView tvDistance;

  @NonNull
  public final AppCompatTextView tvElapsedTime;

  @NonNull
  public final AppCompatTextView tvEndTrip;

  @NonNull
  public final AppCompatTextView tvMaxSpeed;

  @NonNull
  public final AppCompatTextView tvMovingTime;

  @NonNull
  public final AppCompatTextView tvPause;

  @NonNull
  public final AppCompatTextView tvTrackingStatus;

  private NewFragmentTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull NewHeaderBinding llHeader,
      @NonNull LinearLayout llStartTracking, @NonNull MapView mapTracking,
      @NonNull AppCompatTextView tvAvgSpeed, @NonNull AppCompatTextView tvCurrSpeed,
      @NonNull AppCompatTextView tvDistance, @NonNull AppCompatTextView tvElapsedTime,
      @NonNull AppCompatTextView tvEndTrip, @NonNull AppCompatTextView tvMaxSpeed,
      @NonNull AppCompatTextView tvMovingTime, @NonNull AppCompatTextView tvPause,
      @NonNull AppCompatTextView tvTrackingStatus) {
    this.rootView = rootView;
    this.container = container;
    this.llHeader = llHeader;
    this.llStartTracking = llStartTracking;
    this.mapTracking = mapTracking;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvCurrSpeed = tvCurrSpeed;
    this.tvDistance = tvDistance;
    this.tvElapsedTime = tvElapsedTime;
    this.tvEndTrip = tvEndTrip;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvMovingTime = tvMovingTime;
    this.tvPause = tvPause;
    this.tvTrackingStatus = tvTrackingStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no layout params from one until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent. A true
    // attachToParent calls addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.new_fragment_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentTrackingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // The header is looked up first, so a missing header is reported before any other view.
    // Further on, a missing mapTracking, for example, stops the search before all nine text views.
    missingId: {
      // ClassCastException here if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Exceptions from NewHeaderBinding.bind leave this method directly and bypass the message
      // built after the block.
      NewHeaderBinding binding_llHeader = NewHeaderBinding.bind(llHeader);

      id = R.id.llStartTracking;
      LinearLayout llStartTracking = ViewBindings.findChildViewById(rootView, id);
      if (llStartTracking == null) {
        break missingId;
      }

      id = R.id.mapTracking;
      MapView mapTracking = ViewBindings.findChildViewById(rootView, id);
      if (mapTracking == null) {
        break missingId;
      }

      id = R.id.tvAvgSpeed;
      AppCompatTextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tvCurrSpeed;
      AppCompatTextView tvCurrSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrSpeed == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      AppCompatTextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvElapsedTime;
      AppCompatTextView tvElapsedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvElapsedTime == null) {
        break missingId;
      }

      id = R.id.tvEndTrip;
      AppCompatTextView tvEndTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTrip == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      AppCompatTextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvMovingTime;
      AppCompatTextView tvMovingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMovingTime == null) {
        break missingId;
      }

      id = R.id.tvPause;
      AppCompatTextView tvPause = ViewBindings.findChildViewById(rootView, id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tvTrackingStatus;
      AppCompatTextView tvTrackingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackingStatus == null) {
        break missingId;
      }

      return new NewFragmentTrackingBinding((LinearLayout) rootView, container, binding_llHeader,
          llStartTracking, mapTracking, tvAvgSpeed, tvCurrSpeed, tvDistance, tvElapsedTime,
          tvEndTrip, tvMaxSpeed, tvMovingTime, tvPause, tvTrackingStatus);
    }
    // id still holds the failed lookup's id; getResourceName converts it to a qualified
    // "package:id/name" string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
