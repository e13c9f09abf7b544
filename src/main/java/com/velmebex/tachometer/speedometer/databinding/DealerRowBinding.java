/*
 * Binds the dealer_row layout: a LinearLayout root holding an image, a nested LinearLayout and
 * three TextViews. The inflate overloads produce the root view and hand it to bind. bind finds the
 * five children by ID in declaration order and creates the binding when all of them exist;
 * otherwise it throws a NullPointerException naming the first ID that is absent. The binding
 * stores only these view references.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class DealerRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDealerType;

  @NonNull
  public final LinearLayout llDealerDetail;

  @NonNull
  public final TextView txtDealerAddress;

  @NonNull
  public final TextView txtDealerMile;

  @NonNull
  public final TextView txtDealerName;

  /**
   * Private; bind is the only caller and passes views it has checked for null.
   */
  private DealerRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDealerType,
      @NonNull LinearLayout llDealerDetail, @NonNull TextView txtDealerAddress,
      @NonNull TextView txtDealerMile, @NonNull TextView txtDealerName) {
    this.rootView = rootView;
    this.imgDealerType = imgDealerType;
    this.llDealerDetail = llDealerDetail;
    this.txtDealerAddress = txtDealerAddress;
    this.txtDealerMile = txtDealerMile;
    this.txtDealerName = txtDealerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DealerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the row root instead of the parent. The parent
    // still supplies LayoutParams, and attaching happens below only when requested.
    View root = inflater.inflate(R.layout.dealer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealerRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // IDs such as ll_dealerDetail and txt_DealerAddress are matched exactly as written, mixed case
    // included; a layout that renames any of them makes bind throw.
    missingId: {
      id = R.id.img_dealer_type;
      ImageView imgDealerType = ViewBindings.findChildViewById(rootView, id);
      if (imgDealerType == null) {
        break missingId;
      }

      id = R.id.ll_dealerDetail;
      LinearLayout llDealerDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDealerDetail == null) {
        break missingId;
      }

      id = R.id.txt_DealerAddress;
      TextView txtDealerAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerAddress == null) {
        break missingId;
      }

      id = R.id.txt_DealerMile;
      TextView txtDealerMile = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerMile == null) {
        break missingId;
      }

      id = R.id.txt_DealerName;
      TextView txtDealerName = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerName == null) {
        break missingId;
      }

      // Reached only when all five lookups have succeeded; the cast requires the root to be a
      // LinearLayout.
      return new DealerRowBinding((LinearLayout) rootView, imgDealerType, llDealerDetail,
          txtDealerAddress, txtDealerMile, txtDealerName);
    }
    // The message holds the full resource name, for example one ending in id/txt_DealerMile when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
