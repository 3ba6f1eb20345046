/*
 * Declares the views of a list content layout as public final fields: header, body and footer
 * containers, five text views and a RecyclerView. A subclass maps the inflated tree and passes
 * each view in once. Callers then read the fields directly.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout headerContainer;
    public final
    TextView titleView;
    public final
    TextView subtitleView;
    public final
    TextView statusView;
    public final LinearLayout footerContainer;
    public final
    TextView actionView;
    public final RecyclerView listView;
    public final LinearLayout bodyContainer;
    public final
    TextView detailView;
    public final
    TextView footerView;

    /**
     * Stores each view as given, in the parameter order shown; subclasses must pass views in
     * exactly this order because several parameters share the TextView type.
     */
    protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerContainer
        , TextView titleView
        , TextView subtitleView
        , TextView statusView
        , LinearLayout footerContainer
        , TextView actionView
        , RecyclerView listView
        , LinearLayout bodyContainer
        , TextView detailView
        , TextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerContainer = headerContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.footerContainer = footerContainer;
        this.actionView = actionView;
        this.listView = listView;
        this.bodyContainer = bodyContainer;
        this.detailView = detailView;
        this.footerView = footerView;
    }

}
