/*
 * Wraps the view tree of R.layout.new_bsd_save_tracking in typed fields: a nested header binding
 * and two text views. inflate builds the tree and passes it to bind, which looks up each required
 * child, binds the header through BsdHeaderBinding, and calls the private constructor only when
 * all lookups succeed. A missing child ends in an exception that names its resource.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewBsdSaveTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BsdHeaderBinding llFkhBsdHeader;

  @NonNull
  public final AppCompatTextView tvNo;

  @NonNull
  public final AppCompatTextView tvYes;

  private NewBsdSaveTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull BsdHeaderBinding llFkhBsdHeader,
      @NonNull AppCompatTextView tvNo, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.container = container;
    this.llFkhBsdHeader = llFkhBsdHeader;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBsdSaveTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBsdSaveTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.new_bsd_save_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBsdSaveTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must be a LinearLayout, or this cast throws ClassCastException before any lookup
      // runs.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.llFkhBsdHeader;
      View llFkhBsdHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFkhBsdHeader == null) {
        break missingId;
      }
      // The header view is located here first, then handed to BsdHeaderBinding.bind, which binds
      // the views inside it.
      BsdHeaderBinding binding_llFkhBsdHeader = BsdHeaderBinding.bind(llFkhBsdHeader);

      id = R.id.tvNo;
      AppCompatTextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if both tvNo and tvYes are absent, id still holds
      // R.id.tvNo when the break leaves the block, and only that ID is reported.
      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new NewBsdSaveTrackingBinding((LinearLayout) rootView, container,
          binding_llFkhBsdHeader, tvNo, tvYes);
    }
    // id holds whichever lookup failed last before the break, and getResourceName converts it to
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
