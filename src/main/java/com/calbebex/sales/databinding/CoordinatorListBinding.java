/*
 * Binds a CoordinatorLayout list screen, a RecyclerView plus an empty-state text, to the
 * ListBinding fields. It includes no layouts and binds no expressions, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear its own dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public class CoordinatorListBinding extends ListBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final CoordinatorLayout root;

    static {
        // No included layouts, so mapBindings gets null and the array holds just the root and the
        // two views keyed below: 3 slots.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.ViewIds.coordinator_list_recycler, 1);
        VIEW_IDS.put(ResourceIds.ViewIds.coordinator_list_empty_text, 2);
    }

    public CoordinatorListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    private CoordinatorListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed, since nothing here is observed.
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With zero local fields the invalidate bit is 0x1.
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
