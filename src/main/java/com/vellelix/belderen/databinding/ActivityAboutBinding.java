/*
 * Abstract binding for activity_about, with typed fields for the head bar and back button,
 * protected page and viewModel fields, and static factories. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_about. The result is cast to
 * this type, so it is the concrete ActivityAboutBindingImpl. The setters are abstract, so that
 * subclass decides what a new page or view model triggers; the getters only read the fields it
 * writes.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

import app.insets.AboutActivity;
import app.insets.AboutViewModel;

/**
 * Holds the activity_about views the page uses: the head bar and its back button.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout headBar;

  @NonNull
  public final ImageView ivBack;

  @Bindable
  protected AboutActivity mPage;

  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The views arrive already found in the inflated tree. The Impl passes 0 for the local field
   * count because nothing observable is tracked.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout headBar, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headBar = headBar;
    this.ivBack = ivBack;
  }

  public abstract void setPage(@Nullable AboutActivity Page);

  @Nullable
  public AboutActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable AboutViewModel ViewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated unattached. It uses DataBindingUtil's default
    // component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ActivityAboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, parent, attachToParent, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime matches the layout id to a binding class, so the view must be the root of an
    // activity_about inflation.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
