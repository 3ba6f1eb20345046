/*
 * Holds public final references to an icon ImageView, a caption TextView and their LinearLayout
 * container, each set once by the constructor. The first argument, named root, goes to
 * ViewDataBinding in the binding-component position, and the View named view is passed as the
 * root.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IconCaptionBinding extends ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView captionView;
    public final android.widget.LinearLayout container;

    protected IconCaptionBinding(Object root, View view, int localFieldCount,
                                 android.widget.ImageView iconView,
                                 android.widget.TextView captionView,
                                 android.widget.LinearLayout container) {
        super(root, view, localFieldCount);
        this.iconView = iconView;
        this.captionView = captionView;
        this.container = container;
    }
}
