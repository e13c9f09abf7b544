/*
 * Wraps the view tree of R.layout.new_bsd_logout in typed final fields so callers can reach its
 * views without doing their own lookups. Both inflate methods build the tree and pass it to bind.
 * bind finds each required child by ID, wraps the header view in its own BsdHeaderBinding, and
 * only then calls the private constructor. If a child is missing, binding stops with an exception
 * that names the resource, so any returned instance has every field set.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class NewBsdLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout llDeleteAccount;

  @NonNull
  public final BsdHeaderBinding llFkhBsdHeader;

  @NonNull
  public final LinearLayout llLogout;

  @NonNull
  public final AppCompatTextView tvYes;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup succeeded.
   */
  private NewBsdLogoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull LinearLayout llDeleteAccount, @NonNull BsdHeaderBinding llFkhBsdHeader,
      @NonNull LinearLayout llLogout, @NonNull AppCompatTextView tvYes) {
    this.rootView = rootView;
    this.container = container;
    this.llDeleteAccount = llDeleteAccount;
    this.llFkhBsdHeader = llFkhBsdHeader;
    this.llLogout = llLogout;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBsdLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBsdLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching happens on the next lines only when
    // asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_bsd_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBsdLogoutBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a LinearLayout.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // Each step stores the ID before its lookup. When a break leaves this block, id therefore
    // names the first missing view in lookup order, e.g. R.id.llDeleteAccount if nothing was
    // found.
    missingId: {
      id = R.id.llDeleteAccount;
      LinearLayout llDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteAccount == null) {
        break missingId;
      }

      id = R.id.llFkhBsdHeader;
      View llFkhBsdHeader = ViewBindings.findChildViewById(rootView, id);
      if (llFkhBsdHeader == null) {
        break missingId;
      }
      BsdHeaderBinding binding_llFkhBsdHeader = BsdHeaderBinding.bind(llFkhBsdHeader);

      id = R.id.llLogout;
      LinearLayout llLogout = ViewBindings.findChildViewById(rootView, id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.tvYes;
      AppCompatTextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      return new NewBsdLogoutBinding((LinearLayout) rootView, container, llDeleteAccount,
          binding_llFkhBsdHeader, llLogout, tvYes);
    }
    // Turns the numeric ID into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
