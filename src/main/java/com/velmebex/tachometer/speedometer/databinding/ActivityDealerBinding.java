/*
 * Wraps the view tree of the activity_dealer layout and exposes its header, progress bar and
 * recycler view as final fields. Both inflate methods end in bind. bind looks each view up by id
 * and either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityDealerBinding implements ViewBinding {

    public final HeaderBinding header;
    public final ProgressBar progressbarLoad;
    public final RecyclerView recyclerViewDealer;
    private final ConstraintLayout rootView;

    private ActivityDealerBinding(ConstraintLayout rootView, HeaderBinding header,
            ProgressBar progressbarLoad, RecyclerView recyclerViewDealer) {
        this.rootView = rootView;
        this.header = header;
        this.progressbarLoad = progressbarLoad;
        this.recyclerViewDealer = recyclerViewDealer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityDealerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDealerBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here because attachment is forced
        // off. The addView below then attaches the view, so passing true with a null parent fails
        // at that call.
        View root = inflater.inflate(R.layout.activity_dealer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDealerBinding bind(View rootView) {
        int id;
        missingId: {
            // Each id is stored before its lookup, so breaking out of the labeled block leaves id
            // set to the view that was missing.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            // This check is inverted compared with the later ones. A null header skips the whole
            // body and reaches the throw with id still equal to R.id.header.
            if (header != null) {
                HeaderBinding binding_header = HeaderBinding.bind(header);
                id = R.id.progressbar_load;
                ProgressBar progressbarLoad = ViewBindings.findChildViewById(rootView, id);
                if (progressbarLoad == null) {
                    break missingId;
                }

                id = R.id.recycler_view_dealer;
                RecyclerView recyclerViewDealer = ViewBindings.findChildViewById(rootView, id);
                if (recyclerViewDealer == null) {
                    break missingId;
                }

                return new ActivityDealerBinding((ConstraintLayout) rootView, binding_header,
                        progressbarLoad, recyclerViewDealer);
            }
        }
        // getResourceName returns the package:type/entry form. A missing recycler view therefore
        // yields "Missing required view with ID: <package>:id/recycler_view_dealer".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
