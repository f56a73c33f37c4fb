/*
 * Abstract binding for activity_function_loading, with no view fields and no variables, plus
 * inflate and bind factories. Each overload passes either DataBindingUtil's default component or
 * the given one to ViewDataBinding.inflateInternal or bind, with
 * R.layout.activity_function_loading. The result is the concrete
 * ActivityFunctionLoadingBindingImpl.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

/**
 * Binding for activity_function_loading. No code reads its views and the layout declares no variables, so it holds
 * only the root.
 */
public abstract class ActivityFunctionLoadingBinding extends ViewDataBinding {

  /**
   * The superclass keeps only the root, and the Impl passes 0 local fields.
   */
  public ActivityFunctionLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityFunctionLoadingBinding>inflateInternal(inflater, R.layout.activity_function_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFunctionLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityFunctionLoadingBinding>inflateInternal(inflater, R.layout.activity_function_loading, null, false, component);
  }

  public static ActivityFunctionLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFunctionLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view must be the root of an
    // activity_function_loading inflation.
    return (ActivityFunctionLoadingBinding)bind(component, view, R.layout.activity_function_loading);
  }
}
