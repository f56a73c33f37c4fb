/*
 * Concrete binding for dialog_qr_content_action_sheet. mapBindings fills a four-slot array, root
 * in slot 0 and the three rows in the slots listed in sViewsWithIds. The private constructor hands
 * those rows to the parent's fields, keeps the root FrameLayout, moves the root tag over to this
 * binding and marks it dirty. There are no variables or observed fields, so executeBindings only
 * clears mDirtyFlags.
 */
package com.vellelix.belderen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

public class DialogQrContentActionSheetBindingImpl extends DialogQrContentActionSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root FrameLayout; the three rows follow in layout order.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.tvCancel goes to slot 3, and the constructor passes bindings[3] first,
        // into the tvCancel parameter.
        sViewsWithIds.put(R.id.tvViewContent, 1);
        sViewsWithIds.put(R.id.tvCopyContent, 2);
        sViewsWithIds.put(R.id.tvCancel, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public DialogQrContentActionSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three rows with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogQrContentActionSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse (3, 2, 1) because the parent's parameters are alphabetical while the
        // slots follow the order in which the ids were put.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings read, so setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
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

    /**
     * Discards the value and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, because the super call passed 0, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are reset; the three rows are left as the layout defines them.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
