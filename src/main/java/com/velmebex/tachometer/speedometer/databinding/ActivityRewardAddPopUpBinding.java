/*
 * Gives typed access to the activity_reward_add_pop_up layout. It holds a FrameLayout under
 * fl_watch_now, two image views, a LinearLayout and two text views, and it exposes the root a
 * second time as activityMain. inflate inflates without attaching, optionally adds the result to
 * the parent, and then calls bind. bind casts the root first and then resolves the six child ids
 * in order. It throws a NullPointerException naming the first missing id, so a returned instance
 * has all fields set.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityRewardAddPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, so getRoot() and activityMain are interchangeable, and a
   * change made through one shows in the other.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final FrameLayout flWatchNow;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout llAtmFinder;

  @NonNull
  public final TextView tvVideoStarting;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: bind is the only caller, and it passes the root twice, once as rootView and once as
   * activityMain.
   */
  private ActivityRewardAddPopUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull FrameLayout flWatchNow,
      @NonNull ImageView imgClose, @NonNull ImageView imgReward,
      @NonNull LinearLayout llAtmFinder, @NonNull TextView tvVideoStarting,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.flWatchNow = flWatchNow;
    this.imgClose = imgClose;
    this.imgReward = imgReward;
    this.llAtmFinder = llAtmFinder;
    this.tvVideoStarting = tvVideoStarting;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardAddPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardAddPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. Attachment, when asked for, is done by addView below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_reward_add_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardAddPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout itself is the activityMain view
      LinearLayout activityMain = (LinearLayout) rootView;

      // No id is looked up for the root, so bind succeeds whether or not the root carries an id.
      id = R.id.fl_watch_now;
      FrameLayout flWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (flWatchNow == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.ll_atm_finder;
      LinearLayout llAtmFinder = ViewBindings.findChildViewById(rootView, id);
      if (llAtmFinder == null) {
        break missingId;
      }

      id = R.id.tvVideoStarting;
      TextView tvVideoStarting = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStarting == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityRewardAddPopUpBinding((LinearLayout) rootView, activityMain, flWatchNow,
          imgClose, imgReward, llAtmFinder, tvVideoStarting, txtTitle);
    }
    // id holds the last id set before the break. For example, it is R.id.img_reward when that view
    // is absent, giving a message ending in id/img_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
