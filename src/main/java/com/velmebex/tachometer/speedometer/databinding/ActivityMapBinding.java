/*
 * Gives typed access to the views of the map screen layout. inflate creates the activity_map view
 * tree and passes its root to bind. bind finds each required child in order, wraps the included
 * header in a HeaderBinding, and stores everything in final fields through the private
 * constructor. Every listed id must be present, or bind throws a NullPointerException naming the
 * first missing one; the root must also be a LinearLayout.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included header rather than the header view itself. Its fields reach
   * the header's children.
   */
  @NonNull
  public final HeaderBinding head;

  @NonNull
  public final ImageView imgCarwash;

  @NonNull
  public final ImageView imgDealer;

  @NonNull
  public final ImageView imgFuel;

  @NonNull
  public final ImageView imgParking;

  @NonNull
  public final ImageView imgRentcar;

  @NonNull
  public final ImageView imgRepair;

  @NonNull
  public final ImageView imgTaxistand;

  @NonNull
  public final LinearLayout llCarwash;

  @NonNull
  public final LinearLayout llDealer;

  @NonNull
  public final LinearLayout llFuel;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llRentcar;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final LinearLayout llTaxistand;

  @NonNull
  public final WebView wvMap;

  /**
   * Called only from bind once every lookup has succeeded. Most parameters share ImageView or
   * LinearLayout types, so the argument order in bind must match this list exactly or views land
   * in the wrong fields.
   */
  private ActivityMapBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding head,
      @NonNull ImageView imgCarwash, @NonNull ImageView imgDealer, @NonNull ImageView imgFuel,
      @NonNull ImageView imgParking, @NonNull ImageView imgRentcar, @NonNull ImageView imgRepair,
      @NonNull ImageView imgTaxistand, @NonNull LinearLayout llCarwash,
      @NonNull LinearLayout llDealer, @NonNull LinearLayout llFuel, @NonNull LinearLayout llParking,
      @NonNull LinearLayout llRentcar, @NonNull LinearLayout llRepair,
      @NonNull LinearLayout llTaxistand, @NonNull WebView wvMap) {
    this.rootView = rootView;
    this.head = head;
    this.imgCarwash = imgCarwash;
    this.imgDealer = imgDealer;
    this.imgFuel = imgFuel;
    this.imgParking = imgParking;
    this.imgRentcar = imgRentcar;
    this.imgRepair = imgRepair;
    this.imgTaxistand = imgTaxistand;
    this.llCarwash = llCarwash;
    this.llDealer = llDealer;
    this.llFuel = llFuel;
    this.llParking = llParking;
    this.llRentcar = llRentcar;
    this.llRepair = llRepair;
    this.llTaxistand = llTaxistand;
    this.wvMap = wvMap;
  }

  /**
   * Narrows the View declared by ViewBinding to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout attributes are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. Attaching happens separately
    // below and only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path after the labeled block can name the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.head;
      // Fetched as a plain View because HeaderBinding.bind takes the included layout's root and
      // binds its children itself.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      HeaderBinding binding_head = HeaderBinding.bind(head);

      id = R.id.img_carwash;
      ImageView imgCarwash = ViewBindings.findChildViewById(rootView, id);
      if (imgCarwash == null) {
        break missingId;
      }

      id = R.id.img_dealer;
      ImageView imgDealer = ViewBindings.findChildViewById(rootView, id);
      if (imgDealer == null) {
        break missingId;
      }

      id = R.id.img_fuel;
      ImageView imgFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgFuel == null) {
        break missingId;
      }

      id = R.id.img_parking;
      ImageView imgParking = ViewBindings.findChildViewById(rootView, id);
      if (imgParking == null) {
        break missingId;
      }

      id = R.id.img_rentcar;
      ImageView imgRentcar = ViewBindings.findChildViewById(rootView, id);
      if (imgRentcar == null) {
        break missingId;
      }

      id = R.id.img_repair;
      ImageView imgRepair = ViewBindings.findChildViewById(rootView, id);
      if (imgRepair == null) {
        break missingId;
      }

      id = R.id.img_taxistand;
      ImageView imgTaxistand = ViewBindings.findChildViewById(rootView, id);
      if (imgTaxistand == null) {
        break missingId;
      }

      id = R.id.ll_carwash;
      LinearLayout llCarwash = ViewBindings.findChildViewById(rootView, id);
      if (llCarwash == null) {
        break missingId;
      }

      id = R.id.ll_dealer;
      LinearLayout llDealer = ViewBindings.findChildViewById(rootView, id);
      if (llDealer == null) {
        break missingId;
      }

      id = R.id.ll_fuel;
      LinearLayout llFuel = ViewBindings.findChildViewById(rootView, id);
      if (llFuel == null) {
        break missingId;
      }

      id = R.id.ll_parking;
      LinearLayout llParking = ViewBindings.findChildViewById(rootView, id);
      if (llParking == null) {
        break missingId;
      }

      id = R.id.ll_rentcar;
      LinearLayout llRentcar = ViewBindings.findChildViewById(rootView, id);
      if (llRentcar == null) {
        break missingId;
      }

      id = R.id.ll_repair;
      LinearLayout llRepair = ViewBindings.findChildViewById(rootView, id);
      if (llRepair == null) {
        break missingId;
      }

      id = R.id.ll_taxistand;
      LinearLayout llTaxistand = ViewBindings.findChildViewById(rootView, id);
      if (llTaxistand == null) {
        break missingId;
      }

      id = R.id.wv_map;
      // Final lookup. Past this point every required view exists.
      WebView wvMap = ViewBindings.findChildViewById(rootView, id);
      if (wvMap == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException only once every child has been found.
      return new ActivityMapBinding((LinearLayout) rootView, binding_head, imgCarwash, imgDealer,
          imgFuel, imgParking, imgRentcar, imgRepair, imgTaxistand, llCarwash, llDealer, llFuel,
          llParking, llRentcar, llRepair, llTaxistand, wvMap);
    }
    // id still holds the failed lookup's value. For example, if img_fuel was absent, the message
    // ends in id/img_fuel; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
