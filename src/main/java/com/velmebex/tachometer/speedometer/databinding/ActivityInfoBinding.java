/*
 * Binds the activity_info layout: ten LinearLayout rows, a LinearLayout container, two
 * AppCompatTextView fields and one plain view. inflate produces the view tree and passes it to
 * bind. bind runs fourteen lookups in declaration order and either builds the binding or throws a
 * NullPointerException naming the first missing id. getRoot returns the LinearLayout root that
 * bind received.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class ActivityInfoBinding implements ViewBinding {

    /**
     * Each public field is set once in the constructor to the view found under its id. bind never
     * passes null, so none of these fields is null.
     */
    public final LinearLayout llContactUs;
    public final LinearLayout llFollowUsOnInstagram;
    public final LinearLayout llFollowUsOnTwitter;
    public final LinearLayout llLikeUsOnFacebook;
    public final LinearLayout llMoreApp;
    public final LinearLayout llPrivacy;
    public final LinearLayout llRateThisApp;
    public final LinearLayout llRemoveAd;
    public final LinearLayout llShareApp;
    public final LinearLayout llVisitOurWebsite;
    public final LinearLayout mediumRectangleViewHome;
    private final LinearLayout rootView;
    public final AppCompatTextView txtAppVersion;
    public final AppCompatTextView txtPrivacy;
    /**
     * Typed as View, so callers need a cast to use any widget-specific methods.
     */
    public final View viewAds;

    private ActivityInfoBinding(LinearLayout rootView, LinearLayout llContactUs,
            LinearLayout llFollowUsOnInstagram, LinearLayout llFollowUsOnTwitter,
            LinearLayout llLikeUsOnFacebook, LinearLayout llMoreApp, LinearLayout llPrivacy,
            LinearLayout llRateThisApp, LinearLayout llRemoveAd, LinearLayout llShareApp,
            LinearLayout llVisitOurWebsite, LinearLayout mediumRectangleViewHome,
            AppCompatTextView txtAppVersion, AppCompatTextView txtPrivacy, View viewAds) {
        this.rootView = rootView;
        this.llContactUs = llContactUs;
        this.llFollowUsOnInstagram = llFollowUsOnInstagram;
        this.llFollowUsOnTwitter = llFollowUsOnTwitter;
        this.llLikeUsOnFacebook = llLikeUsOnFacebook;
        this.llMoreApp = llMoreApp;
        this.llPrivacy = llPrivacy;
        this.llRateThisApp = llRateThisApp;
        this.llRemoveAd = llRemoveAd;
        this.llShareApp = llShareApp;
        this.llVisitOurWebsite = llVisitOurWebsite;
        this.mediumRectangleViewHome = mediumRectangleViewHome;
        this.txtAppVersion = txtAppVersion;
        this.txtPrivacy = txtPrivacy;
        this.viewAds = viewAds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. The caller must place the root, for example
     * through setContentView.
     */
    public static ActivityInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityInfoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout parameters here. The addView below attaches
        // the view when asked, which fails with a null parent.
        View root = inflater.inflate(R.layout.activity_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityInfoBinding bind(View rootView) {
        int id;
        // The labeled block replaces fourteen separate throws. Any failed check breaks to the
        // shared throw below, which reads the id of the failed check from id.
        missingId: {
            id = R.id.ll_contact_us;
            // Order matters for error reporting: if both ll_contact_us and ll_privacy are missing,
            // only ll_contact_us is named.
            LinearLayout llContactUs = ViewBindings.findChildViewById(rootView, id);
            if (llContactUs == null) {
                break missingId;
            }

            id = R.id.ll_follow_us_on_instagram;
            LinearLayout llFollowUsOnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (llFollowUsOnInstagram == null) {
                break missingId;
            }

            id = R.id.ll_follow_us_on_twitter;
            LinearLayout llFollowUsOnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (llFollowUsOnTwitter == null) {
                break missingId;
            }

            id = R.id.ll_like_us_on_facebook;
            LinearLayout llLikeUsOnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (llLikeUsOnFacebook == null) {
                break missingId;
            }

            id = R.id.ll_more_app;
            LinearLayout llMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (llMoreApp == null) {
                break missingId;
            }

            id = R.id.ll_privacy;
            LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_rate_this_app;
            LinearLayout llRateThisApp = ViewBindings.findChildViewById(rootView, id);
            if (llRateThisApp == null) {
                break missingId;
            }

            id = R.id.ll_remove_Ad;
            LinearLayout llRemoveAd = ViewBindings.findChildViewById(rootView, id);
            if (llRemoveAd == null) {
                break missingId;
            }

            id = R.id.ll_share_app;
            LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
            if (llShareApp == null) {
                break missingId;
            }

            id = R.id.ll_visit_our_website;
            LinearLayout llVisitOurWebsite = ViewBindings.findChildViewById(rootView, id);
            if (llVisitOurWebsite == null) {
                break missingId;
            }

            id = R.id.medium_rectangle_view_home;
            LinearLayout mediumRectangleViewHome = ViewBindings.findChildViewById(rootView, id);
            if (mediumRectangleViewHome == null) {
                break missingId;
            }

            id = R.id.txt_app_version;
            AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtAppVersion == null) {
                break missingId;
            }

            id = R.id.txt_privacy;
            AppCompatTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (txtPrivacy == null) {
                break missingId;
            }

            id = R.id.viewAds;
            // Declared as View, so any view type with this id passes. Only its absence fails the
            // check.
            View viewAds = ViewBindings.findChildViewById(rootView, id);
            if (viewAds == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all fourteen lookups succeed. A root of
            // another class throws a ClassCastException at this point.
            return new ActivityInfoBinding((LinearLayout) rootView, llContactUs,
                    llFollowUsOnInstagram, llFollowUsOnTwitter, llLikeUsOnFacebook, llMoreApp,
                    llPrivacy, llRateThisApp, llRemoveAd, llShareApp, llVisitOurWebsite,
                    mediumRectangleViewHome, txtAppVersion, txtPrivacy, viewAds);
        }
        // A missing ll_remove_Ad leaves id equal to R.id.ll_remove_Ad, giving a message ending in
        // ":id/ll_remove_Ad".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
