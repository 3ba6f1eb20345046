/*
 * Declares the views of a list screen: app bar, toolbar, title, progress bar, FAB, RecyclerView
 * and the CoordinatorLayout root. It also declares one nested binding for an included empty-state
 * layout. A subclass maps the tree and fills each field once through the constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListScreenBinding3 extends androidx.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final ProgressBar progressBar;
    public final LinearLayout contentContainer;
    /**
     * A nested binding for an included layout rather than a plain view; its own views are reached
     * through it.
     */
    public final IconCaptionBinding emptyView;
    public final FloatingActionButton fab;
    public final CoordinatorLayout rootLayout;
    public final RecyclerView listView;
    public final Toolbar toolbar;
    public final
    TextView titleView;

    /**
     * Stores each argument as given; the nested binding is kept by reference only.
     */
    protected ListScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , ProgressBar progressBar
        , LinearLayout contentContainer
        , IconCaptionBinding emptyView
        , FloatingActionButton fab
        , CoordinatorLayout rootLayout
        , RecyclerView listView
        , Toolbar toolbar
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.emptyView = emptyView;
        this.fab = fab;
        this.rootLayout = rootLayout;
        this.listView = listView;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

}
