/*
 * Binds the views of the home fragment layout to the fields of FragmentHomeBinding. A static table
 * gives each of 47 view ids a slot in the array that mapBindings fills from the inflated tree. The
 * private constructor then casts those slots into the superclass constructor in the order that
 * constructor declares its parameters. setVariable sends the page and viewModel variables to
 * setPage and setViewModel, which only store them. One mDirtyFlags long, guarded by
 * synchronized(this), records whether a rebind is pending: invalidateAll makes it nonzero and
 * requests a rebind, and executeBindings resets it to zero without writing to any view.
 */
package com.vellelix.belderen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellelix.belderen.BR;
import com.vellelix.belderen.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    /**
     * Null because the layout has no included layouts that need their own binding slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 47, and slot 0 is kept for the root view. The array size passed to
        // mapBindings must therefore be at least 48, or the highest slot would fall outside the
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivHomeGeneratorHome, 1);
        sViewsWithIds.put(R.id.tvHomeGeneratorTitle, 2);
        sViewsWithIds.put(R.id.btnHomeGeneratorScan, 3);
        sViewsWithIds.put(R.id.llHomeTypeGroup, 4);
        sViewsWithIds.put(R.id.btnHomeTypeText, 5);
        sViewsWithIds.put(R.id.flHomeTypeText, 6);
        sViewsWithIds.put(R.id.ivHomeTypeText, 7);
        sViewsWithIds.put(R.id.tvHomeTypeText, 8);
        sViewsWithIds.put(R.id.btnHomeTypeUrl, 9);
        sViewsWithIds.put(R.id.flHomeTypeUrl, 10);
        sViewsWithIds.put(R.id.ivHomeTypeUrl, 11);
        sViewsWithIds.put(R.id.tvHomeTypeUrl, 12);
        sViewsWithIds.put(R.id.btnHomeTypeEmail, 13);
        sViewsWithIds.put(R.id.flHomeTypeEmail, 14);
        sViewsWithIds.put(R.id.ivHomeTypeEmail, 15);
        sViewsWithIds.put(R.id.tvHomeTypeEmail, 16);
        sViewsWithIds.put(R.id.btnHomeTypeContact, 17);
        sViewsWithIds.put(R.id.flHomeTypeContact, 18);
        sViewsWithIds.put(R.id.ivHomeTypeContact, 19);
        sViewsWithIds.put(R.id.tvHomeTypeContact, 20);
        sViewsWithIds.put(R.id.flHomeInputCard, 21);
        sViewsWithIds.put(R.id.layoutHomeText, 22);
        sViewsWithIds.put(R.id.etHomeText, 23);
        sViewsWithIds.put(R.id.tvHomeTextCount, 24);
        sViewsWithIds.put(R.id.layoutHomeUrl, 25);
        sViewsWithIds.put(R.id.etHomeUrl, 26);
        sViewsWithIds.put(R.id.tvHomeUrlCount, 27);
        sViewsWithIds.put(R.id.layoutHomeEmail, 28);
        sViewsWithIds.put(R.id.etHomeEmailTo, 29);
        sViewsWithIds.put(R.id.etHomeEmailFrom, 30);
        sViewsWithIds.put(R.id.etHomeEmailSubject, 31);
        sViewsWithIds.put(R.id.etHomeEmailBody, 32);
        sViewsWithIds.put(R.id.layoutHomeContact, 33);
        sViewsWithIds.put(R.id.etHomeContactName, 34);
        sViewsWithIds.put(R.id.etHomeContactPhone, 35);
        sViewsWithIds.put(R.id.etHomeContactCompany, 36);
        sViewsWithIds.put(R.id.etHomeContactPosition, 37);
        sViewsWithIds.put(R.id.etHomeContactEmail, 38);
        sViewsWithIds.put(R.id.etHomeContactAddress, 39);
        sViewsWithIds.put(R.id.llHomeUrlShortcut, 40);
        sViewsWithIds.put(R.id.tvHomeUrlShortcutHttp, 41);
        sViewsWithIds.put(R.id.tvHomeUrlShortcutHttps, 42);
        sViewsWithIds.put(R.id.tvHomeUrlShortcutWww, 43);
        sViewsWithIds.put(R.id.tvHomeUrlShortcutCom, 44);
        sViewsWithIds.put(R.id.tvHomeUrlShortcutCn, 45);
        sViewsWithIds.put(R.id.btnHomeGenerate, 46);
        sViewsWithIds.put(R.id.flHomeGeneratorNativeAd, 47);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    /**
     * The size 48 comes from the 47 id slots plus the root in slot 0. mapBindings returns the
     * filled array that the private constructor reads.
     */
    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, slot
        // 46 (btnHomeGenerate) comes first and slot 3 second. A cast of the wrong type fails with
        // a ClassCastException here, while swapping two views of the same type binds the wrong
        // view without any error. The local field count of 0 matches onFieldChange, which never
        // reports a change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[34]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[32]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[26]
            , (android.widget.FrameLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            );
        // Slot 0 is the root FrameLayout. Clearing its tag after mapping leaves the tag free for
        // other use.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the requested rebind sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as hasPendingBindings and executeBindings, so the flag's reads and
        // writes do not interleave.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Called outside the lock. The library decides when executeBindings actually runs.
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
     * Returns false for any id other than page or viewModel, so the caller can tell that the
     * layout has no such variable. A value of the wrong type throws a ClassCastException, while
     * null is stored as is.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.page == variableId) {
            setPage((com.vellelix.belderen.module.home.HomePage) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.vellelix.belderen.module.home.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. It sets no dirty flag and requests no rebind, so changing the
     * page on its own updates no view.
     */
    @Override
    public void setPage(@Nullable com.vellelix.belderen.module.home.HomePage Page) {
        this.mPage = Page;
    }
    @Override
    public void setViewModel(@Nullable com.vellelix.belderen.module.home.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * With no observed fields, no change to an observable object ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views. After it runs, hasPendingBindings returns false until
     * invalidateAll runs again.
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
