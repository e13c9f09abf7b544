/*
 * Holds typed references to the views of the content_detail layout, whose root is a
 * NestedScrollView. Callers get an instance from one of the two inflate methods, which inflate the
 * layout and pass the new root to bind, or by calling bind on a view tree that is already
 * inflated. bind looks up nineteen children by ID in a fixed order and builds the binding only
 * when all of them are found; otherwise it throws, naming the first ID that was absent. Once
 * built, the instance only exposes the root and the child views and keeps no other state.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ContentDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type gives callers a NestedScrollView
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The three Guideline fields are ConstraintLayout guides; they are bound like the other
   * children, so the layout must declare them under these IDs even though they draw nothing.
   */
  @NonNull
  public final Guideline guideVer72dp;

  @NonNull
  public final Guideline guideVerEnd16dp;

  @NonNull
  public final Guideline guidelineVertical16dp;

  /**
   * Each view field here is final and non-null because it is assigned once, from a lookup that
   * bind has already checked.
   */
  @NonNull
  public final ImageView iconAlarm;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconNote;

  @NonNull
  public final ImageView iconReplay;

  @NonNull
  public final ImageView iconTime;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textAlarm;

  @NonNull
  public final TextView textDateInterval;

  @NonNull
  public final TextView textLocationName;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textReminderRange;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textTaskName;

  @NonNull
  public final TextView textTaskState;

  @NonNull
  public final TextView textTimeRange;

  /**
   * Private so that every instance comes from bind, which makes sure none of these arguments is
   * null.
   */
  private ContentDetailBinding(@NonNull NestedScrollView rootView, @NonNull Guideline guideVer72dp,
      @NonNull Guideline guideVerEnd16dp, @NonNull Guideline guidelineVertical16dp,
      @NonNull ImageView iconAlarm, @NonNull ImageView iconLocation, @NonNull ImageView iconNote,
      @NonNull ImageView iconReplay, @NonNull ImageView iconTime, @NonNull ImageView imageView,
      @NonNull TextView textAlarm, @NonNull TextView textDateInterval,
      @NonNull TextView textLocationName, @NonNull TextView textNote,
      @NonNull TextView textReminderRange, @NonNull TextView textRepeat,
      @NonNull TextView textTaskName, @NonNull TextView textTaskState,
      @NonNull TextView textTimeRange) {
    this.rootView = rootView;
    this.guideVer72dp = guideVer72dp;
    this.guideVerEnd16dp = guideVerEnd16dp;
    this.guidelineVertical16dp = guidelineVertical16dp;
    this.iconAlarm = iconAlarm;
    this.iconLocation = iconLocation;
    this.iconNote = iconNote;
    this.iconReplay = iconReplay;
    this.iconTime = iconTime;
    this.imageView = imageView;
    this.textAlarm = textAlarm;
    this.textDateInterval = textDateInterval;
    this.textLocationName = textLocationName;
    this.textNote = textNote;
    this.textReminderRange = textReminderRange;
    this.textRepeat = textRepeat;
    this.textTaskName = textTaskName;
    this.textTaskState = textTaskState;
    this.textTimeRange = textTimeRange;
  }

  /**
   * Satisfies ViewBinding; the return type narrows View to NestedScrollView, matching the cast
   * made in bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater does not turn the root's XML layout attributes into
   * LayoutParams and the root stays detached.
   */
  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root that suit the
    // parent's type. attachToRoot stays false because with true the inflater would return the
    // parent instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.content_detail, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root while still
    // placing it in the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any content_detail tree that is already inflated. The cast below fails with
   * ClassCastException if rootView is not a NestedScrollView.
   */
  @NonNull
  public static ContentDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw after it. id is
    // declared outside the block, so the last value assigned to it, the ID that was not found, can
    // still be read there.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing the earliest one
      // is reported. For example, a tree that lacks both icon_alarm and text_note reports
      // icon_alarm.
      id = R.id.guide_ver_72dp;
      Guideline guideVer72dp = ViewBindings.findChildViewById(rootView, id);
      if (guideVer72dp == null) {
        break missingId;
      }

      id = R.id.guide_ver_end_16dp;
      Guideline guideVerEnd16dp = ViewBindings.findChildViewById(rootView, id);
      if (guideVerEnd16dp == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_16dp;
      Guideline guidelineVertical16dp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical16dp == null) {
        break missingId;
      }

      id = R.id.icon_alarm;
      ImageView iconAlarm = ViewBindings.findChildViewById(rootView, id);
      if (iconAlarm == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_note;
      ImageView iconNote = ViewBindings.findChildViewById(rootView, id);
      if (iconNote == null) {
        break missingId;
      }

      id = R.id.icon_replay;
      ImageView iconReplay = ViewBindings.findChildViewById(rootView, id);
      if (iconReplay == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_alarm;
      TextView textAlarm = ViewBindings.findChildViewById(rootView, id);
      if (textAlarm == null) {
        break missingId;
      }

      id = R.id.text_date_interval;
      TextView textDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (textDateInterval == null) {
        break missingId;
      }

      id = R.id.text_location_name;
      TextView textLocationName = ViewBindings.findChildViewById(rootView, id);
      if (textLocationName == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_reminder_range;
      TextView textReminderRange = ViewBindings.findChildViewById(rootView, id);
      if (textReminderRange == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      TextView textRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.text_task_name;
      TextView textTaskName = ViewBindings.findChildViewById(rootView, id);
      if (textTaskName == null) {
        break missingId;
      }

      id = R.id.text_task_state;
      TextView textTaskState = ViewBindings.findChildViewById(rootView, id);
      if (textTaskState == null) {
        break missingId;
      }

      id = R.id.text_time_range;
      TextView textTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (textTimeRange == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have returned non-null views.
      return new ContentDetailBinding((NestedScrollView) rootView, guideVer72dp, guideVerEnd16dp,
          guidelineVertical16dp, iconAlarm, iconLocation, iconNote, iconReplay, iconTime, imageView,
          textAlarm, textDateInterval, textLocationName, textNote, textReminderRange, textRepeat,
          textTaskName, textTaskState, textTimeRange);
    }
    // getResourceName turns the numeric ID into its "package:id/name" form, for example one ending
    // in id/text_repeat, so the message names the view instead of a number. It throws
    // Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries its name, so no binding is
    // ever returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
