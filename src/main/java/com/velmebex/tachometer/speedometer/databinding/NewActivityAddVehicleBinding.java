/*
 * Binds the add-vehicle screen: four edit texts for company, model, vehicle name and year, plus a
 * text view, all under a LinearLayout root. inflate creates the tree and calls bind. bind fetches
 * the five children in turn and either returns a holder with all of them or throws naming the
 * first one missing. Callers then work with the views directly through the public final
 * references.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewActivityAddVehicleBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etCompanyName;

  @NonNull
  public final AppCompatEditText etModelName;

  @NonNull
  public final AppCompatEditText etVehicleName;

  @NonNull
  public final AppCompatEditText etVehicleYear;

  @NonNull
  public final AppCompatTextView tvUnlimitedTracking;

  private NewActivityAddVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etCompanyName, @NonNull AppCompatEditText etModelName,
      @NonNull AppCompatEditText etVehicleName, @NonNull AppCompatEditText etVehicleYear,
      @NonNull AppCompatTextView tvUnlimitedTracking) {
    this.rootView = rootView;
    this.etCompanyName = etCompanyName;
    this.etModelName = etModelName;
    this.etVehicleName = etVehicleName;
    this.etVehicleYear = etVehicleYear;
    this.tvUnlimitedTracking = tvUnlimitedTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflated root gets no layout params from a parent and is
   * left detached.
   */
  @NonNull
  public static NewActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityAddVehicleBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the return below and lands on the throw, and id at that moment
    // is the lookup that failed, so the order of the steps here decides which missing view is
    // reported first.
    missingId: {
      id = R.id.etCompanyName;
      AppCompatEditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etModelName;
      AppCompatEditText etModelName = ViewBindings.findChildViewById(rootView, id);
      if (etModelName == null) {
        break missingId;
      }

      id = R.id.etVehicleName;
      AppCompatEditText etVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleName == null) {
        break missingId;
      }

      id = R.id.etVehicleYear;
      AppCompatEditText etVehicleYear = ViewBindings.findChildViewById(rootView, id);
      if (etVehicleYear == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedTracking;
      AppCompatTextView tvUnlimitedTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedTracking == null) {
        break missingId;
      }

      // The cast happens only after every child is found, so a root that is a ViewGroup of another
      // class passes every lookup and fails only at this cast with ClassCastException.
      return new NewActivityAddVehicleBinding((LinearLayout) rootView, etCompanyName, etModelName,
          etVehicleName, etVehicleYear, tvUnlimitedTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
