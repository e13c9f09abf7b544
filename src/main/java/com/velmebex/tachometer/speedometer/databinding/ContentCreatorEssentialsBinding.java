/*
 * Wraps the views of the content_creator_essentials layout in one object, so that callers reach
 * each child through a typed field instead of looking it up by ID. Both inflate overloads end in
 * bind, and bind is the only path to an instance, because the constructor is private. bind looks
 * up all eighteen child views in a fixed order and fails on the first one that is absent, so a
 * binding only exists if every field holds a real view. Once built, the object only holds final
 * references and changes nothing in the view hierarchy.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.velmebex.tachometer.speedometer.R;

public final class ContentCreatorEssentialsBinding implements ViewBinding {
  /**
   * The same ConstraintLayout object that bind received. It is kept private and exposed through
   * getRoot, so the ViewBinding contract has a single root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dividerAboveAlarm;

  @NonNull
  public final ImageView dividerLocation;

  @NonNull
  public final TextView editTextLocationAdd;

  @NonNull
  public final EditText editTextLocationName;

  @NonNull
  public final EditText editTextReminderRange;

  @NonNull
  public final EditText editTextTaskName;

  @NonNull
  public final Guideline guideVer16dp;

  @NonNull
  public final Guideline guideVer72dp;

  @NonNull
  public final ImageView iconAlarm;

  @NonNull
  public final ImageView iconLocation;

  @NonNull
  public final ImageView iconReminderRange;

  @NonNull
  public final LinearLayout layoutReminderRange;

  @NonNull
  public final LinearLayout layoutSelectLocation;

  @NonNull
  public final RecyclerView recyclerViewLocation;

  @NonNull
  public final Switch switchAlarm;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextView textUnits;

  @NonNull
  public final TextView tvSelectImage;

  private ContentCreatorEssentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dividerAboveAlarm, @NonNull ImageView dividerLocation,
      @NonNull TextView editTextLocationAdd, @NonNull EditText editTextLocationName,
      @NonNull EditText editTextReminderRange, @NonNull EditText editTextTaskName,
      @NonNull Guideline guideVer16dp, @NonNull Guideline guideVer72dp,
      @NonNull ImageView iconAlarm, @NonNull ImageView iconLocation,
      @NonNull ImageView iconReminderRange, @NonNull LinearLayout layoutReminderRange,
      @NonNull LinearLayout layoutSelectLocation, @NonNull RecyclerView recyclerViewLocation,
      @NonNull Switch switchAlarm, @NonNull TextInputLayout textInputLayout5,
      @NonNull TextView textUnits, @NonNull TextView tvSelectImage) {
    this.rootView = rootView;
    this.dividerAboveAlarm = dividerAboveAlarm;
    this.dividerLocation = dividerLocation;
    this.editTextLocationAdd = editTextLocationAdd;
    this.editTextLocationName = editTextLocationName;
    this.editTextReminderRange = editTextReminderRange;
    this.editTextTaskName = editTextTaskName;
    this.guideVer16dp = guideVer16dp;
    this.guideVer72dp = guideVer72dp;
    this.iconAlarm = iconAlarm;
    this.iconLocation = iconLocation;
    this.iconReminderRange = iconReminderRange;
    this.layoutReminderRange = layoutReminderRange;
    this.layoutSelectLocation = layoutSelectLocation;
    this.recyclerViewLocation = recyclerViewLocation;
    this.switchAlarm = switchAlarm;
    this.textInputLayout5 = textInputLayout5;
    this.textUnits = textUnits;
    this.tvSelectImage = tvSelectImage;
  }

  /**
   * Returns the view that bind was called on, or the freshly inflated layout when an inflate
   * overload was used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no layout params from
   * any container.
   */
  @NonNull
  public static ContentCreatorEssentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass true for attachToParent must also pass a non-null parent, because the root
   * is added with parent.addView.
   */
  @NonNull
  public static ContentCreatorEssentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so inflate returns the layout's own
    // root rather than the parent. Passing parent still lets the inflater build layout params
    // suited to that container. Attaching is then done by hand, only when asked.
    View root = inflater.inflate(R.layout.content_creator_essentials, parent, false);
    // With attachToParent set to false, the caller owns the root and must add it to a hierarchy
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view whose layout is already inflated. rootView must be a ViewGroup that contains
   * every required child, and it must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ContentCreatorEssentialsBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block to the error code below. A complete
    // set of views reaches the return statement inside the block instead.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the ID of the
      // view that was not found.
      id = R.id.divider_above_alarm;
      // ViewBindings.findChildViewById searches only the descendants of rootView, checking each
      // direct child in order. If rootView is not a ViewGroup, every lookup returns null, so the
      // first check fails and divider_above_alarm is reported.
      ImageView dividerAboveAlarm = ViewBindings.findChildViewById(rootView, id);
      if (dividerAboveAlarm == null) {
        break missingId;
      }

      id = R.id.divider_location;
      ImageView dividerLocation = ViewBindings.findChildViewById(rootView, id);
      if (dividerLocation == null) {
        break missingId;
      }

      id = R.id.editText_location_add;
      TextView editTextLocationAdd = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationAdd == null) {
        break missingId;
      }

      id = R.id.editText_location_name;
      EditText editTextLocationName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLocationName == null) {
        break missingId;
      }

      id = R.id.edit_text_reminder_range;
      EditText editTextReminderRange = ViewBindings.findChildViewById(rootView, id);
      if (editTextReminderRange == null) {
        break missingId;
      }

      id = R.id.edit_text_task_name;
      EditText editTextTaskName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTaskName == null) {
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

      id = R.id.icon_reminder_range;
      ImageView iconReminderRange = ViewBindings.findChildViewById(rootView, id);
      if (iconReminderRange == null) {
        break missingId;
      }

      id = R.id.layout_reminder_range;
      LinearLayout layoutReminderRange = ViewBindings.findChildViewById(rootView, id);
      if (layoutReminderRange == null) {
        break missingId;
      }

      id = R.id.layout_select_location;
      LinearLayout layoutSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectLocation == null) {
        break missingId;
      }

      id = R.id.recycler_view_location;
      RecyclerView recyclerViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLocation == null) {
        break missingId;
      }

      id = R.id.switch_alarm;
      Switch switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.textInputLayout5;
      TextInputLayout textInputLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout5 == null) {
        break missingId;
      }

      id = R.id.text_units;
      TextView textUnits = ViewBindings.findChildViewById(rootView, id);
      if (textUnits == null) {
        break missingId;
      }

      id = R.id.tv_select_image;
      TextView tvSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      // A root that is a ViewGroup but not a ConstraintLayout throws ClassCastException here,
      // after every child has been found.
      return new ContentCreatorEssentialsBinding((ConstraintLayout) rootView, dividerAboveAlarm,
          dividerLocation, editTextLocationAdd, editTextLocationName, editTextReminderRange,
          editTextTaskName, guideVer16dp, guideVer72dp, iconAlarm, iconLocation, iconReminderRange,
          layoutReminderRange, layoutSelectLocation, recyclerViewLocation, switchAlarm,
          textInputLayout5, textUnits, tvSelectImage);
    }
    // Turns the numeric ID from the failed lookup into its full resource name for the message. For
    // example, a layout missing only switch_alarm gets as far as that lookup and names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, not as a checked exception, so callers
    // get no compile-time warning of the failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
