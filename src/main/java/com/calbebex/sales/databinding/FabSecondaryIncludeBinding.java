/*
 * Base binding for a layout with a floating action button, an included SalesFormBinding2 content
 * and an included AppBarBinding toolbar; a subclass passes all three to the constructor, which
 * keeps them in public final fields for the life of the binding.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabSecondaryIncludeBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final SalesFormBinding2 content;

    public final AppBarBinding toolbar;

    protected FabSecondaryIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, SalesFormBinding2 content, AppBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.content = content;
        this.toolbar = toolbar;
    }

}
