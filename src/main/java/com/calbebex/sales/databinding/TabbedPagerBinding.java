/*
 * Abstract base for a tabbed pager screen. It stores the root CoordinatorLayout, two included
 * bindings (an empty-state view and a button bar), the toolbar, the tab strip and the pager as
 * public final fields. The one constructor assigns them once from arguments that a subclass such
 * as SyncTabbedPagerBinding has already mapped and cast, and has no other logic.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding
{
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Nested bindings rather than plain views; the subclass links them as contained bindings and
     * forwards rebinds to them.
     */
    public final EmptyStateBinding somethingWentWrong;
    public final ButtonBarBinding syncNowView;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The argument order (coordinator, empty-state binding, button-bar binding, toolbar, tabs,
     * pager) is what subclasses must follow. The field count goes to ViewDataBinding unchanged.
     */
    protected TabbedPagerBinding(Object paramObject, View paramView, int paramInt, CoordinatorLayout paramCoordinatorLayout, EmptyStateBinding paramEmptyStateBinding, ButtonBarBinding paramButtonBarBinding, Toolbar paramToolbar, TabLayout paramTabLayout, ViewPager paramViewPager)
    {
        super(paramObject, paramView, paramInt);
        this.coordinatorLayout = paramCoordinatorLayout;
        this.somethingWentWrong = paramEmptyStateBinding;
        this.syncNowView = paramButtonBarBinding;
        this.toolbar = paramToolbar;
        this.tabLayout = paramTabLayout;
        this.viewPager = paramViewPager;
    }
}
