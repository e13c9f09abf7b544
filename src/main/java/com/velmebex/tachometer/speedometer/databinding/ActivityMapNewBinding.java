/*
 * Holds typed references to the views of the activity_map_new layout so callers can reach them
 * without their own lookups. Callers get an instance through inflate, which inflates the layout
 * and hands its root to bind, or by calling bind directly on a root that is already inflated. The
 * constructor is private, so these are the only ways to get an instance. bind resolves every
 * required id in a fixed order and fails with a NullPointerException naming the first id it cannot
 * find, so a built instance has every field set. The header region is wrapped in its own
 * HeaderBinding rather than kept as a plain view.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityMapNewBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the supplied root to
   * LinearLayout, so this is the same object that was passed in.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the view found under R.id.head, built by HeaderBinding.bind so the header's own
   * children are reachable through it.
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
  public final LinearLayout linearCurrentSpeed;

  @NonNull
  public final LinearLayout llCarTitle;

  @NonNull
  public final LinearLayout llCarwash;

  @NonNull
  public final LinearLayout llDealer;

  @NonNull
  public final LinearLayout llFuel;

  /**
   * Declared as a FrameLayout, unlike the other ll-prefixed fields. The view with id ll_map must
   * therefore be a FrameLayout, or bind fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout llMap;

  @NonNull
  public final LinearLayout llParking;

  @NonNull
  public final LinearLayout llRentcar;

  @NonNull
  public final LinearLayout llRepair;

  @NonNull
  public final LinearLayout llTaxistand;

  @NonNull
  public final TextView txtCurrentSpeed;

  @NonNull
  public final TextView txtCurrentSpeedValue;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDistanceValue;

  /**
   * Typed as Button despite its txt prefix. bind casts whatever view has id txt_get_loc to Button.
   */
  @NonNull
  public final Button txtGetLoc;

  /**
   * Private: only bind creates instances, and only after it has confirmed that each lookup
   * returned a view.
   */
  private ActivityMapNewBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding head,
      @NonNull ImageView imgCarwash, @NonNull ImageView imgDealer, @NonNull ImageView imgFuel,
      @NonNull ImageView imgParking, @NonNull ImageView imgRentcar, @NonNull ImageView imgRepair,
      @NonNull ImageView imgTaxistand, @NonNull LinearLayout linearCurrentSpeed,
      @NonNull LinearLayout llCarTitle, @NonNull LinearLayout llCarwash,
      @NonNull LinearLayout llDealer, @NonNull LinearLayout llFuel, @NonNull FrameLayout llMap,
      @NonNull LinearLayout llParking, @NonNull LinearLayout llRentcar,
      @NonNull LinearLayout llRepair, @NonNull LinearLayout llTaxistand,
      @NonNull TextView txtCurrentSpeed, @NonNull TextView txtCurrentSpeedValue,
      @NonNull TextView txtDistance, @NonNull TextView txtDistanceValue,
      @NonNull Button txtGetLoc) {
    this.rootView = rootView;
    this.head = head;
    this.imgCarwash = imgCarwash;
    this.imgDealer = imgDealer;
    this.imgFuel = imgFuel;
    this.imgParking = imgParking;
    this.imgRentcar = imgRentcar;
    this.imgRepair = imgRepair;
    this.imgTaxistand = imgTaxistand;
    this.linearCurrentSpeed = linearCurrentSpeed;
    this.llCarTitle = llCarTitle;
    this.llCarwash = llCarwash;
    this.llDealer = llDealer;
    this.llFuel = llFuel;
    this.llMap = llMap;
    this.llParking = llParking;
    this.llRentcar = llRentcar;
    this.llRepair = llRepair;
    this.llTaxistand = llTaxistand;
    this.txtCurrentSpeed = txtCurrentSpeed;
    this.txtCurrentSpeedValue = txtCurrentSpeedValue;
    this.txtDistance = txtDistance;
    this.txtDistanceValue = txtDistanceValue;
    this.txtGetLoc = txtGetLoc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the inflater returns the layout root itself rather
    // than the parent. parent is still given so that the root's layout parameters come from it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_map_new, parent, false);
    // If attachToParent is true and parent is null, this throws at addView, so callers must pass a
    // parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapNewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the block is left early it still holds the id that
    // failed and can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below; only reaching
    // the end returns an instance. Lookups run in field order, so when several ids are missing
    // only the first is reported. For example, if img_carwash is present but img_dealer is not, id
    // holds R.id.img_dealer when the break happens.
    missingId: {
      id = R.id.head;
      // findChildViewById searches below rootView. Its generic result is cast to the declared type
      // on assignment, so a view of the wrong class throws ClassCastException instead of returning
      // null.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Hands the lookups for the header's own children to HeaderBinding.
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

      id = R.id.linearCurrentSpeed;
      LinearLayout linearCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (linearCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.ll_car_title;
      LinearLayout llCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCarTitle == null) {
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

      id = R.id.ll_map;
      FrameLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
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

      id = R.id.txtCurrentSpeed;
      TextView txtCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.txtCurrentSpeedValue;
      TextView txtCurrentSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentSpeedValue == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDistanceValue;
      TextView txtDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceValue == null) {
        break missingId;
      }

      id = R.id.txt_get_loc;
      Button txtGetLoc = ViewBindings.findChildViewById(rootView, id);
      if (txtGetLoc == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type, even though every child was found.
      return new ActivityMapNewBinding((LinearLayout) rootView, binding_head, imgCarwash, imgDealer,
          imgFuel, imgParking, imgRentcar, imgRepair, imgTaxistand, linearCurrentSpeed, llCarTitle,
          llCarwash, llDealer, llFuel, llMap, llParking, llRentcar, llRepair, llTaxistand,
          txtCurrentSpeed, txtCurrentSpeedValue, txtDistance, txtDistanceValue, txtGetLoc);
    }
    // getResourceName turns the numeric id into its package:type/name form. A missing img_fuel is
    // reported as Missing required view with ID: <package>:id/img_fuel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
