/*
 * Gives a list screen's views typed, final fields: containers, a swipe-refresh layout, a
 * RecyclerView, three floating action buttons, side and bottom panels, plus two nested bindings
 * for the empty and error states. A subclass locates the views and passes them in once; this class
 * only stores them and hands bindingComponent, root and localFieldCount to ViewDataBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RecyclerListBinding extends ViewDataBinding {


    public final FrameLayout frameContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final RecyclerView recyclerView;
    /**
     * A nested binding rather than a view; a subclass drives it through its own invalidate and
     * execute calls, as EmptyListBinding does.
     */
    public final IconCaptionBinding emptyView;
    public final FloatingActionButton fabFirst;
    public final FloatingActionButton fabSecond;
    public final FloatingActionButton fabThird;
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    public final LinearLayout bottomBar;
    public final EmptyStateBinding errorView;

    /**
     * Twelve views in a fixed parameter order; a subclass must cast each array slot to the
     * matching type, and this order is not the slot order.
     */
    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameContainer
            , SwipeRefreshLayout refreshLayout
            , CoordinatorLayout coordinatorLayout
            , RecyclerView recyclerView
            , IconCaptionBinding emptyView
            , FloatingActionButton fabFirst
            , FloatingActionButton fabSecond
            , FloatingActionButton fabThird
            , RelativeLayout leftPanel
            , RelativeLayout rightPanel
            , LinearLayout bottomBar
            , EmptyStateBinding errorView) {
        super(bindingComponent, root, localFieldCount);
        this.frameContainer = frameContainer;
        this.refreshLayout = refreshLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomBar = bottomBar;
        this.errorView = errorView;
    }

}
