/*
 * Base binding for a layout with a floating action button, an included BaseFormBinding2 content
 * and an included AppBarBinding toolbar; subclasses such as ContactAddBinding pass all three to
 * the constructor, which keeps them in public final fields.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabIncludeBinding extends ViewDataBinding {

    public final FloatingActionButton fab;

    public final BaseFormBinding2 content;

    public final AppBarBinding toolbar;

    protected FabIncludeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FloatingActionButton fab, BaseFormBinding2 content, AppBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.content = content;
        this.toolbar = toolbar;
    }

}
