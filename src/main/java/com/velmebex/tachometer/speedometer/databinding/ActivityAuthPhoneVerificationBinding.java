/*
 * Binds the eleven views of activity_auth_phone_verification to final fields: six AppCompat edit
 * fields, a LinearLayout, a progress bar and three text views. inflate builds the tree and passes
 * it to bind, which looks up each id in the order of the field list and constructs the binding
 * only when none is missing; otherwise it throws a NullPointerException carrying the missing id's
 * resource name. getRoot returns the root view, which bind casts to LinearLayout.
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

import com.velmebex.tachometer.speedometer.R;

public final class ActivityAuthPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText edOtpFirst;

  @NonNull
  public final AppCompatEditText edOtpFith;

  @NonNull
  public final AppCompatEditText edOtpForth;

  @NonNull
  public final AppCompatEditText edOtpSecond;

  @NonNull
  public final AppCompatEditText edOtpSixth;

  @NonNull
  public final AppCompatEditText edOtpThired;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  @NonNull
  public final AppCompatTextView txtLoginPhone;

  @NonNull
  public final AppCompatTextView txtResendOtp;

  @NonNull
  public final AppCompatTextView txtVerificatin;

  /**
   * Private, so bind is the only way to get an instance and every field is non-null.
   */
  private ActivityAuthPhoneVerificationBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText edOtpFirst, @NonNull AppCompatEditText edOtpFith,
      @NonNull AppCompatEditText edOtpForth, @NonNull AppCompatEditText edOtpSecond,
      @NonNull AppCompatEditText edOtpSixth, @NonNull AppCompatEditText edOtpThired,
      @NonNull LinearLayout llSubmit, @NonNull ContentLoadingProgressBar progressBar,
      @NonNull AppCompatTextView txtLoginPhone, @NonNull AppCompatTextView txtResendOtp,
      @NonNull AppCompatTextView txtVerificatin) {
    this.rootView = rootView;
    this.edOtpFirst = edOtpFirst;
    this.edOtpFith = edOtpFith;
    this.edOtpForth = edOtpForth;
    this.edOtpSecond = edOtpSecond;
    this.edOtpSixth = edOtpSixth;
    this.edOtpThired = edOtpThired;
    this.llSubmit = llSubmit;
    this.progressBar = progressBar;
    this.txtLoginPhone = txtLoginPhone;
    this.txtResendOtp = txtResendOtp;
    this.txtVerificatin = txtVerificatin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand only when asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_auth_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthPhoneVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six OTP fields are checked in the alphabetical order of their ids, so when several are
    // missing the message names the first in that order, for example ed_otp_fith before
    // ed_otp_second.
    missingId: {
      id = R.id.ed_otp_first;
      AppCompatEditText edOtpFirst = ViewBindings.findChildViewById(rootView, id);
      if (edOtpFirst == null) {
        break missingId;
      }

      id = R.id.ed_otp_fith;
      AppCompatEditText edOtpFith = ViewBindings.findChildViewById(rootView, id);
      if (edOtpFith == null) {
        break missingId;
      }

      id = R.id.ed_otp_forth;
      AppCompatEditText edOtpForth = ViewBindings.findChildViewById(rootView, id);
      if (edOtpForth == null) {
        break missingId;
      }

      id = R.id.ed_otp_second;
      AppCompatEditText edOtpSecond = ViewBindings.findChildViewById(rootView, id);
      if (edOtpSecond == null) {
        break missingId;
      }

      id = R.id.ed_otp_sixth;
      AppCompatEditText edOtpSixth = ViewBindings.findChildViewById(rootView, id);
      if (edOtpSixth == null) {
        break missingId;
      }

      id = R.id.ed_otp_thired;
      AppCompatEditText edOtpThired = ViewBindings.findChildViewById(rootView, id);
      if (edOtpThired == null) {
        break missingId;
      }

      id = R.id.ll_submit;
      // findChildViewById is generic, so if the view with this id is not a LinearLayout the
      // implicit cast at this assignment throws ClassCastException.
      LinearLayout llSubmit = ViewBindings.findChildViewById(rootView, id);
      if (llSubmit == null) {
        break missingId;
      }

      // The phone-number layout uses the same progressBar id; the lookup searches only under this
      // rootView, so the two do not mix.
      id = R.id.progressBar;
      ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txt_login_phone;
      AppCompatTextView txtLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtLoginPhone == null) {
        break missingId;
      }

      id = R.id.txt_resend_otp;
      AppCompatTextView txtResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (txtResendOtp == null) {
        break missingId;
      }

      id = R.id.txt_verificatin;
      AppCompatTextView txtVerificatin = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificatin == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityAuthPhoneVerificationBinding((LinearLayout) rootView, edOtpFirst, edOtpFith,
          edOtpForth, edOtpSecond, edOtpSixth, edOtpThired, llSubmit, progressBar, txtLoginPhone,
          txtResendOtp, txtVerificatin);
    }
    // id still holds the value of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
