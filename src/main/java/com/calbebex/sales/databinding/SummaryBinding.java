/*
 * Binds a summary layout whose root is itself one of the base fields. mapBindings fills eight
 * slots, and slot 0, the root, is passed in as detailLayout instead of being kept in a separate
 * root field. Slots 1 to 7 come from the ids below. With no variables, includes or observed
 * fields, a rebind only clears the dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryBinding extends SummaryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven ids take slots 1 to 7, and the root takes slot 0, which gives the 8 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleText, 1);
        sViewsWithIds.put(R.id.totalBillLayout, 2);
        sViewsWithIds.put(R.id.summaryBillText, 3);
        sViewsWithIds.put(R.id.summaryBillLabel, 4);
        sViewsWithIds.put(R.id.totalVisitText, 5);
        sViewsWithIds.put(R.id.totalVisitLabel, 6);
        sViewsWithIds.put(R.id.detailLayout, 7);
    }
    private long mDirtyFlags = -1L;

    public SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private SummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                           @NonNull Object[] bindings) {
        // Slots go in SummaryBaseBinding's parameter order. Slot 0, the root, becomes
        // detailLayout, while slot 7, registered for R.id.detailLayout, is cast to TextView and
        // passed as amountText. Each slot's view must match its cast, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[7]);
        // detailLayout holds slot 0, the root, so this clears the tag that mapBindings read on the
        // root.
        this.detailLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
