/*
 * Binds the fragment_main_task layout: a FrameLayout root holding a floating action button, an
 * empty-state TextView, a RecyclerView and an included header. bind resolves these in order and,
 * for the header, delegates to HeaderBinding.bind so its image and title views are exposed as the
 * nested head binding. A missing view at any step stops the lookups and throws with that view's
 * resource name.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.velmebex.tachometer.speedometer.R;

public final class FragmentMainTaskBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds a nested binding rather than a raw view, so callers reach header children as
   * head.imgBack and the like.
   */
  @NonNull
  public final HeaderBinding head;

  @NonNull
  public final TextView noTaskView;

  @NonNull
  public final RecyclerView recyclerViewTasks;

  private FragmentMainTaskBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull HeaderBinding head,
      @NonNull TextView noTaskView, @NonNull RecyclerView recyclerViewTasks) {
    this.rootView = rootView;
    this.fab = fab;
    this.head = head;
    this.noTaskView = noTaskView;
    this.recyclerViewTasks = recyclerViewTasks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // HeaderBinding.bind can itself throw for a missing header child. That exception leaves this
      // method directly, with the header child's id name, before no_task_view and
      // recycler_view_tasks are checked.
      HeaderBinding binding_head = HeaderBinding.bind(head);

      id = R.id.no_task_view;
      TextView noTaskView = ViewBindings.findChildViewById(rootView, id);
      if (noTaskView == null) {
        break missingId;
      }

      id = R.id.recycler_view_tasks;
      RecyclerView recyclerViewTasks = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTasks == null) {
        break missingId;
      }

      return new FragmentMainTaskBinding((FrameLayout) rootView, fab, binding_head, noTaskView,
          recyclerViewTasks);
    }
    // id holds the last id tried, so if fab and head resolve but no_task_view does not, the
    // message names no_task_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
