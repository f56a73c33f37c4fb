/*
 * Holds typed references to the six views of the activity_scan_question_answer layout, plus a
 * bindable ScanQuestionAnswerViewModel and a ScanQuestionAnswerActivity page. The views include
 * the title and content TextViews and the back ImageView. The static inflate and bind methods pass
 * this layout's id to the androidx data binding runtime, which builds the concrete subclass and
 * feeds each resolved view into the constructor. The views then stay fixed, while the two
 * variables are set through the subclass and read back here.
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
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity;
import com.vellelix.belderen.module.scan.question.ScanQuestionAnswerViewModel;

public abstract class ActivityScanQuestionAnswerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAnswerBack;

  /**
   * Also the layout's root: the subclass fills it from slot 0 of the bindings array, so it is the
   * same view that getRoot returns.
   */
  @NonNull
  public final FrameLayout flAnswerRoot;

  @NonNull
  public final ImageView ivAnswerBg;

  @NonNull
  public final TextView tvAnswerContent;

  @NonNull
  public final TextView tvAnswerTitle;

  @NonNull
  public final View vAnswerTitleUnderline;

  @Bindable
  protected ScanQuestionAnswerViewModel mViewModel;

  @Bindable
  protected ScanQuestionAnswerActivity mPage;

  /**
   * Stores each view parameter in the field of the same name. The subclass must pass the views in
   * this order; swapping two of equal type would compile but point the fields at the wrong views.
   */
  public ActivityScanQuestionAnswerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnAnswerBack, FrameLayout flAnswerRoot,
      ImageView ivAnswerBg, TextView tvAnswerContent, TextView tvAnswerTitle,
      View vAnswerTitleUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAnswerBack = btnAnswerBack;
    this.flAnswerRoot = flAnswerRoot;
    this.ivAnswerBg = ivAnswerBg;
    this.tvAnswerContent = tvAnswerContent;
    this.tvAnswerTitle = tvAnswerTitle;
    this.vAnswerTitleUnderline = vAnswerTitleUnderline;
  }

  /**
   * The subclass stores the argument in mViewModel, which getViewModel returns; it is null until
   * set.
   */
  public abstract void setViewModel(@Nullable ScanQuestionAnswerViewModel viewModel);

  @Nullable
  public ScanQuestionAnswerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable ScanQuestionAnswerActivity page);

  @Nullable
  public ScanQuestionAnswerActivity getPage() {
    return mPage;
  }

  @NonNull
  public static ActivityScanQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQuestionAnswerBinding>inflateInternal(inflater, R.layout.activity_scan_question_answer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityScanQuestionAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanQuestionAnswerBinding>inflateInternal(inflater, R.layout.activity_scan_question_answer, root, attachToRoot, component);
  }

  public static ActivityScanQuestionAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanQuestionAnswerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityScanQuestionAnswerBinding)bind(component, view, R.layout.activity_scan_question_answer);
  }
}
