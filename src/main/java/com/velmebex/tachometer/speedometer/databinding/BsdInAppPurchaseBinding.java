/*
 * Binds the bsd_in_app_purchase layout, whose root is a LinearLayoutCompat holding an image, a
 * LinearLayout, four text views and a header view. bind looks the children up by id in a fixed
 * order, wraps the header view in its own BsdHeaderBinding, and passes everything to the private
 * constructor. Callers reach the header's root through llBsdHeader.getRoot(). If a child is
 * absent, bind throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class BsdInAppPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgRemoveAds;

  /**
   * A nested binding rather than a view, built by BsdHeaderBinding.bind from the view with id
   * llBsdHeader.
   */
  @NonNull
  public final BsdHeaderBinding llBsdHeader;

  /**
   * Set from the root in bind, so llFontLanguage and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayoutCompat llFontLanguage;

  @NonNull
  public final LinearLayout llUpgradeOption;

  @NonNull
  public final AppCompatTextView txtLifetimePrice;

  @NonNull
  public final AppCompatTextView txtNotNow;

  @NonNull
  public final AppCompatTextView txtPurchase;

  @NonNull
  public final AppCompatTextView txtRestore;

  private BsdInAppPurchaseBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgRemoveAds, @NonNull BsdHeaderBinding llBsdHeader,
      @NonNull LinearLayoutCompat llFontLanguage, @NonNull LinearLayout llUpgradeOption,
      @NonNull AppCompatTextView txtLifetimePrice, @NonNull AppCompatTextView txtNotNow,
      @NonNull AppCompatTextView txtPurchase, @NonNull AppCompatTextView txtRestore) {
    this.rootView = rootView;
    this.imgRemoveAds = imgRemoveAds;
    this.llBsdHeader = llBsdHeader;
    this.llFontLanguage = llFontLanguage;
    this.llUpgradeOption = llUpgradeOption;
    this.txtLifetimePrice = txtLifetimePrice;
    this.txtNotNow = txtNotNow;
    this.txtPurchase = txtPurchase;
    this.txtRestore = txtRestore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; when attachToParent is true, addView below attaches the
    // root and parent must be non-null.
    View root = inflater.inflate(R.layout.bsd_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdInAppPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgRemoveAds;
      AppCompatImageView imgRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAds == null) {
        break missingId;
      }

      id = R.id.llBsdHeader;
      // Looked up as a plain View because the header gets its own binding; its concrete type is
      // checked later by the cast inside BsdHeaderBinding.bind.
      View llBsdHeader = ViewBindings.findChildViewById(rootView, id);
      if (llBsdHeader == null) {
        break missingId;
      }
      // A header view that is not a LinearLayout fails here with ClassCastException instead of the
      // missing-view exception.
      BsdHeaderBinding binding_llBsdHeader = BsdHeaderBinding.bind(llBsdHeader);

      // Root cast; a root that is not a LinearLayoutCompat throws ClassCastException here, after
      // the first two lookups have already passed.
      LinearLayoutCompat llFontLanguage = (LinearLayoutCompat) rootView;

      id = R.id.llUpgradeOption;
      LinearLayout llUpgradeOption = ViewBindings.findChildViewById(rootView, id);
      if (llUpgradeOption == null) {
        break missingId;
      }

      id = R.id.txtLifetimePrice;
      AppCompatTextView txtLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLifetimePrice == null) {
        break missingId;
      }

      id = R.id.txtNotNow;
      AppCompatTextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txtPurchase;
      AppCompatTextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      id = R.id.txtRestore;
      AppCompatTextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      return new BsdInAppPurchaseBinding((LinearLayoutCompat) rootView, imgRemoveAds,
          binding_llBsdHeader, llFontLanguage, llUpgradeOption, txtLifetimePrice, txtNotNow,
          txtPurchase, txtRestore);
    }
    // Example: if imgRemoveAds and llBsdHeader are found but llUpgradeOption is not, id holds
    // R.id.llUpgradeOption and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
