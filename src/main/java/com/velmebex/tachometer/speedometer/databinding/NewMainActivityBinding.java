package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velmebex.tachometer.speedometer.R;

/**
 * Binding for the new_main_activity layout; HomeActivity uses only its root and finds the
 * navigation views by id.
 */
public final class NewMainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewMainActivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching on request needs a non-null parent.
    View root = inflater.inflate(R.layout.new_main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewMainActivityBinding bind(@NonNull View rootView) {
    // The layout has no required children, so only the root is checked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new NewMainActivityBinding((LinearLayout) rootView);
  }
}
