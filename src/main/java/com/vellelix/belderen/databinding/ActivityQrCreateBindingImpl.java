/*
 * Concrete binding for activity_qr_create: it finds the layout's views once, hands them to the
 * parent's final fields, and tracks whether a bind pass is pending. A static table maps each view
 * id to a slot in the array that mapBindings fills. The private constructor then casts each slot
 * to its widget type and passes it in the parent's parameter order. With no variables and no
 * observed fields, executeBindings only clears the dirty flag, so a bind pass writes nothing to
 * the views.
 */
package com.vellelix.belderen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.vellelix.belderen.R;

public class ActivityQrCreateBindingImpl extends ActivityQrCreateBinding  {

    /**
     * Null because the layout has no included layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 30. Slot 0 is kept for the root, which is why
        // mapBindings is asked for 31 slots. A new view with an id needs a new slot, a larger
        // count and a matching constructor argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headBar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvHeadTitle, 3);
        sViewsWithIds.put(R.id.flQrCreateInputCard, 4);
        sViewsWithIds.put(R.id.layoutText, 5);
        sViewsWithIds.put(R.id.etText, 6);
        sViewsWithIds.put(R.id.tvTextCount, 7);
        sViewsWithIds.put(R.id.layoutUrl, 8);
        sViewsWithIds.put(R.id.etUrl, 9);
        sViewsWithIds.put(R.id.llUrlShortcut, 10);
        sViewsWithIds.put(R.id.tvUrlShortcutHttp, 11);
        sViewsWithIds.put(R.id.tvUrlShortcutHttps, 12);
        sViewsWithIds.put(R.id.tvUrlShortcutWww, 13);
        sViewsWithIds.put(R.id.tvUrlShortcutCom, 14);
        sViewsWithIds.put(R.id.tvUrlShortcutCn, 15);
        sViewsWithIds.put(R.id.tvUrlCount, 16);
        sViewsWithIds.put(R.id.layoutEmail, 17);
        sViewsWithIds.put(R.id.etEmailTo, 18);
        sViewsWithIds.put(R.id.etEmailFrom, 19);
        sViewsWithIds.put(R.id.etEmailSubject, 20);
        sViewsWithIds.put(R.id.etEmailBody, 21);
        sViewsWithIds.put(R.id.layoutContact, 22);
        sViewsWithIds.put(R.id.etContactName, 23);
        sViewsWithIds.put(R.id.etContactPhone1, 24);
        sViewsWithIds.put(R.id.etContactCompany, 25);
        sViewsWithIds.put(R.id.etContactPosition, 26);
        sViewsWithIds.put(R.id.etContactEmail, 27);
        sViewsWithIds.put(R.id.etContactAddress, 28);
        sViewsWithIds.put(R.id.flQrCreateNativeAd, 29);
        sViewsWithIds.put(R.id.btnGenerate, 30);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityQrCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and places each view in its slot; for example, the
        // view with id etText ends up in bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityQrCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[30] comes first
        // because btnGenerate is the parent's first view parameter. A cast that does not match the
        // view's real type throws ClassCastException here. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[30]
            , (EditText) bindings[28]
            , (EditText) bindings[25]
            , (EditText) bindings[27]
            , (EditText) bindings[23]
            , (EditText) bindings[24]
            , (EditText) bindings[26]
            , (EditText) bindings[21]
            , (EditText) bindings[19]
            , (EditText) bindings[20]
            , (EditText) bindings[18]
            , (EditText) bindings[6]
            , (EditText) bindings[9]
            , (FrameLayout) bindings[4]
            , (FrameLayout) bindings[29]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[17]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // The root has no id in the table and sits in slot 0.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so a later lookup from that view returns it.
        setRootTag(root);
        // Leaves a bind pending, so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a bind is pending. This replaces the all-ones value set
                // by the field initializer, which runs after the superclass constructor returns.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write the
            // flag, so a write in progress is never seen half-done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice can call for a rebind.
        return false;
    }

    /**
     * Executes pending data bindings
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because no view here depends on an expression.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
