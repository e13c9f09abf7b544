/*
 * Wraps the main screen layout so callers get typed references to its views instead of looking
 * each one up by id. Either inflate method builds the activity_main view tree and hands its root
 * to bind. bind finds every required child in a fixed order, wraps the included header in a
 * BannerAdBinding, and passes the results to a private constructor that stores them in final
 * fields. getRoot returns the inflated root. If any child is missing, bind throws a
 * NullPointerException naming the first absent id, so the layout and this class must change
 * together.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.velmebex.tachometer.new_design.utils.UI.BottomNavigationViewEx;
import com.velmebex.tachometer.new_design.utils.UI.CustomTextview;
import com.velmebex.tachometer.new_design.utils.UI.DotsIndicator;
import com.velmebex.tachometer.speedometer.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final and set once by the private constructor, so a binding always reflects
 * exactly one inflated view tree. Instances come only from inflate or bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the bound tree. It is exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottemNav;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imgDial;

  @NonNull
  public final ImageView imgGPS1;

  @NonNull
  public final ImageView imgGPS2;

  @NonNull
  public final ImageView imgGPS3;

  @NonNull
  public final ImageView imgGPS4;

  @NonNull
  public final ImageView imgGPS5;

  @NonNull
  public final ImageView imgNeddle;

  /**
   * Typed as GifImageView so that calls specific to that library's GIF view need no cast.
   */
  @NonNull
  public final GifImageView imgQuizzop;

  @NonNull
  public final ImageView imgTracking;

  @NonNull
  public final ImageView imgspeedRange;

  @NonNull
  public final ImageView imvRemoveAd;

  @NonNull
  public final ImageView llDial;

  /**
   * This is a nested binding over the included header layout, not a view. Its own fields reach
   * that layout's children.
   */
  @NonNull
  public final BannerAdBinding llHeader;

  @NonNull
  public final LinearLayout llPlayWin;

  @NonNull
  public final LinearLayout mainSpeedView;

  @NonNull
  public final ViewPager mainViewpager;

  @NonNull
  public final BottomNavigationViewEx navigation;

  @NonNull
  public final CustomTextview needlePoint;

  @NonNull
  public final CustomTextview speedViewMiKm;

  @NonNull
  public final CustomTextview speedViewMihKmh;

  @NonNull
  public final CustomTextview txtTotalKm1;

  @NonNull
  public final CustomTextview txtTotalKm2;

  @NonNull
  public final CustomTextview txtTotalKm3;

  @NonNull
  public final CustomTextview txtTotalKm4;

  @NonNull
  public final CustomTextview txtTotalKm5;

  @NonNull
  public final TextView txtTracking;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * Many parameters share a type, so swapping two in the call would still compile but would wire
   * the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottemNav,
      @NonNull ConstraintLayout container, @NonNull DotsIndicator dotsIndicator,
      @NonNull ImageView imgDial, @NonNull ImageView imgGPS1, @NonNull ImageView imgGPS2,
      @NonNull ImageView imgGPS3, @NonNull ImageView imgGPS4, @NonNull ImageView imgGPS5,
      @NonNull ImageView imgNeddle, @NonNull GifImageView imgQuizzop, @NonNull ImageView imgTracking,
      @NonNull ImageView imgspeedRange, @NonNull ImageView imvRemoveAd, @NonNull ImageView llDial,
      @NonNull BannerAdBinding llHeader, @NonNull LinearLayout llPlayWin,
      @NonNull LinearLayout mainSpeedView, @NonNull ViewPager mainViewpager,
      @NonNull BottomNavigationViewEx navigation, @NonNull CustomTextview needlePoint,
      @NonNull CustomTextview speedViewMiKm, @NonNull CustomTextview speedViewMihKmh,
      @NonNull CustomTextview txtTotalKm1, @NonNull CustomTextview txtTotalKm2,
      @NonNull CustomTextview txtTotalKm3, @NonNull CustomTextview txtTotalKm4,
      @NonNull CustomTextview txtTotalKm5, @NonNull TextView txtTracking) {
    this.rootView = rootView;
    this.bottemNav = bottemNav;
    this.container = container;
    this.dotsIndicator = dotsIndicator;
    this.imgDial = imgDial;
    this.imgGPS1 = imgGPS1;
    this.imgGPS2 = imgGPS2;
    this.imgGPS3 = imgGPS3;
    this.imgGPS4 = imgGPS4;
    this.imgGPS5 = imgGPS5;
    this.imgNeddle = imgNeddle;
    this.imgQuizzop = imgQuizzop;
    this.imgTracking = imgTracking;
    this.imgspeedRange = imgspeedRange;
    this.imvRemoveAd = imvRemoveAd;
    this.llDial = llDial;
    this.llHeader = llHeader;
    this.llPlayWin = llPlayWin;
    this.mainSpeedView = mainSpeedView;
    this.mainViewpager = mainViewpager;
    this.navigation = navigation;
    this.needlePoint = needlePoint;
    this.speedViewMiKm = speedViewMiKm;
    this.speedViewMihKmh = speedViewMihKmh;
    this.txtTotalKm1 = txtTotalKm1;
    this.txtTotalKm2 = txtTotalKm2;
    this.txtTotalKm3 = txtTotalKm3;
    this.txtTotalKm4 = txtTotalKm4;
    this.txtTotalKm5 = txtTotalKm5;
    this.txtTracking = txtTracking;
  }

  /**
   * The return type is ConstraintLayout, narrower than the View declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against any parent and
    // nothing is attached. The caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attachment
    // is always off here and is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The root is added only on request. A null parent with attachToParent true fails at addView
    // with a NullPointerException. Either way, binding runs on the same root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. It is assigned before each search so that, after a break, it
    // still names the view that was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it. Only a complete set
    // of views reaches the return inside.
    missingId: {
      id = R.id.bottem_nav;
      // findChildViewById searches the root's descendants rather than the root itself. A null
      // result means the tree has no view with this id.
      LinearLayout bottemNav = ViewBindings.findChildViewById(rootView, id);
      if (bottemNav == null) {
        break missingId;
      }

      // The root itself becomes the container, with no lookup. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.img_dial;
      ImageView imgDial = ViewBindings.findChildViewById(rootView, id);
      if (imgDial == null) {
        break missingId;
      }

      id = R.id.imgGPS1;
      ImageView imgGPS1 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS1 == null) {
        break missingId;
      }

      id = R.id.imgGPS2;
      ImageView imgGPS2 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS2 == null) {
        break missingId;
      }

      id = R.id.imgGPS3;
      ImageView imgGPS3 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS3 == null) {
        break missingId;
      }

      id = R.id.imgGPS4;
      ImageView imgGPS4 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS4 == null) {
        break missingId;
      }

      id = R.id.imgGPS5;
      ImageView imgGPS5 = ViewBindings.findChildViewById(rootView, id);
      if (imgGPS5 == null) {
        break missingId;
      }

      id = R.id.img_neddle;
      ImageView imgNeddle = ViewBindings.findChildViewById(rootView, id);
      if (imgNeddle == null) {
        break missingId;
      }

      id = R.id.imgQuizzop;
      GifImageView imgQuizzop = ViewBindings.findChildViewById(rootView, id);
      if (imgQuizzop == null) {
        break missingId;
      }

      id = R.id.imgTracking;
      ImageView imgTracking = ViewBindings.findChildViewById(rootView, id);
      if (imgTracking == null) {
        break missingId;
      }

      id = R.id.imgspeed_range;
      ImageView imgspeedRange = ViewBindings.findChildViewById(rootView, id);
      if (imgspeedRange == null) {
        break missingId;
      }

      id = R.id.imv_remove_ad;
      ImageView imvRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (imvRemoveAd == null) {
        break missingId;
      }

      id = R.id.ll_dial;
      ImageView llDial = ViewBindings.findChildViewById(rootView, id);
      if (llDial == null) {
        break missingId;
      }

      id = R.id.ll_header;
      // Fetched as a plain View because it is passed straight to BannerAdBinding.bind, which binds
      // the included layout's own children.
      View llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives an existing view.
      BannerAdBinding binding_llHeader = BannerAdBinding.bind(llHeader);

      id = R.id.ll_play_win;
      LinearLayout llPlayWin = ViewBindings.findChildViewById(rootView, id);
      if (llPlayWin == null) {
        break missingId;
      }

      id = R.id.main_speedView;
      LinearLayout mainSpeedView = ViewBindings.findChildViewById(rootView, id);
      if (mainSpeedView == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      ViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationViewEx navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.needlePoint;
      CustomTextview needlePoint = ViewBindings.findChildViewById(rootView, id);
      if (needlePoint == null) {
        break missingId;
      }

      id = R.id.speedView_mi_km;
      CustomTextview speedViewMiKm = ViewBindings.findChildViewById(rootView, id);
      if (speedViewMiKm == null) {
        break missingId;
      }

      id = R.id.speedView_mih_kmh;
      CustomTextview speedViewMihKmh = ViewBindings.findChildViewById(rootView, id);
      if (speedViewMihKmh == null) {
        break missingId;
      }

      id = R.id.txt_totalKm_1;
      CustomTextview txtTotalKm1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKm1 == null) {
        break missingId;
      }

      id = R.id.txt_totalKm_2;
      CustomTextview txtTotalKm2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKm2 == null) {
        break missingId;
      }

      id = R.id.txt_totalKm_3;
      CustomTextview txtTotalKm3 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKm3 == null) {
        break missingId;
      }

      id = R.id.txt_totalKm_4;
      CustomTextview txtTotalKm4 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKm4 == null) {
        break missingId;
      }

      id = R.id.txt_totalKm_5;
      CustomTextview txtTotalKm5 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalKm5 == null) {
        break missingId;
      }

      id = R.id.txtTracking;
      // Last lookup. Reaching the return below means all the required ids were found.
      TextView txtTracking = ViewBindings.findChildViewById(rootView, id);
      if (txtTracking == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and container end up holding
      // the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottemNav, container, dotsIndicator,
          imgDial, imgGPS1, imgGPS2, imgGPS3, imgGPS4, imgGPS5, imgNeddle, imgQuizzop, imgTracking,
          imgspeedRange, imvRemoveAd, llDial, binding_llHeader, llPlayWin, mainSpeedView,
          mainViewpager, navigation, needlePoint, speedViewMiKm, speedViewMihKmh, txtTotalKm1,
          txtTotalKm2, txtTotalKm3, txtTotalKm4, txtTotalKm5, txtTracking);
    }
    // Reached only through a break, with id still holding the failed lookup's value. For example,
    // if img_dial was absent, the message ends in id/img_dial. Lookups run in the order written,
    // so only the first missing view is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
