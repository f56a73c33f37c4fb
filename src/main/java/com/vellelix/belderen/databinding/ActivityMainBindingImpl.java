/*
 * Concrete activity_main binding. mapBindings walks the inflated tree into a 17-slot array; the
 * constructor hands slots 1 to 16 to the typed fields and keeps slot 0 as the root. There are no
 * variables or expressions, so the dirty flag only tracks whether a rebind is pending.
 */
package com.vellelix.belderen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the views with ids take slots 1 to 16 in field order.
        sViewsWithIds = new SparseIntArray();
        // Each id's value is the array slot where mapBindings stores that view, and the index used
        // in the constructor below must match it.
        sViewsWithIds.put(R.id.flContainer, 1);
        sViewsWithIds.put(R.id.flTabBarContainer, 2);
        sViewsWithIds.put(R.id.ivTabHome, 3);
        sViewsWithIds.put(R.id.ivTabMine, 4);
        sViewsWithIds.put(R.id.ivTabQrCreate, 5);
        sViewsWithIds.put(R.id.ivTabScanQuestion, 6);
        sViewsWithIds.put(R.id.tabHome, 7);
        sViewsWithIds.put(R.id.tabMine, 8);
        sViewsWithIds.put(R.id.tabQrCreate, 9);
        sViewsWithIds.put(R.id.tabScanCenter, 10);
        sViewsWithIds.put(R.id.tabScanCenterTouch, 11);
        sViewsWithIds.put(R.id.tabScanQuestion, 12);
        sViewsWithIds.put(R.id.tvTabHome, 13);
        sViewsWithIds.put(R.id.tvTabMine, 14);
        sViewsWithIds.put(R.id.tvTabQrCreate, 15);
        sViewsWithIds.put(R.id.tvTabScanQuestion, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 17 is the root slot plus the highest id slot, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing observable is tracked, so onFieldChange has no fields to
        // report.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Clearing slot 0's tag and then calling setRootTag leaves the root tagged with this
        // binding for later bind lookups.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones, but the constructor's invalidateAll replaces it
                // with this single pending bit before the scheduled rebind runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so a pass only clears the pending bit, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
