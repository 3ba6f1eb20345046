/*
 * Binds a screen with a CoordinatorLayout root (slot 0), a FrameLayout (slot 1) holding three
 * included layouts, and three views found by id, passing all eight slots to DashboardListBinding.
 * The constructor registers header, emptyView and syncNowView as contained bindings, and the
 * overrides fan out to those three. invalidateAll marks this binding and each of them dirty,
 * executeBindings clears its own flag then runs theirs, and hasPendingBindings checks its own flag
 * and then each of theirs.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SalesListBinding extends DashboardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludedViews = new ViewDataBinding.IncludedLayouts(8);
        // The includes inside slot 1 fill slots 2, 3 and 4 in the listed order: layout_empty_view
        // in 2, layout_sync_now_view in 3 and layout_something_went_wrong in 4.
        sIncludedViews.setIncludes(1,
            new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame, 5);
        sViewsWithIds.put(R.id.ll_toolbar, 6);
        sViewsWithIds.put(R.id.fab_new_order, 7);
    }

    private long mDirtyFlags = -1L;

    public SalesListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }

    private SalesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three contained bindings. Slot 5, whose id is frame, is passed as the
        // RecyclerView, and slot 1 as the FrameLayout.
        super(bindingComponent, root, 3
            , (IconCaptionBinding) bindings[2]
            , (CoordinatorLayout) bindings[0]
            , (RecyclerView) bindings[5]
            , (FloatingActionButton) bindings[7]
            , (FrameLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (EmptyStateBinding) bindings[4]
            , (ButtonBarBinding) bindings[3]
        );
        setContainedBinding(this.header);
        // Which views coordinatorLayout and frame hold is decided by DashboardListBinding's
        // constructor; only their tags are cleared here.
        this.coordinatorLayout.setTag(null);
        this.frame.setTag(null);
        setContainedBinding(this.emptyView);
        setContainedBinding(this.syncNowView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(syncNowView);
        ViewDataBinding.executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (syncNowView.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8L is 1 << 3, and only whether it is nonzero is tested in this class. Children are
            // invalidated before requestRebind so that the scheduled pass sees them dirty.
            mDirtyFlags = 8L;
        }
        header.invalidateAll();
        syncNowView.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }
}
