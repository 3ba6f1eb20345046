package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Two floating action buttons plus toolbarState, which is a nested binding rather than a view and
 * has its own pending state.
 */
public abstract class BaseFabBinding extends ViewDataBinding {

    public final FloatingActionButton primaryFab;
    public final FloatingActionButton secondaryFab;
    public final AppBarBinding toolbarState;

    protected BaseFabBinding(Object bindingComponent, View root, int localFieldCount,
                             FloatingActionButton primaryFab, FloatingActionButton secondaryFab,
                             AppBarBinding toolbarState) {
        super(bindingComponent, root, localFieldCount);
        this.primaryFab = primaryFab;
        this.secondaryFab = secondaryFab;
        this.toolbarState = toolbarState;
    }
}
