/*
 * Declares a sync status screen as a progress bar, a RecyclerView and three nested bindings for
 * included layouts (empty, error and sync-now views). A subclass fills each field once through the
 * constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SyncStatusBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Three of the five fields are bindings of included layouts, so their views are reached
     * through those bindings.
     */
    public final IconCaptionBinding emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    public final EmptyStateBinding errorView;
    public final ButtonBarBinding syncNowView;

    protected SyncStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconCaptionBinding emptyView
        , ProgressBar progressBar
        , RecyclerView listView
        , EmptyStateBinding errorView
        , ButtonBarBinding syncNowView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.listView = listView;
        this.errorView = errorView;
        this.syncNowView = syncNowView;
    }

}
