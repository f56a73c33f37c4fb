/*
 * Implements FragmentQrCreateTabBinding. A static table maps six view ids to slots 1 to 6 of the
 * array that mapBindings fills, and slot 0 is the root FrameLayout. The private constructor casts
 * those slots into the superclass fields, clears the root's tag, records this binding on the root
 * and calls invalidateAll. setVariable sends page and viewModel to setters that only store the
 * references. mDirtyFlags, guarded by synchronized(this), is nonzero while a rebind is pending,
 * and executeBindings clears it without updating any view.
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.R;
import com.vellelix.belderen.BR;

public class FragmentQrCreateTabBindingImpl extends FragmentQrCreateTabBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 follow the order of the entries below, so the slot numbers used in the
        // constructor depend on this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivQrCreateTabHero, 1);
        sViewsWithIds.put(R.id.tvQrCreateTabTitle, 2);
        sViewsWithIds.put(R.id.btnQrCreateTabText, 3);
        sViewsWithIds.put(R.id.btnQrCreateTabUrl, 4);
        sViewsWithIds.put(R.id.btnQrCreateTabContact, 5);
        sViewsWithIds.put(R.id.btnQrCreateTabEmail, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentQrCreateTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 covers slot 0 for the root plus the six id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentQrCreateTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. Slot 5 (contact) comes
        // first, then 6 (email), 3 (text) and 4 (URL). Because all four are FrameLayouts, a slot
        // mix-up here binds the wrong button without any error.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapping has read it, leaving the tag free for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind runs only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.vellelix.belderen.module.create.QrCreateTabPage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vellelix.belderen.module.create.QrCreateTabViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.create.QrCreateTabPage Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.create.QrCreateTabViewModel ViewModel) {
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
