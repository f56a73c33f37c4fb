/*
 * Holds typed references to the views of the fragment_scan layout, plus two bindable variables: a
 * ScanFragment page and a ScanViewModel. The static inflate and bind methods pass
 * R.layout.fragment_scan to ViewDataBinding, which builds or attaches the view tree and returns
 * the concrete subclass. That subclass looks up each view and hands it to the constructor, which
 * stores it in a final field. The variable setters are abstract, so the subclass decides what a
 * new page or view model does; the getters only return the protected fields that the subclass
 * writes.
 */
package com.vellelix.belderen.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.module.scan.ScanFragment;
import com.vellelix.belderen.module.scan.ScanViewModel;

/**
 * Abstract base, so callers depend only on the field set and the factory methods, while
 * FragmentScanBindingImpl decides how views are located and how the variables are applied.
 */
public abstract class FragmentScanBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.journeyapps.barcodescanner.BarcodeView barcodeView;

    @NonNull
    public final android.widget.ImageView btnBack;

    @NonNull
    public final android.widget.ImageView btnGallery;

    @NonNull
    public final android.widget.FrameLayout btnQuestionBasic;

    @NonNull
    public final android.widget.FrameLayout btnQuestionGoods;

    @NonNull
    public final android.widget.FrameLayout btnQuestionText;

    @NonNull
    public final android.widget.FrameLayout btnQuestionWifi;

    @NonNull
    public final android.widget.ImageView btnQuickBack;

    @NonNull
    public final android.widget.FrameLayout btnQuickLogin;

    @NonNull
    public final android.widget.FrameLayout btnQuickOther;

    @NonNull
    public final android.widget.FrameLayout btnQuickScan;

    @NonNull
    public final android.widget.FrameLayout btnQuickWifi;

    @NonNull
    public final android.widget.ImageView btnTorch;

    @NonNull
    public final android.widget.FrameLayout flCameraScene;

    @NonNull
    public final android.widget.FrameLayout flLoadingOverlay;

    @NonNull
    public final android.widget.FrameLayout flScanFrame;

    @NonNull
    public final android.widget.FrameLayout flScanQuestionScene;

    @NonNull
    public final android.widget.FrameLayout flScanQuickScene;

    @NonNull
    public final android.widget.LinearLayout llPermissionUsage;

    @NonNull
    public final android.widget.TextView tvLoading;

    @NonNull
    public final android.widget.TextView tvPermissionState;

    @NonNull
    public final android.widget.TextView tvPermissionUsageMessage;

    @NonNull
    public final android.widget.TextView tvPermissionUsageTitle;

    @NonNull
    public final android.widget.TextView tvScanTip;

    @NonNull
    public final android.view.View vPermissionDialogScrim;

    @NonNull
    public final android.view.View vScanLine;

    /**
     * Protected so the subclass setter can write it directly; it stays null until setPage is
     * called.
     */
    @androidx.databinding.Bindable
    protected ScanFragment mPage;

    @androidx.databinding.Bindable
    protected ScanViewModel mViewModel;

    /**
     * Receives each view already looked up and cast by the subclass, and passes _localFieldCount
     * unchanged to ViewDataBinding. The argument order must match the subclass call: many
     * parameters share a type, so swapping two of them still compiles but binds the wrong view to
     * a field.
     */
    public FragmentScanBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.journeyapps.barcodescanner.BarcodeView barcodeView
        , android.widget.ImageView btnBack
        , android.widget.ImageView btnGallery
        , android.widget.FrameLayout btnQuestionBasic
        , android.widget.FrameLayout btnQuestionGoods
        , android.widget.FrameLayout btnQuestionText
        , android.widget.FrameLayout btnQuestionWifi
        , android.widget.ImageView btnQuickBack
        , android.widget.FrameLayout btnQuickLogin
        , android.widget.FrameLayout btnQuickOther
        , android.widget.FrameLayout btnQuickScan
        , android.widget.FrameLayout btnQuickWifi
        , android.widget.ImageView btnTorch
        , android.widget.FrameLayout flCameraScene
        , android.widget.FrameLayout flLoadingOverlay
        , android.widget.FrameLayout flScanFrame
        , android.widget.FrameLayout flScanQuestionScene
        , android.widget.FrameLayout flScanQuickScene
        , android.widget.LinearLayout llPermissionUsage
        , android.widget.TextView tvLoading
        , android.widget.TextView tvPermissionState
        , android.widget.TextView tvPermissionUsageMessage
        , android.widget.TextView tvPermissionUsageTitle
        , android.widget.TextView tvScanTip
        , android.view.View vPermissionDialogScrim
        , android.view.View vScanLine
    ) {
        // ViewDataBinding must be set up with the root and component before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeView = barcodeView;
        this.btnBack = btnBack;
        this.btnGallery = btnGallery;
        this.btnQuestionBasic = btnQuestionBasic;
        this.btnQuestionGoods = btnQuestionGoods;
        this.btnQuestionText = btnQuestionText;
        this.btnQuestionWifi = btnQuestionWifi;
        this.btnQuickBack = btnQuickBack;
        this.btnQuickLogin = btnQuickLogin;
        this.btnQuickOther = btnQuickOther;
        this.btnQuickScan = btnQuickScan;
        this.btnQuickWifi = btnQuickWifi;
        this.btnTorch = btnTorch;
        this.flCameraScene = flCameraScene;
        this.flLoadingOverlay = flLoadingOverlay;
        this.flScanFrame = flScanFrame;
        this.flScanQuestionScene = flScanQuestionScene;
        this.flScanQuickScene = flScanQuickScene;
        this.llPermissionUsage = llPermissionUsage;
        this.tvLoading = tvLoading;
        this.tvPermissionState = tvPermissionState;
        this.tvPermissionUsageMessage = tvPermissionUsageMessage;
        this.tvPermissionUsageTitle = tvPermissionUsageTitle;
        this.tvScanTip = tvScanTip;
        this.vPermissionDialogScrim = vPermissionDialogScrim;
        this.vScanLine = vScanLine;
    }

    /**
     * Abstract, so the effect of a new page (storing it, marking it dirty, rebinding) lives
     * entirely in the subclass.
     */
    public abstract void setPage(@Nullable ScanFragment page);

    public abstract void setViewModel(@Nullable ScanViewModel viewModel);
    /**
     * Returns the last value written by setPage, or null if none was set.
     */
    @Nullable
    public ScanFragment getPage() {
        return mPage;
    }

    @Nullable
    public ScanViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default binding component; the result comes from the four-argument
     * overload below.
     */
    @NonNull
    public static FragmentScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_scan, attaches it to root only when attachToRoot is
        // true, and returns the binding typed as FragmentScanBinding.
        return androidx.databinding.ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, com.vellelix.belderen.R.layout.fragment_scan, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and uses the default binding component.
     */
    @NonNull
    public static FragmentScanBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentScanBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view detached, and LayoutInflater
        // then has no parent from which to derive its root layout params.
        return androidx.databinding.ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, com.vellelix.belderen.R.layout.fragment_scan, null, false, component);
    }
    /**
     * For a view already inflated from fragment_scan; uses the default binding component.
     */
    public static FragmentScanBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentScanBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Resolves the binding for this view against the fragment_scan layout id; the cast relies
        // on that id matching the view's layout.
        return (FragmentScanBinding)bind(component, view, com.vellelix.belderen.R.layout.fragment_scan);
    }
}
