/*
 * Holds typed references into the native ad history layout: a card and an inner LinearLayout, plus
 * the root under a second name. inflate builds the tree and passes it to bind. bind checks each
 * required child in a fixed order inside a labeled block and throws on the first one that is
 * absent.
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

public final class NativeAdHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardVehicleHistory;

  @NonNull
  public final LinearLayout llNativeAdsMain;

  @NonNull
  public final LinearLayout mediumRectangleView;

  private NativeAdHistoryBinding(@NonNull LinearLayout rootView,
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
  public static NativeAdHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the throw below names that view; only when every lookup succeeds does the return skip the
    // throw.
    missingId: {
      id = R.id.card_vehicle_history;
      CardView cardVehicleHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardVehicleHistory == null) {
        break missingId;
      }

      // This is the root itself, not a child, so no lookup or null check applies; a root that is
      // not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llNativeAdsMain = (LinearLayout) rootView;

      id = R.id.medium_rectangle_view;
      LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleView == null) {
        break missingId;
      }

      return new NativeAdHistoryBinding((LinearLayout) rootView, cardVehicleHistory, llNativeAdsMain,
          mediumRectangleView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
