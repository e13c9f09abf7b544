/*
 * Wraps the views of the content_creator_schedule layout in one object with a typed field for each
 * child. Both inflate overloads pass through bind, and bind is the only way to build an instance,
 * because the constructor is private. bind fetches twenty-two children by ID in a fixed order and
 * also reuses the root itself as layoutContentSchedule. The first view that is absent stops the
 * process with an exception naming its ID. After construction, the object holds only final
 * references and performs no further lookups.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ContentCreatorScheduleBinding implements ViewBinding {
  /**
   * The view that bind was given, cast to ConstraintLayout. It is returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerAboveDate;

  @NonNull
  public final ImageView dividerAboveRepeat;

  @NonNull
  public final ImageView dividerBelowSchedule;

  @NonNull
  public final Guideline guideVer16dp;

  @NonNull
  public final Guideline guideVer72dp;

  @NonNull
  public final ImageView iconDate;

  @NonNull
  public final ImageView iconRepeat;

  @NonNull
  public final ImageView iconTime;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to this field rather
   * than searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutContentSchedule;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutDateFrom;

  @NonNull
  public final LinearLayout layoutDateTo;

  @NonNull
  public final LinearLayout layoutTimeFrom;

  @NonNull
  public final LinearLayout layoutTimeInterval;

  @NonNull
  public final LinearLayout layoutTimeTo;

  /**
   * This field and switchRepeat are plain references. No listener or initial state is set here, so
   * any wiring between them happens wherever this binding is used.
   */
  @NonNull
  public final Switch switchAnytime;

  @NonNull
  public final Switch switchRepeat;

  @NonNull
  public final TextView textDateFrom;

  @NonNull
  public final TextView textDateTo;

  @NonNull
  public final TextView textTimeFrom;

  @NonNull
  public final TextView textTimeTo;

  @NonNull
  public final TextView tvDateInterval;

  /**
   * References the stub itself, not the layout it may later inflate. After ViewStub.inflate the
   * stub is removed from the hierarchy, yet this field keeps pointing at it.
   */
  @NonNull
  public final ViewStub viewStubRepeat;

  /**
   * Stores exactly what bind passes. Every argument was null-checked first, except
   * layoutContentSchedule and rootView, which are the root cast to ConstraintLayout.
   */
  private ContentCreatorScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerAboveDate, @NonNull ImageView dividerAboveRepeat,
      @NonNull ImageView dividerBelowSchedule, @NonNull Guideline guideVer16dp,
      @NonNull Guideline guideVer72dp, @NonNull ImageView iconDate, @NonNull ImageView iconRepeat,
      @NonNull ImageView iconTime, @NonNull ConstraintLayout layoutContentSchedule,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutDateFrom,
      @NonNull LinearLayout layoutDateTo, @NonNull LinearLayout layoutTimeFrom,
      @NonNull LinearLayout layoutTimeInterval, @NonNull LinearLayout layoutTimeTo,
      @NonNull Switch switchAnytime, @NonNull Switch switchRepeat, @NonNull TextView textDateFrom,
      @NonNull TextView textDateTo, @NonNull TextView textTimeFrom, @NonNull TextView textTimeTo,
      @NonNull TextView tvDateInterval, @NonNull ViewStub viewStubRepeat) {
    this.rootView = rootView;
    this.dividerAboveDate = dividerAboveDate;
    this.dividerAboveRepeat = dividerAboveRepeat;
    this.dividerBelowSchedule = dividerBelowSchedule;
    this.guideVer16dp = guideVer16dp;
    this.guideVer72dp = guideVer72dp;
    this.iconDate = iconDate;
    this.iconRepeat = iconRepeat;
    this.iconTime = iconTime;
    this.layoutContentSchedule = layoutContentSchedule;
    this.layoutDate = layoutDate;
    this.layoutDateFrom = layoutDateFrom;
    this.layoutDateTo = layoutDateTo;
    this.layoutTimeFrom = layoutTimeFrom;
    this.layoutTimeInterval = layoutTimeInterval;
    this.layoutTimeTo = layoutTimeTo;
    this.switchAnytime = switchAnytime;
    this.switchRepeat = switchRepeat;
    this.textDateFrom = textDateFrom;
    this.textDateTo = textDateTo;
    this.textTimeFrom = textTimeFrom;
    this.textTimeTo = textTimeTo;
    this.tvDateInterval = tvDateInterval;
    this.viewStubRepeat = viewStubRepeat;
  }

  /**
   * Returns the view that bind was called on, so it is identical to layoutContentSchedule.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root therefore has no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ContentCreatorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because the root is then added
   * with parent.addView.
   */
  @NonNull
  public static ContentCreatorScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the layout's own root comes back
    // rather than the parent. parent is still passed so the inflater can create matching layout
    // params. Attachment is then done manually, only when asked for.
    View root = inflater.inflate(R.layout.content_creator_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout that contains every required child. The cast at the
   * layoutContentSchedule step runs partway through the lookups, so a root of another type throws
   * ClassCastException before the later children are searched.
   */
  @NonNull
  public static ContentCreatorScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out to the error code below. Only when every view is found
    // does control reach the return statement inside this block.
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.divider_above_date;
      // ViewBindings.findChildViewById searches each direct child of rootView in turn and never
      // matches rootView itself. If rootView is not a ViewGroup, this first lookup returns null
      // and divider_above_date is reported as missing.
      ImageView dividerAboveDate = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveDate == null) {
        break missingId;
      }

      id = R.id.divider_above_repeat;
      ImageView dividerAboveRepeat = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveRepeat == null) {
        break missingId;
      }

      id = R.id.divider_below_schedule;
      ImageView dividerBelowSchedule = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowSchedule == null) {
        break missingId;
      }

      id = R.id.guide_ver_16dp;
      Guideline guideVer16dp = ViewBindings.findChildViewById(rootView, id);
      if (guideVer16dp == null) {
        break missingId;
      }

      id = R.id.guide_ver_72dp;
      Guideline guideVer72dp = ViewBindings.findChildViewById(rootView, id);
      if (guideVer72dp == null) {
        break missingId;
      }

      id = R.id.icon_date;
      ImageView iconDate = ViewBindings.findChildViewById(rootView, id);
      if (iconDate == null) {
        break missingId;
      }

      id = R.id.icon_repeat;
      ImageView iconRepeat = ViewBindings.findChildViewById(rootView, id);
      if (iconRepeat == null) {
        break missingId;
      }

      id = R.id.icon_time;
      ImageView iconTime = ViewBindings.findChildViewById(rootView, id);
      if (iconTime == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which looks only below it. This field is
      // therefore taken from rootView directly, and no null check or error ID applies to it.
      ConstraintLayout layoutContentSchedule = (ConstraintLayout) rootView;

      id = R.id.layout_date;
      LinearLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_date_from;
      LinearLayout layoutDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFrom == null) {
        break missingId;
      }

      id = R.id.layout_date_to;
      LinearLayout layoutDateTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateTo == null) {
        break missingId;
      }

      id = R.id.layout_time_from;
      LinearLayout layoutTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeFrom == null) {
        break missingId;
      }

      id = R.id.layout_time_interval;
      LinearLayout layoutTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInterval == null) {
        break missingId;
      }

      id = R.id.layout_time_to;
      LinearLayout layoutTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeTo == null) {
        break missingId;
      }

      id = R.id.switch_anytime;
      Switch switchAnytime = ViewBindings.findChildViewById(rootView, id);
      if (switchAnytime == null) {
        break missingId;
      }

      id = R.id.switch_repeat;
      Switch switchRepeat = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeat == null) {
        break missingId;
      }

      id = R.id.text_date_from;
      TextView textDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (textDateFrom == null) {
        break missingId;
      }

      id = R.id.text_date_to;
      TextView textDateTo = ViewBindings.findChildViewById(rootView, id);
      if (textDateTo == null) {
        break missingId;
      }

      id = R.id.text_time_from;
      TextView textTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFrom == null) {
        break missingId;
      }

      id = R.id.text_time_to;
      TextView textTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (textTimeTo == null) {
        break missingId;
      }

      id = R.id.tv_date_interval;
      TextView tvDateInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvDateInterval == null) {
        break missingId;
      }

      // Succeeds only while the stub is still in the hierarchy. Once the stub has been inflated it
      // has left its parent, so binding the same root again can fail at this step.
      id = R.id.viewStub_repeat;
      ViewStub viewStubRepeat = ViewBindings.findChildViewById(rootView, id);
      if (viewStubRepeat == null) {
        break missingId;
      }

      // The first argument and layoutContentSchedule are the same cast object, passed twice, so
      // rootView and layoutContentSchedule end up referring to one view.
      return new ContentCreatorScheduleBinding((ConstraintLayout) rootView, dividerAboveDate,
          dividerAboveRepeat, dividerBelowSchedule, guideVer16dp, guideVer72dp, iconDate,
          iconRepeat, iconTime, layoutContentSchedule, layoutDate, layoutDateFrom, layoutDateTo,
          layoutTimeFrom, layoutTimeInterval, layoutTimeTo, switchAnytime, switchRepeat,
          textDateFrom, textDateTo, textTimeFrom, textTimeTo, tvDateInterval, viewStubRepeat);
    }
    // Resolves the ID of the failed lookup to its resource name for the message. For example, a
    // layout lacking only text_time_to passes every earlier check and reports that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so nothing forces callers to
    // handle an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
