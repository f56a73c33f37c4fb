/*
 * Concrete activity_scan_result binding. mapBindings fills a 20-slot array; the constructor hands
 * the slots that have ids to the typed fields and keeps the root and the text view in slot 18 for
 * itself. setPage sets dirty bit 0x1 and requests a rebind. executeBindings then turns the page
 * into a reused OnClickListenerImpl installed on that text view, or clears the listener when page
 * is null.
 */
package com.vellelix.belderen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;
import com.vellelix.belderen.module.scan.result.ScanResultActivity;
import com.vellelix.belderen.module.scan.result.ScanResultViewModel;

public class ActivityScanResultBindingImpl extends ActivityScanResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 18 the "show as text" view, found by its binding_18 tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeadTitle, 1);
        sViewsWithIds.put(R.id.flResultInputCard, 2);
        sViewsWithIds.put(R.id.layoutText, 3);
        sViewsWithIds.put(R.id.etTextContent, 4);
        sViewsWithIds.put(R.id.layoutEmail, 5);
        sViewsWithIds.put(R.id.etEmailTo, 6);
        sViewsWithIds.put(R.id.etEmailFrom, 7);
        sViewsWithIds.put(R.id.etEmailSubject, 8);
        sViewsWithIds.put(R.id.etEmailBody, 9);
        sViewsWithIds.put(R.id.layoutContact, 10);
        sViewsWithIds.put(R.id.etContactName, 11);
        sViewsWithIds.put(R.id.etContactPhone1, 12);
        sViewsWithIds.put(R.id.etContactCompany, 13);
        sViewsWithIds.put(R.id.etContactPosition, 14);
        sViewsWithIds.put(R.id.etContactEmail, 15);
        sViewsWithIds.put(R.id.etContactAddress, 16);
        sViewsWithIds.put(R.id.tvSaveContact, 17);
        // Slot 18 is skipped because that view has no id, so the highest slot is 19 and the array
        // needs 20 entries.
        sViewsWithIds.put(R.id.flScanResultNativeAd, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView18;
    /**
     * Created on the first rebind that has a page and reused afterwards, with setValue swapping
     * its target.
     */
    @Nullable
    private OnClickListenerImpl mPageShowTextResultWithAdAndroidViewViewOnClickListener;

    public ActivityScanResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityScanResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the alphabetical parameters out of order: etContactAddress is slot 16,
        // etContactCompany is 13, and so on. Each index must match the id map above.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        // setRootTag tags the root with this binding, so a later bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. executeBindings treats it the same as a page
                // change because its mask 0x5 includes both bits.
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
        // Ids are compared with BR constants, so page is 12 and viewModel is 16; any other id
        // returns false and stores nothing.
        if (com.vellelix.belderen.BR.page == variableId) {
            setPage((ScanResultActivity) variable);
        }
        else if (com.vellelix.belderen.BR.viewModel == variableId) {
            setViewModel((ScanResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable ScanResultActivity Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x1 marks the page as changed, and the OR keeps any other pending bit, such as
            // 0x4, set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.vellelix.belderen.BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ScanResultViewModel ViewModel) {
        // This only stores the value: no dirty bit or rebind follows, and executeBindings reads no
        // view-model value.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setPage that races with this pass
            // therefore sets its bit afresh and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScanResultActivity page = mPage;
        android.view.View.OnClickListener pageShowTextResultWithAd = null;
        // For example, the flags are 0x4 after invalidateAll and 0x1 after setPage. Both values
        // meet mask 0x5, so the click listener is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {
            if (page != null) {
                // android:onClick="@{() -> page.showTextResultWithAd()}"
                pageShowTextResultWithAd = (((mPageShowTextResultWithAdAndroidViewViewOnClickListener == null)
                    ? (mPageShowTextResultWithAdAndroidViewViewOnClickListener = new OnClickListenerImpl())
                    : mPageShowTextResultWithAdAndroidViewViewOnClickListener).setValue(page));
            }
            // When page is null the listener stays null, so this call removes any earlier handler.
            this.mboundView18.setOnClickListener(pageShowTextResultWithAd);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private ScanResultActivity value;
        public OnClickListenerImpl setValue(ScanResultActivity value) {
            this.value = value;
            // Returning null for a null page lets the caller install no listener rather than one
            // with no target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed, because executeBindings calls
            // setValue only with a non-null page.
            this.value.showTextResultWithAd();
        }
    }
}
