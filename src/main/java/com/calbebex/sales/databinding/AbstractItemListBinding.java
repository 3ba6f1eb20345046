/*
 * Exposes one RecyclerView as a public final field, set by the protected constructor after
 * ViewDataBinding receives bindingComponent, root and localFieldCount.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractItemListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected AbstractItemListBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
