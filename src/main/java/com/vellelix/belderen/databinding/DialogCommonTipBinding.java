/*
 * Typed access to the dialog_common_tip layout and its three text views: a title, a message and a
 * confirm label. The inflate and bind overloads reach ViewDataBinding.inflateInternal or the
 * inherited bind with R.layout.dialog_common_tip; the forms without a component argument first
 * fetch DataBindingUtil.getDefaultComponent(). The concrete subclass finds the views and hands
 * them to the constructor, so callers only read the fields.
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
 * Binding for the dialog_common_tip layout. The three view fields are final and set once in the
 * constructor, so they always refer to the views of a single inflation.
 */
public abstract class DialogCommonTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters come in alphabetical order (tvConfirm, tvMessage, tvTitle), not layout order, and
   * the subclass passes its slots to match; all three are TextView, so a mix-up compiles and only
   * shows on screen.
   */
  public DialogCommonTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvConfirm, TextView tvMessage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the deprecated overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the dialog's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves R.layout.dialog_common_tip and returns the binding class registered for it.
    return ViewDataBinding.<DialogCommonTipBinding>inflateInternal(inflater, R.layout.dialog_common_tip, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCommonTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCommonTipBinding>inflateInternal(inflater, R.layout.dialog_common_tip, null, false, component);
  }

  public static DialogCommonTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind looks up the binding for R.layout.dialog_common_tip; the cast
    // assumes the view is that layout's root.
    return (DialogCommonTipBinding)bind(component, view, R.layout.dialog_common_tip);
  }
}
