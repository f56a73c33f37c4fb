/*
 * Typed access to the dialog_qr_code_preview layout, holding only the root view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which call inflateInternal or the inherited bind with
 * R.layout.dialog_qr_code_preview, so the layout id appears only in those three calls.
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
 * Binding for dialog_qr_code_preview. No code reads its views and the layout declares no variables, so it holds
 * only the root.
 */
public abstract class DialogQrCodePreviewBinding extends ViewDataBinding {

  /**
   * Passes all arguments through to ViewDataBinding; the concrete subclass uses 0 observed fields.
   */
  public DialogQrCodePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogQrCodePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrCodePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrCodePreviewBinding>inflateInternal(inflater, R.layout.dialog_qr_code_preview, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQrCodePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrCodePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attaching, the root view gets no layout parameters.
    return ViewDataBinding.<DialogQrCodePreviewBinding>inflateInternal(inflater, R.layout.dialog_qr_code_preview, null, false, component);
  }

  public static DialogQrCodePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrCodePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the inherited static bind; the view is expected to be the root of
    // R.layout.dialog_qr_code_preview.
    return (DialogQrCodePreviewBinding)bind(component, view, R.layout.dialog_qr_code_preview);
  }
}
