package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Two floating action buttons plus toolbarLayout, which is a nested binding rather than a view and
 * has its own pending state.
 */
public abstract class BaseFabBinding extends ViewDataBinding {

    public final FloatingActionButton saveButton;
    public final FloatingActionButton directionsButton;
    public final AppBarBinding toolbarLayout;

    protected BaseFabBinding(Object bindingComponent, View root, int localFieldCount,
                             FloatingActionButton saveButton, FloatingActionButton directionsButton,
                             AppBarBinding toolbarLayout) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.directionsButton = directionsButton;
        this.toolbarLayout = toolbarLayout;
    }
}
