/*
 * Binds the bottem_sheet_ar_dialog layout, a LinearLayout root with three text views. bind first
 * takes the root as bottomSheet, then looks up tv_cancel, tv_live_view and tv_map_view in that
 * order and builds an instance from them. If one is absent, it throws a NullPointerException
 * naming the first absent id.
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

public final class BottemSheetArDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root in bind, so bottomSheet and getRoot() are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLiveView;

  @NonNull
  public final TextView tvMapView;

  private BottemSheetArDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView tvCancel, @NonNull TextView tvLiveView,
      @NonNull TextView tvMapView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tvCancel = tvCancel;
    this.tvLiveView = tvLiveView;
    this.tvMapView = tvMapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottemSheetArDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottemSheetArDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.bottem_sheet_ar_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottemSheetArDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException ahead of
      // any missing-child check; no break comes before the first id assignment below, so id is set
      // whenever the throw is reached.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_live_view;
      TextView tvLiveView = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveView == null) {
        break missingId;
      }

      id = R.id.tv_map_view;
      TextView tvMapView = ViewBindings.findChildViewById(rootView, id);
      if (tvMapView == null) {
        break missingId;
      }

      return new BottemSheetArDialogBinding((LinearLayout) rootView, bottomSheet, tvCancel,
          tvLiveView, tvMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
