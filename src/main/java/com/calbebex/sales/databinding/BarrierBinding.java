/*
 * Binds a ConstraintLayout screen holding four text views and a Barrier, and binds no variables.
 * The static block gives each view id a slot in an array. The public constructor fills that array
 * from the root with mapBindings. The private constructor passes the slots to BaseBarrierBinding,
 * clears the root's tag and calls invalidateAll. After that, executeBindings only clears
 * mDirtyFlags, so a rebind never changes a view.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class BarrierBinding extends BaseBarrierBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slots start at 1 because mapBindings puts the root view at index 0, and each slot must
        // stay below the count of 6 passed in the public constructor.
        viewsWithIds.put(ResourceIds.ViewIds.invoice_value, 1);
        viewsWithIds.put(ResourceIds.ViewIds.user_name_value, 2);
        viewsWithIds.put(ResourceIds.ViewIds.date_value, 3);
        viewsWithIds.put(ResourceIds.ViewIds.value_barrier, 4);
        viewsWithIds.put(ResourceIds.ViewIds.amount_value, 5);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the single
     * 0x1 bit.
     */
    private long mDirtyFlags = -1;

    public BarrierBinding(@NonNull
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
                // With a local field count of 0, bit 0 is the only flag, so 0x1 marks the whole
                // binding for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private BarrierBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not index order, so slot 5
        // (amount_value) lands in fourthLabel, 3 (date_value) in secondLabel, 1 (invoice_value) in
        // thirdLabel and 2 (user_name_value) in firstLabel.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that mapBindings read, so the root can then carry this binding
        // through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
