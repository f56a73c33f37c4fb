/*
 * Typed access to the dialog_qr_content_action_sheet layout, exposing its three text rows as final
 * fields. Callers inflate it with one of the inflate overloads, or wrap an existing root with
 * bind; the forms without a component argument add DataBindingUtil.getDefaultComponent() and
 * forward to deprecated overloads keyed by R.layout.dialog_qr_content_action_sheet. The concrete
 * subclass finds the rows in the view tree and passes them to the constructor.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

/**
 * Binding for the dialog_qr_content_action_sheet layout: two action rows and a cancel row.
 */
public abstract class DialogQrContentActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCopyContent;

  @NonNull
  public final TextView tvViewContent;

  /**
   * Parameters are alphabetical (tvCancel, tvCopyContent, tvViewContent), not layout order; the
   * subclass passes its slots to match, and since all are TextView, a wrong order still compiles.
   */
  public DialogQrContentActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvCopyContent, TextView tvViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCopyContent = tvCopyContent;
    this.tvViewContent = tvViewContent;
  }

  @NonNull
  public static DialogQrContentActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component, so the root has no parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrContentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrContentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_qr_content_action_sheet and returns the binding class registered
    // for that id.
    return ViewDataBinding.<DialogQrContentActionSheetBinding>inflateInternal(inflater, R.layout.dialog_qr_content_action_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogQrContentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogQrContentActionSheetBinding>inflateInternal(inflater, R.layout.dialog_qr_content_action_sheet, null, false, component);
  }

  public static DialogQrContentActionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrContentActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for this layout; the view passed in is
    // expected to be its root.
    return (DialogQrContentActionSheetBinding)bind(component, view, R.layout.dialog_qr_content_action_sheet);
  }
}
