/*
 * Wraps the bsd_header layout, whose LinearLayout root has no children bound by id, so the binding
 * holds only the root. inflate creates the tree and calls bind, which rejects null and casts the
 * root.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmebex.tachometer.speedometer.R;

public final class BsdHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BsdHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bsd_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdHeaderBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would be stored and
    // getRoot() would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // BsdInAppPurchaseBinding.bind also calls bind for its header view, so that view must be a
    // LinearLayout too.
    return new BsdHeaderBinding((LinearLayout) rootView);
  }
}
