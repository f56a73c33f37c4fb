/*
 * Declares the binding type for the fragment_qr_create_tab layout. It exposes four FrameLayout
 * buttons for text, URL, contact and email, a hero ImageView and a title TextView, and holds the
 * page (QrCreateTabPage) and viewModel (QrCreateTabViewModel) variables. Subclasses fill the six
 * view fields through the constructor and implement the setters, while the getters return the
 * stored values. The static inflate and bind methods create or look up an instance for this
 * layout, using the default binding component when none is given.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.create.QrCreateTabPage;
import com.vellelix.belderen.module.create.QrCreateTabViewModel;

public abstract class FragmentQrCreateTabBinding extends ViewDataBinding {

  /**
   * The four button fields are all FrameLayouts, so the constructor's types alone cannot catch two
   * of them being swapped.
   */
  @NonNull
  public final FrameLayout btnQrCreateTabContact;

  @NonNull
  public final FrameLayout btnQrCreateTabEmail;

  @NonNull
  public final FrameLayout btnQrCreateTabText;

  @NonNull
  public final FrameLayout btnQrCreateTabUrl;

  @NonNull
  public final ImageView ivQrCreateTabHero;

  @NonNull
  public final TextView tvQrCreateTabTitle;

  /**
   * Holds whatever setPage last stored, and is null before any call.
   */
  @Bindable
  protected QrCreateTabPage mPage;

  @Bindable
  protected QrCreateTabViewModel mViewModel;

  /**
   * The parameter order is the contract for subclasses: contact, email, text and URL buttons, then
   * the hero image, then the title.
   */
  public FragmentQrCreateTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnQrCreateTabContact, FrameLayout btnQrCreateTabEmail,
      FrameLayout btnQrCreateTabText, FrameLayout btnQrCreateTabUrl, ImageView ivQrCreateTabHero,
      TextView tvQrCreateTabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQrCreateTabContact = btnQrCreateTabContact;
    this.btnQrCreateTabEmail = btnQrCreateTabEmail;
    this.btnQrCreateTabText = btnQrCreateTabText;
    this.btnQrCreateTabUrl = btnQrCreateTabUrl;
    this.ivQrCreateTabHero = ivQrCreateTabHero;
    this.tvQrCreateTabTitle = tvQrCreateTabTitle;
  }

  public abstract void setPage(@Nullable QrCreateTabPage Page);

  @Nullable
  public QrCreateTabPage getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable QrCreateTabViewModel ViewModel);

  @Nullable
  public QrCreateTabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQrCreateTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrCreateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentQrCreateTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_create_tab, null, false, component);
  }

  @NonNull
  public static FragmentQrCreateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQrCreateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Keeps the layout id fixed to fragment_qr_create_tab and forwards the parent and the attach
    // flag to the inflater.
    return (FragmentQrCreateTabBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_create_tab, parent, attachToParent, component);
  }

  public static FragmentQrCreateTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQrCreateTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from fragment_qr_create_tab. Otherwise the cast to this
    // type fails.
    return (FragmentQrCreateTabBinding)bind(component, view, R.layout.fragment_qr_create_tab);
  }
}
