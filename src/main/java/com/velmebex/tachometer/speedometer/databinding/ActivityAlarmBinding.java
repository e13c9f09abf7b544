/*
 * Holds typed references to the views of the activity_alarm layout, so callers reach its buttons,
 * icons, guidelines and text views without lookups of their own. Either inflate overload builds
 * the view tree and passes it to bind, which finds each view by id and constructs the binding only
 * when all sixteen are present. getRoot returns the root view, which bind casts to LinearLayout.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMarkDone;

  @NonNull
  public final Button buttonShowMap;

  @NonNull
  public final Button buttonSnooze;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconMap;

  @NonNull
  public final ImageView iconNote;

  @NonNull
  public final ImageView iconRepeat;

  @NonNull
  public final ImageView imageViewCover;

  @NonNull
  public final TextView textLastDistance;

  @NonNull
  public final TextView textLocationName;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNotificationOnly;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textTaskName;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ActivityAlarmBinding(@NonNull LinearLayout rootView, @NonNull Button buttonMarkDone,
      @NonNull Button buttonShowMap, @NonNull Button buttonSnooze, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView iconLocation, @NonNull ImageView iconMap,
      @NonNull ImageView iconNote, @NonNull ImageView iconRepeat, @NonNull ImageView imageViewCover,
      @NonNull TextView textLastDistance, @NonNull TextView textLocationName,
      @NonNull TextView textNote, @NonNull TextView textNotificationOnly,
      @NonNull TextView textRepeat, @NonNull TextView textTaskName) {
    this.rootView = rootView;
    this.buttonMarkDone = buttonMarkDone;
    this.buttonShowMap = buttonShowMap;
    this.buttonSnooze = buttonSnooze;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.iconLocation = iconLocation;
    this.iconMap = iconMap;
    this.iconNote = iconNote;
    this.iconRepeat = iconRepeat;
    this.imageViewCover = imageViewCover;
    this.textLastDistance = textLastDistance;
    this.textLocationName = textLocationName;
    this.textNote = textNote;
    this.textNotificationOnly = textNotificationOnly;
    this.textRepeat = textRepeat;
    this.textTaskName = textTaskName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id; a root that is not a LinearLayout
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ActivityAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id being looked up, so after a break it names the view that was not
    // found; a layout without button_snooze, for example, stops at the third check and reports
    // that name.
    missingId: {
      id = R.id.button_mark_done;
      Button buttonMarkDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonMarkDone == null) {
        break missingId;
      }

      id = R.id.button_show_map;
      Button buttonShowMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowMap == null) {
        break missingId;
      }

      id = R.id.button_snooze;
      Button buttonSnooze = ViewBindings.findChildViewById(rootView, id);
      if (buttonSnooze == null) {
        break missingId;
      }

      // Guidelines are required like any other view here, so removing one from the layout also
      // makes bind throw.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon_location;
      ImageView iconLocation = ViewBindings.findChildViewById(rootView, id);
      if (iconLocation == null) {
        break missingId;
      }

      id = R.id.icon_map;
      ImageView iconMap = ViewBindings.findChildViewById(rootView, id);
      if (iconMap == null) {
        break missingId;
      }

      id = R.id.icon_note;
      ImageView iconNote = ViewBindings.findChildViewById(rootView, id);
      if (iconNote == null) {
        break missingId;
      }

      id = R.id.icon_repeat;
      ImageView iconRepeat = ViewBindings.findChildViewById(rootView, id);
      if (iconRepeat == null) {
        break missingId;
      }

      id = R.id.imageViewCover;
      ImageView imageViewCover = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCover == null) {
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

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_notification_only;
      TextView textNotificationOnly = ViewBindings.findChildViewById(rootView, id);
      if (textNotificationOnly == null) {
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

      // Reached only when all sixteen lookups returned a view.
      return new ActivityAlarmBinding((LinearLayout) rootView, buttonMarkDone, buttonShowMap,
          buttonSnooze, guideline, guideline2, iconLocation, iconMap, iconNote, iconRepeat,
          imageViewCover, textLastDistance, textLocationName, textNote, textNotificationOnly,
          textRepeat, textTaskName);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
