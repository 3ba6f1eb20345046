/*
 * Binds a sync status layout whose ConstraintLayout root includes three layouts directly and holds
 * two more views found by id. Mapping places the root, the three included bindings and the two
 * views in six slots. The included bindings are registered as children, and every step of the
 * rebind cycle is forwarded to all three: invalidating, executing and the pending check.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Sync status binding.
 */
public class SyncStatusBindingImpl extends SyncStatusBinding {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Six slots: 0 is the root, 1 to 3 are the included bindings, and 4 and 5 are the views
        // mapped by id.
        includedLayouts = new IncludedLayouts(6);
        // The root in slot 0 holds all three includes; the name, slot and layout arrays are
        // parallel, so the Nth entry of each describes the same include.
        includedLayouts.setIncludes(0, new String[]{"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_empty_view, R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.syncStatusRecyclerView, 4);
        viewIdsToIndex.put(R.id.syncStatusList, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    /**
     * Instantiates a new Sync status binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public SyncStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }

    private SyncStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 3, and the includes are cast from slot 1 to emptyView, slot 3
        // to errorView and slot 2 to syncNowView.
        super(bindingComponent, root, 3, (IconCaptionBinding) bindings[1], (ProgressBar) bindings[5], (RecyclerView) bindings[4], (EmptyStateBinding) bindings[3], (ButtonBarBinding) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each included binding is registered as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(emptyView);
        setContainedBinding(errorView);
        setContainedBinding(syncNowView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // After the parent's flag is cleared, the children run in the order empty, sync-now,
        // error.
        ViewDataBinding.executeBindingsOn(emptyView);
        ViewDataBinding.executeBindingsOn(syncNowView);
        ViewDataBinding.executeBindingsOn(errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released, and the first pending child ends the check.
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
        synchronized (this) {
            // The value 8 is 1L shifted by the local field count of 3, matching 1 where the count
            // is 0 and 2 where it is 1.
            this.dirtyFlags = 8L;
        }
        // All three children are invalidated before the rebind is requested, so the scheduled pass
        // finds them dirty.
        emptyView.invalidateAll();
        syncNowView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }
}
