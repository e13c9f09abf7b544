/*
 * Binds the activity_history layout, whose root holds a recycler view and a text view. Callers get
 * an instance through inflate or bind, and bind builds it only when both child ids are found.
 * Otherwise bind throws a NullPointerException naming the missing id.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityHistoryBinding implements ViewBinding {

    public final RecyclerView recyclerView;
    private final LinearLayout rootView;
    public final TextView txtNoData;

    private ActivityHistoryBinding(LinearLayout rootView, RecyclerView recyclerView,
            TextView txtNoData) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.txtNoData = txtNoData;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The recycler view is checked first. If both views are absent, the exception names
     * recycler_view, not txt_no_Data.
     */
    public static ActivityHistoryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.txt_no_Data;
            TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtNoData == null) {
                break missingId;
            }

            // The unchecked cast means a root that is not a LinearLayout throws a
            // ClassCastException, even when both children were found.
            return new ActivityHistoryBinding((LinearLayout) rootView, recyclerView, txtNoData);
        }
        // id still holds the last id assigned before the break, so a missing text view produces a
        // message ending in ":id/txt_no_Data".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
