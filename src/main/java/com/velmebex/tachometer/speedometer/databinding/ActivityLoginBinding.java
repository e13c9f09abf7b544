/*
 * Binds the activity_login layout, whose LinearLayout root holds a Google sign-in button, a mobile
 * image, a mobile row and a content-loading progress bar. inflate creates the view tree and passes
 * it to bind, which checks the four child ids in order. A missing child makes bind throw a
 * NullPointerException naming that id; otherwise it returns a binding whose activityLogin field is
 * the root itself.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shobhitpuri.custombuttons.GoogleSignInButton;
import com.velmebex.tachometer.speedometer.R;

public final class ActivityLoginBinding implements ViewBinding {

    /**
     * The same object as rootView, taken from the root by cast rather than found by id.
     */
    public final LinearLayout activityLogin;
    public final GoogleSignInButton imgGoogleSingIn;
    public final AppCompatImageView imgMobile;
    public final LinearLayout llMobile;
    public final ContentLoadingProgressBar progressBar;
    private final LinearLayout rootView;

    private ActivityLoginBinding(LinearLayout rootView, LinearLayout activityLogin,
            GoogleSignInButton imgGoogleSingIn, AppCompatImageView imgMobile,
            LinearLayout llMobile, ContentLoadingProgressBar progressBar) {
        this.rootView = rootView;
        this.activityLogin = activityLogin;
        this.imgGoogleSingIn = imgGoogleSingIn;
        this.imgMobile = imgMobile;
        this.llMobile = llMobile;
        this.progressBar = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because the view is attached through
     * parent.addView after inflation.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        int id;
        missingId: {
            // This cast runs before any id is assigned, so a root that is not a LinearLayout fails
            // with a ClassCastException instead of a missing-view message. No break can occur
            // before id is first set.
            LinearLayout activityLogin = (LinearLayout) rootView;

            id = R.id.img_google_sing_in;
            // The result is cast to GoogleSignInButton. A view with this id but another class
            // throws a ClassCastException rather than breaking out of the block.
            GoogleSignInButton imgGoogleSingIn = ViewBindings.findChildViewById(rootView, id);
            if (imgGoogleSingIn == null) {
                break missingId;
            }

            id = R.id.img_mobile;
            AppCompatImageView imgMobile = ViewBindings.findChildViewById(rootView, id);
            if (imgMobile == null) {
                break missingId;
            }

            id = R.id.ll_mobile;
            LinearLayout llMobile = ViewBindings.findChildViewById(rootView, id);
            if (llMobile == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as activityLogin, so getRoot and
            // activityLogin return the same LinearLayout.
            return new ActivityLoginBinding((LinearLayout) rootView, activityLogin, imgGoogleSingIn,
                    imgMobile, llMobile, progressBar);
        }
        // A missing progress bar leaves id at R.id.progressBar, so the message ends in
        // ":id/progressBar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
