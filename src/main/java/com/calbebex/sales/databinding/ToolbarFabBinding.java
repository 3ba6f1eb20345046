/*
 * Binds a layout with a CoordinatorLayout root, a LinearLayout holding an included toolbar, and
 * two FloatingActionButtons. The buttons and the included AppBarBinding go to the BaseFabBinding
 * constructor, and this binding becomes the container of the included one. Execution and pending
 * checks reach into toolbarLayout, so the outer binding counts as pending while its own flags or
 * the toolbar's are nonzero.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ToolbarFabBinding extends BaseFabBinding {

    // Static binding config
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar include lives in the view at slot 1, and its binding takes slot 2. The two
        // button ids take slots 3 and 4, so IncludedLayouts(5) and the count 5 in mapBindings both
        // cover slots 0 to 4.
        includes.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] { ResourceIds.LayoutIds.toolbar });
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.fab_primary, 3);
        viewsWithIds.put(ResourceIds.ViewIds.fab_secondary, 4);
    }

    // Dirty flag
    private long dirtyFlags = -1L;

    private final CoordinatorLayout coordinator;
    private final LinearLayout contentLayout;

    public ToolbarFabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }
        // The included binding's pending work runs in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (toolbarLayout.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks this binding with bit 0x2 and passes the same request on to the included
            // binding before requestRebind().
            dirtyFlags = 0x2L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    private ToolbarFabBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings){
        // toolbarLayout is read only after this call, so setContainedBinding and invalidateAll() must stay
        // below it.
        super(bindingComponent, root, 1,
                (FloatingActionButton) bindings[3],
                (FloatingActionButton) bindings[4],
                (AppBarBinding) bindings[2]);
        setContainedBinding(toolbarLayout);
        this.coordinator = (CoordinatorLayout) bindings[0];
        // Slots 0 and 1 are found by binding tag, not id, so their tags are cleared once the views
        // are held.
        this.coordinator.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
