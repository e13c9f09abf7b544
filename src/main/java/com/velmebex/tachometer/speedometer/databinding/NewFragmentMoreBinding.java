/*
 * Exposes the views of the new_fragment_more layout: twelve LinearLayout rows below a LinearLayout
 * root, plus a nested header held as its own NewHeaderBinding. inflate builds the layout and
 * passes its root to bind. bind resolves every child by id in declaration order and returns a
 * filled instance, or throws a NullPointerException naming the first id it could not find. Callers
 * reach the root through getRoot or container, and the header's own views through llHeader.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewFragmentMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: this is the root view itself, so container and getRoot() return the same object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llCarWash;

  @NonNull
  public final LinearLayout llCurrencyConverter;

  @NonNull
  public final LinearLayout llDealer;

  @NonNull
  public final LinearLayout llFuel;

  /**
   * A nested binding wrapping the header view rather than the view itself; the header's child
   * views are reached through it.
   */
  @NonNull
  public final NewHeaderBinding llHeader;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llProfile;

  @NonNull
  public final LinearLayout llRentCar;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final LinearLayout llSettings;

  @NonNull
  public final LinearLayout llWeather;

  private NewFragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llCarWash, @NonNull LinearLayout llCurrencyConverter,
      @NonNull LinearLayout llDealer, @NonNull LinearLayout llFuel,
      @NonNull NewHeaderBinding llHeader, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llParking,
      @NonNull LinearLayout llProfile, @NonNull LinearLayout llRentCar,
      @NonNull LinearLayout llRepair, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llWeather) {
    this.rootView = rootView;
    this.container = container;
    this.llCarWash = llCarWash;
    this.llCurrencyConverter = llCurrencyConverter;
    this.llDealer = llDealer;
    this.llFuel = llFuel;
    this.llHeader = llHeader;
    this.llHistory = llHistory;
    this.llInfo = llInfo;
    this.llParking = llParking;
    this.llProfile = llProfile;
    this.llRentCar = llRentCar;
    this.llRepair = llRepair;
    this.llSettings = llSettings;
    this.llWeather = llWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent until the caller adds
   * it somewhere.
   */
  @NonNull
  public static NewFragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root instead of parent. When attachToParent
    // is true the root is added by hand afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.new_fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentMoreBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id when the block is left.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that failed. For
    // example, with llFuel absent, llHeader and every row after it are never looked up.
    missingId: {
      // A root of any type other than LinearLayout throws ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.llCarWash;
      LinearLayout llCarWash = ViewBindings.findChildViewById(rootView, id);
      if (llCarWash == null) {
        break missingId;
      }

      id = R.id.llCurrencyConverter;
      LinearLayout llCurrencyConverter = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyConverter == null) {
        break missingId;
      }

      id = R.id.llDealer;
      LinearLayout llDealer = ViewBindings.findChildViewById(rootView, id);
      if (llDealer == null) {
        break missingId;
      }

      id = R.id.llFuel;
      LinearLayout llFuel = ViewBindings.findChildViewById(rootView, id);
      if (llFuel == null) {
        break missingId;
      }

      id = R.id.llHeader;
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // The header view is wrapped only after it is found. An exception thrown by
      // NewHeaderBinding.bind leaves this method directly and skips the message built below.
      NewHeaderBinding binding_llHeader = NewHeaderBinding.bind(llHeader);

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llParking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llRentCar;
      LinearLayout llRentCar = ViewBindings.findChildViewById(rootView, id);
      if (llRentCar == null) {
        break missingId;
      }

      id = R.id.llRepair;
      LinearLayout llRepair = ViewBindings.findChildViewById(rootView, id);
      if (llRepair == null) {
        break missingId;
      }

      id = R.id.llSettings;
      LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      id = R.id.llWeather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      return new NewFragmentMoreBinding((LinearLayout) rootView, container, llCarWash,
          llCurrencyConverter, llDealer, llFuel, binding_llHeader, llHistory, llInfo, llParking,
          llProfile, llRentCar, llRepair, llSettings, llWeather);
    }
    // Reached only via a break. getResourceName turns the int id into a "package:id/name" string
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
