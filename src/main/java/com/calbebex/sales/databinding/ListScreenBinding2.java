/*
 * Holds typed references for a list screen: a coordinator root, a floating action button, a linear
 * layout, a recycler view, a swipe refresh layout, and three nested bindings for included layouts.
 * The protected constructor only stores what a subclass resolved. The subclass registers the
 * nested bindings and runs their bindings from its own pass.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for a list screen with a floating action button,
 * a swipe refresh layout and included layouts.
 */
public abstract class ListScreenBinding2 extends ViewDataBinding
{
    public final CoordinatorLayout coordinatorRoot;
    public final FloatingActionButton addButton;
    /**
     * The subclass passes each nested binding to setContainedBinding and calls invalidateAll on it
     * during construction, so none of the three may be null.
     */
    public final ItemRowBinding toolbarBinding;
    public final LinearLayout itemsLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    // binding
    public final EmptyStateBinding emptyStateBinding;
    public final ButtonBarBinding buttonBinding;

    protected ListScreenBinding2(Object obj, View view, int localFieldCount, ItemRowBinding toolbarBinding,
            FloatingActionButton addButton, LinearLayout itemsLayout,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
            CoordinatorLayout coordinatorRoot,
            EmptyStateBinding emptyStateBinding, ButtonBarBinding buttonBinding)
    {
        super(obj, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.addButton = addButton;
        this.itemsLayout = itemsLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.coordinatorRoot = coordinatorRoot;
        this.emptyStateBinding = emptyStateBinding;
        this.buttonBinding = buttonBinding;
    }
}
