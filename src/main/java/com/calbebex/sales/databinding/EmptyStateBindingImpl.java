/*
 * Binds a layout that wraps an included layout_empty_view in a FrameLayout inside a
 * NestedScrollView. mapBindings fills four slots, and the included binding goes to the
 * BaseStateLayoutBinding constructor together with a LinearLayout. This binding then becomes the
 * container of the included one. Rebinding, pending checks and invalidation are all forwarded to
 * stateInclude, so the outer binding reports pending work while either its own flags or the
 * included binding's are nonzero.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyStateBindingImpl extends BaseStateLayoutBinding {

    // Static binding config
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits in the view at slot 1, its binding takes slot 2 and it is inflated from
        // layout_empty_view. The id map adds slot 3, so IncludedLayouts(4) matches the four slots
        // 0 to 3.
        includes.setIncludes(1, new String[] {"layout_empty_view"}, new int[] {2}, new int[] { ResourceIds.LayoutIds.layout_empty_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.empty_state_layout, 3);
    }

    // Dirty flag
    private long dirtyFlags = -1L;

    private final NestedScrollView scrollContainer;
    private final FrameLayout emptyContainer;

    public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { dirtyFlags = 0L; }
        // Runs the included binding's pending work in the same pass, after this binding's flags
        // are cleared.
        executeBindingsOn(stateInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        if (stateInclude.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, then forwards the request to stateInclude before requestRebind().
            dirtyFlags = 0x2L;
        }
        stateInclude.invalidateAll();
        requestRebind();
    }

    private EmptyStateBindingImpl(DataBindingComponent bindingComponent,
                                  View root,
                                  Object[] bindings){
        // stateInclude is used only after this call, so setContainedBinding and invalidateAll() must follow
        // it.
        super(bindingComponent, root, 1,
                (LinearLayout) bindings[3],
                (IconCaptionBinding) bindings[2]);
        setContainedBinding(stateInclude);
        this.scrollContainer = (NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.emptyContainer = (FrameLayout) bindings[1];
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
