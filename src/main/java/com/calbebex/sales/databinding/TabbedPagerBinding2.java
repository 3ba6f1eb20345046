/*
 * Binds a CoordinatorLayout screen with a Toolbar, a TabLayout and a ViewPager plus included
 * sync-now and error layouts, and passes all of them to ToolbarPagerBinding. The constructor
 * clears the root's tag through the superclass field coordinatorRoot. It then registers
 * includedErrorView and includedSyncView as contained bindings. executeBindings,
 * hasPendingBindings and invalidateAll each handle this binding's dirty flag first, then the
 * sync-now binding and then the error binding.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabbedPagerBinding2 extends ToolbarPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: slot 0 is the root, slot 1 is the sync-now include, slot 2 is the error
        // include, and slots 3 to 5 are the Toolbar, TabLayout and ViewPager.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_sync_now_view", "layout_something_went_wrong"},
            new int[] {1, 2},
            new int[] {ResourceIds.LayoutIds.LAYOUT_SYNC_NOW_VIEW,
                    ResourceIds.LayoutIds.LAYOUT_SOMETHING_WENT_WRONG});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.TOOLBAR, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.TAB_LAYOUT, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.VIEW_PAGER, 5);
    }

    public TabbedPagerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabbedPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2. The error include, slot 2, is passed before the sync-now
        // include, slot 1, to follow the superclass parameter order.
        super(bindingComponent, root, 2
            , (CoordinatorLayout) bindings[0]
            , (EmptyStateBinding) bindings[2]
            , (ButtonBarBinding) bindings[1]
            , (Toolbar) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        this.coordinatorRoot.setTag(null);
        setContainedBinding(includedErrorView);
        setContainedBinding(includedSyncView);
        setRootTag(root);
        // Invalidating last leaves both included bindings with pending work from the start.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedSyncView);
        ViewDataBinding.executeBindingsOn(includedErrorView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are asked only once this binding's own flag is found zero under
        // the lock.
        if (includedSyncView.hasPendingBindings()) {
            return true;
        }
        if (includedErrorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 shifted left by the local field count 2.
            mDirtyFlags = 0x4L;
        }
        includedSyncView.invalidateAll();
        includedErrorView.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
