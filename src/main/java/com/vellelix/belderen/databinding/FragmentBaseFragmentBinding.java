/*
 * Holds the two views of the fragment_base_fragment layout: flContainer, and llFragmentRoot, the
 * LinearLayout root. It also provides static inflate and bind entry points. Overloads lacking a
 * component argument supply DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking versions, which call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_base_fragment.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

public abstract class FragmentBaseFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llFragmentRoot;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. Both
   * views arrive already found and are stored as given.
   */
  public FragmentBaseFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, LinearLayout llFragmentRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.llFragmentRoot = llFragmentRoot;
  }

  @NonNull
  public static FragmentBaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseFragmentBinding>inflateInternal(inflater, R.layout.fragment_base_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root without parent layout params.
    return ViewDataBinding.<FragmentBaseFragmentBinding>inflateInternal(inflater, R.layout.fragment_base_fragment, null, false, component);
  }

  /**
   * The view must come from fragment_base_fragment, because the lookup result is cast to this
   * type. The call goes through the two-argument overload with the default component.
   */
  public static FragmentBaseFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseFragmentBinding)bind(component, view, R.layout.fragment_base_fragment);
  }
}
