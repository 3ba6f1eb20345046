/*
 * Binds a CoordinatorLayout screen to RefreshableListBinding2: a swipe-to-refresh list, a progress
 * bar, a floating button and three included layouts. No variables are bound, so the work here is
 * keeping the three nested bindings in step. executeBindings, hasPendingBindings and invalidateAll
 * each pass their call on to all three. The constructor registers the includes as contained
 * bindings and then calls invalidateAll, which marks this binding and invalidates each include.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class EmptyStateListBinding extends RefreshableListBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the slot count: the root at 0, the three includes at 1 to 3 and the
        // five id-mapped views at 4 to 8.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
        // The leading 0 places the includes inside the root view. Each layout name pairs by
        // position with a slot and a layout resource, so layout_empty_view goes to slot 1,
        // layout_sync_now_view to slot 2 and layout_something_went_wrong to slot 3.
        includes.setIncludes(0
            , new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"}
            , new int[] {1, 2, 3}
            , new int[] {ResourceIds.LayoutIds.layout_empty_view, ResourceIds.LayoutIds.layout_sync_now_view, ResourceIds.LayoutIds.layout_something_went_wrong});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.refresh_list_swipe_refresh, 4);
        viewsWithIds.put(ResourceIds.ViewIds.refresh_list_recycler, 5);
        viewsWithIds.put(ResourceIds.ViewIds.refresh_list_container, 6);
        viewsWithIds.put(ResourceIds.ViewIds.refresh_list_progress, 7);
        viewsWithIds.put(ResourceIds.ViewIds.refresh_list_fab, 8);
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1;

    public EmptyStateListBinding(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each include runs its own pending bindings, because clearing this binding's flags does
        // not clear theirs.
        ViewDataBinding.executeBindingsOn(this.bottomBarInclude);
        ViewDataBinding.executeBindingsOn(this.headerInclude);
        ViewDataBinding.executeBindingsOn(this.overlayInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any include still has work, even after this binding's
        // own flags are cleared.
        if (bottomBarInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (overlayInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The local field count of 3 takes bits 0 to 2, so the invalidate-all bit is the
                // next one: 1 << 3 = 0x8.
                mDirtyFlags = 0x8L;
        }
        bottomBarInclude.invalidateAll();
        headerInclude.invalidateAll();
        overlayInclude.invalidateAll();
        requestRebind();
    }

    private EmptyStateListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Include slots 1, 3 and
        // 2 are cast to IconCaptionBinding, EmptyStateBinding and ButtonBarBinding, so reordering
        // the include arrays in the static block also means changing these casts.
        super(bindingComponent, root, 3
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (com.calbebex.sales.databinding.IconCaptionBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.calbebex.sales.databinding.EmptyStateBinding) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.calbebex.sales.databinding.ButtonBarBinding) bindings[2]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Making this binding the container of each include means a rebind requested by an include
        // goes through this binding.
        setContainedBinding(this.bottomBarInclude);
        setContainedBinding(this.overlayInclude);
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

}
