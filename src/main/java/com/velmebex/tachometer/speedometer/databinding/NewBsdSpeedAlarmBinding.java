/*
 * Wraps the view tree of R.layout.new_bsd_speed_alarm in typed fields: a nested header binding, a
 * RulerView and two text views. Callers get an instance from one of the two inflate methods, or
 * from bind when they already hold the inflated root. bind checks the children in a fixed order
 * and stops at the first one that is missing, throwing an exception that names it. As a result,
 * every field of a returned binding refers to a view that is present.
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
import com.velmebex.tachometer.speedometer.utils.RulerView;

public final class NewBsdSpeedAlarmBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same LinearLayout instance that container holds.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final BsdHeaderBinding llFkhBsdHeader;

  @NonNull
  public final RulerView speedAlarmRuler;

  @NonNull
  public final AppCompatTextView tvActivateReminder;

  @NonNull
  public final AppCompatTextView tvClose;

  private NewBsdSpeedAlarmBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull BsdHeaderBinding llFkhBsdHeader, @NonNull RulerView speedAlarmRuler,
      @NonNull AppCompatTextView tvActivateReminder, @NonNull AppCompatTextView tvClose) {
    this.rootView = rootView;
    this.container = container;
    this.llFkhBsdHeader = llFkhBsdHeader;
    this.speedAlarmRuler = speedAlarmRuler;
    this.tvActivateReminder = tvActivateReminder;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBsdSpeedAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with no attaching, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBsdSpeedAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added to parent by
    // hand, and a null parent would make addView throw.
    View root = inflater.inflate(R.layout.new_bsd_speed_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBsdSpeedAlarmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The same object is passed later as both rootView and container, so the two always point to
      // one view.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.llFkhBsdHeader;
      View llFkhBsdHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFkhBsdHeader == null) {
        break missingId;
      }
      // Binding the header before the remaining lookups means a header whose own children are
      // missing fails here, ahead of the ruler and text views.
      BsdHeaderBinding binding_llFkhBsdHeader = BsdHeaderBinding.bind(llFkhBsdHeader);

      id = R.id.speedAlarmRuler;
      // The lookup result takes the type of the variable, so its class must match the view
      // declared under this ID.
      RulerView speedAlarmRuler = ViewBindings.findChildViewById(rootView, id);
      if (speedAlarmRuler == null) {
        break missingId;
      }

      id = R.id.tvActivateReminder;
      AppCompatTextView tvActivateReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateReminder == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new NewBsdSpeedAlarmBinding((LinearLayout) rootView, container, binding_llFkhBsdHeader,
          speedAlarmRuler, tvActivateReminder, tvClose);
    }
    // Reports the first missing ID by its resource name, since each step writes id before it
    // searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
