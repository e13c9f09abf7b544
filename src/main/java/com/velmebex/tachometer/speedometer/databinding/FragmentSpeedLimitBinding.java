/*
 * Binds the fragment_speed_limit layout, exposing a ScrollingValuePicker and a TextView beneath
 * its LinearLayout root. The inflate overloads build the tree and pass its root to bind. bind
 * searches for myScrollingValuePicker first and txt_activeReminder second, and returns the wrapper
 * only when both exist.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;
import com.tistory.dwfox.dwrulerviewlibrary.view.ScrollingValuePicker;

public final class FragmentSpeedLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollingValuePicker myScrollingValuePicker;

  @NonNull
  public final TextView txtActiveReminder;

  private FragmentSpeedLimitBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollingValuePicker myScrollingValuePicker,
      @NonNull TextView txtActiveReminder) {
    this.rootView = rootView;
    this.myScrollingValuePicker = myScrollingValuePicker;
    this.txtActiveReminder = txtActiveReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, because the view is
    // attached afterward with addView. Passing parent still lets the inflater build layout
    // parameters from it.
    View root = inflater.inflate(R.layout.fragment_speed_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedLimitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.myScrollingValuePicker;
      ScrollingValuePicker myScrollingValuePicker = ViewBindings.findChildViewById(rootView, id);
      if (myScrollingValuePicker == null) {
        // Leaving the block here skips the second lookup, so the error names
        // myScrollingValuePicker even if txt_activeReminder is also absent.
        break missingId;
      }

      id = R.id.txt_activeReminder;
      TextView txtActiveReminder = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveReminder == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSpeedLimitBinding((LinearLayout) rootView, myScrollingValuePicker,
          txtActiveReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
