/*
 * Declares typed handles for the views of the fragment_home layout, two bindable variables (a
 * HomePage and a HomeViewModel), and the static inflate and bind entry points for that layout. A
 * concrete subclass looks the views up, passes them through the long constructor, and implements
 * setPage and setViewModel. The getters here just return the protected fields. Inflation and
 * binding route through ViewDataBinding with R.layout.fragment_home, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.home.HomePage;
import com.vellelix.belderen.module.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Typed as a TextView despite the btn prefix, so listeners go through the View API and a
     * Button cast would fail.
     */
    @NonNull
    public final TextView btnHomeGenerate;
    @NonNull
    public final ImageView btnHomeGeneratorScan;
    /**
     * The btnHomeType handles are LinearLayouts, not buttons, so code that changes their look must
     * use LinearLayout or View methods.
     */
    @NonNull
    public final LinearLayout btnHomeTypeContact;
    @NonNull
    public final LinearLayout btnHomeTypeEmail;
    @NonNull
    public final LinearLayout btnHomeTypeText;
    @NonNull
    public final LinearLayout btnHomeTypeUrl;
    /**
     * All the EditText handles share one type, so their order in the constructor is the only thing
     * tying each field to the right view.
     */
    @NonNull
    public final EditText etHomeContactAddress;
    @NonNull
    public final EditText etHomeContactCompany;
    @NonNull
    public final EditText etHomeContactEmail;
    @NonNull
    public final EditText etHomeContactName;
    @NonNull
    public final EditText etHomeContactPhone;
    @NonNull
    public final EditText etHomeContactPosition;
    @NonNull
    public final EditText etHomeEmailBody;
    @NonNull
    public final EditText etHomeEmailFrom;
    @NonNull
    public final EditText etHomeEmailSubject;
    @NonNull
    public final EditText etHomeEmailTo;
    @NonNull
    public final EditText etHomeText;
    @NonNull
    public final EditText etHomeUrl;
    /**
     * Because these are FrameLayouts, children added at runtime stack on top of each other and
     * take FrameLayout.LayoutParams.
     */
    @NonNull
    public final FrameLayout flHomeGeneratorNativeAd;
    @NonNull
    public final FrameLayout flHomeInputCard;
    @NonNull
    public final FrameLayout flHomeTypeContact;
    @NonNull
    public final FrameLayout flHomeTypeEmail;
    @NonNull
    public final FrameLayout flHomeTypeText;
    @NonNull
    public final FrameLayout flHomeTypeUrl;
    @NonNull
    public final ImageView ivHomeGeneratorHome;
    @NonNull
    public final ImageView ivHomeTypeContact;
    @NonNull
    public final ImageView ivHomeTypeEmail;
    @NonNull
    public final ImageView ivHomeTypeText;
    @NonNull
    public final ImageView ivHomeTypeUrl;
    /**
     * layoutHomeContact and layoutHomeEmail are LinearLayouts while layoutHomeText and
     * layoutHomeUrl are FrameLayouts, so code switching among the four can treat them alike only
     * as View.
     */
    @NonNull
    public final LinearLayout layoutHomeContact;
    @NonNull
    public final LinearLayout layoutHomeEmail;
    @NonNull
    public final FrameLayout layoutHomeText;
    @NonNull
    public final FrameLayout layoutHomeUrl;
    @NonNull
    public final LinearLayout llHomeTypeGroup;
    @NonNull
    public final LinearLayout llHomeUrlShortcut;
    @NonNull
    public final TextView tvHomeGeneratorTitle;
    @NonNull
    public final TextView tvHomeTextCount;
    @NonNull
    public final TextView tvHomeTypeContact;
    @NonNull
    public final TextView tvHomeTypeEmail;
    @NonNull
    public final TextView tvHomeTypeText;
    @NonNull
    public final TextView tvHomeTypeUrl;
    @NonNull
    public final TextView tvHomeUrlCount;
    @NonNull
    public final TextView tvHomeUrlShortcutCn;
    @NonNull
    public final TextView tvHomeUrlShortcutCom;
    @NonNull
    public final TextView tvHomeUrlShortcutHttp;
    @NonNull
    public final TextView tvHomeUrlShortcutHttps;
    @NonNull
    public final TextView tvHomeUrlShortcutWww;
    /**
     * Marked Bindable so changes can be announced with notifyPropertyChanged using the matching BR
     * id. It is protected so the concrete subclass can assign it in setPage.
     */
    @Bindable
    protected HomePage mPage;
    /**
     * Null until assigned, and getViewModel returns it unchanged, so callers must handle null.
     */
    @Bindable
    protected HomeViewModel mViewModel;

    /**
     * Every view arrives already looked up; the base class receives only the component, root and
     * local field count. Many arguments share a type, so a swapped argument compiles yet wires the
     * wrong view, for example etHomeEmailTo passed where etHomeEmailFrom goes.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnHomeGenerate, ImageView btnHomeGeneratorScan, LinearLayout btnHomeTypeContact, LinearLayout btnHomeTypeEmail, LinearLayout btnHomeTypeText, LinearLayout btnHomeTypeUrl, EditText etHomeContactAddress, EditText etHomeContactCompany, EditText etHomeContactEmail, EditText etHomeContactName, EditText etHomeContactPhone, EditText etHomeContactPosition, EditText etHomeEmailBody, EditText etHomeEmailFrom, EditText etHomeEmailSubject, EditText etHomeEmailTo, EditText etHomeText, EditText etHomeUrl, FrameLayout flHomeGeneratorNativeAd, FrameLayout flHomeInputCard, FrameLayout flHomeTypeContact, FrameLayout flHomeTypeEmail, FrameLayout flHomeTypeText, FrameLayout flHomeTypeUrl, ImageView ivHomeGeneratorHome, ImageView ivHomeTypeContact, ImageView ivHomeTypeEmail, ImageView ivHomeTypeText, ImageView ivHomeTypeUrl, LinearLayout layoutHomeContact, LinearLayout layoutHomeEmail, FrameLayout layoutHomeText, FrameLayout layoutHomeUrl, LinearLayout llHomeTypeGroup, LinearLayout llHomeUrlShortcut, TextView tvHomeGeneratorTitle, TextView tvHomeTextCount, TextView tvHomeTypeContact, TextView tvHomeTypeEmail, TextView tvHomeTypeText, TextView tvHomeTypeUrl, TextView tvHomeUrlCount, TextView tvHomeUrlShortcutCn, TextView tvHomeUrlShortcutCom, TextView tvHomeUrlShortcutHttp, TextView tvHomeUrlShortcutHttps, TextView tvHomeUrlShortcutWww) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHomeGenerate = btnHomeGenerate;
        this.btnHomeGeneratorScan = btnHomeGeneratorScan;
        this.btnHomeTypeContact = btnHomeTypeContact;
        this.btnHomeTypeEmail = btnHomeTypeEmail;
        this.btnHomeTypeText = btnHomeTypeText;
        this.btnHomeTypeUrl = btnHomeTypeUrl;
        this.etHomeContactAddress = etHomeContactAddress;
        this.etHomeContactCompany = etHomeContactCompany;
        this.etHomeContactEmail = etHomeContactEmail;
        this.etHomeContactName = etHomeContactName;
        this.etHomeContactPhone = etHomeContactPhone;
        this.etHomeContactPosition = etHomeContactPosition;
        this.etHomeEmailBody = etHomeEmailBody;
        this.etHomeEmailFrom = etHomeEmailFrom;
        this.etHomeEmailSubject = etHomeEmailSubject;
        this.etHomeEmailTo = etHomeEmailTo;
        this.etHomeText = etHomeText;
        this.etHomeUrl = etHomeUrl;
        this.flHomeGeneratorNativeAd = flHomeGeneratorNativeAd;
        this.flHomeInputCard = flHomeInputCard;
        this.flHomeTypeContact = flHomeTypeContact;
        this.flHomeTypeEmail = flHomeTypeEmail;
        this.flHomeTypeText = flHomeTypeText;
        this.flHomeTypeUrl = flHomeTypeUrl;
        this.ivHomeGeneratorHome = ivHomeGeneratorHome;
        this.ivHomeTypeContact = ivHomeTypeContact;
        this.ivHomeTypeEmail = ivHomeTypeEmail;
        this.ivHomeTypeText = ivHomeTypeText;
        this.ivHomeTypeUrl = ivHomeTypeUrl;
        this.layoutHomeContact = layoutHomeContact;
        this.layoutHomeEmail = layoutHomeEmail;
        this.layoutHomeText = layoutHomeText;
        this.layoutHomeUrl = layoutHomeUrl;
        this.llHomeTypeGroup = llHomeTypeGroup;
        this.llHomeUrlShortcut = llHomeUrlShortcut;
        this.tvHomeGeneratorTitle = tvHomeGeneratorTitle;
        this.tvHomeTextCount = tvHomeTextCount;
        this.tvHomeTypeContact = tvHomeTypeContact;
        this.tvHomeTypeEmail = tvHomeTypeEmail;
        this.tvHomeTypeText = tvHomeTypeText;
        this.tvHomeTypeUrl = tvHomeTypeUrl;
        this.tvHomeUrlCount = tvHomeUrlCount;
        this.tvHomeUrlShortcutCn = tvHomeUrlShortcutCn;
        this.tvHomeUrlShortcutCom = tvHomeUrlShortcutCom;
        this.tvHomeUrlShortcutHttp = tvHomeUrlShortcutHttp;
        this.tvHomeUrlShortcutHttps = tvHomeUrlShortcutHttps;
        this.tvHomeUrlShortcutWww = tvHomeUrlShortcutWww;
    }

    /**
     * Abstract, so a concrete subclass decides how the page is stored and when a rebind is
     * requested.
     */
    public abstract void setPage(@Nullable HomePage page);

    /**
     * Returns the stored page, or null if none was set, without triggering any binding.
     */
    @Nullable
    public HomePage getPage() {
        return mPage;
    }

    /**
     * Same contract as setPage, applied to the view model.
     */
    public abstract void setViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component and returns a detached root, since the two-argument overload
     * passes a null parent and false.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the container only supplies layout params and the caller attaches
     * the root.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Delegates to inflateInternal, which inflates R.layout.fragment_home and builds the
        // binding for it; component may be null.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    /**
     * The view must come from fragment_home, since the lookup result is cast to
     * FragmentHomeBinding.
     */
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the lookup for R.layout.fragment_home produced this type; the component
        // argument may be null.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
