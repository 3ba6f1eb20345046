/*
 * Binds a list screen of twelve slots: mapBindings fills an array from the static include and id
 * tables, and the private constructor casts each slot into the fields of RecyclerListBinding. Two
 * included layouts become child bindings, emptyView and errorView. Each of invalidateAll,
 * hasPendingBindings and executeBindings handles this binding's dirtyFlags first and then forwards
 * to both children.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyListBinding extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    private long dirtyFlags = -1;

    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the array size; every slot index used in the static tables and the private
        // constructor lies in 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    static {
        // The included layouts hang off the view at slot 1, frameContainer: layout_empty_view
        // fills slot 2 and layout_something_went_wrong fills slot 3, each as its own binding.
        String[] includedLayoutsId = new String[]{"layout_empty_view", "layout_something_went_wrong"};
        int[] indexesId = new int[]{2, 3};
        int[] layoutId = new int[]{R.layout.layout_empty_view, R.layout.layout_something_went_wrong};
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(1, includedLayoutsId, indexesId, layoutId);

        // Views found by id rather than by tag, mapped to their array slots; for example
        // R.id.fab_first goes to bindings[11], which the constructor passes as fabFirst.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.coordinatorLayout, 4);
        viewIdMap.put(R.id.recyclerView, 5);
        viewIdMap.put(R.id.bottom_container, 6);
        viewIdMap.put(R.id.right_container, 7);
        viewIdMap.put(R.id.fab_third, 8);
        viewIdMap.put(R.id.left_container, 9);
        viewIdMap.put(R.id.fab_second, 10);
        viewIdMap.put(R.id.fab_first, 11);
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared under the lock before the children run, so an invalidateAll that
        // arrives mid-pass leaves it set again.
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(emptyView);
        ViewDataBinding.executeBindingsOn(errorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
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
            // Any nonzero value marks this binding dirty; both children are invalidated too, so
            // the single scheduled pass refreshes all three.
            dirtyFlags = 0x4L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (IconCaptionBinding) bindings[2]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (EmptyStateBinding) bindings[3]);

        this.frameContainer.setTag(null);
        this.coordinatorLayout.setTag(null);
        // Links both included bindings to this one as their containing binding.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.errorView);
        setRootTag(root);
        invalidateAll();
    }
}
