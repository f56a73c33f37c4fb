/*
 * Concrete binding for activity_qr_template: it locates the layout's views once, passes them to
 * the parent's final fields, and stores the page and view-model variables. The static table gives
 * each view id a slot in the array that mapBindings fills. The private constructor casts each slot
 * and passes it in the parent's parameter order, not slot order. setVariable sends BR ids to the
 * typed setters, which only store the reference. With no observed fields and no expressions,
 * executeBindings just clears the dirty flag that invalidateAll sets.
 */
package com.vellelix.belderen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.BR;
import com.vellelix.belderen.R;

public class ActivityQrTemplateBindingImpl extends ActivityQrTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout carries its own binding.
        sIncludes = null;
        // Ids take slots 1 to 30, and slot 0 is kept for the root, which is why mapBindings gets a
        // count of 31. Adding a view with an id means a new slot, a larger count and a new
        // constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvHeadTitle, 3);
        sViewsWithIds.put(R.id.tvQrTemplateSave, 4);
        sViewsWithIds.put(R.id.tvQrTemplateShare, 5);
        sViewsWithIds.put(R.id.llQrTemplateName, 6);
        sViewsWithIds.put(R.id.tvQrTemplateName, 7);
        sViewsWithIds.put(R.id.ivQrTemplateNameArrow, 8);
        sViewsWithIds.put(R.id.flQrTemplatePreviewHost, 9);
        sViewsWithIds.put(R.id.flTemplatePreview1, 10);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy1, 11);
        sViewsWithIds.put(R.id.ivTemplateQr1, 12);
        sViewsWithIds.put(R.id.flTemplatePreview2, 13);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy2, 14);
        sViewsWithIds.put(R.id.ivTemplateQr2, 15);
        sViewsWithIds.put(R.id.flTemplatePreview3, 16);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy3, 17);
        sViewsWithIds.put(R.id.ivTemplateQr3, 18);
        sViewsWithIds.put(R.id.flTemplatePreview4, 19);
        sViewsWithIds.put(R.id.ivTemplateQrLegacy4, 20);
        sViewsWithIds.put(R.id.ivTemplateQr4, 21);
        sViewsWithIds.put(R.id.flQrTemplatePanel, 22);
        sViewsWithIds.put(R.id.btnTemplateStyle1, 23);
        sViewsWithIds.put(R.id.tvTemplateStyle1Check, 24);
        sViewsWithIds.put(R.id.btnTemplateStyle2, 25);
        sViewsWithIds.put(R.id.tvTemplateStyle2Check, 26);
        sViewsWithIds.put(R.id.btnTemplateStyle3, 27);
        sViewsWithIds.put(R.id.tvTemplateStyle3Check, 28);
        sViewsWithIds.put(R.id.btnTemplateStyle4, 29);
        sViewsWithIds.put(R.id.tvTemplateStyle4Check, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityQrTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the array from the root's view tree by these slots; for example, the view with id
        // btnTemplateStyle1 lands in bindings[23].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityQrTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[23] comes first because btnTemplateStyle1 is the parent's first view parameter;
        // the legacy images (slots 11, 14, 17, 20) follow the four ivTemplateQr slots. A wrong
        // cast type throws ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[23]
            , (FrameLayout) bindings[25]
            , (FrameLayout) bindings[27]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[22]
            , (FrameLayout) bindings[9]
            , (FrameLayout) bindings[10]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[16]
            , (FrameLayout) bindings[19]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[15]
            , (ImageView) bindings[18]
            , (ImageView) bindings[21]
            , (ImageView) bindings[11]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (ImageView) bindings[20]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[28]
            , (TextView) bindings[30]
            );
        // The root has no table entry; it always sits in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the binding to the root view so a lookup from that view finds it.
        setRootTag(root);
        // Leaves a bind pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending bind. It replaces the all-ones value from the
                // field initializer, which ran once the superclass constructor returned.
                mDirtyFlags = 0x4L;
        }
        // Schedules the pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and becomes false only when the id matches neither variable, so callers
        // can tell whether this layout knows the id.
        boolean variableSet = true;
        if (BR.page == variableId) {
            // The cast throws ClassCastException if the value passed for BR.page is not a
            // QrTemplateActivity; null passes and clears the field.
            setPage((com.vellelix.belderen.module.create.QrTemplateActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            // Same rule as for page: the value must be a QrTemplateViewModel or null.
            setViewModel((com.vellelix.belderen.module.create.QrTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.create.QrTemplateActivity Page) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, so no view
        // changes as a result.
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.create.QrTemplateViewModel ViewModel) {
        // Only stores the reference, with the same effect as setPage.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can call for a rebind.
        return false;
    }

    /**
     * Executes pending data bindings
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; neither variable is read here, so setting them
            // changes no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
