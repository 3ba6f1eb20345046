/*
 * Builds a RecyclerPageBinding from an inflated view tree that contains three included layouts.
 * mapBindings fills an eight-slot array and turns each include into its own child binding. The
 * constructor registers those children with setContainedBinding. executeBindings,
 * hasPendingBindings and invalidateAll each pass their work on to all three children. The page
 * binds no variables of its own, so its own work is limited to a dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnnecessaryLocalVariable")
public class RecyclerPageBindingImpl extends RecyclerPageBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Sized to the same eight slots as the bindings array. setIncludes records that the view
        // in slot 1, progressFrame, holds three includes whose bindings go to slots 2, 3 and 4,
        // each named by its layout and inflated from the matching layout id.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"},
            new int[] {2, 3, 4},
            new int[] {ResourceIds.LayoutIds.layout_empty_view, ResourceIds.LayoutIds.layout_sync_now_view,
            ResourceIds.LayoutIds.layout_something_went_wrong});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.recyclerPageRefreshLayout, 5);
        viewsWithIds.put(ResourceIds.ViewIds.recyclerPageRecyclerList, 6);
        viewsWithIds.put(ResourceIds.ViewIds.recyclerPageContentLayout, 7);
    }

    private long dirtyFlags = -1L;
    public RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, progressFrame at 1, the three includes at 2 to 4, and the
        // three ids in viewsWithIds at 5 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private RecyclerPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots to match the setIncludes table rather than parameter order:
        // emptyLayout is slot 2, syncNowLayout is slot 3 and somethingWentWrongLayout is slot 4.
        super(bindingComponent, root, 3
            , (IconCaptionBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (EmptyStateBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (ButtonBarBinding) bindings[3]
            );
        // Registers the child as contained by this binding so its rebind requests go through this
        // one. This is done before invalidateAll, which calls into the children.
        setContainedBinding(emptyLayout);
        this.progressFrame.setTag(null);
        this.coordinatorRoot.setTag(null);
        setContainedBinding(somethingWentWrongLayout);
        setContainedBinding(syncNowLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs any pending bindings of the three children after clearing this binding's own flag.
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
        ViewDataBinding.executeBindingsOn(this.syncNowLayout);
        ViewDataBinding.executeBindingsOn(this.somethingWentWrongLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The page is pending if its own flag is set or any of the three children has unexecuted
        // work; the checks stop at the first true.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (syncNowLayout.hasPendingBindings()) {
            return true;
        }
        if (somethingWentWrongLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks this binding as pending; the children are invalidated
            // separately just below.
            dirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        syncNowLayout.invalidateAll();
        somethingWentWrongLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

}
