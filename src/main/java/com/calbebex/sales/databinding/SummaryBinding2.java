/*
 * Binds a ConstraintLayout summary block to BaseSummaryBinding, with no variables. Five ids get
 * slots 1 to 5 after the root, and mapBindings fills the six-slot array. The private constructor
 * passes the slots to the superclass, clears the root's tag, stores the binding on the root and
 * calls invalidateAll. After that, executeBindings only clears the flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SummaryBinding2 extends BaseSummaryBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slot numbers must stay below 6, the count passed to mapBindings, because slot 0 is the
        // root.
        viewsWithIds.put(ResourceIds.ViewIds.summary_value_one, 1);
        viewsWithIds.put(ResourceIds.ViewIds.summary_row_two, 2);
        viewsWithIds.put(ResourceIds.ViewIds.summary_title, 3);
        viewsWithIds.put(ResourceIds.ViewIds.summary_value_two, 4);
        viewsWithIds.put(ResourceIds.ViewIds.summary_sub_title, 5);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1;

    public SummaryBinding2(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0, the only flag when the local field count is 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SummaryBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots land under different names: 3 (summary_title) becomes secondText, 5
        // (summary_sub_title) becomes labelText, 2 becomes rowTwo, 4 (summary_value_two) becomes
        // firstText and 1 (summary_value_one) becomes valueText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, so setRootTag can store this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
