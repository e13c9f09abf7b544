/*
 * Binds the list_item_location row layout: a ConstraintLayout root holding a delete ImageButton
 * and a TextView for a location name. inflate builds the row and delegates to bind, so the same
 * lookup and failure rules apply whether a caller inflates a new row or binds one it already has.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ListItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final TextView textLocationName;

  private ListItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonDelete, @NonNull TextView textLocationName) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.textLocationName = textLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout parameters here; the root is added to
    // parent only if attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both children must be present; the first lookup that returns null breaks out with its id
    // still in id, so button_delete is reported ahead of text_location_name.
    missingId: {
      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.text_location_name;
      TextView textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException at this cast.
      return new ListItemLocationBinding((ConstraintLayout) rootView, buttonDelete,
          textLocationName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
