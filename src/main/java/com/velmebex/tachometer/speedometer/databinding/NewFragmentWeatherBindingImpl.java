package com.velmebex.tachometer.speedometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmebex.tachometer.speedometer.R;

/**
 * The new_fragment_weather layout's data binding, reached through ViewDataBinding.bind by its name;
 * the layout binds no expressions, so it only looks up its views.
 */
public class NewFragmentWeatherBindingImpl extends NewFragmentWeatherBinding {

  public NewFragmentWeatherBindingImpl(@Nullable Object bindingComponent, @NonNull View root) {
    // 0 is the count of observed fields, none here as the layout binds no expressions. The ids
    // follow the parameter order of the superclass constructor, so a new view must go in at the
    // same place in both.
    super(bindingComponent, root, 0, root.findViewById(R.id.ivCancel),
        root.findViewById(R.id.llNoRecordFound), root.findViewById(R.id.llWeatherTime),
        root.findViewById(R.id.pbLoader), root.findViewById(R.id.pbMainLoader),
        root.findViewById(R.id.rvHourly), root.findViewById(R.id.scrollView),
        root.findViewById(R.id.tvCity), root.findViewById(R.id.tvCurrentDate),
        root.findViewById(R.id.tvHumidity), root.findViewById(R.id.tvNextDay),
        root.findViewById(R.id.tvShareApp), root.findViewById(R.id.tvTemp),
        root.findViewById(R.id.tvVisibility), root.findViewById(R.id.tvWeatherDescription),
        root.findViewById(R.id.tvWind));
  }
}
