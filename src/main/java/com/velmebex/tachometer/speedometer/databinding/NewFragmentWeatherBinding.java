/*
 * Declares the data-binding class for the new_fragment_weather layout, with sixteen public view
 * references. These are two progress bars, a scroll view, an hourly RecyclerView, two
 * LinearLayoutCompat groups, an image and nine text views. The class is abstract: each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout
 * id, and the library returns the concrete instance. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.velmebex.tachometer.speedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velmebex.tachometer.speedometer.R;

public abstract class NewFragmentWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final LinearLayoutCompat llNoRecordFound;

  @NonNull
  public final LinearLayoutCompat llWeatherTime;

  @NonNull
  public final ProgressBar pbLoader;

  @NonNull
  public final ProgressBar pbMainLoader;

  @NonNull
  public final RecyclerView rvHourly;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvCity;

  @NonNull
  public final AppCompatTextView tvCurrentDate;

  @NonNull
  public final AppCompatTextView tvHumidity;

  @NonNull
  public final AppCompatTextView tvNextDay;

  @NonNull
  public final AppCompatTextView tvShareApp;

  @NonNull
  public final AppCompatTextView tvTemp;

  @NonNull
  public final AppCompatTextView tvVisibility;

  @NonNull
  public final AppCompatTextView tvWeatherDescription;

  @NonNull
  public final AppCompatTextView tvWind;

  /**
   * Only subclasses can call this. It hands the component, root and local field count to
   * ViewDataBinding, then stores the sixteen views.
   */
  protected NewFragmentWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView ivCancel, @NonNull LinearLayoutCompat llNoRecordFound,
      @NonNull LinearLayoutCompat llWeatherTime, @NonNull ProgressBar pbLoader,
      @NonNull ProgressBar pbMainLoader, @NonNull RecyclerView rvHourly,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvCity,
      @NonNull AppCompatTextView tvCurrentDate, @NonNull AppCompatTextView tvHumidity,
      @NonNull AppCompatTextView tvNextDay, @NonNull AppCompatTextView tvShareApp,
      @NonNull AppCompatTextView tvTemp, @NonNull AppCompatTextView tvVisibility,
      @NonNull AppCompatTextView tvWeatherDescription, @NonNull AppCompatTextView tvWind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.llNoRecordFound = llNoRecordFound;
    this.llWeatherTime = llWeatherTime;
    this.pbLoader = pbLoader;
    this.pbMainLoader = pbMainLoader;
    this.rvHourly = rvHourly;
    this.scrollView = scrollView;
    this.tvCity = tvCity;
    this.tvCurrentDate = tvCurrentDate;
    this.tvHumidity = tvHumidity;
    this.tvNextDay = tvNextDay;
    this.tvShareApp = tvShareApp;
    this.tvTemp = tvTemp;
    this.tvVisibility = tvVisibility;
    this.tvWeatherDescription = tvWeatherDescription;
    this.tvWind = tvWind;
  }

  @NonNull
  public static NewFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static NewFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true. It
    // returns the binding the library built for it, typed by the explicit type argument.
    return ViewDataBinding.<NewFragmentWeatherBinding>inflateInternal(inflater, R.layout.new_fragment_weather, root, attachToRoot, component);
  }

  @NonNull
  public static NewFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with the default component, so both entry points share
    // one inflation path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @NonNull
  @Deprecated
  public static NewFragmentWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stands alone until the caller adds it.
    return ViewDataBinding.<NewFragmentWeatherBinding>inflateInternal(inflater, R.layout.new_fragment_weather, null, false, component);
  }

  public static NewFragmentWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The binding component is passed as Object.
   */
  @Deprecated
  public static NewFragmentWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the given layout id; the cast narrows it to
    // this type.
    return (NewFragmentWeatherBinding)bind(component, view, R.layout.new_fragment_weather);
  }
}
