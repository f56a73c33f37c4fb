/*
 * Binds the Mine tab's layout. A static table maps six view ids to slots of the array that
 * mapBindings fills from the inflated tree, and the private constructor casts those slots into the
 * view fields FragmentMineBinding declares. The layout has no binding expressions, so page and
 * viewModel are only stored and executeBindings just clears the dirty flags. invalidateAll marks
 * the binding dirty and asks for a rebind, and hasPendingBindings reports whether that rebind is
 * still outstanding.
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.BR;
import com.vellelix.belderen.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the ids take slots 1 to 6, which is why mapBindings is asked for
        // 7 slots. For example, menuAbout lands in bindings[4] and reaches the superclass as a
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivMineLogo, 1);
        sViewsWithIds.put(R.id.tvMineTitle, 2);
        sViewsWithIds.put(R.id.tvVersionInfo, 3);
        sViewsWithIds.put(R.id.menuAbout, 4);
        sViewsWithIds.put(R.id.menuPrivacyList, 5);
        sViewsWithIds.put(R.id.menuUpdate, 6);
    }
    // The root is a plain container the binding does not expose.
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind is requested only after every view field is set.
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

    /**
     * Returns false for any variable id other than page and viewModel, so a caller can tell that
     * the layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.vellelix.belderen.module.mine.MineFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vellelix.belderen.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the page and sets no dirty flag, since no expression reads it.
     */
    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.mine.MineFragment Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * No observable fields are tracked, so a change report never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expression reads page or viewModel; the page sets its views and listeners itself.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
