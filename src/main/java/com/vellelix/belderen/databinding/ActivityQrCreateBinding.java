/*
 * Holds a typed reference to every view with an id in the activity_qr_create layout, and offers
 * the static entry points that create or attach that binding. The inflate overloads build the view
 * tree through ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated; in
 * both cases the library returns the concrete subclass for that layout id. Each view field is
 * final and set once in the constructor, so a reference never changes for the life of the binding.
 * The class declares no variable setters, so callers use it only to reach the views.
 */
package com.vellelix.belderen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

/**
 * Abstract, so callers get instances from inflate or bind rather than by construction; the
 * subclass does the view lookup and fills these fields.
 */
public abstract class ActivityQrCreateBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGenerate;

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
  public final EditText etText;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final FrameLayout flQrCreateInputCard;

  @NonNull
  public final FrameLayout flQrCreateNativeAd;

  @NonNull
  public final FrameLayout headBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final FrameLayout layoutText;

  @NonNull
  public final FrameLayout layoutUrl;

  @NonNull
  public final LinearLayout llUrlShortcut;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvUrlCount;

  @NonNull
  public final TextView tvUrlShortcutCn;

  @NonNull
  public final TextView tvUrlShortcutCom;

  @NonNull
  public final TextView tvUrlShortcutHttp;

  @NonNull
  public final TextView tvUrlShortcutHttps;

  @NonNull
  public final TextView tvUrlShortcutWww;

  /**
   * Assigns each view by position, so a subclass must pass its arguments in exactly this parameter
   * order. _localFieldCount tells the base class how many observable fields it tracks.
   */
  public ActivityQrCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGenerate, EditText etContactAddress, EditText etContactCompany,
      EditText etContactEmail, EditText etContactName, EditText etContactPhone1,
      EditText etContactPosition, EditText etEmailBody, EditText etEmailFrom,
      EditText etEmailSubject, EditText etEmailTo, EditText etText, EditText etUrl,
      FrameLayout flQrCreateInputCard, FrameLayout flQrCreateNativeAd, FrameLayout headBar,
      ImageView ivBack, LinearLayout layoutContact, LinearLayout layoutEmail,
      FrameLayout layoutText, FrameLayout layoutUrl, LinearLayout llUrlShortcut,
      TextView tvHeadTitle, TextView tvTextCount, TextView tvUrlCount, TextView tvUrlShortcutCn,
      TextView tvUrlShortcutCom, TextView tvUrlShortcutHttp, TextView tvUrlShortcutHttps,
      TextView tvUrlShortcutWww) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGenerate = btnGenerate;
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
    this.etText = etText;
    this.etUrl = etUrl;
    this.flQrCreateInputCard = flQrCreateInputCard;
    this.flQrCreateNativeAd = flQrCreateNativeAd;
    this.headBar = headBar;
    this.ivBack = ivBack;
    this.layoutContact = layoutContact;
    this.layoutEmail = layoutEmail;
    this.layoutText = layoutText;
    this.layoutUrl = layoutUrl;
    this.llUrlShortcut = llUrlShortcut;
    this.tvHeadTitle = tvHeadTitle;
    this.tvTextCount = tvTextCount;
    this.tvUrlCount = tvUrlCount;
    this.tvUrlShortcutCn = tvUrlShortcutCn;
    this.tvUrlShortcutCom = tvUrlShortcutCom;
    this.tvUrlShortcutHttp = tvUrlShortcutHttp;
    this.tvUrlShortcutHttps = tvUrlShortcutHttps;
    this.tvUrlShortcutWww = tvUrlShortcutWww;
  }

  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike the one-argument form, this passes the parent, so the root can take its layout params
    // from it even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent and the binding still
    // refers to the layout's own root.
    return ViewDataBinding.<ActivityQrCreateBinding>inflateInternal(inflater, R.layout.activity_qr_create, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQrCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root gets no layout params from a container, which
    // suits passing it to setContentView.
    return ViewDataBinding.<ActivityQrCreateBinding>inflateInternal(inflater, R.layout.activity_qr_create, null, false, component);
  }

  public static ActivityQrCreateBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_qr_create layout for the lookup to match.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQrCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves a binding for this layout id, and the cast narrows it to this type.
    return (ActivityQrCreateBinding)bind(component, view, R.layout.activity_qr_create);
  }
}
