/*
 * Abstract binding for activity_main that exposes the page container and the tab bar views as
 * final fields, set once per inflation. Its inflate and bind overloads use DataBindingUtil's
 * default component when none is given and go through ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_main. The object returned is therefore the concrete ActivityMainBindingImpl.
 * The layout declares no variables, so the class has no setters, and callers read these fields
 * directly.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

/**
 * Binding for activity_main: the page container and the bottom tab bar with its four tabs and the centre scanner.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flTabBarContainer;

  @NonNull
  public final ImageView ivTabHome;

  @NonNull
  public final ImageView ivTabMine;

  @NonNull
  public final ImageView ivTabQrCreate;

  @NonNull
  public final ImageView ivTabScanQuestion;

  @NonNull
  public final LinearLayout tabHome;

  @NonNull
  public final LinearLayout tabMine;

  @NonNull
  public final LinearLayout tabQrCreate;

  @NonNull
  public final ImageView tabScanCenter;

  /**
   * This field is typed as a plain View, so only View methods can be used on it without a cast.
   */
  @NonNull
  public final View tabScanCenterTouch;

  @NonNull
  public final LinearLayout tabScanQuestion;

  @NonNull
  public final TextView tvTabHome;

  @NonNull
  public final TextView tvTabMine;

  @NonNull
  public final TextView tvTabQrCreate;

  @NonNull
  public final TextView tvTabScanQuestion;

  /**
   * The parameters follow the field order, and the Impl matches it by passing slots 1 to 16 in the
   * same sequence. Adding a view means changing both lists together.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer,
      FrameLayout flTabBarContainer,
      ImageView ivTabHome,
      ImageView ivTabMine,
      ImageView ivTabQrCreate,
      ImageView ivTabScanQuestion,
      LinearLayout tabHome,
      LinearLayout tabMine,
      LinearLayout tabQrCreate,
      ImageView tabScanCenter,
      View tabScanCenterTouch,
      LinearLayout tabScanQuestion,
      TextView tvTabHome,
      TextView tvTabMine,
      TextView tvTabQrCreate,
      TextView tvTabScanQuestion) {
    // The local field count comes from the Impl, which passes 0 because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flTabBarContainer = flTabBarContainer;
    this.ivTabHome = ivTabHome;
    this.ivTabMine = ivTabMine;
    this.ivTabQrCreate = ivTabQrCreate;
    this.ivTabScanQuestion = ivTabScanQuestion;
    this.tabHome = tabHome;
    this.tabMine = tabMine;
    this.tabQrCreate = tabQrCreate;
    this.tabScanCenter = tabScanCenter;
    this.tabScanCenterTouch = tabScanCenterTouch;
    this.tabScanQuestion = tabScanQuestion;
    this.tvTabHome = tvTabHome;
    this.tvTabMine = tvTabMine;
    this.tvTabQrCreate = tvTabQrCreate;
    this.tvTabScanQuestion = tvTabScanQuestion;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no layout parameters from a parent and is left unattached.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the tree is added to parent at once; when it is false, parent
    // is only used for layout parameters.
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, parent, attachToParent, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of an activity_main
    // inflation.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
