/*
 * Declares a text view and a RecyclerView as public final fields, which a subclass fills once
 * through the constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerContentBinding extends androidx.databinding.ViewDataBinding {

    public final
    TextView emptyText;
    public final RecyclerView listView;

    protected RecyclerContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyText
        , RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.listView = listView;
    }

}
