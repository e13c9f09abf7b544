/*
 * Binds the map_activit_history layout: a LinearLayout root with an included header and a
 * FrameLayout. The header view is found by id and wrapped with HeaderBinding.bind, so head exposes
 * the header's own views rather than the raw View. As in the other bindings, inflate ends in bind,
 * which either builds the binding or throws naming the first missing id.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class MapActivitHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderBinding head;

  @NonNull
  public final FrameLayout llMap;

  private MapActivitHistoryBinding(@NonNull LinearLayout rootView, @NonNull HeaderBinding head,
      @NonNull FrameLayout llMap) {
    this.rootView = rootView;
    this.head = head;
    this.llMap = llMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_activit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivitHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The header is looked up as a plain View, because it is handed to HeaderBinding.bind rather
      // than stored directly.
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Runs before ll_map is looked up, so a failure thrown inside HeaderBinding.bind leaves this
      // method directly and does not go through the missing-id message below.
      HeaderBinding binding_head = HeaderBinding.bind(head);

      id = R.id.ll_map;
      FrameLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException at this cast.
      return new MapActivitHistoryBinding((LinearLayout) rootView, binding_head, llMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
