/*
 * Binds the medium_rectangle_view layout: a LinearLayout root containing a CardView and a nested
 * LinearLayout. Only two children are looked up; llNativeAdsMain is filled with the root itself,
 * so it and getRoot() refer to the same view. inflate builds the tree and delegates to bind.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class MediumRectangleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVehicleHistory;

  /**
   * Holds the same object as rootView, because bind passes the root for this argument.
   */
  @NonNull
  public final LinearLayout llNativeAdsMain;

  @NonNull
  public final LinearLayout mediumRectangleView;

  private MediumRectangleViewBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVehicleHistory, @NonNull LinearLayout llNativeAdsMain,
      @NonNull LinearLayout mediumRectangleView) {
    this.rootView = rootView;
    this.cardVehicleHistory = cardVehicleHistory;
    this.llNativeAdsMain = llNativeAdsMain;
    this.mediumRectangleView = mediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medium_rectangle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_vehicle_history;
      CardView cardVehicleHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleHistory == null) {
        break missingId;
      }

      // llNativeAdsMain has no lookup of its own, so only card_vehicle_history and
      // medium_rectangle_view can be reported missing, in that order.
      id = R.id.medium_rectangle_view;
      LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as llNativeAdsMain. A root that is not a
      // LinearLayout throws a ClassCastException at the first cast.
      return new MediumRectangleViewBinding((LinearLayout) rootView, cardVehicleHistory,
          (LinearLayout) rootView, mediumRectangleView);
    }
    // Builds the message from the id left behind by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
