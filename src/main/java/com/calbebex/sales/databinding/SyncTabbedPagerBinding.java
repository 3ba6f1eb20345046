/*
 * Binding for a tabbed pager screen, built on TabbedPagerBinding. The tagged root
 * CoordinatorLayout sits in slot 0 and holds two included layouts in slots 1 and 2, and the
 * toolbar, tab strip and pager are found by id in slots 3–5. The constructor links the two
 * includes as child bindings. executeBindings, hasPendingBindings and invalidateAll act on this
 * binding's dirtyFlags under the instance lock and then forward to both children, so the sync and
 * error sub-layouts rebind with the screen.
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

public class SyncTabbedPagerBinding extends TabbedPagerBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The array size, 6, must match the slot count passed to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The includes inside slot 0 get slots 1 and 2. The constructor casts slot 1 to
        // ButtonBarBinding for syncNowView and slot 2 to EmptyStateBinding for somethingWentWrong.
        includes.setIncludes(
                0,
                new String[]{"layout_sync_now_view", "layout_something_went_wrong"},
                new int[]{1, 2},
                new int[]{AppResources.Layouts.layout_sync_now_view, AppResources.Layouts.layout_something_went_wrong}
        );
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // These ids fill slots 3–5, which the constructor casts to Toolbar, TabLayout and
        // ViewPager.
        localSparseArray.put(AppResources.ResourceIds.tabbed_toolbar, 3);
        localSparseArray.put(AppResources.ResourceIds.tab_layout, 4);
        localSparseArray.put(AppResources.ResourceIds.view_pager, 5);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public SyncTabbedPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, includes, viewsWithIds));
    }

    private SyncTabbedPagerBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The field count is 2, one per included binding. The parent expects the empty-state
        // binding before the sync binding, so slot 2 is passed ahead of slot 1.
        super(paramDataBindingComponent, paramView, 2, (CoordinatorLayout) paramArrayOfObject[0], (EmptyStateBinding) paramArrayOfObject[2], (ButtonBarBinding) paramArrayOfObject[1], (Toolbar) paramArrayOfObject[3], (TabLayout) paramArrayOfObject[4], (ViewPager) paramArrayOfObject[5]);
        coordinatorLayout.setTag(null);
        // Both children are linked before invalidateAll, so the rebind it schedules covers them as
        // well.
        setContainedBinding(somethingWentWrong);
        setContainedBinding(syncNowView);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs each included binding's pending work after this binding clears its own flags.
        ViewDataBinding.executeBindingsOn(syncNowView);
        ViewDataBinding.executeBindingsOn(somethingWentWrong);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // The children are checked outside the lock; either one pending makes the screen pending.
        if (this.syncNowView.hasPendingBindings())
            return true;
        if (this.somethingWentWrong.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 4 is 1 << 2, the bit just above the two field bits 0 and 1, used here as the
            // invalidate-all marker.
            this.dirtyFlags = 4L;
        }
        this.syncNowView.invalidateAll();
        this.somethingWentWrong.invalidateAll();
        // Both children are invalidated first, so the single scheduled pass finds them dirty.
        requestRebind();
    }
}
