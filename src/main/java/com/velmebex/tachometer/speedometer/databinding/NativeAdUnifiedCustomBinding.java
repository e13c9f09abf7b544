/*
 * Gives typed access to the views of a native ad layout whose root is a NativeAdView: icon, body,
 * call-to-action button, headline, image, media, price and store. The inflate overloads build the
 * tree from the layout resource and delegate to bind. bind resolves all eight children in field
 * order and only then constructs the holder, so a returned instance never has a null field. A tree
 * missing any of these ids makes bind throw rather than return a partial binding.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.velmebex.tachometer.speedometer.R;

public final class NativeAdUnifiedCustomBinding implements ViewBinding {
  /**
   * Typed as NativeAdView, so getRoot returns it without a cast; bind casts the incoming view, and
   * a root of another type throws ClassCastException there.
   */
  @NonNull
  private final com.google.android.gms.ads.nativead.NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final TextView adStore;

  private NativeAdUnifiedCustomBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull ImageView adImage, @NonNull MediaView adMedia, @NonNull TextView adPrice,
      @NonNull TextView adStore) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adImage = adImage;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStore = adStore;
  }

  @Override
  @NonNull
  public com.google.android.gms.ads.nativead.NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdUnifiedCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdUnifiedCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachToParent set to true with a null
    // parent throws when addView is called on it.
    View root = inflater.inflate(R.layout.native_ad_unified_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdUnifiedCustomBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, body, call to action, headline, image, media, price, store;
    // the first null breaks out with id still naming that view, and the later views are never
    // searched. For example, if only ad_price is absent, id is R.id.ad_price when the block exits
    // and the message reports that name.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = ViewBindings.findChildViewById(rootView, id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      return new NativeAdUnifiedCustomBinding((NativeAdView) rootView, adAppIcon, adBody,
          adCallToAction, adHeadline, adImage, adMedia, adPrice, adStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
