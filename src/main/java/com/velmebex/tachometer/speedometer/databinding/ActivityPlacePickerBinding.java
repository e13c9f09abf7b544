/*
 * Gives typed access to the activity_place_picker layout, whose root is a ConstraintLayout holding
 * a pin image, a plain view under id pin_base_view, a CardView and a Button. inflate inflates the
 * layout without attaching, optionally adds it to the parent, and then calls bind. bind looks up
 * the four ids in the order pin, pin_base_view, searchCard, selectButton. It throws a
 * NullPointerException naming the first one that is absent, so every field of a returned instance
 * is non-null.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityPlacePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView pin;

  /**
   * Kept as a plain View, so bind accepts any view class under pin_base_view. Callers that need a
   * specific type must cast it themselves.
   */
  @NonNull
  public final View pinBaseView;

  @NonNull
  public final CardView searchCard;

  @NonNull
  public final Button selectButton;

  private ActivityPlacePickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pin,
      @NonNull View pinBaseView, @NonNull CardView searchCard, @NonNull Button selectButton) {
    this.rootView = rootView;
    this.pin = pin;
    this.pinBaseView = pinBaseView;
    this.searchCard = searchCard;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Passing true for attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin;
      ImageView pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.pin_base_view;
      View pinBaseView = ViewBindings.findChildViewById(rootView, id);
      if (pinBaseView == null) {
        break missingId;
      }

      id = R.id.searchCard;
      CardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other root type makes this cast throw
      // ClassCastException after all four lookups have succeeded.
      return new ActivityPlacePickerBinding((ConstraintLayout) rootView, pin, pinBaseView,
          searchCard, selectButton);
    }
    // When selectButton is absent, id still holds R.id.selectButton here, and the message ends
    // with its package:id/selectButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
