/*
 * Typed access to the dialog_permission_guide layout: two images, two LinearLayouts and five text
 * views, each held in a final field. Every overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which inflates or
 * binds by R.layout.dialog_permission_guide and casts the result. The concrete subclass locates
 * the nine views and passes them to the constructor in the same alphabetical order as the fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

/**
 * Binding for dialog_permission_guide. llDialogContainer sits in the root FrameLayout; llButtonGroup holds tvNegative and tvPositive.
 */
public abstract class DialogPermissionGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDialogIcon;

  @NonNull
  public final ImageView ivHomeScanPermissionBackground;

  /**
   * A LinearLayout, unlike the other fields, so it can be used as a container as well as a single
   * view.
   */
  @NonNull
  public final LinearLayout llButtonGroup;

  @NonNull
  public final LinearLayout llDialogContainer;

  @NonNull
  public final TextView tvChildMessage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPositive;

  @NonNull
  public final TextView tvTitle;

  /**
   * The nine view parameters are in alphabetical field order; the subclass must pass its mapped
   * slots in exactly this order, because the five TextView parameters can be swapped without a
   * compile error.
   */
  public DialogPermissionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDialogIcon,
      ImageView ivHomeScanPermissionBackground,
      LinearLayout llButtonGroup,
      LinearLayout llDialogContainer,
      TextView tvChildMessage,
      TextView tvMessage,
      TextView tvNegative,
      TextView tvPositive,
      TextView tvTitle) {
    // Only the component, the root and the observed-field count go to ViewDataBinding; the
    // subclass passes 0 for the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDialogIcon = ivDialogIcon;
    this.ivHomeScanPermissionBackground = ivHomeScanPermissionBackground;
    this.llButtonGroup = llButtonGroup;
    this.llDialogContainer = llDialogContainer;
    this.tvChildMessage = tvChildMessage;
    this.tvMessage = tvMessage;
    this.tvNegative = tvNegative;
    this.tvPositive = tvPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated root detached and without parent layout
    // parameters.
    return (DialogPermissionGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_guide, null, false, component);
  }

  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience form; with attachToParent false, the parent is used only for layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.dialog_permission_guide through the library and casts the result to this
    // type.
    return (DialogPermissionGuideBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permission_guide, parent, attachToParent, component);
  }

  public static DialogPermissionGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind returns the binding registered for this layout; the cast fails if
    // the view comes from a different layout.
    return (DialogPermissionGuideBinding)bind(component, view, R.layout.dialog_permission_guide);
  }
}
