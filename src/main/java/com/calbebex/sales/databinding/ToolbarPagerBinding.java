/*
 * Holds final references to a screen made of a coordinator root, a toolbar, a tab layout and a
 * view pager, plus two nested binding objects for an error view and a sync view, all set once by
 * the protected constructor. The nested ones are EmptyStateBinding and ButtonBarBinding, the same
 * types RecyclerPageBinding uses for its error and sync-now parts.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPagerBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    @NonNull
    public final EmptyStateBinding includedErrorView;

    @NonNull
    public final ButtonBarBinding includedSyncView;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * This is the androidx.viewpager ViewPager, whose adapter must be a PagerAdapter.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
  protected ToolbarPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot
        , EmptyStateBinding includedErrorView
        , ButtonBarBinding includedSyncView
        , androidx.appcompat.widget.Toolbar toolbar
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.coordinatorRoot = coordinatorRoot;
          this.includedErrorView = includedErrorView;
          this.includedSyncView = includedSyncView;
          this.toolbar = toolbar;
          this.tabLayout = tabLayout;
          this.viewPager = viewPager;
    }

}
