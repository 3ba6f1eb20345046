/*
 * Keeps typed references to a row layout with two image views, a title and a subtitle text view, a
 * relative layout and a linear layout named bottomBar. A subclass resolves these views and hands
 * them to the protected constructor. The constructor stores them in public final fields that
 * callers read directly.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding
{
    // view
    public final LinearLayout bottomBar;
    public final ImageView leftIcon;
    public final RelativeLayout container;
    public final ImageView rightIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ImageRowBinding(Object obj, View view, int localFieldCount, final ImageView leftIcon,
            final RelativeLayout container, final ImageView rightIcon, final TextView titleText,
            final LinearLayout bottomBar, final TextView subtitleText)
    {
        super(obj, view, localFieldCount);
        this.leftIcon = leftIcon;
        this.container = container;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
        this.subtitleText = subtitleText;
    }
}
