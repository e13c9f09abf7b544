/*
 * Gives typed access to the activity_open_any_fragment layout: a FrameLayout container and a
 * header bound through NewHeaderBinding. inflate inflates the layout and passes its root to bind.
 * bind looks up container first and then llHeaderView, and throws a NullPointerException naming
 * the first missing id, so a returned instance has both fields set. The root must be a
 * LinearLayout, or the final cast fails.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityOpenAnyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by R.id.container and cast to FrameLayout on assignment, so another view class under
   * that id throws ClassCastException.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NewHeaderBinding llHeaderView;

  private ActivityOpenAnyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull NewHeaderBinding llHeaderView) {
    this.rootView = rootView;
    this.container = container;
    this.llHeaderView = llHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAnyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAnyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root comes back rather than the parent. Passing true
    // for attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_open_any_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAnyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llHeaderView;
      View llHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderView == null) {
        break missingId;
      }
      // Here the header view is only checked for presence; NewHeaderBinding.bind resolves its
      // inner views.
      NewHeaderBinding binding_llHeaderView = NewHeaderBinding.bind(llHeaderView);

      return new ActivityOpenAnyFragmentBinding((LinearLayout) rootView, container,
          binding_llHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
