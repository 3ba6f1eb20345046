/*
 * Base binding for a list screen that combines a RecyclerView, a ProgressBar, a status TextView
 * and a LinearLayout with four included bindings: an empty view, a sync-now bar, an error view and
 * a toolbar. The constructor forwards the component, root and local field count to ViewDataBinding
 * and stores each argument in a public final field for a subclass to use.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding2 extends ViewDataBinding {

    public final IconCaptionBinding emptyView;

    public final ButtonBarBinding syncNowView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final EmptyStateBinding errorView;

    public final AppBarBinding toolbar;

    public final TextView statusText;

    public final LinearLayout contentLayout;

    /**
     * Nothing is checked, so a subclass must pass each view and included binding in this exact
     * parameter order.
     */
    protected ProgressListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        IconCaptionBinding emptyView, ButtonBarBinding syncNowView, ProgressBar progressBar,
        RecyclerView recyclerView, EmptyStateBinding errorView, AppBarBinding toolbar,
        TextView statusText, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.syncNowView = syncNowView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.errorView = errorView;
        this.toolbar = toolbar;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
    }

}
