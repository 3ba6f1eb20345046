/*
 * Base binding for a layout with a single ImageView: the subclass finds the view, and the
 * protected constructor stores it in the final imageView field.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;

    protected ImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
