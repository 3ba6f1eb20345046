/*
 * Builds the progress-list screen binding from an eight-slot array. Two relative layouts sit at
 * slots 0 and 1, the included layouts at slots 2 to 5 and the id-matched views at slots 6 and 7.
 * The constructor keeps both relative layouts in private fields, registers the four nested
 * bindings as contained and marks everything dirty. Afterwards invalidateAll, hasPendingBindings
 * and executeBindings pass through each of the four children, so any child with work keeps the
 * whole screen pending.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ProgressToolbarBinding extends ProgressListBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;
    // views
    private final RelativeLayout bottomContainer;
    private final RelativeLayout topContainer;

    static {
        includes = new IncludedLayouts(8);
        // Includes are listed per parent slot: the toolbar layout inside slot 0 lands in slot 2,
        // and the three layouts inside slot 1 land in slots 3, 4 and 5.
        ProgressToolbarBinding.includes.setIncludes(0, new String[] { "toolbar" }, new int[] { 2 }, new int[] { ResourceIds.LayoutIds.toolbar });
        ProgressToolbarBinding.includes.setIncludes(1, new String[] { "layout_sync_now_view", "layout_empty_view", "layout_something_went_wrong" }, new int[] { 3, 4, 5 }, new int[] { ResourceIds.LayoutIds.layout_sync_now_view, ResourceIds.LayoutIds.layout_empty_view, ResourceIds.LayoutIds.layout_something_went_wrong });
        viewIdMap = new SparseIntArray();
        ProgressToolbarBinding.viewIdMap.put(ResourceIds.ViewIds.progressListRecyclerView, 6);
        ProgressToolbarBinding.viewIdMap.put(ResourceIds.ViewIds.progressListProgressBar, 7);
    }

    public ProgressToolbarBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, ProgressToolbarBinding.includes, ProgressToolbarBinding.viewIdMap));
    }

    private ProgressToolbarBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The toolbar include in slot 2 is typed AppBarBinding and stored as footerBinding. The
        // sync include in slot 3 becomes syncBinding, the empty-view include in slot 4 becomes
        // toolbarBinding, and the error include in slot 5 becomes emptyStateBinding. Four is
        // passed as localFieldCount.
        super(bindingComponent, view, 4, (IconCaptionBinding)array[4], (ButtonBarBinding)array[3], (ProgressBar)array[7], (RecyclerView)array[6], (EmptyStateBinding)array[5], (AppBarBinding)array[2]);
        this.dirtyFlags = -1L;
        (this.topContainer = (RelativeLayout)array[0]).setTag(null);
        (this.bottomContainer = (RelativeLayout)array[1]).setTag(null);
        this.setContainedBinding(this.toolbarBinding);
        this.setContainedBinding(this.syncBinding);
        this.setContainedBinding(this.emptyStateBinding);
        this.setContainedBinding(this.footerBinding);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.syncBinding);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.emptyStateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // The binding's own flag is checked first, under the lock. The children are then asked in
        // the order footer, sync, toolbar and empty state, stopping at the first that has work.
        return this.footerBinding.hasPendingBindings() || this.syncBinding.hasPendingBindings() || this.toolbarBinding.hasPendingBindings() || this.emptyStateBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 1 shifted left by the four local fields; only whether the flag is nonzero is
            // ever read.
            this.dirtyFlags = 16L;
        }
        this.footerBinding.invalidateAll();
        this.syncBinding.invalidateAll();
        this.toolbarBinding.invalidateAll();
        this.emptyStateBinding.invalidateAll();
        this.requestRebind();
    }
}
