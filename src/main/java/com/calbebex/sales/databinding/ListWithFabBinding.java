/*
 * Builds the list-with-button screen binding from an eight-slot array and keeps its three included
 * layouts in step with the outer binding. mapBindings walks the inflated tree, placing the
 * coordinator root in slot 0, the included layouts in slots 1 to 3 and the id-matched views in
 * slots 4 to 7. The constructor registers each included binding as contained. invalidateAll,
 * hasPendingBindings and executeBindings each forward to all three children, so the outer binding
 * is settled only once every child is.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding for a list layout with a floating action button.
 */
public class ListWithFabBinding extends ListScreenBinding2
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;

    static {
        includes = new IncludedLayouts(8);
        // Includes under the root view in slot 0 are resolved by layout name: empty_layout goes to
        // slot 1, the sync view to slot 2 and the error view to slot 3. The three arrays must be
        // the same length, and every slot must fall within the eight passed to mapBindings.
        ListWithFabBinding.includes.setIncludes(0, new String[] { "empty_layout", "layout_sync_now_view", "layout_something_went_wrong" }, new int[] { 1, 2, 3 }, new int[] { ResourceIds.LayoutIds.empty_layout, ResourceIds.LayoutIds.layout_sync_now_view, ResourceIds.LayoutIds.layout_something_went_wrong });
        viewIdMap = new SparseIntArray();
        ListWithFabBinding.viewIdMap.put(ResourceIds.ViewIds.fabListSwipeRefresh, 4);
        ListWithFabBinding.viewIdMap.put(ResourceIds.ViewIds.fabListRecyclerView, 5);
        ListWithFabBinding.viewIdMap.put(ResourceIds.ViewIds.fabListItemsLayout, 6);
        ListWithFabBinding.viewIdMap.put(ResourceIds.ViewIds.fabListAddButton, 7);
    }

    public ListWithFabBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, ListWithFabBinding.includes, ListWithFabBinding.viewIdMap));
    }

    private ListWithFabBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The empty_layout include in slot 1 becomes toolbarBinding, and the error include in slot
        // 3 becomes emptyStateBinding. Three is passed as localFieldCount.
        super(bindingComponent, view, 3, (ItemRowBinding)array[1], (FloatingActionButton)array[7], (LinearLayout)array[6], (RecyclerView)array[5], (SwipeRefreshLayout)array[4], (CoordinatorLayout)array[0], (EmptyStateBinding)array[3], (ButtonBarBinding)array[2]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.toolbarBinding);
        this.coordinatorRoot.setTag(null);
        this.setContainedBinding(this.emptyStateBinding);
        this.setContainedBinding(this.buttonBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The outer flag is cleared first, inside the lock; each child then runs its own pending
        // bindings outside the lock.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.buttonBinding);
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Children are queried after the lock is released and in order, stopping at the first
        // child that reports work.
        return this.toolbarBinding.hasPendingBindings() || this.buttonBinding.hasPendingBindings() || this.emptyStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 shifted left by the three local fields, which leaves the lower three bits
            // clear. Only whether the flag is nonzero is tested here.
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.buttonBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        this.requestRebind();
    }
}
