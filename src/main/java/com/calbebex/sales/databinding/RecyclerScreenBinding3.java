/*
 * Binds a CoordinatorLayout holding a RecyclerView and a TextView to BaseRecyclerBinding, with no
 * variables. The public constructor maps the root into three slots: the root at 0, the list at 1
 * and the empty text at 2. The private constructor passes slots 1 and 2 up, keeps the root in its
 * own field, stores the binding on the root and marks it dirty. executeBindings only clears that
 * mark.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class RecyclerScreenBinding3 extends BaseRecyclerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.recycler_screen_list, 1);
        viewsWithIds.put(ResourceIds.ViewIds.recycler_screen_empty_text, 2);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    /**
     * Read only in the constructor, to clear its tag, because BaseRecyclerBinding has no field for
     * the root.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1;

    public RecyclerScreenBinding3(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
                // Bit 0 is the invalidate-all flag because the local field count is 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private RecyclerScreenBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 1 becomes the inherited list field and slot 2 becomes emptyText.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
