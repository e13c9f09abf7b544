/*
 * Wraps the view tree of R.layout.new_dialer_options_layout in typed fields for three floating
 * action buttons, several image views, layouts and text views, and a nested
 * NewDialerLayoutBinding. inflate builds the tree and passes it to bind. bind looks up each
 * required child in a fixed order and builds the nested dialer binding from an included view. Only
 * when every lookup has succeeded does it call the private constructor. The first missing view
 * stops binding with an exception that names it. The dialer part therefore carries the rules of
 * NewDialerLayoutBinding.bind as well, so changing either layout can break this binding.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velmebex.tachometer.speedometer.R;

public final class NewDialerOptionsLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this; container refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * fabKM, fabKTS and fabMPH must each be a FloatingActionButton in the layout, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton fabKM;

  @NonNull
  public final FloatingActionButton fabKTS;

  @NonNull
  public final FloatingActionButton fabMPH;

  @NonNull
  public final AppCompatImageView imgBike;

  @NonNull
  public final AppCompatImageView imgCar;

  @NonNull
  public final AppCompatImageView imgHudDigital;

  @NonNull
  public final AppCompatImageView imgNotification;

  @NonNull
  public final AppCompatImageView imgSettings;

  @NonNull
  public final AppCompatImageView imgSpeedUnit;

  @NonNull
  public final AppCompatImageView imgTracking;

  @NonNull
  public final LinearLayout llHudDigital;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llSpeedAlarmAlert;

  /**
   * This is not a view but a full NewDialerLayoutBinding. Its root and image views are reached
   * through this field, e.g. llSpeedDialer.imgGPS1.
   */
  @NonNull
  public final NewDialerLayoutBinding llSpeedDialer;

  @NonNull
  public final LinearLayout llSpeedUnits;

  @NonNull
  public final AppCompatTextView tvCurrentSpeed;

  @NonNull
  public final AppCompatTextView tvTotalDistance;

  @NonNull
  public final AppCompatTextView txtTracking;

  /**
   * Private. bind calls it with all twenty values in parameter order once every lookup, including
   * the nested dialer bind, has succeeded.
   */
  private NewDialerOptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FloatingActionButton fabKM,
      @NonNull FloatingActionButton fabKTS, @NonNull FloatingActionButton fabMPH,
      @NonNull AppCompatImageView imgBike, @NonNull AppCompatImageView imgCar,
      @NonNull AppCompatImageView imgHudDigital, @NonNull AppCompatImageView imgNotification,
      @NonNull AppCompatImageView imgSettings, @NonNull AppCompatImageView imgSpeedUnit,
      @NonNull AppCompatImageView imgTracking, @NonNull LinearLayout llHudDigital,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llSpeedAlarmAlert,
      @NonNull NewDialerLayoutBinding llSpeedDialer, @NonNull LinearLayout llSpeedUnits,
      @NonNull AppCompatTextView tvCurrentSpeed, @NonNull AppCompatTextView tvTotalDistance,
      @NonNull AppCompatTextView txtTracking) {
    this.rootView = rootView;
    this.container = container;
    this.fabKM = fabKM;
    this.fabKTS = fabKTS;
    this.fabMPH = fabMPH;
    this.imgBike = imgBike;
    this.imgCar = imgCar;
    this.imgHudDigital = imgHudDigital;
    this.imgNotification = imgNotification;
    this.imgSettings = imgSettings;
    this.imgSpeedUnit = imgSpeedUnit;
    this.imgTracking = imgTracking;
    this.llHudDigital = llHudDigital;
    this.llSettings = llSettings;
    this.llSpeedAlarmAlert = llSpeedAlarmAlert;
    this.llSpeedDialer = llSpeedDialer;
    this.llSpeedUnits = llSpeedUnits;
    this.tvCurrentSpeed = tvCurrentSpeed;
    this.tvTotalDistance = tvTotalDistance;
    this.txtTracking = txtTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewDialerOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewDialerOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. Attaching happens below only when attachToParent is
    // true, in which case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_dialer_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewDialerOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException right away if the root view is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      // Before each lookup, id is set to the ID being searched, so after a break it holds the
      // missing view's ID and the message below can name it.
      id = R.id.fabKM;
      // The result is typed by this variable, so the view under R.id.fabKM must be a
      // FloatingActionButton.
      FloatingActionButton fabKM = ViewBindings.findChildViewById(rootView, id);
      if (fabKM == null) {
        break missingId;
      }

      id = R.id.fabKTS;
      FloatingActionButton fabKTS = ViewBindings.findChildViewById(rootView, id);
      if (fabKTS == null) {
        break missingId;
      }

      id = R.id.fabMPH;
      FloatingActionButton fabMPH = ViewBindings.findChildViewById(rootView, id);
      if (fabMPH == null) {
        break missingId;
      }

      id = R.id.imgBike;
      AppCompatImageView imgBike = ViewBindings.findChildViewById(rootView, id);
      if (imgBike == null) {
        break missingId;
      }

      id = R.id.imgCar;
      AppCompatImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgHudDigital;
      AppCompatImageView imgHudDigital = ViewBindings.findChildViewById(rootView, id);
      if (imgHudDigital == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgSpeedUnit;
      AppCompatImageView imgSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeedUnit == null) {
        break missingId;
      }

      id = R.id.imgTracking;
      AppCompatImageView imgTracking = ViewBindings.findChildViewById(rootView, id);
      if (imgTracking == null) {
        break missingId;
      }

      id = R.id.llHudDigital;
      LinearLayout llHudDigital = ViewBindings.findChildViewById(rootView, id);
      if (llHudDigital == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llSpeedAlarmAlert;
      LinearLayout llSpeedAlarmAlert = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedAlarmAlert == null) {
        break missingId;
      }

      id = R.id.llSpeedDialer;
      // Fetched as a plain View because only its presence is checked here. Its typed children are
      // resolved by the nested bind on the next line.
      View llSpeedDialer = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedDialer == null) {
        break missingId;
      }
      // The nested bind searches only under the included view. If one of its children is missing,
      // the exception it throws names that child, e.g. R.id.imgGPS3, not R.id.llSpeedDialer. Its
      // root must also be a LinearLayout.
      NewDialerLayoutBinding binding_llSpeedDialer = NewDialerLayoutBinding.bind(llSpeedDialer);

      // The lookups after the dialer run only if the nested bind returned. For example, a layout
      // missing both imgNiddle inside the dialer and txtTracking reports imgNiddle.
      id = R.id.llSpeedUnits;
      LinearLayout llSpeedUnits = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedUnits == null) {
        break missingId;
      }

      id = R.id.tvCurrentSpeed;
      AppCompatTextView tvCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      AppCompatTextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.txtTracking;
      AppCompatTextView txtTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtTracking == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameters. Many of them share a
      // type, so a swap would still compile and put a view in the wrong field.
      return new NewDialerOptionsLayoutBinding((LinearLayout) rootView, container, fabKM, fabKTS,
          fabMPH, imgBike, imgCar, imgHudDigital, imgNotification, imgSettings, imgSpeedUnit,
          imgTracking, llHudDigital, llSettings, llSpeedAlarmAlert, binding_llSpeedDialer,
          llSpeedUnits, tvCurrentSpeed, tvTotalDistance, txtTracking);
    }
    // Turns the ID of the failed lookup in this method into its resource name. Failures inside the
    // nested dialer bind throw from that method instead and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
