/*
 * Binds the banner_ad layout, whose LinearLayout root holds a child LinearLayout with id adView.
 * bind finds that child, then stores the root twice, as rootView and as llBannerMain. It throws a
 * NullPointerException naming adView if that child is absent.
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

public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain LinearLayout, so this binding holds no ad view object of its own.
   */
  @NonNull
  public final LinearLayout adView;

  @NonNull
  public final LinearLayout llBannerMain;

  private BannerAdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adView,
      @NonNull LinearLayout llBannerMain) {
    this.rootView = rootView;
    this.adView = adView;
    this.llBannerMain = llBannerMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView below attaches the root when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.adView;
      LinearLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // llBannerMain is the root itself, so it and getRoot() are the same object.
      LinearLayout llBannerMain = (LinearLayout) rootView;

      return new BannerAdBinding((LinearLayout) rootView, adView, llBannerMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
