/*
 * Keeps typed references for a screen with a frame layout, a recycler view, a swipe refresh
 * layout, a linear layout bar and three included-layout bindings: an IconCaptionBinding, an
 * EmptyStateBinding and a ButtonBarBinding. The protected constructor only stores what a subclass
 * resolved. SwipeListBinding fills it from a mapBindings array and drives the nested bindings.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Base binding for screens with a recycler view, a swipe refresh layout
 * and included layouts.
 */
public abstract class RecyclerScreenBinding extends ViewDataBinding
{
    /**
     * The three nested bindings must be non-null, since the subclass calls methods on each of them
     * during construction.
     */
    public final IconCaptionBinding toolbarBinding;
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding emptyStateBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final LinearLayout bottomBar;
    public final ButtonBarBinding buttonBinding;

    protected RecyclerScreenBinding(Object obj, View view, int localFieldCount,
            IconCaptionBinding toolbarBinding, FrameLayout frameLayout,
            RecyclerView recyclerView, EmptyStateBinding emptyStateBinding,
            SwipeRefreshLayout swipeRefresh, LinearLayout bottomBar, ButtonBarBinding buttonBinding)
    {
        super(obj, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.emptyStateBinding = emptyStateBinding;
        this.swipeRefresh = swipeRefresh;
        this.bottomBar = bottomBar;
        this.buttonBinding = buttonBinding;
    }
}
