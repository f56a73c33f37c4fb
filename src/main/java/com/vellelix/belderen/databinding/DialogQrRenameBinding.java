/*
 * Exposes the four views of the dialog_qr_rename layout as public final fields and offers static
 * inflate and bind entry points that turn that layout, or a view already inflated from it, into a
 * binding. Every overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.dialog_qr_rename. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The abstract class leaves rebinding to a concrete
 * subclass, which looks up the views and passes them to the constructor.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

public abstract class DialogQrRenameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etQrName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are assigned by parameter position, not by layout order. Three of the parameters are
   * TextViews, so swapping two of them still compiles but wires the wrong views.
   */
  public DialogQrRenameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQrName, TextView tvCancel, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQrName = etQrName;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogQrRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQrRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQrRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogQrRenameBinding>inflateInternal(inflater, R.layout.dialog_qr_rename, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogQrRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached root that gets no layout params from a
    // container, so the caller must add it somewhere later.
    return ViewDataBinding.<DialogQrRenameBinding>inflateInternal(inflater, R.layout.dialog_qr_rename, null, false, component);
  }

  public static DialogQrRenameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQrRenameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogQrRenameBinding)bind(component, view, R.layout.dialog_qr_rename);
  }
}
