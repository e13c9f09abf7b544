/*
 * Binds the backup_list_row layout, a LinearLayout root with an image, an inner LinearLayout and
 * three text views. inflate creates the view tree and hands it to bind, which looks up the five
 * children by id in a fixed order, then builds an instance whose final fields point at them. A
 * missing child ends binding with a NullPointerException naming the first absent id.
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

public final class BackupListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDetails;

  /**
   * llBg is a child found by id, not the root; the root is reachable only through getRoot().
   */
  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final TextView txtAverageSpeed;

  @NonNull
  public final TextView txtTimezone;

  @NonNull
  public final TextView txtTotalDistance;

  private BackupListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDetails,
      @NonNull LinearLayout llBg, @NonNull TextView txtAverageSpeed, @NonNull TextView txtTimezone,
      @NonNull TextView txtTotalDistance) {
    this.rootView = rootView;
    this.imgDetails = imgDetails;
    this.llBg = llBg;
    this.txtAverageSpeed = txtAverageSpeed;
    this.txtTimezone = txtTimezone;
    this.txtTotalDistance = txtTotalDistance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupListRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the row gets no layout params from a parent until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.backup_list_row, parent, false);
    // When attachToParent is true the row is added to parent here, so parent must then be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_details;
      ImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.txt_average_speed;
      TextView txtAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtAverageSpeed == null) {
        break missingId;
      }

      // This id is spelled with a capital T, txt_Timezone, unlike the other ids; the layout must
      // use that exact spelling or this lookup fails.
      id = R.id.txt_Timezone;
      TextView txtTimezone = ViewBindings.findChildViewById(rootView, id);
      if (txtTimezone == null) {
        break missingId;
      }

      id = R.id.txt_total_distance;
      TextView txtTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDistance == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new BackupListRowBinding((LinearLayout) rootView, imgDetails, llBg, txtAverageSpeed,
          txtTimezone, txtTotalDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
