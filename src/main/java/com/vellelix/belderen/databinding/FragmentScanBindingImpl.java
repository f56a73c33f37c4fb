/*
 * Concrete binding for fragment_scan. A static table gives each view that has an id a slot number,
 * mapBindings walks the root view tree to fill a 27-slot array, and the private constructor casts
 * those slots into the base-class fields. Slot 0 is the root FrameLayout, which has no entry in
 * the table and is kept as mboundView0. setPage and setViewModel only store their values, and
 * executeBindings only clears the dirty flags, so neither variable updates any view here.
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.BR;

public class FragmentScanBindingImpl extends FragmentScanBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Every slot must be unique and below
        // 27, the array size passed to mapBindings. For example, R.id.barcodeView maps to 13, and
        // the constructor reads it back as bindings[13].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.vellelix.belderen.R.id.flScanQuickScene, 1);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuickBack, 2);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuickLogin, 3);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuickScan, 4);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuickWifi, 5);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuickOther, 6);
        sViewsWithIds.put(com.vellelix.belderen.R.id.flScanQuestionScene, 7);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuestionBasic, 8);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuestionGoods, 9);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuestionWifi, 10);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnQuestionText, 11);
        sViewsWithIds.put(com.vellelix.belderen.R.id.flCameraScene, 12);
        sViewsWithIds.put(com.vellelix.belderen.R.id.barcodeView, 13);
        sViewsWithIds.put(com.vellelix.belderen.R.id.vPermissionDialogScrim, 14);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnBack, 15);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnGallery, 16);
        sViewsWithIds.put(com.vellelix.belderen.R.id.llPermissionUsage, 17);
        sViewsWithIds.put(com.vellelix.belderen.R.id.tvPermissionUsageTitle, 18);
        sViewsWithIds.put(com.vellelix.belderen.R.id.tvPermissionUsageMessage, 19);
        sViewsWithIds.put(com.vellelix.belderen.R.id.flScanFrame, 20);
        sViewsWithIds.put(com.vellelix.belderen.R.id.vScanLine, 21);
        sViewsWithIds.put(com.vellelix.belderen.R.id.tvPermissionState, 22);
        sViewsWithIds.put(com.vellelix.belderen.R.id.tvScanTip, 23);
        sViewsWithIds.put(com.vellelix.belderen.R.id.btnTorch, 24);
        sViewsWithIds.put(com.vellelix.belderen.R.id.flLoadingOverlay, 25);
        sViewsWithIds.put(com.vellelix.belderen.R.id.tvLoading, 26);
    }
    /**
     * The root view, filled from slot 0; it has no id entry in sViewsWithIds.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the 26 id slots (1 to 26) plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Slots are cast in the
        // base constructor's parameter order, not slot order; for example, the second argument,
        // btnBack, reads bindings[15].
        super(bindingComponent, root, 0
            , (com.journeyapps.barcodescanner.BarcodeView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding against root, so a later
        // bind on the same view can find this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags starts at 0x4 rather than all ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. The setters never set any bit, so this bit alone makes
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        // Asks ViewDataBinding to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending; the check runs under the same lock that
            // invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for BR.page or BR.viewModel and false for any other id. A non-null
        // object of the wrong type fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.vellelix.belderen.module.scan.ScanFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vellelix.belderen.module.scan.ScanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.scan.ScanFragment Page) {
        // Only stores the value; no dirty bit is set and no rebind is requested, so views do not
        // react to this call.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.scan.ScanViewModel ViewModel) {
        // Like setPage, this only stores the value, without marking anything dirty or requesting a
        // rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields observed, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, so no view is written from mPage or
            // mViewModel.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
