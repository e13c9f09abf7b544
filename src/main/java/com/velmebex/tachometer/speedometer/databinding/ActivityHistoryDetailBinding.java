/*
 * Binds the activity_history_detail layout: a nested header, four LinearLayout groups and six
 * CustomTextview fields. inflate creates the view tree and always hands it to bind. bind resolves
 * the header first, then the groups, then the text fields, and throws a NullPointerException
 * naming the first id it cannot find. The root also appears as mainHistoryDetail, so two fields
 * refer to one view.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.new_design.utils.UI.CustomTextview;
import com.velmebex.tachometer.speedometer.R;

public final class ActivityHistoryDetailBinding implements ViewBinding {

    public final HeaderBinding headerId;
    public final LinearLayout llAVGMAX;
    public final LinearLayout llDistance;
    public final LinearLayout llMovingTime;
    public final LinearLayout llTotal;
    /**
     * Refers to the same object as rootView, since bind takes it from the root by cast rather than
     * by lookup.
     */
    public final LinearLayout mainHistoryDetail;
    public final CustomTextview txtAvgHistory;
    public final CustomTextview txtDistanceHistory;
    public final CustomTextview txtMaxHistory;
    public final CustomTextview txtMoveTimeHistory;
    public final CustomTextview txtTotalTimeHistory;
    public final CustomTextview txtWaitTimeHistory;
    private final LinearLayout rootView;

    private ActivityHistoryDetailBinding(LinearLayout rootView, HeaderBinding headerId,
            LinearLayout llAVGMAX,
            LinearLayout llDistance,
            LinearLayout llMovingTime,
            LinearLayout llTotal,
            LinearLayout mainHistoryDetail,
            CustomTextview txtAvgHistory,
            CustomTextview txtDistanceHistory,
            CustomTextview txtMaxHistory,
            CustomTextview txtMoveTimeHistory,
            CustomTextview txtTotalTimeHistory, CustomTextview txtWaitTimeHistory) {
        this.rootView = rootView;
        this.headerId = headerId;
        this.llAVGMAX = llAVGMAX;
        this.llDistance = llDistance;
        this.llMovingTime = llMovingTime;
        this.llTotal = llTotal;
        this.mainHistoryDetail = mainHistoryDetail;
        this.txtAvgHistory = txtAvgHistory;
        this.txtDistanceHistory = txtDistanceHistory;
        this.txtMaxHistory = txtMaxHistory;
        this.txtMoveTimeHistory = txtMoveTimeHistory;
        this.txtTotalTimeHistory = txtTotalTimeHistory;
        this.txtWaitTimeHistory = txtWaitTimeHistory;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attachment is done by addView below, not by the inflater. A true flag therefore requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_history_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoryDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // id is updated before every lookup, so whatever id holds when the block is left names
            // the failing view.
            id = R.id.header_id;
            View headerId = ViewBindings.findChildViewById(rootView, id);
            // A null header skips to the end of the labeled block with id still set to
            // R.id.header. That case throws just like a later break.
            if (headerId != null) {
                // The header view is passed to HeaderBinding.bind before any other lookup.
                // Whatever that call does happens even if a later view turns out to be missing.
                HeaderBinding binding_headerId = HeaderBinding.bind(headerId);
                id = R.id.ll_AVG_MAX;
                LinearLayout llAVGMAX = ViewBindings.findChildViewById(rootView, id);
                if (llAVGMAX == null) {
                    break missingId;
                }

                id = R.id.ll_distance;
                LinearLayout llDistance = ViewBindings.findChildViewById(rootView, id);
                if (llDistance == null) {
                    break missingId;
                }

                id = R.id.ll_Moving_Time;
                LinearLayout llMovingTime = ViewBindings.findChildViewById(rootView, id);
                if (llMovingTime == null) {
                    break missingId;
                }

                id = R.id.ll_total;
                LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
                if (llTotal == null) {
                    break missingId;
                }

                // The root is taken by cast because ViewBindings.findChildViewById searches only
                // the views beneath the root. A root that is not a LinearLayout throws a
                // ClassCastException here, before the text fields are checked.
                LinearLayout mainHistoryDetail = (LinearLayout) rootView;

                id = R.id.txt_avg_history;
                // The lookup result is cast to CustomTextview. A view with this id but another
                // class throws a ClassCastException instead of breaking out of the block.
                CustomTextview txtAvgHistory = ViewBindings.findChildViewById(rootView, id);
                if (txtAvgHistory == null) {
                    break missingId;
                }

                id = R.id.txt_distance_history;
                CustomTextview txtDistanceHistory = ViewBindings.findChildViewById(rootView, id);
                if (txtDistanceHistory == null) {
                    break missingId;
                }

                id = R.id.txt_max_history;
                CustomTextview txtMaxHistory = ViewBindings.findChildViewById(rootView, id);
                if (txtMaxHistory == null) {
                    break missingId;
                }

                id = R.id.txt_moveTime_history;
                CustomTextview txtMoveTimeHistory = ViewBindings.findChildViewById(rootView, id);
                if (txtMoveTimeHistory == null) {
                    break missingId;
                }

                id = R.id.txt_totalTime_history;
                CustomTextview txtTotalTimeHistory = ViewBindings.findChildViewById(rootView, id);
                if (txtTotalTimeHistory == null) {
                    break missingId;
                }

                id = R.id.txt_waitTime_history;
                CustomTextview txtWaitTimeHistory = ViewBindings.findChildViewById(rootView, id);
                if (txtWaitTimeHistory == null) {
                    break missingId;
                }

                // Every field passed here was checked for null or taken from the root. A returned
                // binding therefore has no null view fields.
                return new ActivityHistoryDetailBinding((LinearLayout) rootView, binding_headerId,
                        llAVGMAX, llDistance, llMovingTime, llTotal, mainHistoryDetail,
                        txtAvgHistory, txtDistanceHistory, txtMaxHistory, txtMoveTimeHistory,
                        txtTotalTimeHistory, txtWaitTimeHistory);
            }
        }
        // For example, if txt_waitTime_history is absent, every earlier lookup succeeds, id ends
        // as R.id.txt_waitTime_history, and the message ends in ":id/txt_waitTime_history".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
