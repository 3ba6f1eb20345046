/*
 * Exposes a RecyclerView and a TextView as public final fields. The constructor stores its
 * recyclerView argument as list, after ViewDataBinding gets the component, root and local field
 * count.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView emptyText;

    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = recyclerView;
        this.emptyText = emptyText;
    }
}
