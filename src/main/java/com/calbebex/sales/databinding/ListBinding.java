/*
 * Holds a RecyclerView and an empty-state TextView of a list layout as public final fields, set
 * once by a subclass such as CoordinatorListBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding extends ViewDataBinding {

    // views
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    public final android.widget.TextView emptyText;

    /**
     * Arguments are stored in declared order, recycler first, then the empty text.
     */
    protected ListBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.TextView emptyText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerList = recyclerList;
        this.emptyText = emptyText;
    }
}
