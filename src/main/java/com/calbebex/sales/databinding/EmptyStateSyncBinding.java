/*
 * Binds a layout whose CoordinatorLayout root holds a FrameLayout with three included layouts,
 * plus a refresh layout, a RecyclerView and a content container found by ID. mapBindings fills an
 * 8-slot array: slot 0 holds the root and slot 1 the FrameLayout. Slots 2–4 hold the nested
 * bindings created for the includes, and slots 5–7 the ID views. Besides its own mDirtyFlags, this
 * binding passes execution and invalidation on to the three nested bindings. It reports pending
 * work if any of them has some, so the included layouts update in the same pass.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class EmptyStateSyncBinding extends RefreshListBinding{
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    static {
        // Sized 8 to match the bindings array given to mapBindings.
        INCLUDES = new IncludedLayouts(8);
        // The includes sit inside the view at slot 1. layout_empty_view, layout_sync_now_view and
        // layout_something_went_wrong land in slots 2, 3 and 4, matching the IconCaptionBinding,
        // ButtonBarBinding and EmptyStateBinding casts below.
        INCLUDES.setIncludes(1, new String[]{"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.sync_list_refresh_layout, 5);
        VIEWS.put(R.id.sync_list_recycler_view, 6);
        VIEWS.put(R.id.sync_list_content_container, 7);
    }
    /**
     * -1 until invalidateAll sets 0x8; both values count as pending.
     */
    private long mDirtyFlags = -1;

    public EmptyStateSyncBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS));
    }
    private EmptyStateSyncBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 local fields, the same count as the included bindings. Casts follow the
        // superclass's parameter order, not slot order: slots 2, 1, 0, 7, 6, 4, 5, 3.
        super(bindingComponent, root, 3
                , (IconCaptionBinding) bindings[2]
                , (FrameLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (EmptyStateBinding) bindings[4]
                , (SwipeRefreshLayout) bindings[5]
                , (ButtonBarBinding) bindings[3]
        );
        // Attaches each nested binding to this one as its parent before invalidateAll runs, so
        // their rebind requests route through this binding.
        setContainedBinding(emptyInclude);
        // Clears the mapping tags on the FrameLayout and the CoordinatorLayout root, the two views
        // found without an ID entry.
        frameLayout.setTag(null);
        coordinatorLayout.setTag(null);
        setContainedBinding(headerInclude);
        setContainedBinding(fabInclude);
        setRootTag(root);
        // Runs after every field is assigned and every nested binding is attached.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested bindings are executed after this binding's own flags are cleared, outside the
        // lock.
        executeBindingsOn(emptyInclude);
        executeBindingsOn(fabInclude);
        executeBindingsOn(headerInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are zero; the first nested binding with
        // pending work ends the scan.
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        if (fabInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the first bit above the three declared local fields (0x1, 0x2, 0x4); any
            // non-zero value makes hasPendingBindings return true.
            mDirtyFlags = 0x8L;
        }
        // Each nested binding is invalidated before this binding requests its own rebind, so one
        // executeBindings pass refreshes all four.
        emptyInclude.invalidateAll();
        fabInclude.invalidateAll();
        headerInclude.invalidateAll();
        requestRebind();
    }
}
