/*
 * Implements FragmentPolicyListBinding for a layout whose root is itself the container. That is
 * why mapBindings needs only a one-slot array and no id table. The constructor assigns slot 0 to
 * flPolicyListContainer, records itself on the root and calls invalidateAll. The setters only
 * store the page and viewModel references. mDirtyFlags, guarded by synchronized(this), links
 * invalidateAll, hasPendingBindings and executeBindings: the first makes it nonzero, and the last
 * clears it without touching the view.
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.BR;

public class FragmentPolicyListBindingImpl extends FragmentPolicyListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because no view other than the root needs a slot. The root takes slot 0 without an
        // id entry.
        sViewsWithIds = null;
    }

    public FragmentPolicyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 1 holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentPolicyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            );
        // Here the container is the root view itself. Clearing its tag after mapping leaves the
        // tag free for other use.
        this.flPolicyListContainer.setTag(null);
        setRootTag(root);
        // Runs after the field assignment, so a rebind sees the container already set.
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
            setPage((app.policy.PolicyListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((app.policy.PolicyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable app.policy.PolicyListFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable app.policy.PolicyViewModel ViewModel) {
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
