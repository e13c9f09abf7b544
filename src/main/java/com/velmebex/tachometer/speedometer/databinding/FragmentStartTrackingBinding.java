/*
 * Binds the fragment_start_tracking layout: three CustomTextview value fields, each paired with a
 * TextView label, plus a txt_startTracking TextView, all found beneath a LinearLayout root.
 * inflate builds the tree and passes its root to bind, which looks the seven views up one at a
 * time in a fixed order. The first lookup that returns null ends the search, and the method throws
 * with that id's resource name. Otherwise all seven views go to the private constructor.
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

import com.velmebex.tachometer.new_design.utils.UI.CustomTextview;
import com.velmebex.tachometer.speedometer.R;

public final class FragmentStartTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view carrying this id must be a CustomTextview or a subclass. A view of another class
   * fails with ClassCastException at the assignment in bind, before the null check.
   */
  @NonNull
  public final CustomTextview txtMainAvgSpeed;

  @NonNull
  public final TextView txtMainAvgSpeedText;

  @NonNull
  public final CustomTextview txtMainDistanceSpeed;

  @NonNull
  public final TextView txtMainDistanceSpeedText;

  @NonNull
  public final CustomTextview txtMainMaxSpeed;

  @NonNull
  public final TextView txtMainMaxSpeedText;

  @NonNull
  public final TextView txtStartTracking;

  /**
   * Only bind calls this constructor, and only after every argument has passed a null check; that
   * is what backs the NonNull annotations on the public fields.
   */
  private FragmentStartTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextview txtMainAvgSpeed, @NonNull TextView txtMainAvgSpeedText,
      @NonNull CustomTextview txtMainDistanceSpeed,
      @NonNull TextView txtMainDistanceSpeedText, @NonNull CustomTextview txtMainMaxSpeed,
      @NonNull TextView txtMainMaxSpeedText, @NonNull TextView txtStartTracking) {
    this.rootView = rootView;
    this.txtMainAvgSpeed = txtMainAvgSpeed;
    this.txtMainAvgSpeedText = txtMainAvgSpeedText;
    this.txtMainDistanceSpeed = txtMainDistanceSpeed;
    this.txtMainDistanceSpeedText = txtMainDistanceSpeedText;
    this.txtMainMaxSpeed = txtMainMaxSpeed;
    this.txtMainMaxSpeedText = txtMainMaxSpeedText;
    this.txtStartTracking = txtStartTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_start_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartTrackingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be
    // turned into a resource name below.
    int id;
    missingId: {
      id = R.id.txt_main_avgSpeed;
      CustomTextview txtMainAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtMainAvgSpeed == null) {
        break missingId;
      }

      id = R.id.txt_main_avgSpeedText;
      TextView txtMainAvgSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (txtMainAvgSpeedText == null) {
        break missingId;
      }

      id = R.id.txt_main_DistanceSpeed;
      CustomTextview txtMainDistanceSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtMainDistanceSpeed == null) {
        break missingId;
      }

      id = R.id.txt_main_DistanceSpeedText;
      TextView txtMainDistanceSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (txtMainDistanceSpeedText == null) {
        break missingId;
      }

      id = R.id.txt_main_maxSpeed;
      CustomTextview txtMainMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtMainMaxSpeed == null) {
        break missingId;
      }

      id = R.id.txt_main_maxSpeedText;
      TextView txtMainMaxSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (txtMainMaxSpeedText == null) {
        break missingId;
      }

      // As the seventh and final lookup, a missing txt_startTracking is reported only after the
      // six text views before it were all found.
      id = R.id.txt_startTracking;
      TextView txtStartTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtStartTracking == null) {
        break missingId;
      }

      return new FragmentStartTrackingBinding((LinearLayout) rootView, txtMainAvgSpeed,
          txtMainAvgSpeedText, txtMainDistanceSpeed, txtMainDistanceSpeedText, txtMainMaxSpeed,
          txtMainMaxSpeedText, txtStartTracking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
