/*
 * Declares the binding type for the fragment_policy_list layout, which exposes one FrameLayout,
 * flPolicyListContainer, along with the page (PolicyListFragment) and viewModel (PolicyViewModel)
 * variables. Subclasses pass the container view to the constructor and implement the setters, and
 * the getters read back the stored values. The static inflate and bind methods produce an instance
 * for that layout, falling back to the default binding component when none is passed.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

import app.policy.PolicyListFragment;
import app.policy.PolicyViewModel;

public abstract class FragmentPolicyListBinding extends ViewDataBinding {
  /**
   * The only view the layout exposes. It is meant as a container that other content is placed
   * into.
   */
  @NonNull
  public final FrameLayout flPolicyListContainer;

  /**
   * Set only through the subclass's setPage, and null before that call.
   */
  @Bindable
  protected PolicyListFragment mPage;

  @Bindable
  protected PolicyViewModel mViewModel;

  /**
   * _localFieldCount is handed to the base class unchanged, along with the single container view.
   */
  public FragmentPolicyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPolicyListContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPolicyListContainer = flPolicyListContainer;
  }

  public abstract void setPage(@Nullable PolicyListFragment Page);

  @Nullable
  public PolicyListFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable PolicyViewModel ViewModel);

  @Nullable
  public PolicyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPolicyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPolicyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_policy_list, null, false, component);
  }

  @NonNull
  public static FragmentPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPolicyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the inflater, with the layout id fixed to
    // fragment_policy_list.
    return (FragmentPolicyListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_policy_list, parent, attachToParent, component);
  }

  public static FragmentPolicyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPolicyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_policy_list.
    return (FragmentPolicyListBinding)bind(component, view, R.layout.fragment_policy_list);
  }
}
