/*
 * Exposes a FrameLayout container and a nested toolbar binding as public final fields, set once
 * after ViewDataBinding gets the component, root and local field count.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFrameToolbarBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Holds a binding object rather than a view, and FrameToolbarBinding forwards its rebind,
     * pending and invalidate calls to it.
     */
    @NonNull
    public final AppBarBinding toolbar;

    protected BaseFrameToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout frameContainer, AppBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.toolbar = toolbar;
    }
}
