/*
 * Binds the list_item_task row layout, whose LinearLayout root holds three ImageViews and four
 * TextViews for a task name, a location name, a state and a last distance. inflate creates the row
 * and passes it to bind, which looks up all seven children by id in a fixed order. The binding is
 * built only when every lookup succeeds; otherwise a NullPointerException names the first id that
 * could not be found.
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

public final class ListItemTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconRepeatable;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textLastDistance;

  @NonNull
  public final TextView textLocationName;

  @NonNull
  public final TextView textState;

  @NonNull
  public final TextView textTaskName;

  private ListItemTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconRepeatable,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView textLastDistance, @NonNull TextView textLocationName,
      @NonNull TextView textState, @NonNull TextView textTaskName) {
    this.rootView = rootView;
    this.iconRepeatable = iconRepeatable;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textLastDistance = textLastDistance;
    this.textLocationName = textLocationName;
    this.textState = textState;
    this.textTaskName = textTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView does so only when attachToParent is
    // true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order below and all of them are required. Trace: if only
    // text_state is missing, the first five succeed, id is set to R.id.text_state, the lookup
    // returns null and the break skips the constructor. The message then names text_state, even if
    // text_task_name is also absent.
    missingId: {
      id = R.id.icon_repeatable;
      ImageView iconRepeatable = ViewBindings.findChildViewById(rootView, id);
      if (iconRepeatable == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.text_last_distance;
      TextView textLastDistance = ViewBindings.findChildViewById(rootView, id);
      if (textLastDistance == null) {
        break missingId;
      }

      id = R.id.text_location_name;
      TextView textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      id = R.id.text_state;
      TextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.text_task_name;
      TextView textTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textTaskName == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws a ClassCastException
      // here.
      return new ListItemTaskBinding((LinearLayout) rootView, iconRepeatable, imageView2,
          imageView3, textLastDistance, textLocationName, textState, textTaskName);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
