/*
 * Base binding for a swipe-to-refresh list screen. It holds a CoordinatorLayout, a
 * SwipeRefreshLayout, a RecyclerView, a LinearLayout and a floating action button, together with
 * three included bindings for an empty view, an error view and a sync-now bar. The constructor
 * forwards the component, root and local field count to ViewDataBinding and stores each argument
 * in a public final field. These are the same objects a subclass later registers and rebinds.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SwipeListBinding2 extends ViewDataBinding {

    public final IconCaptionBinding emptyView;

    public final FloatingActionButton fab;

    public final LinearLayout contentLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    public final CoordinatorLayout coordinator;

    public final EmptyStateBinding errorView;

    public final ButtonBarBinding syncNowView;

    /**
     * The root coordinator is one of the arguments, so a subclass reaches it through this field
     * rather than keeping its own.
     */
    protected SwipeListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        IconCaptionBinding emptyView, FloatingActionButton fab, LinearLayout contentLayout,
        RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, CoordinatorLayout coordinator,
        EmptyStateBinding errorView, ButtonBarBinding syncNowView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.fab = fab;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.coordinator = coordinator;
        this.errorView = errorView;
        this.syncNowView = syncNowView;
    }

}
