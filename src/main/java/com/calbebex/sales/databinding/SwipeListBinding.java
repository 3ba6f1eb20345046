/*
 * Builds a swipe-to-refresh list binding from a seven-slot array and keeps its three included
 * layouts in step with it. mapBindings puts the frame layout root in slot 0, the empty, sync and
 * error includes in slots 1 to 3, and the swipe refresh layout, recycler view and bottom bar in
 * slots 4 to 6. The constructor registers the nested bindings as contained. invalidateAll,
 * hasPendingBindings and executeBindings then reach each child as well as the outer flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SwipeListBinding extends RecyclerScreenBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;

    static {
        includes = new IncludedLayouts(7);
        // All three includes are declared under the root view in slot 0, and their slots 1 to 3
        // must stay within the seven passed to mapBindings.
        SwipeListBinding.includes.setIncludes(0, new String[] { "layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong" }, new int[] { 1, 2, 3 }, new int[] { ResourceIds.LayoutIds.layout_empty_view, ResourceIds.LayoutIds.layout_sync_now_view, ResourceIds.LayoutIds.layout_something_went_wrong });
        viewIdMap = new SparseIntArray();
        SwipeListBinding.viewIdMap.put(ResourceIds.ViewIds.swipeListRefreshLayout, 4);
        SwipeListBinding.viewIdMap.put(ResourceIds.ViewIds.swipeListRecyclerView, 5);
        SwipeListBinding.viewIdMap.put(ResourceIds.ViewIds.swipeListBottomBar, 6);
    }

    public SwipeListBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, SwipeListBinding.includes, SwipeListBinding.viewIdMap));
    }

    private SwipeListBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The empty-view include in slot 1 becomes toolbarBinding, the sync include in slot 2
        // becomes buttonBinding, and the error include in slot 3 becomes emptyStateBinding. Three
        // is passed as localFieldCount.
        super(bindingComponent, view, 3, (IconCaptionBinding)array[1], (FrameLayout)array[0], (RecyclerView)array[5], (EmptyStateBinding)array[3], (SwipeRefreshLayout)array[4], (LinearLayout)array[6], (ButtonBarBinding)array[2]);
        this.dirtyFlags = -1L;
        this.setContainedBinding(this.toolbarBinding);
        this.frameLayout.setTag(null);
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
        return this.toolbarBinding.hasPendingBindings() || this.buttonBinding.hasPendingBindings() || this.emptyStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 shifted left by the three local fields. Each child is then invalidated before
            // the outer rebind is requested.
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.buttonBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        this.requestRebind();
    }
}
