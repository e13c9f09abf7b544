/*
 * Wraps the footer layout: inflate inflates it and passes the root to bind, which finds the
 * ImageView with id powered_by_google and stores it beside the LinearLayout root. Code that holds
 * the binding reaches both through its field and getRoot.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView poweredByGoogle;

  private FooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView poweredByGoogle) {
    this.rootView = rootView;
    this.poweredByGoogle = poweredByGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Any failed lookup breaks out of the labeled block and skips the return. id still holds the
      // id that was sought, so the message below names that resource, here the powered_by_google
      // entry.
      id = R.id.powered_by_google;
      ImageView poweredByGoogle = ViewBindings.findChildViewById(rootView, id);
      if (poweredByGoogle == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout; any other type raises
      // ClassCastException.
      return new FooterBinding((LinearLayout) rootView, poweredByGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
