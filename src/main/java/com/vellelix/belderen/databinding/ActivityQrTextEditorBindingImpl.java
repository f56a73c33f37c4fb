/*
 * Concrete binding for activity_qr_text_editor. It finds every view that has an id in one pass
 * over the inflated tree and hands the views to the abstract parent in the order its constructor
 * expects. Pending work is tracked in a single dirty-flag field. The two bindable variables are
 * only stored, and executeBindings writes to no view, so a rebind just clears the flag. Every read
 * and write of mDirtyFlags happens inside synchronized(this).
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.BR;
import com.vellelix.belderen.R;

public class ActivityQrTextEditorBindingImpl extends ActivityQrTextEditorBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the
     * root view, which has no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 50 with no gaps or repeats; for example R.id.btnQrTab maps to 27, so
        // the constructor reads btnQrTab from bindings[27].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvEditorTitle, 2);
        sViewsWithIds.put(R.id.ivEditorTitleIcon, 3);
        sViewsWithIds.put(R.id.tvSave, 4);
        sViewsWithIds.put(R.id.tvShare, 5);
        sViewsWithIds.put(R.id.flQrName, 6);
        sViewsWithIds.put(R.id.tvQrName, 7);
        sViewsWithIds.put(R.id.flPlainPreview, 8);
        sViewsWithIds.put(R.id.flQrCanvas, 9);
        sViewsWithIds.put(R.id.ivQrBackground, 10);
        sViewsWithIds.put(R.id.ivQrCode, 11);
        sViewsWithIds.put(R.id.flQrTemplatePreviewHost, 12);
        sViewsWithIds.put(R.id.flTemplatePreview1, 13);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy1, 14);
        sViewsWithIds.put(R.id.ivTemplateQr1, 15);
        sViewsWithIds.put(R.id.flTemplatePreview2, 16);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy2, 17);
        sViewsWithIds.put(R.id.ivTemplateQr2, 18);
        sViewsWithIds.put(R.id.flTemplatePreview3, 19);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy3, 20);
        sViewsWithIds.put(R.id.ivTemplateQr3, 21);
        sViewsWithIds.put(R.id.flTemplatePreview4, 22);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy4, 23);
        sViewsWithIds.put(R.id.ivTemplateQr4, 24);
        sViewsWithIds.put(R.id.svEditorPanel, 25);
        sViewsWithIds.put(R.id.flQrEditorNativeAd, 26);
        sViewsWithIds.put(R.id.btnQrTab, 27);
        sViewsWithIds.put(R.id.tvQrTab, 28);
        sViewsWithIds.put(R.id.vQrTabIndicator, 29);
        sViewsWithIds.put(R.id.btnTemplateTab, 30);
        sViewsWithIds.put(R.id.tvTemplate, 31);
        sViewsWithIds.put(R.id.vTemplateTabIndicator, 32);
        sViewsWithIds.put(R.id.llQrEditorControls, 33);
        sViewsWithIds.put(R.id.etQrContent, 34);
        sViewsWithIds.put(R.id.llQrColorSwatches, 35);
        sViewsWithIds.put(R.id.llBgColorSwatches, 36);
        sViewsWithIds.put(R.id.llLogoOptions, 37);
        sViewsWithIds.put(R.id.llTemplateControls, 38);
        sViewsWithIds.put(R.id.btnTemplateStyle1, 39);
        sViewsWithIds.put(R.id.ivTemplateThumbQr1, 40);
        sViewsWithIds.put(R.id.tvTemplateStyle1Check, 41);
        sViewsWithIds.put(R.id.btnTemplateStyle2, 42);
        sViewsWithIds.put(R.id.ivTemplateThumbQr2, 43);
        sViewsWithIds.put(R.id.tvTemplateStyle2Check, 44);
        sViewsWithIds.put(R.id.btnTemplateStyle3, 45);
        sViewsWithIds.put(R.id.ivTemplateThumbQr3, 46);
        sViewsWithIds.put(R.id.tvTemplateStyle3Check, 47);
        sViewsWithIds.put(R.id.btnTemplateStyle4, 48);
        sViewsWithIds.put(R.id.ivTemplateThumbQr4, 49);
        sViewsWithIds.put(R.id.tvTemplateStyle4Check, 50);
    }
    /**
     * Root FrameLayout from slot 0; the parent class has no field for it, so this subclass keeps
     * its own reference.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * 51 is the array size: 50 id slots plus slot 0 for the root. A new id entry above needs this
     * count raised to match.
     */
    public ActivityQrTextEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the parent constructor's parameter type, taken in the parent's
     * parameter order rather than in slot order.
     */
    private ActivityQrTextEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.FrameLayout) bindings[45]
            , (android.widget.FrameLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.EditText) bindings[34]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.ScrollView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[50]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            );
        // Clears the tag that marked this view for mapBindings, now that the view has been
        // resolved.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding on the root can
        // find this instance.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, so it replaces that
        // value with 0x4 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks pending work; hasPendingBindings returns true from here
                // until executeBindings sets the flag back to 0.
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.vellelix.belderen.module.create.QrTextEditorActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vellelix.belderen.module.create.QrTextEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.create.QrTextEditorActivity Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.create.QrTextEditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
