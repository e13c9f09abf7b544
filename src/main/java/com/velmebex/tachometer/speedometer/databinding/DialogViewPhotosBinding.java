/*
 * Binds the dialog_view_photos layout: a FrameLayout root holding a TextView and a generic view.
 * inflate creates the tree and calls bind, which resolves txt_photo_number and then vw_photos. It
 * returns the binding only if both exist; otherwise it throws, naming the missing ID.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class DialogViewPhotosBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtPhotoNumber;

  /**
   * Typed as plain View, so the lookup accepts any view class found under vw_photos, and callers
   * must cast it to reach type-specific methods.
   */
  @NonNull
  public final View vwPhotos;

  private DialogViewPhotosBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtPhotoNumber, @NonNull View vwPhotos) {
    this.rootView = rootView;
    this.txtPhotoNumber = txtPhotoNumber;
    this.vwPhotos = vwPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached at inflation, so bind receives the FrameLayout root and not the parent. The
    // parent only supplies LayoutParams, and addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.dialog_view_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewPhotosBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.txt_photo_number;
      TextView txtPhotoNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPhotoNumber == null) {
        break missingId;
      }

      id = R.id.vw_photos;
      View vwPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vwPhotos == null) {
        break missingId;
      }

      // Both children have been found non-null to reach this point; the cast requires a
      // FrameLayout root.
      return new DialogViewPhotosBinding((FrameLayout) rootView, txtPhotoNumber, vwPhotos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
