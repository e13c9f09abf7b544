/*
 * Holds the views of the activity_detail layout: app bar, collapsing toolbar, toolbar, cover
 * image, floating action button and a done button. Callers get an instance from one of the two
 * inflate methods or from bind on an existing root, and every path ends in bind. bind checks the
 * six views in a fixed order and throws a NullPointerException naming the first id that is absent.
 * The root is returned by getRoot.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velmebex.tachometer.speedometer.R;

public final class ActivityDetailBinding implements ViewBinding {

    public final AppBarLayout appBarLayout;
    public final Button btnActionDone;
    public final CollapsingToolbarLayout collapsibleToolbarLayout;
    public final FloatingActionButton fabDirections;
    public final ImageView imageTaskCover;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ActivityDetailBinding(LinearLayout rootView, AppBarLayout appBarLayout,
            Button btnActionDone,
            CollapsingToolbarLayout collapsibleToolbarLayout,
            FloatingActionButton fabDirections,
            ImageView imageTaskCover, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnActionDone = btnActionDone;
        this.collapsibleToolbarLayout = collapsibleToolbarLayout;
        this.fabDirections = fabDirections;
        this.imageTaskCover = imageTaskCover;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no layout parameters from a container and stays
     * detached.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by the addView below rather than by the inflater. When it is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // The lookups run top to bottom and the first miss ends the block. If several views
            // are absent, only the earliest id in this order is reported.
            id = R.id.app_bar_layout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_action_done;
            Button btnActionDone = ViewBindings.findChildViewById(rootView, id);
            if (btnActionDone == null) {
                break missingId;
            }

            id = R.id.collapsible_toolbar_layout;
            // The result type is taken from the local variable. A view that has this id but a
            // different class raises a ClassCastException here instead of the missing-view
            // exception.
            CollapsingToolbarLayout collapsibleToolbarLayout = ViewBindings.findChildViewById(
                    rootView, id);
            if (collapsibleToolbarLayout == null) {
                break missingId;
            }

            id = R.id.fab_directions;
            FloatingActionButton fabDirections = ViewBindings.findChildViewById(rootView, id);
            if (fabDirections == null) {
                break missingId;
            }

            id = R.id.image_task_cover;
            ImageView imageTaskCover = ViewBindings.findChildViewById(rootView, id);
            if (imageTaskCover == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws after all six lookups
            // have already succeeded.
            return new ActivityDetailBinding((LinearLayout) rootView, appBarLayout, btnActionDone,
                    collapsibleToolbarLayout, fabDirections, imageTaskCover, toolbar);
        }
        // For example, a layout without fab_directions reaches this line with id equal to
        // R.id.fab_directions, and the message ends in ":id/fab_directions".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
