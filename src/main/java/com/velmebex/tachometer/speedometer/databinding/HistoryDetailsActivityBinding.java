/*
 * Binds the history_details_activity layout, whose LinearLayout root holds a LineChartView, two
 * FrameLayouts, a nested LinearLayout and eight TextViews. bind walks these twelve ids in a fixed
 * order, keeping each found view in a local. The first null lookup breaks out of the labeled
 * block, and the method throws with that id's resource name. Only when all twelve resolve are they
 * passed, in the same order, to the private constructor, so every final public field is non-null.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

import lecho.lib.hellocharts.view.LineChartView;

public final class HistoryDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChartView chart;

  @NonNull
  public final FrameLayout flTopViewGraphMain;

  /**
   * Despite its ll prefix this field is a FrameLayout; bind assigns the lookup to a FrameLayout
   * local, so the view with id ll_full_map_details must be one.
   */
  @NonNull
  public final FrameLayout llFullMapDetails;

  @NonNull
  public final LinearLayout llTopViewGraph;

  @NonNull
  public final TextView txtAvgHistory;

  @NonNull
  public final TextView txtDistanceHistory;

  @NonNull
  public final TextView txtMaxHistory;

  @NonNull
  public final TextView txtMoveTimeHistory;

  @NonNull
  public final TextView txtSpeedText;

  @NonNull
  public final TextView txtStartEndTime;

  @NonNull
  public final TextView txtTotalTimeHistory;

  @NonNull
  public final TextView txtWaitTimeHistory;

  /**
   * The parameter order matches the order of lookups in bind. Several neighbouring arguments share
   * the TextView type, so two swapped arguments would still compile and would cross the fields.
   */
  private HistoryDetailsActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LineChartView chart, @NonNull FrameLayout flTopViewGraphMain,
      @NonNull FrameLayout llFullMapDetails, @NonNull LinearLayout llTopViewGraph,
      @NonNull TextView txtAvgHistory, @NonNull TextView txtDistanceHistory,
      @NonNull TextView txtMaxHistory, @NonNull TextView txtMoveTimeHistory,
      @NonNull TextView txtSpeedText, @NonNull TextView txtStartEndTime,
      @NonNull TextView txtTotalTimeHistory, @NonNull TextView txtWaitTimeHistory) {
    this.rootView = rootView;
    this.chart = chart;
    this.flTopViewGraphMain = flTopViewGraphMain;
    this.llFullMapDetails = llFullMapDetails;
    this.llTopViewGraph = llTopViewGraph;
    this.txtAvgHistory = txtAvgHistory;
    this.txtDistanceHistory = txtDistanceHistory;
    this.txtMaxHistory = txtMaxHistory;
    this.txtMoveTimeHistory = txtMoveTimeHistory;
    this.txtSpeedText = txtSpeedText;
    this.txtStartEndTime = txtStartEndTime;
    this.txtTotalTimeHistory = txtTotalTimeHistory;
    this.txtWaitTimeHistory = txtWaitTimeHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView afterward, so the inflater is told not to attach. parent is
    // still given so the layout parameters match its type.
    View root = inflater.inflate(R.layout.history_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryDetailsActivityBinding bind(@NonNull View rootView) {
    // id records which lookup is in progress, and after a break it names the missing view. For
    // example, if chart is found but fl_top_view_graph_main is absent, the message ends with the
    // name for fl_top_view_graph_main.
    int id;
    missingId: {
      id = R.id.chart;
      // The generic lookup is cast to LineChartView at this assignment. A view with id chart of
      // another class therefore throws ClassCastException here instead of reaching the null check.
      LineChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.fl_top_view_graph_main;
      FrameLayout flTopViewGraphMain = ViewBindings.findChildViewById(rootView, id);
      if (flTopViewGraphMain == null) {
        break missingId;
      }

      id = R.id.ll_full_map_details;
      FrameLayout llFullMapDetails = ViewBindings.findChildViewById(rootView, id);
      if (llFullMapDetails == null) {
        break missingId;
      }

      id = R.id.ll_top_view_graph;
      LinearLayout llTopViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (llTopViewGraph == null) {
        break missingId;
      }

      id = R.id.txt_avg_history;
      TextView txtAvgHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtAvgHistory == null) {
        break missingId;
      }

      id = R.id.txt_distance_history;
      TextView txtDistanceHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtDistanceHistory == null) {
        break missingId;
      }

      id = R.id.txt_max_history;
      TextView txtMaxHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtMaxHistory == null) {
        break missingId;
      }

      id = R.id.txt_moveTime_history;
      TextView txtMoveTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtMoveTimeHistory == null) {
        break missingId;
      }

      id = R.id.txt_speed_text;
      TextView txtSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeedText == null) {
        break missingId;
      }

      id = R.id.txt_start_end_time;
      TextView txtStartEndTime = ViewBindings.findChildViewById(rootView, id);
      if (txtStartEndTime == null) {
        break missingId;
      }

      id = R.id.txt_totalTime_history;
      TextView txtTotalTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTimeHistory == null) {
        break missingId;
      }

      id = R.id.txt_waitTime_history;
      TextView txtWaitTimeHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtWaitTimeHistory == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails here, after all twelve
      // lookups have succeeded.
      return new HistoryDetailsActivityBinding((LinearLayout) rootView, chart, flTopViewGraphMain,
          llFullMapDetails, llTopViewGraph, txtAvgHistory, txtDistanceHistory, txtMaxHistory,
          txtMoveTimeHistory, txtSpeedText, txtStartEndTime, txtTotalTimeHistory,
          txtWaitTimeHistory);
    }
    // getResourceName turns the int id into its package-qualified name, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
