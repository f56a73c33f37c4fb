/*
 * Abstract binding for activity_scan_result. It gives typed access to the text, email and contact
 * sections, tvHeadTitle, tvSaveContact, flScanResultNativeAd, and the page and viewModel
 * variables. All inflate and bind overloads end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_scan_result, using DataBindingUtil's default component when none is given. The
 * object returned is the concrete ActivityScanResultBindingImpl, where setting page also wires a
 * click handler. The getters here read back what the setters stored.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.scan.result.ScanResultActivity;
import com.vellelix.belderen.module.scan.result.ScanResultViewModel;

/**
 * Binding for the activity_scan_result layout. The view fields are final and set once in the
 * constructor, so they always refer to the views of a single inflation.
 */
public abstract class ActivityScanResultBinding extends ViewDataBinding {
  /**
   * Six contact EditTexts. The Impl fills each one from a different slot, because slots follow the
   * order of the id map while these fields are alphabetical; for example, etContactAddress comes
   * from slot 16.
   */
  @NonNull
  public final EditText etContactAddress;

  @NonNull
  public final EditText etContactCompany;

  @NonNull
  public final EditText etContactEmail;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final EditText etContactPhone1;

  @NonNull
  public final EditText etContactPosition;

  @NonNull
  public final EditText etEmailBody;

  @NonNull
  public final EditText etEmailFrom;

  @NonNull
  public final EditText etEmailSubject;

  @NonNull
  public final EditText etEmailTo;

  @NonNull
  public final EditText etTextContent;

  @NonNull
  public final FrameLayout flResultInputCard;

  @NonNull
  public final FrameLayout flScanResultNativeAd;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvSaveContact;

  /**
   * page and viewModel are kept in protected fields that the Impl's setters write; only a new page
   * triggers a rebind.
   */
  @Bindable
  protected ScanResultActivity mPage;

  @Bindable
  protected ScanResultViewModel mViewModel;

  /**
   * The parameters are alphabetical by field name, not ordered by slot, so the Impl's super call
   * reorders the bindings entries. A wrong index either hands over a different view of the same
   * type or fails the cast.
   */
  public ActivityScanResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContactAddress,
      EditText etContactCompany,
      EditText etContactEmail,
      EditText etContactName,
      EditText etContactPhone1,
      EditText etContactPosition,
      EditText etEmailBody,
      EditText etEmailFrom,
      EditText etEmailSubject,
      EditText etEmailTo,
      EditText etTextContent,
      FrameLayout flResultInputCard,
      FrameLayout flScanResultNativeAd,
      LinearLayout layoutContact,
      LinearLayout layoutEmail,
      LinearLayout layoutText,
      TextView tvHeadTitle,
      TextView tvSaveContact) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContactAddress = etContactAddress;
    this.etContactCompany = etContactCompany;
    this.etContactEmail = etContactEmail;
    this.etContactName = etContactName;
    this.etContactPhone1 = etContactPhone1;
    this.etContactPosition = etContactPosition;
    this.etEmailBody = etEmailBody;
    this.etEmailFrom = etEmailFrom;
    this.etEmailSubject = etEmailSubject;
    this.etEmailTo = etEmailTo;
    this.etTextContent = etTextContent;
    this.flResultInputCard = flResultInputCard;
    this.flScanResultNativeAd = flScanResultNativeAd;
    this.layoutContact = layoutContact;
    this.layoutEmail = layoutEmail;
    this.layoutText = layoutText;
    this.tvHeadTitle = tvHeadTitle;
    this.tvSaveContact = tvSaveContact;
  }

  /**
   * This is abstract so the Impl can mark the page bit dirty and schedule the rebind that installs
   * the click handler.
   */
  public abstract void setPage(@Nullable ScanResultActivity page);

  @Nullable
  public ScanResultActivity getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable ScanResultViewModel viewModel);

  @Nullable
  public ScanResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from one and stays
    // unattached.
    return ViewDataBinding.<ActivityScanResultBinding>inflateInternal(inflater, R.layout.activity_scan_result, null, false, component);
  }

  public static ActivityScanResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the view must be the root of an
    // activity_scan_result inflation.
    return (ActivityScanResultBinding)bind(component, view, R.layout.activity_scan_result);
  }
}
