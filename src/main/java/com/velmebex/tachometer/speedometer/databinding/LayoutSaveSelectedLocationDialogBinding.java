/*
 * Gives typed access to the views of the layout_save_selected_location_dialog layout: two
 * TextViews, an ImageView and an EditText under a LinearLayout root. Callers either call inflate,
 * which builds the view tree and passes it to bind, or call bind directly on a tree they already
 * hold. Both paths end in the private constructor, so every instance holds all four child views
 * non-null.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class LayoutSaveSelectedLocationDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChange;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final ImageView confirmLocationEditNameButton;

  @NonNull
  public final EditText locationNameInput;

  private LayoutSaveSelectedLocationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChange, @NonNull TextView btnProceed,
      @NonNull ImageView confirmLocationEditNameButton, @NonNull EditText locationNameInput) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnProceed = btnProceed;
    this.confirmLocationEditNameButton = confirmLocationEditNameButton;
    this.locationNameInput = locationNameInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveSelectedLocationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attaching, so parent only supplies layout parameters and
   * the root is added here instead; passing true with a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static LayoutSaveSelectedLocationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_save_selected_location_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveSelectedLocationDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id of each lookup is stored before the search, so a break leaves id holding the first
    // view that is absent. For example, if both btn_change and btn_proceed are gone, btn_change is
    // reported.
    missingId: {
      id = R.id.btn_change;
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btn_proceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.confirmLocationEditNameButton;
      ImageView confirmLocationEditNameButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmLocationEditNameButton == null) {
        break missingId;
      }

      id = R.id.locationNameInput;
      EditText locationNameInput = ViewBindings.findChildViewById(rootView, id);
      if (locationNameInput == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if bind is handed a root that is not a LinearLayout.
      return new LayoutSaveSelectedLocationDialogBinding((LinearLayout) rootView, btnChange,
          btnProceed, confirmLocationEditNameButton, locationNameInput);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
