/*
 * Gives typed access to the views of activity_qr_template, including four numbered groups of style
 * button, check label, preview frame and two image views. It also carries two bindable variables,
 * a QrTemplateActivity and a QrTemplateViewModel. The static inflate and bind methods create or
 * attach the binding for that layout id, and the library supplies the concrete subclass that
 * implements the two abstract setters. View fields are final and fixed at construction. The
 * variables live in mPage and mViewModel, and getPage and getViewModel return null until a setter
 * has stored a value.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.create.QrTemplateActivity;
import com.vellelix.belderen.module.create.QrTemplateViewModel;

/**
 * Callers hold this abstract type; the subclass finds the views and stores the variables.
 */
public abstract class ActivityQrTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnTemplateStyle1;

  @NonNull
  public final FrameLayout btnTemplateStyle2;

  @NonNull
  public final FrameLayout btnTemplateStyle3;

  @NonNull
  public final FrameLayout btnTemplateStyle4;

  @NonNull
  public final FrameLayout flQrTemplatePanel;

  @NonNull
  public final FrameLayout flQrTemplatePreviewHost;

  @NonNull
  public final FrameLayout flTemplatePreview1;

  @NonNull
  public final FrameLayout flTemplatePreview2;

  @NonNull
  public final FrameLayout flTemplatePreview3;

  @NonNull
  public final FrameLayout flTemplatePreview4;

  @NonNull
  public final FrameLayout headBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQrTemplateNameArrow;

  @NonNull
  public final ImageView ivTemplateQr1;

  @NonNull
  public final ImageView ivTemplateQr2;

  @NonNull
  public final ImageView ivTemplateQr3;

  @NonNull
  public final ImageView ivTemplateQr4;

  @NonNull
  public final ImageView ivTemplateQrLegacy1;

  @NonNull
  public final ImageView ivTemplateQrLegacy2;

  @NonNull
  public final ImageView ivTemplateQrLegacy3;

  @NonNull
  public final ImageView ivTemplateQrLegacy4;

  @NonNull
  public final LinearLayout llQrTemplateName;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvQrTemplateName;

  @NonNull
  public final TextView tvQrTemplateSave;

  @NonNull
  public final TextView tvQrTemplateShare;

  @NonNull
  public final TextView tvTemplateStyle1Check;

  @NonNull
  public final TextView tvTemplateStyle2Check;

  @NonNull
  public final TextView tvTemplateStyle3Check;

  @NonNull
  public final TextView tvTemplateStyle4Check;

  @Bindable
  protected QrTemplateActivity mPage;

  @Bindable
  protected QrTemplateViewModel mViewModel;

  /**
   * Fields are assigned by position, so the subclass must pass views in this exact parameter
   * order. The variables are not constructor parameters and start as null.
   */
  public ActivityQrTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnTemplateStyle1, FrameLayout btnTemplateStyle2,
      FrameLayout btnTemplateStyle3, FrameLayout btnTemplateStyle4,
      FrameLayout flQrTemplatePanel, FrameLayout flQrTemplatePreviewHost,
      FrameLayout flTemplatePreview1, FrameLayout flTemplatePreview2,
      FrameLayout flTemplatePreview3, FrameLayout flTemplatePreview4, FrameLayout headBar,
      ImageView ivBack, ImageView ivQrTemplateNameArrow, ImageView ivTemplateQr1,
      ImageView ivTemplateQr2, ImageView ivTemplateQr3, ImageView ivTemplateQr4,
      ImageView ivTemplateQrLegacy1, ImageView ivTemplateQrLegacy2,
      ImageView ivTemplateQrLegacy3, ImageView ivTemplateQrLegacy4,
      LinearLayout llQrTemplateName, TextView tvHeadTitle, TextView tvQrTemplateName,
      TextView tvQrTemplateSave, TextView tvQrTemplateShare, TextView tvTemplateStyle1Check,
      TextView tvTemplateStyle2Check, TextView tvTemplateStyle3Check,
      TextView tvTemplateStyle4Check) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTemplateStyle1 = btnTemplateStyle1;
    this.btnTemplateStyle2 = btnTemplateStyle2;
    this.btnTemplateStyle3 = btnTemplateStyle3;
    this.btnTemplateStyle4 = btnTemplateStyle4;
    this.flQrTemplatePanel = flQrTemplatePanel;
    this.flQrTemplatePreviewHost = flQrTemplatePreviewHost;
    this.flTemplatePreview1 = flTemplatePreview1;
    this.flTemplatePreview2 = flTemplatePreview2;
    this.flTemplatePreview3 = flTemplatePreview3;
    this.flTemplatePreview4 = flTemplatePreview4;
    this.headBar = headBar;
    this.ivBack = ivBack;
    this.ivQrTemplateNameArrow = ivQrTemplateNameArrow;
    this.ivTemplateQr1 = ivTemplateQr1;
    this.ivTemplateQr2 = ivTemplateQr2;
    this.ivTemplateQr3 = ivTemplateQr3;
    this.ivTemplateQr4 = ivTemplateQr4;
    this.ivTemplateQrLegacy1 = ivTemplateQrLegacy1;
    this.ivTemplateQrLegacy2 = ivTemplateQrLegacy2;
    this.ivTemplateQrLegacy3 = ivTemplateQrLegacy3;
    this.ivTemplateQrLegacy4 = ivTemplateQrLegacy4;
    this.llQrTemplateName = llQrTemplateName;
    this.tvHeadTitle = tvHeadTitle;
    this.tvQrTemplateName = tvQrTemplateName;
    this.tvQrTemplateSave = tvQrTemplateSave;
    this.tvQrTemplateShare = tvQrTemplateShare;
    this.tvTemplateStyle1Check = tvTemplateStyle1Check;
    this.tvTemplateStyle2Check = tvTemplateStyle2Check;
    this.tvTemplateStyle3Check = tvTemplateStyle3Check;
    this.tvTemplateStyle4Check = tvTemplateStyle4Check;
  }

  @NonNull
  public static ActivityQrTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default component, which is null unless one was set on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it even when attachToParent is
    // false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent; the returned binding refers to the
    // layout's root either way.
    return ViewDataBinding.<ActivityQrTemplateBinding>inflateInternal(inflater, R.layout.activity_qr_template, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root gets no layout params from a container, as needed for
    // setContentView.
    return ViewDataBinding.<ActivityQrTemplateBinding>inflateInternal(inflater, R.layout.activity_qr_template, null, false, component);
  }

  public static ActivityQrTemplateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_qr_template layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id; the cast narrows it to this type.
    return (ActivityQrTemplateBinding)bind(component, view, R.layout.activity_qr_template);
  }

  /**
   * The subclass's version only stores the reference; it does not mark the binding dirty or
   * request a rebind.
   */
  public abstract void setPage(@Nullable QrTemplateActivity page);

  @Nullable
  public QrTemplateActivity getPage() {
    // Returns the last value given to setPage or setVariable, or null if none was stored yet.
    return mPage;
  }

  /**
   * Same storage-only behaviour as setPage, for the view-model variable.
   */
  public abstract void setViewModel(@Nullable QrTemplateViewModel viewModel);

  @Nullable
  public QrTemplateViewModel getViewModel() {
    // Null until setViewModel or setVariable has stored a value.
    return mViewModel;
  }
}
