/*
 * Holds the parts of a list screen as public final fields of a ViewDataBinding: a FrameLayout, a
 * LinearLayout, a RecyclerView and a SwipeRefreshLayout. It also holds three nested bindings for
 * included layouts. ListStateBinding supplies all seven through the protected constructor and
 * drives the nested bindings' pending state.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseListStateBinding extends ViewDataBinding {

    /**
     * emptyState, syncState and errorState are bindings of included layouts, not views. They keep
     * their own pending state, which ListStateBinding runs and checks alongside its own.
     */
    public final IconCaptionBinding emptyState;
    public final ButtonBarBinding syncState;
    public final FrameLayout listContainer;
    public final LinearLayout contentContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final EmptyStateBinding errorState;

    /**
     * Arguments follow field order; ListStateBinding passes its root FrameLayout as listContainer.
     */
    protected BaseListStateBinding(Object bindingComponent, View root, int localFieldCount,
                                   IconCaptionBinding emptyState, ButtonBarBinding syncState,
                                   FrameLayout listContainer, LinearLayout contentContainer,
                                   RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
                                   EmptyStateBinding errorState) {
        super(bindingComponent, root, localFieldCount);
        this.emptyState = emptyState;
        this.syncState = syncState;
        this.listContainer = listContainer;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.errorState = errorState;
    }
}
