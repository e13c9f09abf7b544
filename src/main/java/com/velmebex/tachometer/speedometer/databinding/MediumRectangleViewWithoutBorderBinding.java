/*
 * Wraps the medium rectangle layout so callers get typed access to its root and to one inner
 * LinearLayout. Either inflate overload creates the view tree and hands it to bind. bind looks up
 * the inner child and builds the holder. bind can also wrap a tree inflated elsewhere.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class MediumRectangleViewWithoutBorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root, cast to LinearLayout, to both fields.
   */
  @NonNull
  public final LinearLayout llNativeAdsMain;

  @NonNull
  public final LinearLayout mediumRectangleView;

  private MediumRectangleViewWithoutBorderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNativeAdsMain, @NonNull LinearLayout mediumRectangleView) {
    this.rootView = rootView;
    this.llNativeAdsMain = llNativeAdsMain;
    this.mediumRectangleView = mediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleViewWithoutBorderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleViewWithoutBorderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.medium_rectangle_view_without_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleViewWithoutBorderBinding bind(@NonNull View rootView) {
    LinearLayout llNativeAdsMain = (LinearLayout) rootView;
    // Searches the root's descendants, not the root itself; a miss throws with the resource name
    // of the id.
    LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, R.id.medium_rectangle_view);
    if (mediumRectangleView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.medium_rectangle_view)));
    }

    return new MediumRectangleViewWithoutBorderBinding((LinearLayout) rootView, llNativeAdsMain,
        mediumRectangleView);
  }
}
