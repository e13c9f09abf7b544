/*
 * Binds the settings screen: a header sub-layout, seven LinearLayout rows and nine text views, all
 * under a LinearLayout root. inflate creates the tree and calls bind. bind looks up every child in
 * a fixed order, wraps the header in its own NewHeaderBinding, and throws at the first view that
 * is missing. A returned instance therefore holds all seventeen non-null references plus the root.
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

public final class NewActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAltitudeUnit;

  @NonNull
  public final LinearLayout llAutoScreenLock;

  /**
   * Held as the nested binding that bind builds from the view under R.id.llHeader, not as the raw
   * view.
   */
  @NonNull
  public final NewHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llResetData;

  @NonNull
  public final LinearLayout llSpeedUnit;

  @NonNull
  public final LinearLayout llSpeedUnitCheck;

  @NonNull
  public final LinearLayout llTempreture;

  @NonNull
  public final LinearLayout llTimeFormat;

  /**
   * The nine text views from here down are looked up by id like the rows; bind does not check
   * which row holds each one.
   */
  @NonNull
  public final AppCompatTextView tv12H;

  @NonNull
  public final AppCompatTextView tv24H;

  @NonNull
  public final AppCompatTextView tvFeet;

  @NonNull
  public final AppCompatTextView tvKM;

  @NonNull
  public final AppCompatTextView tvKTS;

  @NonNull
  public final AppCompatTextView tvMPH;

  @NonNull
  public final AppCompatTextView tvMeter;

  @NonNull
  public final AppCompatTextView tvTempC;

  @NonNull
  public final AppCompatTextView tvTempF;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private NewActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAltitudeUnit, @NonNull LinearLayout llAutoScreenLock,
      @NonNull NewHeaderBinding llHeader, @NonNull LinearLayout llResetData,
      @NonNull LinearLayout llSpeedUnit, @NonNull LinearLayout llSpeedUnitCheck,
      @NonNull LinearLayout llTempreture, @NonNull LinearLayout llTimeFormat,
      @NonNull AppCompatTextView tv12H, @NonNull AppCompatTextView tv24H,
      @NonNull AppCompatTextView tvFeet, @NonNull AppCompatTextView tvKM,
      @NonNull AppCompatTextView tvKTS, @NonNull AppCompatTextView tvMPH,
      @NonNull AppCompatTextView tvMeter, @NonNull AppCompatTextView tvTempC,
      @NonNull AppCompatTextView tvTempF) {
    this.rootView = rootView;
    this.llAltitudeUnit = llAltitudeUnit;
    this.llAutoScreenLock = llAutoScreenLock;
    this.llHeader = llHeader;
    this.llResetData = llResetData;
    this.llSpeedUnit = llSpeedUnit;
    this.llSpeedUnitCheck = llSpeedUnitCheck;
    this.llTempreture = llTempreture;
    this.llTimeFormat = llTimeFormat;
    this.tv12H = tv12H;
    this.tv24H = tv24H;
    this.tvFeet = tvFeet;
    this.tvKM = tvKM;
    this.tvKTS = tvKTS;
    this.tvMPH = tvMPH;
    this.tvMeter = tvMeter;
    this.tvTempC = tvTempC;
    this.tvTempF = tvTempF;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first missing view with id naming it. Because lookups follow the
    // order written below, a layout lacking both tvKM and tvTempF reports tvKM, the earlier check,
    // and never searches for tvTempF.
    missingId: {
      id = R.id.llAltitudeUnit;
      LinearLayout llAltitudeUnit = ViewBindings.findChildViewById(rootView, id);
      if (llAltitudeUnit == null) {
        break missingId;
      }

      id = R.id.llAutoScreenLock;
      LinearLayout llAutoScreenLock = ViewBindings.findChildViewById(rootView, id);
      if (llAutoScreenLock == null) {
        break missingId;
      }

      id = R.id.llHeader;
      // Typed as a plain View because it is not stored; only the binding wrapped around it is
      // kept.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything NewHeaderBinding.bind throws for the header
      // ends this method before llResetData is searched, and that exception is not caught here.
      NewHeaderBinding binding_llHeader = NewHeaderBinding.bind(llHeader);

      id = R.id.llResetData;
      LinearLayout llResetData = ViewBindings.findChildViewById(rootView, id);
      if (llResetData == null) {
        break missingId;
      }

      id = R.id.llSpeedUnit;
      LinearLayout llSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedUnit == null) {
        break missingId;
      }

      id = R.id.llSpeedUnitCheck;
      LinearLayout llSpeedUnitCheck = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedUnitCheck == null) {
        break missingId;
      }

      id = R.id.llTempreture;
      LinearLayout llTempreture = ViewBindings.findChildViewById(rootView, id);
      if (llTempreture == null) {
        break missingId;
      }

      id = R.id.llTimeFormat;
      LinearLayout llTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFormat == null) {
        break missingId;
      }

      id = R.id.tv12H;
      AppCompatTextView tv12H = ViewBindings.findChildViewById(rootView, id);
      if (tv12H == null) {
        break missingId;
      }

      id = R.id.tv24H;
      AppCompatTextView tv24H = ViewBindings.findChildViewById(rootView, id);
      if (tv24H == null) {
        break missingId;
      }

      id = R.id.tvFeet;
      AppCompatTextView tvFeet = ViewBindings.findChildViewById(rootView, id);
      if (tvFeet == null) {
        break missingId;
      }

      id = R.id.tvKM;
      AppCompatTextView tvKM = ViewBindings.findChildViewById(rootView, id);
      if (tvKM == null) {
        break missingId;
      }

      id = R.id.tvKTS;
      AppCompatTextView tvKTS = ViewBindings.findChildViewById(rootView, id);
      if (tvKTS == null) {
        break missingId;
      }

      id = R.id.tvMPH;
      AppCompatTextView tvMPH = ViewBindings.findChildViewById(rootView, id);
      if (tvMPH == null) {
        break missingId;
      }

      id = R.id.tvMeter;
      AppCompatTextView tvMeter = ViewBindings.findChildViewById(rootView, id);
      if (tvMeter == null) {
        break missingId;
      }

      id = R.id.tvTempC;
      AppCompatTextView tvTempC = ViewBindings.findChildViewById(rootView, id);
      if (tvTempC == null) {
        break missingId;
      }

      id = R.id.tvTempF;
      AppCompatTextView tvTempF = ViewBindings.findChildViewById(rootView, id);
      if (tvTempF == null) {
        break missingId;
      }

      // The root is cast only now, after all seventeen lookups; a root that is a ViewGroup of
      // another class passes them and fails here with ClassCastException.
      return new NewActivitySettingsBinding((LinearLayout) rootView, llAltitudeUnit, llAutoScreenLock,
          binding_llHeader, llResetData, llSpeedUnit, llSpeedUnitCheck, llTempreture, llTimeFormat,
          tv12H, tv24H, tvFeet, tvKM, tvKTS, tvMPH, tvMeter, tvTempC, tvTempF);
    }
    // The message carries the resource name, such as the id entry llTimeFormat, rather than the
    // raw integer, so the failing layout entry shows in the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
