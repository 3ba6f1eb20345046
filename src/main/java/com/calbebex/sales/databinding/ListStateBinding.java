/*
 * Binds a layout whose FrameLayout root holds three included layouts, plus a refresh layout, a
 * RecyclerView and a content container found by ID. mapBindings fills 7 slots: the root in slot 0,
 * the nested bindings in slots 1–3 and the ID views in slots 4–6. Besides its own mDirtyFlags,
 * this binding runs, invalidates and checks the three nested bindings, so they refresh in the same
 * pass as the outer one.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ListStateBinding extends BaseListStateBinding{
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    static {
        // Sized 7 to match the bindings array given to mapBindings.
        INCLUDES = new IncludedLayouts(7);
        // The includes sit inside the root at slot 0. layout_empty_view goes to slot 1
        // (emptyState), layout_sync_now_view to slot 2 (syncState) and layout_something_went_wrong
        // to slot 3 (errorState).
        INCLUDES.setIncludes(0, new String[]{"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.list_state_refresh_layout, 4);
        VIEWS.put(R.id.list_state_recycler_view, 5);
        VIEWS.put(R.id.list_state_content_container, 6);
    }
    /**
     * -1 until invalidateAll sets 0x8; both count as pending.
     */
    private long mDirtyFlags = -1;

    public ListStateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS));
    }
    private ListStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 3 local fields, matching the three included bindings; the root FrameLayout
        // becomes listContainer.
        super(bindingComponent, root, 3
                , (IconCaptionBinding) bindings[1]
                , (ButtonBarBinding) bindings[2]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[6]
                , (RecyclerView) bindings[5]
                , (SwipeRefreshLayout) bindings[4]
                , (EmptyStateBinding) bindings[3]
        );
        // Attaching the nested bindings before invalidateAll lets their rebind requests route
        // through this binding.
        setContainedBinding(emptyState);
        setContainedBinding(syncState);
        // Clears the root's mapping tag; the nested bindings' roots are handled by their own
        // bindings.
        listContainer.setTag(null);
        setContainedBinding(errorState);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The nested bindings run after this binding's flags are reset, outside the lock.
        executeBindingsOn(emptyState);
        executeBindingsOn(syncState);
        executeBindingsOn(errorState);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked only once this binding's own flag is zero; the first nested binding with pending
        // work returns true.
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (syncState.hasPendingBindings()) {
            return true;
        }
        if (errorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the first bit above the three local fields (0x1, 0x2, 0x4).
            mDirtyFlags = 0x8L;
        }
        // All three nested bindings are invalidated before this binding's rebind is requested.
        emptyState.invalidateAll();
        syncState.invalidateAll();
        errorState.invalidateAll();
        requestRebind();
    }
}
