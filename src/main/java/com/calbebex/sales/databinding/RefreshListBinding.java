/*
 * Abstract base exposing a refreshable list screen's views, plus three nested bindings of included
 * layouts (emptyInclude, headerInclude, fabInclude), as public final fields. It keeps references
 * only: nothing here executes, checks or invalidates the nested bindings. That forwarding is left
 * to a concrete subclass, as ContentWithToolbarBinding does for its own include.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding
{

    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final IconCaptionBinding emptyInclude;
    public final SwipeRefreshLayout swipeRefresh;
    public final EmptyStateBinding headerInclude;
    public final LinearLayout footerLayout;

    public final ButtonBarBinding fabInclude;

    /**
     * Parameters are positional and ordered differently from the fields, starting with
     * emptyInclude and ending with fabInclude, so a subclass must pass views in this order.
     */
    protected RefreshListBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final com.calbebex.sales.databinding.IconCaptionBinding emptyInclude
            , final android.widget.FrameLayout frameLayout
            , final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , final android.widget.LinearLayout footerLayout
            , final androidx.recyclerview.widget.RecyclerView recyclerView
            , final com.calbebex.sales.databinding.EmptyStateBinding headerInclude
            , final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
            , final com.calbebex.sales.databinding.ButtonBarBinding fabInclude
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.emptyInclude = emptyInclude;
        this.swipeRefresh = swipeRefresh;
        this.headerInclude = headerInclude;
        this.footerLayout = footerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fabInclude = fabInclude;
    }
}
