/*
 * Binds the history screen: two MaterialButtons, a MaterialButtonToggleGroup, a RecyclerView, a
 * no-data text and another text view, all under a LinearLayout root. inflate builds the tree and
 * calls bind. bind finds the six children in field order and throws on the first absent one, so a
 * returned binding holds every view.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.velmebex.tachometer.speedometer.R;

public final class NewActivityHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAll;

  @NonNull
  public final MaterialButton btnRed;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Found by its own id, like the buttons; bind does not check that btnAll and btnRed sit inside
   * this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  @NonNull
  public final AppCompatTextView tvNoData;

  @NonNull
  public final AppCompatTextView tvUnlimitedTracking;

  private NewActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAll,
      @NonNull MaterialButton btnRed, @NonNull RecyclerView rvHistory,
      @NonNull MaterialButtonToggleGroup toggleGroup, @NonNull AppCompatTextView tvNoData,
      @NonNull AppCompatTextView tvUnlimitedTracking) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnRed = btnRed;
    this.rvHistory = rvHistory;
    this.toggleGroup = toggleGroup;
    this.tvNoData = tvNoData;
    this.tvUnlimitedTracking = tvUnlimitedTracking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets bind receive the
    // layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.new_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if both rvHistory and tvNoData are absent, the block breaks at
    // rvHistory because it is checked third, tvNoData is never looked up, and the message names
    // rvHistory.
    missingId: {
      id = R.id.btnAll;
      // findChildViewById takes its return type from this variable, so a view of another class
      // under this id fails with ClassCastException rather than the missing-id error.
      MaterialButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnRed;
      MaterialButton btnRed = ViewBindings.findChildViewById(rootView, id);
      if (btnRed == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.toggleGroup;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      AppCompatTextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvUnlimitedTracking;
      AppCompatTextView tvUnlimitedTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedTracking == null) {
        break missingId;
      }

      return new NewActivityHistoryBinding((LinearLayout) rootView, btnAll, btnRed, rvHistory,
          toggleGroup, tvNoData, tvUnlimitedTracking);
    }
    // Runs only after a break; the message is the fixed prefix joined with the resource name of
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
