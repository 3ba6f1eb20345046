/*
 * Binds a layout with a CoordinatorLayout root holding a RecyclerView and a text view. The layout
 * is mapped into three slots, and the private constructor passes the two child views to
 * RecyclerContentBinding and keeps the root itself. Construction ends by setting the dirty bit and
 * requesting a rebind. executeBindings only clears that bit.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerContentBindingImpl extends RecyclerContentBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Two ids take slots 1 and 2 and the root takes slot 0, which gives the array size of 3.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.recyclerContentList, 1);
        viewIdsToIndex.put(R.id.recyclerContentEmptyText, 2);
    }

    private final CoordinatorLayout rootLayout;

    private long dirtyFlags;

    /**
     * Instantiates a new Recycler content binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public RecyclerContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsToIndex));
    }

    private RecyclerContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // emptyText comes from slot 2 and listView from slot 1, the reverse of the superclass
        // argument order.
        super(bindingComponent, root, 0, (TextView) bindings[2], (RecyclerView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's mapping tag; the superclass does not hold the root, so it is done
        // through this class's field.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
