/*
 * Binds the five views of activity_auth_phone_number to public fields: two AppCompat edit fields,
 * a Material text input, a progress bar and a text view. inflate creates the view tree and hands
 * it to bind, which checks each id in turn and throws on the first one it cannot find instead of
 * returning a partial binding.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.velmebex.tachometer.speedometer.R;

public final class ActivityAuthPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editCountry;

  @NonNull
  public final AppCompatEditText edtNumber;

  @NonNull
  public final TextInputEditText edtUsername;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtNxt;

  /**
   * Reached only through bind, after all five views were found.
   */
  private ActivityAuthPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editCountry, @NonNull AppCompatEditText edtNumber,
      @NonNull TextInputEditText edtUsername,
      @NonNull ContentLoadingProgressBar progressBar, @NonNull AppCompatTextView txtNxt) {
    this.rootView = rootView;
    this.editCountry = editCountry;
    this.edtNumber = edtNumber;
    this.edtUsername = edtUsername;
    this.progressBar = progressBar;
    this.txtNxt = txtNxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent while the add happens on the next line; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_auth_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout fails the cast at the end with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public static ActivityAuthPhoneNumberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in field order; if edt_Number is absent the block is left with id still holding
    // that id, and the exception message names it.
    missingId: {
      id = R.id.edit_country;
      AppCompatEditText editCountry = ViewBindings.findChildViewById(rootView, id);
      if (editCountry == null) {
        break missingId;
      }

      id = R.id.edt_Number;
      AppCompatEditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.edt_username;
      TextInputEditText edtUsername = ViewBindings.findChildViewById(rootView, id);
      if (edtUsername == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_nxt;
      AppCompatTextView txtNxt = ViewBindings.findChildViewById(rootView, id);
      if (txtNxt == null) {
        break missingId;
      }

      return new ActivityAuthPhoneNumberBinding((LinearLayout) rootView, editCountry, edtNumber,
          edtUsername, progressBar, txtNxt);
    }
    // getResourceName gives the full resource name, so the message shows the missing id's name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
