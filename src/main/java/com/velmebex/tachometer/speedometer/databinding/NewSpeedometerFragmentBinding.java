package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

/**
 * Holds the views of the new_speedometer_fragment layout: the included read-outs and dial.
 */
public final class NewSpeedometerFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NewDialerOptionsLayoutBinding llDialer;

  @NonNull
  public final NewSpeedsLayoutBinding llSpeed;

  private NewSpeedometerFragmentBinding(@NonNull ScrollView rootView,
      @NonNull NewDialerOptionsLayoutBinding llDialer, @NonNull NewSpeedsLayoutBinding llSpeed) {
    this.rootView = rootView;
    this.llDialer = llDialer;
    this.llSpeed = llSpeed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSpeedometerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSpeedometerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true a null parent throws in addView.
    View root = inflater.inflate(R.layout.new_speedometer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSpeedometerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception after the block names the first include that
    // is missing.
    missingId: {
      id = R.id.llDialer;
      View llDialer = ViewBindings.findChildViewById(rootView, id);
      if (llDialer == null) {
        break missingId;
      }
      // The included layout's own bind checks its children. A child missing there throws from that
      // bind and names that child's id, not llDialer.
      NewDialerOptionsLayoutBinding binding_llDialer = NewDialerOptionsLayoutBinding.bind(llDialer);

      id = R.id.llSpeed;
      View llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }
      NewSpeedsLayoutBinding binding_llSpeed = NewSpeedsLayoutBinding.bind(llSpeed);

      // Both includes are bound before the root is cast. A root that is not a ScrollView throws
      // ClassCastException.
      return new NewSpeedometerFragmentBinding((ScrollView) rootView, binding_llDialer,
          binding_llSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
