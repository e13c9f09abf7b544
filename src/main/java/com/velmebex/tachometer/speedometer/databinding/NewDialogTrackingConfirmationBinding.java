/*
 * Holds typed references to the views of the new_dialog_tracking_confirmation layout: a text
 * input, an image and a text view under a LinearLayout root. Both inflate overloads inflate that
 * layout and hand its root to bind. bind looks up each required child by id and throws if any one
 * is absent, so a constructed instance has every field set.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewDialogTrackingConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatEditText etTrackingName;

  @NonNull
  public final AppCompatImageView imgDetails;

  @NonNull
  public final AppCompatTextView tvYes;

  private NewDialogTrackingConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AppCompatEditText etTrackingName,
      @NonNull AppCompatImageView imgDetails, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.container = container;
    this.etTrackingName = etTrackingName;
    this.imgDetails = imgDetails;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialogTrackingConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialogTrackingConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while still returning the
    // layout's own root. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.new_dialog_tracking_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialogTrackingConfirmationBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // Lookups run in field order and stop at the first absent view. For example, if img_details is
    // missing, tvYes is never searched and the message names img_details.
    missingId: {
      // Throws ClassCastException if the layout root is not a LinearLayout, before any id is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.etTrackingName;
      AppCompatEditText etTrackingName = ViewBindings.findChildViewById(rootView, id);
      if (etTrackingName == null) {
        break missingId;
      }

      id = R.id.img_details;
      AppCompatImageView imgDetails = ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new NewDialogTrackingConfirmationBinding((LinearLayout) rootView, container,
          etTrackingName, imgDetails, tvYes);
    }
    // getResourceName gives the full "package:type/entry" name, so the message names the view
    // rather than a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
