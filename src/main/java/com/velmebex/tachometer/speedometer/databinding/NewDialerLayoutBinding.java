/*
 * Wraps the view tree of R.layout.new_dialer_layout in nine typed image-view fields plus the root
 * LinearLayout. Besides being inflated on its own, this binding is also built by
 * NewDialerOptionsLayoutBinding.bind from an included view, so a change here affects that binding
 * too. bind looks up each image view in a fixed order, throws on the first one missing, and only
 * then calls the private constructor. Callers can therefore use any field without a null check.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewDialerLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this. container holds the same instance because bind passes the root view in
   * for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * imageNeedleSpeed and imgNiddle are separate fields filled from two different IDs, so each one
   * needs its own view in the layout.
   */
  @NonNull
  public final AppCompatImageView imageNeedleSpeed;

  @NonNull
  public final AppCompatImageView imgDialSpeed;

  /**
   * imgGPS1 through imgGPS5 are five separate required views. Leaving any one of them out of the
   * layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView imgGPS1;

  @NonNull
  public final AppCompatImageView imgGPS2;

  @NonNull
  public final AppCompatImageView imgGPS3;

  @NonNull
  public final AppCompatImageView imgGPS4;

  @NonNull
  public final AppCompatImageView imgGPS5;

  @NonNull
  public final AppCompatImageView imgNiddle;

  /**
   * Declared as an AppCompatImageView, so the view under R.id.llDial must be an image view for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView llDial;

  /**
   * Private, so only bind creates instances, and it does so only after all nine lookups have
   * returned non-null views.
   */
  private NewDialerLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView imageNeedleSpeed, @NonNull AppCompatImageView imgDialSpeed,
      @NonNull AppCompatImageView imgGPS1, @NonNull AppCompatImageView imgGPS2,
      @NonNull AppCompatImageView imgGPS3, @NonNull AppCompatImageView imgGPS4,
      @NonNull AppCompatImageView imgGPS5, @NonNull AppCompatImageView imgNiddle,
      @NonNull AppCompatImageView llDial) {
    this.rootView = rootView;
    this.container = container;
    this.imageNeedleSpeed = imageNeedleSpeed;
    this.imgDialSpeed = imgDialSpeed;
    this.imgGPS1 = imgGPS1;
    this.imgGPS2 = imgGPS2;
    this.imgGPS3 = imgGPS3;
    this.imgGPS4 = imgGPS4;
    this.imgGPS5 = imgGPS5;
    this.imgNiddle = imgNiddle;
    this.llDial = llDial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached by the inflater. The following lines add the root to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.new_dialer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout. This also holds when the root is the included view handed
      // over by NewDialerOptionsLayoutBinding.bind, which fails here otherwise.
      LinearLayout container = (LinearLayout) rootView;
      // id is set before each lookup, so the value it holds when a break leaves the block is the
      // ID of the view that was not found.
      id = R.id.imageNeedleSpeed;
      AppCompatImageView imageNeedleSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageNeedleSpeed == null) {
        break missingId;
      }

      id = R.id.imgDialSpeed;
      AppCompatImageView imgDialSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgDialSpeed == null) {
        break missingId;
      }

      // Searching stops at the first missing view, e.g. if imgGPS1 and imgGPS4 are both absent,
      // only R.id.imgGPS1 is reported.
      id = R.id.imgGPS1;
      AppCompatImageView imgGPS1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS1 == null) {
        break missingId;
      }

      id = R.id.imgGPS2;
      AppCompatImageView imgGPS2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS2 == null) {
        break missingId;
      }

      id = R.id.imgGPS3;
      AppCompatImageView imgGPS3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS3 == null) {
        break missingId;
      }

      id = R.id.imgGPS4;
      AppCompatImageView imgGPS4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS4 == null) {
        break missingId;
      }

      id = R.id.imgGPS5;
      AppCompatImageView imgGPS5 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS5 == null) {
        break missingId;
      }

      id = R.id.imgNiddle;
      AppCompatImageView imgNiddle = ViewBindings.findChildViewById(rootView, id);
      if (imgNiddle == null) {
        break missingId;
      }

      id = R.id.llDial;
      AppCompatImageView llDial = ViewBindings.findChildViewById(rootView, id);
      if (llDial == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameter list. Every one of them
      // is an AppCompatImageView, so swapping two would still compile and store a view in the
      // wrong field.
      return new NewDialerLayoutBinding((LinearLayout) rootView, container, imageNeedleSpeed,
          imgDialSpeed, imgGPS1, imgGPS2, imgGPS3, imgGPS4, imgGPS5, imgNiddle, llDial);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
