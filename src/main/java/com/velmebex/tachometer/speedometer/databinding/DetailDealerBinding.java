/*
 * Binds the detail_dealer layout, whose root is a LinearLayout holding a ScrollView, a
 * HorizontalScrollView, five star images, six LinearLayout sections and nine TextViews. Callers
 * get an instance either through one of the two inflate overloads or by calling bind on a tree
 * that already exists. bind makes twenty-two ID lookups in a fixed order and builds the binding
 * only when each returns a view; the first failure ends the search with a NullPointerException
 * that names the ID. The resulting object is immutable and only hands out the root and the child
 * references.
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.tachometer.speedometer.R;

public final class DetailDealerBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, not slMain. slMain is found among the root's descendants, so
   * getRoot and slMain return different views.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * hzvDealerPhotos is typed as HorizontalScrollView, while slMain uses the vertical ScrollView. A
   * layout that swaps these types fails with ClassCastException at the matching lookup.
   */
  @NonNull
  public final HorizontalScrollView hzvDealerPhotos;

  /**
   * The five star images are separate fields rather than an array, so code that walks them has to
   * name each of imgStar1 to imgStar5.
   */
  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStar2;

  @NonNull
  public final ImageView imgStar3;

  @NonNull
  public final ImageView imgStar4;

  @NonNull
  public final ImageView imgStar5;

  @NonNull
  public final LinearLayout llDealerContact;

  @NonNull
  public final LinearLayout llDealerLink;

  @NonNull
  public final LinearLayout llDealerMapLink;

  @NonNull
  public final LinearLayout llMapfrgment;

  @NonNull
  public final LinearLayout llOpenningHours;

  @NonNull
  public final LinearLayout llPhotosDetail;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView txtDealerContact;

  @NonNull
  public final TextView txtDealerLink;

  @NonNull
  public final TextView txtDealerMapLink;

  @NonNull
  public final TextView txtDealerMonday;

  @NonNull
  public final TextView txtDealerPhotos;

  @NonNull
  public final TextView txtDetailAddress;

  @NonNull
  public final TextView txtDetailMile;

  @NonNull
  public final TextView txtDetailName;

  @NonNull
  public final TextView txtOpenningHours;

  /**
   * Private; bind is the only caller, and it passes the cast root plus twenty-two views, each
   * already checked for null.
   */
  private DetailDealerBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hzvDealerPhotos, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStar2, @NonNull ImageView imgStar3, @NonNull ImageView imgStar4,
      @NonNull ImageView imgStar5, @NonNull LinearLayout llDealerContact,
      @NonNull LinearLayout llDealerLink, @NonNull LinearLayout llDealerMapLink,
      @NonNull LinearLayout llMapfrgment, @NonNull LinearLayout llOpenningHours,
      @NonNull LinearLayout llPhotosDetail, @NonNull ScrollView slMain,
      @NonNull TextView txtDealerContact, @NonNull TextView txtDealerLink,
      @NonNull TextView txtDealerMapLink, @NonNull TextView txtDealerMonday,
      @NonNull TextView txtDealerPhotos, @NonNull TextView txtDetailAddress,
      @NonNull TextView txtDetailMile, @NonNull TextView txtDetailName,
      @NonNull TextView txtOpenningHours) {
    // The constructor only assigns fields and changes no view, so every attribute stays as it was
    // inflated.
    this.rootView = rootView;
    this.hzvDealerPhotos = hzvDealerPhotos;
    this.imgStar1 = imgStar1;
    this.imgStar2 = imgStar2;
    this.imgStar3 = imgStar3;
    this.imgStar4 = imgStar4;
    this.imgStar5 = imgStar5;
    this.llDealerContact = llDealerContact;
    this.llDealerLink = llDealerLink;
    this.llDealerMapLink = llDealerMapLink;
    this.llMapfrgment = llMapfrgment;
    this.llOpenningHours = llOpenningHours;
    this.llPhotosDetail = llPhotosDetail;
    this.slMain = slMain;
    this.txtDealerContact = txtDealerContact;
    this.txtDealerLink = txtDealerLink;
    this.txtDealerMapLink = txtDealerMapLink;
    this.txtDealerMonday = txtDealerMonday;
    this.txtDealerPhotos = txtDealerPhotos;
    this.txtDetailAddress = txtDetailAddress;
    this.txtDetailMile = txtDetailMile;
    this.txtDetailName = txtDetailName;
    this.txtOpenningHours = txtOpenningHours;
  }

  /**
   * Returns the LinearLayout root, the view to add to a parent or to set as content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout attributes are not turned into LayoutParams
   * and the root is left detached.
   */
  @NonNull
  public static DetailDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. When a parent is given it only
    // shapes LayoutParams, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.detail_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailDealerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that failed. The
    // locals declared inside the block are out of scope at the throw.
    missingId: {
      // The order of the lookups decides which ID is reported. If both img_Star3 and
      // txt_DealerLink were absent, the sequence would stop at img_Star3, and only that name would
      // appear in the message.
      id = R.id.hzv_DealerPhotos;
      HorizontalScrollView hzvDealerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (hzvDealerPhotos == null) {
        break missingId;
      }

      id = R.id.img_Star1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_Star2;
      ImageView imgStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar2 == null) {
        break missingId;
      }

      id = R.id.img_Star3;
      ImageView imgStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar3 == null) {
        break missingId;
      }

      id = R.id.img_Star4;
      ImageView imgStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar4 == null) {
        break missingId;
      }

      id = R.id.img_Star5;
      ImageView imgStar5 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar5 == null) {
        break missingId;
      }

      id = R.id.ll_DealerContact;
      LinearLayout llDealerContact = ViewBindings.findChildViewById(rootView, id);
      if (llDealerContact == null) {
        break missingId;
      }

      id = R.id.ll_DealerLink;
      LinearLayout llDealerLink = ViewBindings.findChildViewById(rootView, id);
      if (llDealerLink == null) {
        break missingId;
      }

      id = R.id.ll_DealerMapLink;
      LinearLayout llDealerMapLink = ViewBindings.findChildViewById(rootView, id);
      if (llDealerMapLink == null) {
        break missingId;
      }

      id = R.id.ll_mapfrgment;
      LinearLayout llMapfrgment = ViewBindings.findChildViewById(rootView, id);
      if (llMapfrgment == null) {
        break missingId;
      }

      id = R.id.ll_OpenningHours;
      LinearLayout llOpenningHours = ViewBindings.findChildViewById(rootView, id);
      if (llOpenningHours == null) {
        break missingId;
      }

      id = R.id.ll_photos_detail;
      LinearLayout llPhotosDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPhotosDetail == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = ViewBindings.findChildViewById(rootView, id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.txt_DealerContact;
      TextView txtDealerContact = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerContact == null) {
        break missingId;
      }

      id = R.id.txt_DealerLink;
      TextView txtDealerLink = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerLink == null) {
        break missingId;
      }

      id = R.id.txt_DealerMapLink;
      TextView txtDealerMapLink = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerMapLink == null) {
        break missingId;
      }

      id = R.id.txt_DealerMonday;
      TextView txtDealerMonday = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerMonday == null) {
        break missingId;
      }

      id = R.id.txt_DealerPhotos;
      TextView txtDealerPhotos = ViewBindings.findChildViewById(rootView, id);
      if (txtDealerPhotos == null) {
        break missingId;
      }

      id = R.id.txt_detailAddress;
      TextView txtDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailAddress == null) {
        break missingId;
      }

      id = R.id.txt_detailMile;
      TextView txtDetailMile = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailMile == null) {
        break missingId;
      }

      id = R.id.txt_detailName;
      TextView txtDetailName = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailName == null) {
        break missingId;
      }

      id = R.id.txt_OpenningHours;
      TextView txtOpenningHours = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenningHours == null) {
        break missingId;
      }

      // Reached only when all twenty-two children have been found; the cast fails with
      // ClassCastException if the root is not a LinearLayout.
      return new DetailDealerBinding((LinearLayout) rootView, hzvDealerPhotos, imgStar1, imgStar2,
          imgStar3, imgStar4, imgStar5, llDealerContact, llDealerLink, llDealerMapLink,
          llMapfrgment, llOpenningHours, llPhotosDetail, slMain, txtDealerContact, txtDealerLink,
          txtDealerMapLink, txtDealerMonday, txtDealerPhotos, txtDetailAddress, txtDetailMile,
          txtDetailName, txtOpenningHours);
    }
    // getResourceName gives the "package:type/entry" form, for example one ending in id/sl_main,
    // so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
