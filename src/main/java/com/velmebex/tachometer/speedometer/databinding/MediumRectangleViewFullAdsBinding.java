/*
 * Binds the medium_rectangle_view_full_ads layout with the same shape as the non-full-ads binding:
 * a LinearLayout root, a CardView and an inner LinearLayout. bind looks up only those two children
 * and stores the root itself in llNativeFullAdsMain, so that field and getRoot() are one view.
 * Both inflate overloads end in bind.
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

public final class MediumRectangleViewFullAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVehicleHistory;

  @NonNull
  public final LinearLayout llNativeFullAdsMain;

  /**
   * Looked up by the id medium_rectangle_fullAds_view, which differs from the field name in case
   * and spelling.
   */
  @NonNull
  public final LinearLayout mediumRectangleFullAdsView;

  private MediumRectangleViewFullAdsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardVehicleHistory, @NonNull LinearLayout llNativeFullAdsMain,
      @NonNull LinearLayout mediumRectangleFullAdsView) {
    this.rootView = rootView;
    this.cardVehicleHistory = cardVehicleHistory;
    this.llNativeFullAdsMain = llNativeFullAdsMain;
    this.mediumRectangleFullAdsView = mediumRectangleFullAdsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleViewFullAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleViewFullAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medium_rectangle_view_full_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleViewFullAdsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Uses the same card_vehicle_history id as the other medium-rectangle layout, so it must be
      // present here too or bind throws naming it.
      id = R.id.card_vehicle_history;
      CardView cardVehicleHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleHistory == null) {
        break missingId;
      }

      // Checked after the card, so it is reported only when the card was found.
      id = R.id.medium_rectangle_fullAds_view;
      LinearLayout mediumRectangleFullAdsView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleFullAdsView == null) {
        break missingId;
      }

      // The second rootView argument becomes llNativeFullAdsMain. Both casts throw a
      // ClassCastException if the root is not a LinearLayout, and the first cast fails before the
      // second runs.
      return new MediumRectangleViewFullAdsBinding((LinearLayout) rootView, cardVehicleHistory,
          (LinearLayout) rootView, mediumRectangleFullAdsView);
    }
    // The id left by the break is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
