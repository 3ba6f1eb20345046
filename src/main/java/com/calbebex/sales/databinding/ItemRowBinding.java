/*
 * Abstract base exposing a row's image, text, RelativeLayout and LinearLayout as public final
 * fields; it stores references only, and a subclass supplies the views.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemRowBinding extends ViewDataBinding
{

    public final ImageView iconView;
    public final TextView labelText;
    public final RelativeLayout rootLayout;
    public final LinearLayout container;

    /**
     * Parameters run container, rootLayout, iconView, labelText, unlike the field order, and a
     * subclass must pass views in this order.
     */
    protected ItemRowBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final android.widget.LinearLayout container
            , final android.widget.RelativeLayout rootLayout
            , final android.widget.ImageView iconView
            , final android.widget.TextView labelText
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelText = labelText;
        this.rootLayout = rootLayout;
        this.container = container;
    }

}
