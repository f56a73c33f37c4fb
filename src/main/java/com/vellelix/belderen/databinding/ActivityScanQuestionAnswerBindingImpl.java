/*
 * Concrete binding for activity_scan_question_answer. The constructor collects the root and five
 * views with ids into a six-slot array, passes them to the parent, tags the root with this binding
 * and marks one pending rebind. The page and view-model variables are only stored, and
 * executeBindings just clears mDirtyFlags under the object's lock, so a rebind writes to no view.
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.BR;
import com.vellelix.belderen.R;

public class ActivityScanQuestionAnswerBindingImpl extends ActivityScanQuestionAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is the root, which the parent exposes as flAnswerRoot
        // instead of this class keeping a separate field.
        sViewsWithIds.put(R.id.ivAnswerBg, 1);
        sViewsWithIds.put(R.id.btnAnswerBack, 2);
        sViewsWithIds.put(R.id.vAnswerTitleUnderline, 3);
        sViewsWithIds.put(R.id.tvAnswerTitle, 4);
        sViewsWithIds.put(R.id.tvAnswerContent, 5);
    }

    public ActivityScanQuestionAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: five ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityScanQuestionAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 2 goes first as btnAnswerBack and
        // slot 0 goes second as flAnswerRoot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Uses the parent's field because it already refers to the root from slot 0.
        this.flAnswerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones value from the field initializer, which runs before the
                // constructor body. Any nonzero value makes hasPendingBindings return true until
                // executeBindings sets it to 0.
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
            setPage((com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vellelix.belderen.module.scan.question.ScanQuestionAnswerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.scan.question.ScanQuestionAnswerActivity Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.scan.question.ScanQuestionAnswerViewModel ViewModel) {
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
