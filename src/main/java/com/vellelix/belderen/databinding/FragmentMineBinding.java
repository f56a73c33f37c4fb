/*
 * Declares the binding type for the fragment_mine layout, with six public view fields and two
 * bindable variables, page (MineFragment) and viewModel (MineViewModel). Subclasses supply the
 * views through the constructor and implement the two setters. The getters return whatever the
 * setters last stored. The static inflate and bind methods inflate the layout or attach to an
 * existing view and cast the result to this type, using the default binding component when none is
 * given.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.mine.MineFragment;
import com.vellelix.belderen.module.mine.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMineLogo;

  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuPrivacyList;

  @NonNull
  public final LinearLayout menuUpdate;

  @NonNull
  public final TextView tvMineTitle;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Holds the value stored by the subclass's setPage. It is null until setPage has been called.
   */
  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Subclasses pass the views in exactly this parameter order, because each argument goes straight
   * into the field of the same position.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMineLogo, LinearLayout menuAbout, LinearLayout menuPrivacyList,
      LinearLayout menuUpdate, TextView tvMineTitle, TextView tvVersionInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMineLogo = ivMineLogo;
    this.menuAbout = menuAbout;
    this.menuPrivacyList = menuPrivacyList;
    this.menuUpdate = menuUpdate;
    this.tvMineTitle = tvMineTitle;
    this.tvVersionInfo = tvVersionInfo;
  }

  public abstract void setPage(@Nullable MineFragment Page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable MineViewModel ViewModel);

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, parent, attachToParent, component);
  }

  /**
   * For a view already inflated from fragment_mine. The binding is looked up by that layout id.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the view's layout is fragment_mine. A binding for a different layout
    // would fail this cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
