/*
 * Binds the content_creator_attachment layout, a ConstraintLayout root holding two divider images,
 * a TextInputEditText, two guidelines, two icons, a selected-image view, a LinearLayout, a
 * TextInputLayout and a label. bind checks the eleven children by id in a fixed order, also takes
 * the root as layoutContentAttachment, and passes the root and all twelve fields to the private
 * constructor. The first absent child stops binding with a NullPointerException naming it, so
 * every id and view type here must match the layout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmebex.tachometer.speedometer.R;

public final class ContentCreatorAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerAboveImage;

  @NonNull
  public final ImageView dividerBelowAtachment;

  @NonNull
  public final TextInputEditText editTextNote;

  /**
   * A ConstraintLayout Guideline, an invisible positioning helper; it is bound like any other
   * child and must exist with id guide_ver_16dp.
   */
  @NonNull
  public final Guideline guideVer16dp;

  @NonNull
  public final Guideline guideVer72dp;

  @NonNull
  public final ImageView iconCamera;

  @NonNull
  public final ImageView iconNote;

  @NonNull
  public final ImageView imageSelectedImage;

  /**
   * Set from the root in bind, so layoutContentAttachment and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutContentAttachment;

  @NonNull
  public final LinearLayout layoutSelectImage;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextView tvSelectImage;

  /**
   * Only bind calls this private constructor, after every child lookup has succeeded, so none of
   * the child fields is null.
   */
  private ContentCreatorAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerAboveImage, @NonNull ImageView dividerBelowAtachment,
      @NonNull TextInputEditText editTextNote, @NonNull Guideline guideVer16dp,
      @NonNull Guideline guideVer72dp, @NonNull ImageView iconCamera,
      @NonNull ImageView iconNote, @NonNull ImageView imageSelectedImage,
      @NonNull ConstraintLayout layoutContentAttachment, @NonNull LinearLayout layoutSelectImage,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextView tvSelectImage) {
    this.rootView = rootView;
    this.dividerAboveImage = dividerAboveImage;
    this.dividerBelowAtachment = dividerBelowAtachment;
    this.editTextNote = editTextNote;
    this.guideVer16dp = guideVer16dp;
    this.guideVer72dp = guideVer72dp;
    this.iconCamera = iconCamera;
    this.iconNote = iconNote;
    this.imageSelectedImage = imageSelectedImage;
    this.layoutContentAttachment = layoutContentAttachment;
    this.layoutSelectImage = layoutSelectImage;
    this.textInputLayout3 = textInputLayout3;
    this.tvSelectImage = tvSelectImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCreatorAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCreatorAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_creator_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentCreatorAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider_above_image;
      ImageView dividerAboveImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveImage == null) {
        break missingId;
      }

      id = R.id.divider_below_atachment;
      ImageView dividerBelowAtachment = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowAtachment == null) {
        break missingId;
      }

      id = R.id.edit_text_note;
      // The result of findChildViewById is cast to the declared type on assignment, so a plain
      // EditText with this id would fail with ClassCastException.
      TextInputEditText editTextNote = ViewBindings.findChildViewById(rootView, id);
      if (editTextNote == null) {
        break missingId;
      }

      id = R.id.guide_ver_16dp;
      // Guidelines are found like any other child; removing one from the layout makes bind throw
      // even though it draws nothing.
      Guideline guideVer16dp = ViewBindings.findChildViewById(rootView, id);
      if (guideVer16dp == null) {
        break missingId;
      }

      id = R.id.guide_ver_72dp;
      Guideline guideVer72dp = ViewBindings.findChildViewById(rootView, id);
      if (guideVer72dp == null) {
        break missingId;
      }

      id = R.id.icon_camera;
      ImageView iconCamera = ViewBindings.findChildViewById(rootView, id);
      if (iconCamera == null) {
        break missingId;
      }

      id = R.id.icon_note;
      ImageView iconNote = ViewBindings.findChildViewById(rootView, id);
      if (iconNote == null) {
        break missingId;
      }

      id = R.id.image_selected_image;
      ImageView imageSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectedImage == null) {
        break missingId;
      }

      // The root is cast midway through the lookups, so a root of another type fails with
      // ClassCastException only after the first eight children were found.
      ConstraintLayout layoutContentAttachment = (ConstraintLayout) rootView;

      id = R.id.layout_select_image;
      LinearLayout layoutSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectImage == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      // This id is in camelCase, textInputLayout3, unlike the snake_case ids around it; the lookup
      // needs that exact spelling.
      TextInputLayout textInputLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_select_image;
      TextView tvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      // The constructor receives the root twice, as rootView and as layoutContentAttachment, both
      // from the same cast.
      return new ContentCreatorAttachmentBinding((ConstraintLayout) rootView, dividerAboveImage,
          dividerBelowAtachment, editTextNote, guideVer16dp, guideVer72dp, iconCamera, iconNote,
          imageSelectedImage, layoutContentAttachment, layoutSelectImage, textInputLayout3,
          tvSelectImage);
    }
    // Example: if every view up to image_selected_image is found but layout_select_image is
    // absent, id holds R.id.layout_select_image and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
