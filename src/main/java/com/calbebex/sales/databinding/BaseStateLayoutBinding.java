/*
 * Holds a LinearLayout and the binding of an included layout as public final fields of a
 * ViewDataBinding, both set once by the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class BaseStateLayoutBinding extends ViewDataBinding {

    public final LinearLayout containerLayout;
    /**
     * stateInclude is a nested binding, not a view, so its pending bindings are tracked apart from
     * this binding's own.
     */
    public final IconCaptionBinding stateInclude;

    protected BaseStateLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                     LinearLayout containerLayout, IconCaptionBinding stateInclude) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.stateInclude = stateInclude;
    }
}
