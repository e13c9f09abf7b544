/*
 * Binds the layout_main_dealer resource, whose CoordinatorLayout root is the only thing exposed;
 * inflate builds the tree and bind wraps the root without looking up any children.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.velmebex.tachometer.speedometer.R;

public final class LayoutMainDealerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  private LayoutMainDealerBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainDealerBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit null check is what rejects a null root. It throws a
    // NullPointerException with message rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CoordinatorLayout fails this cast.
    return new LayoutMainDealerBinding((CoordinatorLayout) rootView);
  }
}
