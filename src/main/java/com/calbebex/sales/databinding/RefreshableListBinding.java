/*
 * Binds a list screen to the RefreshListBinding2 fields: a SwipeRefreshLayout, a RecyclerView, a
 * progress bar and a floating button. Three included layouts are managed as child bindings. The
 * constructors map a 10-slot array, cast it into the base fields, link the three children and
 * queue a rebind. invalidateAll, hasPendingBindings and executeBindings each visit the children in
 * the same order: header, emptyState, footer.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshableListBinding extends RefreshListBinding2  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new IncludedLayouts(10);
        // All three includes sit inside the view at slot 1, passed as a FrameLayout. They fill
        // slots 2, 3 and 4 in the order their layout names are listed.
        INCLUDES.setIncludes(1,
            new String[] {"layout_empty_view", "layout_sync_now_view", "layout_something_went_wrong"},
            new int[] {2, 3, 4},
            new int[] {ResourceIds.LayoutIds.layout_empty_view, ResourceIds.LayoutIds.layout_sync_now_view, ResourceIds.LayoutIds.layout_something_went_wrong});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.ViewIds.refresh_list_swipe_refresh, 5);
        VIEW_IDS.put(ResourceIds.ViewIds.refresh_list_recycler, 6);
        VIEW_IDS.put(ResourceIds.ViewIds.refresh_list_progress, 7);
        VIEW_IDS.put(ResourceIds.ViewIds.refresh_list_container, 8);
        VIEW_IDS.put(ResourceIds.ViewIds.refresh_list_fab, 9);
    }

    public RefreshableListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private RefreshableListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 3 matches the three included bindings. The root CoordinatorLayout
        // at slot 0 goes to the base class rather than to a field here.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (IconCaptionBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (EmptyStateBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (ButtonBarBinding) bindings[3]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(header);

        this.contentFrame.setTag(null);
        setContainedBinding(footer);

        setContainedBinding(emptyState);

        setRootTag(root);
        // Replaces the all-ones initial dirty flag with the invalidate bit and invalidates all
        // three children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With three local fields the invalidate bit moves up to 0x8, one place above
                // them, just as one field gives 0x2 elsewhere.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        emptyState.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first child that has pending work; later children are not checked.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flag is already cleared, then each child rebinds in turn.
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(emptyState);
        ViewDataBinding.executeBindingsOn(footer);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
