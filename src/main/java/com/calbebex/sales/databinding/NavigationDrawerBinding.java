/*
 * Binds a drawer screen of three slots: the DrawerLayout root at 0, the included app bar layout at
 * 1 as a FrameContentBinding, and the NavigationView found by id at 2. The included binding is
 * driven through this one: invalidateAll, hasPendingBindings and executeBindings each act on
 * dirtyFlags first and then on appBarNavigation.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public class NavigationDrawerBinding extends DrawerLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    private long dirtyFlags = -1;

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    static {
        String[] includedLayoutsId = new String[]{"app_bar_navigation"};
        int[] indexesId = new int[]{1};
        int[] layoutId = new int[]{R.layout.app_bar_navigation};
        includes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under the root at index 0, and its binding fills slot 1.
        includes.setIncludes(0, includedLayoutsId, indexesId, layoutId);

        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.navigationView, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(appBarNavigation);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (appBarNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks this binding dirty; the child is invalidated too, so one scheduled
            // pass refreshes both.
            dirtyFlags = 0x2L;
        }
        appBarNavigation.invalidateAll();
        requestRebind();
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameContentBinding) bindings[1]
                , (DrawerLayout) bindings[0]
                , (NavigationView) bindings[2]);

        // Links the included binding to this one before the root tag is set and the first rebind
        // is scheduled.
        setContainedBinding(this.appBarNavigation);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
