package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * header, emptyView and syncNowView are included layout bindings. Like the includes in
 * DashboardBindingImpl, they need to be registered, invalidated and executed alongside this
 * binding.
 */
public abstract class DashboardListBinding extends ViewDataBinding {

    public final IconCaptionBinding header;

    public final CoordinatorLayout coordinatorLayout;

    public final RecyclerView recyclerView;

    public final FloatingActionButton floatingButton;

    public final FrameLayout frame;

    public final LinearLayout bottomBar;

    public final EmptyStateBinding emptyView;

    public final ButtonBarBinding syncNowView;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param header Matched view
     * @param coordinatorLayout Matched view
     * @param recyclerView Matched view
     * @param floatingButton Matched view
     * @param frame Matched view
     * @param bottomBar Matched view
     * @param emptyView Matched view
     * @param syncNowView Matched view
     */
    protected DashboardListBinding(Object bindingComponent, View rootView, int fieldCount, IconCaptionBinding header, CoordinatorLayout coordinatorLayout, RecyclerView recyclerView, FloatingActionButton floatingButton, FrameLayout frame, LinearLayout bottomBar, EmptyStateBinding emptyView, ButtonBarBinding syncNowView) {
        // Eight positional views, three of them bindings. Passing an include in the wrong slot
        // compiles only if the binding types happen to match.
        super(bindingComponent, rootView, fieldCount);
        this.header = header;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
        this.floatingButton = floatingButton;
        this.frame = frame;
        this.bottomBar = bottomBar;
        this.emptyView = emptyView;
        this.syncNowView = syncNowView;
    }
}
