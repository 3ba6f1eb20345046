/*
 * Holds typed references to a drawer layout, its navigation view and a nested binding for the app
 * bar content, so a subclass fills them once and callers reach them without view lookups.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerLayoutBinding extends ViewDataBinding {


    public final FrameContentBinding appBarNavigation;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;

    /**
     * Stores the three arguments exactly as the subclass passes them; bindingComponent, root and
     * localFieldCount go unchanged to ViewDataBinding.
     */
    protected DrawerLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , FrameContentBinding appBarNavigation
            , DrawerLayout drawerLayout
            , NavigationView navigationView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarNavigation = appBarNavigation;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

}
