/*
 * Exposes the views of a checkable list item as public final fields: a check box, label and hint
 * text views, a divider and a RelativeLayout container. A subclass resolves the views and passes
 * them to the constructor. The constructor forwards the binding component, root and local field
 * count to ViewDataBinding before it stores each view.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount,
                                   AppCompatCheckBox checkBox,
                                   AppCompatTextView labelView,
                                   View dividerView,
                                   AppCompatTextView hintView,
                                   RelativeLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.labelView = labelView;
        this.dividerView = dividerView;
        this.hintView = hintView;
        this.container = container;
    }

    public final AppCompatCheckBox checkBox;
    public final AppCompatTextView labelView;
    public final View dividerView;
    public final AppCompatTextView hintView;
    public final RelativeLayout container;
}
