/*
 * Holds typed references to the views of the activity_qr_text_editor layout, plus two bindable
 * variables: a QrTextEditorViewModel and the QrTextEditorActivity page. Callers get an instance
 * through one of the static inflate or bind methods, which pass the layout id to the androidx data
 * binding runtime. That runtime builds the concrete subclass, which resolves each view and passes
 * it into this class's constructor. The view fields are assigned once there and never change,
 * while the two variables are stored by the subclass's setters and read back through the getters
 * here.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.create.QrTextEditorActivity;
import com.vellelix.belderen.module.create.QrTextEditorViewModel;

/**
 * Declared abstract because setViewModel and setPage have no body here; the subclass supplies them
 * along with its dirty-flag handling.
 */
public abstract class ActivityQrTextEditorBinding extends ViewDataBinding {
  /**
   * Public final fields let callers reach each view directly, for example binding.tvSave, without
   * a findViewById lookup; each is assigned exactly once, in the constructor.
   */
  @NonNull
  public final LinearLayout btnQrTab;

  @NonNull
  public final FrameLayout btnTemplateStyle1;

  @NonNull
  public final FrameLayout btnTemplateStyle2;

  @NonNull
  public final FrameLayout btnTemplateStyle3;

  @NonNull
  public final FrameLayout btnTemplateStyle4;

  @NonNull
  public final LinearLayout btnTemplateTab;

  @NonNull
  public final EditText etQrContent;

  @NonNull
  public final FrameLayout flPlainPreview;

  @NonNull
  public final FrameLayout flQrCanvas;

  @NonNull
  public final FrameLayout flQrEditorNativeAd;

  @NonNull
  public final FrameLayout flQrName;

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
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEditorTitleIcon;

  @NonNull
  public final ImageView ivQrBackground;

  @NonNull
  public final ImageView ivQrCode;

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
  public final ImageView ivTemplateThumbQr1;

  @NonNull
  public final ImageView ivTemplateThumbQr2;

  @NonNull
  public final ImageView ivTemplateThumbQr3;

  @NonNull
  public final ImageView ivTemplateThumbQr4;

  @NonNull
  public final LinearLayout llBgColorSwatches;

  @NonNull
  public final LinearLayout llLogoOptions;

  @NonNull
  public final LinearLayout llQrColorSwatches;

  @NonNull
  public final LinearLayout llQrEditorControls;

  @NonNull
  public final LinearLayout llTemplateControls;

  @NonNull
  public final ScrollView svEditorPanel;

  @NonNull
  public final TextView tvEditorTitle;

  @NonNull
  public final TextView tvQrName;

  @NonNull
  public final TextView tvQrTab;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTemplate;

  @NonNull
  public final TextView tvTemplateStyle1Check;

  @NonNull
  public final TextView tvTemplateStyle2Check;

  @NonNull
  public final TextView tvTemplateStyle3Check;

  @NonNull
  public final TextView tvTemplateStyle4Check;

  @NonNull
  public final View vQrTabIndicator;

  @NonNull
  public final View vTemplateTabIndicator;

  /**
   * Backs getViewModel and stays null until setViewModel, or setVariable with BR.viewModel, stores
   * a value.
   */
  @Bindable
  protected QrTextEditorViewModel mViewModel;

  /**
   * Backs getPage and stays null until setPage, or setVariable with BR.page, stores the activity.
   */
  @Bindable
  protected QrTextEditorActivity mPage;

  /**
   * Parameters arrive in a fixed order, sorted by field name, and each is stored in the field of
   * the same name. Adding or removing a view means changing this list and the subclass call that
   * fills it, keeping both in the same order.
   */
  public ActivityQrTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnQrTab, FrameLayout btnTemplateStyle1, FrameLayout btnTemplateStyle2,
      FrameLayout btnTemplateStyle3, FrameLayout btnTemplateStyle4, LinearLayout btnTemplateTab,
      EditText etQrContent, FrameLayout flPlainPreview, FrameLayout flQrCanvas,
      FrameLayout flQrEditorNativeAd, FrameLayout flQrName, FrameLayout flQrTemplatePreviewHost,
      FrameLayout flTemplatePreview1, FrameLayout flTemplatePreview2,
      FrameLayout flTemplatePreview3, FrameLayout flTemplatePreview4, ImageView ivBack,
      ImageView ivEditorTitleIcon, ImageView ivQrBackground, ImageView ivQrCode,
      ImageView ivTemplateQr1, ImageView ivTemplateQr2, ImageView ivTemplateQr3,
      ImageView ivTemplateQr4, ImageView ivTemplateQrLegacy1, ImageView ivTemplateQrLegacy2,
      ImageView ivTemplateQrLegacy3, ImageView ivTemplateQrLegacy4, ImageView ivTemplateThumbQr1,
      ImageView ivTemplateThumbQr2, ImageView ivTemplateThumbQr3, ImageView ivTemplateThumbQr4,
      LinearLayout llBgColorSwatches, LinearLayout llLogoOptions, LinearLayout llQrColorSwatches,
      LinearLayout llQrEditorControls, LinearLayout llTemplateControls, ScrollView svEditorPanel,
      TextView tvEditorTitle, TextView tvQrName, TextView tvQrTab, TextView tvSave, TextView tvShare,
      TextView tvTemplate, TextView tvTemplateStyle1Check, TextView tvTemplateStyle2Check,
      TextView tvTemplateStyle3Check, TextView tvTemplateStyle4Check, View vQrTabIndicator,
      View vTemplateTabIndicator) {
    // The subclass passes 0 here, so no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment pairs a parameter with its same-named field. Swapping two of the same type,
    // such as two FrameLayouts, would still compile but would point the fields at the wrong views.
    this.btnQrTab = btnQrTab;
    this.btnTemplateStyle1 = btnTemplateStyle1;
    this.btnTemplateStyle2 = btnTemplateStyle2;
    this.btnTemplateStyle3 = btnTemplateStyle3;
    this.btnTemplateStyle4 = btnTemplateStyle4;
    this.btnTemplateTab = btnTemplateTab;
    this.etQrContent = etQrContent;
    this.flPlainPreview = flPlainPreview;
    this.flQrCanvas = flQrCanvas;
    this.flQrEditorNativeAd = flQrEditorNativeAd;
    this.flQrName = flQrName;
    this.flQrTemplatePreviewHost = flQrTemplatePreviewHost;
    this.flTemplatePreview1 = flTemplatePreview1;
    this.flTemplatePreview2 = flTemplatePreview2;
    this.flTemplatePreview3 = flTemplatePreview3;
    this.flTemplatePreview4 = flTemplatePreview4;
    this.ivBack = ivBack;
    this.ivEditorTitleIcon = ivEditorTitleIcon;
    this.ivQrBackground = ivQrBackground;
    this.ivQrCode = ivQrCode;
    this.ivTemplateQr1 = ivTemplateQr1;
    this.ivTemplateQr2 = ivTemplateQr2;
    this.ivTemplateQr3 = ivTemplateQr3;
    this.ivTemplateQr4 = ivTemplateQr4;
    this.ivTemplateQrLegacy1 = ivTemplateQrLegacy1;
    this.ivTemplateQrLegacy2 = ivTemplateQrLegacy2;
    this.ivTemplateQrLegacy3 = ivTemplateQrLegacy3;
    this.ivTemplateQrLegacy4 = ivTemplateQrLegacy4;
    this.ivTemplateThumbQr1 = ivTemplateThumbQr1;
    this.ivTemplateThumbQr2 = ivTemplateThumbQr2;
    this.ivTemplateThumbQr3 = ivTemplateThumbQr3;
    this.ivTemplateThumbQr4 = ivTemplateThumbQr4;
    this.llBgColorSwatches = llBgColorSwatches;
    this.llLogoOptions = llLogoOptions;
    this.llQrColorSwatches = llQrColorSwatches;
    this.llQrEditorControls = llQrEditorControls;
    this.llTemplateControls = llTemplateControls;
    this.svEditorPanel = svEditorPanel;
    this.tvEditorTitle = tvEditorTitle;
    this.tvQrName = tvQrName;
    this.tvQrTab = tvQrTab;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTemplate = tvTemplate;
    this.tvTemplateStyle1Check = tvTemplateStyle1Check;
    this.tvTemplateStyle2Check = tvTemplateStyle2Check;
    this.tvTemplateStyle3Check = tvTemplateStyle3Check;
    this.tvTemplateStyle4Check = tvTemplateStyle4Check;
    this.vQrTabIndicator = vQrTabIndicator;
    this.vTemplateTabIndicator = vTemplateTabIndicator;
  }

  /**
   * The subclass stores the argument in mViewModel; getViewModel below only reads that field back.
   */
  public abstract void setViewModel(@Nullable QrTextEditorViewModel viewModel);

  @Nullable
  public QrTextEditorViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPage(@Nullable QrTextEditorActivity page);

  @Nullable
  public QrTextEditorActivity getPage() {
    return mPage;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot unchanged to the
   * four-argument overload below.
   */
  @NonNull
  public static ActivityQrTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the deprecated two-argument overload, which inflates with no parent and without
   * attaching.
   */
  @NonNull
  public static ActivityQrTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component but fixes root to null and attachToRoot to false before
   * calling inflateInternal with this layout's id.
   */
  @Deprecated
  @NonNull
  public static ActivityQrTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityQrTextEditorBinding>inflateInternal(inflater, R.layout.activity_qr_text_editor, null, false, component);
  }

  /**
   * Every inflate path ends here or in the overload above; inflateInternal inflates the layout id
   * and returns the binding built for it, typed by the type argument.
   */
  @Deprecated
  @NonNull
  public static ActivityQrTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQrTextEditorBinding>inflateInternal(inflater, R.layout.activity_qr_text_editor, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityQrTextEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing this layout's id tells the runtime which binding class to create for the view, which
   * is why the result can be cast to this type.
   */
  @Deprecated
  public static ActivityQrTextEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityQrTextEditorBinding)bind(component, view, R.layout.activity_qr_text_editor);
  }
}
