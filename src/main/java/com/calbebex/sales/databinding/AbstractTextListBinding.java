/*
 * Holds a TextView and a RecyclerView as public final fields set by the protected constructor
 * after ViewDataBinding receives bindingComponent, root and localFieldCount.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTextListBinding extends ViewDataBinding {
    public final TextView titleText;
    public final RecyclerView itemsList;

    /**
     * The TextView parameter buttonBar fills titleText, and the RecyclerView parameter
     * thisIsTextView fills itemsList.
     */
    protected AbstractTextListBinding(Object bindingComponent, View root, int localFieldCount
        , TextView buttonBar
        , RecyclerView thisIsTextView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = buttonBar;
        this.itemsList = thisIsTextView;
    }

}
