/*
 * Binds a CoordinatorLayout list screen with a SwipeRefreshLayout, a RecyclerView, a LinearLayout
 * and a floating action button. It also has three included layouts for empty, sync-now and error
 * states, and hands all of these to SwipeListBinding2. The constructor registers the three
 * includes as contained bindings and ends with invalidateAll. From then on, executeBindings,
 * hasPendingBindings and invalidateAll each deal with this binding's dirty flag and then with the
 * three children in the same order: empty view, sync-now view, error view.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SwipeListWithStatesBinding extends SwipeListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: slot 0 is the root, slots 1 to 3 are the empty, sync-now and error
        // includes, and slots 4 to 7 are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"},
            new int[] {1, 2, 3},
            new int[] {ResourceIds.LayoutIds.LAYOUT_EMPTY_VIEW, ResourceIds.LayoutIds.LAYOUT_SYNC_NOW_VIEW, ResourceIds.LayoutIds.LAYOUT_SOMETHING_WENT_WRONG});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.SWIPE_REFRESH, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.SWIPE_RECYCLER_VIEW, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.CONTENT_LAYOUT, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.LIST_FAB, 7);
    }

    public SwipeListWithStatesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SwipeListWithStatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3. The root, slot 0, is passed up as coordinator instead of
        // being kept here, so its tag is cleared through the inherited field.
        super(bindingComponent, root, 3
            , (IconCaptionBinding) bindings[1]
            , (FloatingActionButton) bindings[7]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[5]
            , (SwipeRefreshLayout) bindings[4]
            , (CoordinatorLayout) bindings[0]
            , (EmptyStateBinding) bindings[3]
            , (ButtonBarBinding) bindings[2]
            );
        setContainedBinding(emptyView);
        this.coordinator.setTag(null);
        // The children are registered here in a different order from the rebind calls below;
        // registration order has no effect on which child runs first.
        setContainedBinding(errorView);
        setContainedBinding(syncNowView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyView);
        ViewDataBinding.executeBindingsOn(syncNowView);
        ViewDataBinding.executeBindingsOn(errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in turn, and the first one with pending work ends the search; this
        // binding's own flag is read first, under the lock.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (syncNowView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is 1 shifted left by the local field count 3.
            mDirtyFlags = 0x8L;
        }
        emptyView.invalidateAll();
        syncNowView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
