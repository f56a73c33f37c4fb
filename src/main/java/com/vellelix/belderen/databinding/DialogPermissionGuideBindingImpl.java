/*
 * Concrete binding for dialog_permission_guide. mapBindings fills a ten-slot array, with the root
 * FrameLayout in slot 0 and each id in sViewsWithIds in its listed slot. The private constructor
 * casts slots 1 to 9 into the parent's fields in order, keeps the root in rootLayout, moves the
 * root tag over to this binding and marks it dirty. With no variables or observed fields,
 * mDirtyFlags is the only state that changes after construction.
 */
package com.vellelix.belderen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

public class DialogPermissionGuideBindingImpl extends DialogPermissionGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 9 in field order.
        sViewsWithIds = new SparseIntArray();
        // Slots are assigned in alphabetical id order, so slot n goes to the constructor's nth
        // view parameter; for example, R.id.tvNegative is slot 7 and lands in the tvNegative
        // field.
        sViewsWithIds.put(R.id.ivDialogIcon, 1);
        sViewsWithIds.put(R.id.ivHomeScanPermissionBackground, 2);
        sViewsWithIds.put(R.id.llButtonGroup, 3);
        sViewsWithIds.put(R.id.llDialogContainer, 4);
        sViewsWithIds.put(R.id.tvChildMessage, 5);
        sViewsWithIds.put(R.id.tvMessage, 6);
        sViewsWithIds.put(R.id.tvNegative, 7);
        sViewsWithIds.put(R.id.tvPositive, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public DialogPermissionGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots = 1 root + 9 views with ids; adding an id here also needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogPermissionGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast runs at construction, so if a view in the layout changes class (for example,
        // an ImageView replaced by another widget), binding throws ClassCastException right away.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag mapBindings used, so setRootTag can store this binding on the root
        // instead.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 to mark a pending rebind, and requestRebind schedules
                // executeBindings.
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
     * Stores nothing and returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because the super call passed 0 fields, so the result is always
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        // The rebind writes nothing to the nine views; it only clears the flags that
        // hasPendingBindings reads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
