/*
 * Binds the header layout, exposing two ImageViews and a title TextView under a LinearLayout root.
 * It is used both on its own through inflate and nested, where FragmentMainTaskBinding passes the
 * header's root view to bind. bind checks img_back, img_reset and txt_headertitle in that order
 * and throws naming the first one it does not find.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final TextView txtHeadertitle;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ImageView imgReset, @NonNull TextView txtHeadertitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgReset = imgReset;
    this.txtHeadertitle = txtHeadertitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment, when asked for,
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.txt_headertitle;
      TextView txtHeadertitle = ViewBindings.findChildViewById(rootView, id);
      if (txtHeadertitle == null) {
        break missingId;
      }

      // Because bind casts the given view to LinearLayout, the view that carries the head id in an
      // enclosing layout must be a LinearLayout too.
      return new HeaderBinding((LinearLayout) rootView, imgBack, imgReset, txtHeadertitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
