/*
 * Binds a list content layout with a CoordinatorLayout root and ten views found by id. The public
 * constructor maps the view tree into an eleven-slot array, and the private constructor casts the
 * slots into the ListContentBinding fields, keeping the root itself privately. Construction ends
 * by setting the dirty bit and requesting a rebind. executeBindings only clears that bit.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ListContentBindingImpl extends ListContentBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Ten ids take slots 1 to 10 and the root takes slot 0, which gives the array size of 11
        // in the constructor.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.listContentStatus, 1);
        viewIdsToIndex.put(R.id.listContentSubtitle, 2);
        viewIdsToIndex.put(R.id.listContentTitle, 3);
        viewIdsToIndex.put(R.id.listContentFooterContainer, 4);
        viewIdsToIndex.put(R.id.listContentAction, 5);
        viewIdsToIndex.put(R.id.listContentHeaderContainer, 6);
        viewIdsToIndex.put(R.id.listContentBodyContainer, 7);
        viewIdsToIndex.put(R.id.listContentList, 8);
        viewIdsToIndex.put(R.id.listContentDetail, 9);
        viewIdsToIndex.put(R.id.listContentFooter, 10);
    }

    private final CoordinatorLayout rootLayout;

    private long dirtyFlags;

    /**
     * Instantiates a new List content binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ListContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsToIndex));
    }

    private ListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in superclass parameter order, not slot order; for example
        // headerContainer comes from slot 6, titleView from slot 3 and statusView from slot 1.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[4], (TextView) bindings[5], (RecyclerView) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[10]);
        this.dirtyFlags = -1L;
        // The superclass has no field for the CoordinatorLayout root, so it is held here.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the root's mapping tag once the slots have been read.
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
        // Schedules executeBindings after the flag is set outside the lock.
        requestRebind();
    }
}
