/*
 * Keeps typed references to the views of an empty-state layout: a background view, a title and a
 * message text view, and their relative layout container. The protected constructor stores what a
 * subclass resolved. ListScreenBinding2, ProgressListBinding and RecyclerScreenBinding hold it as
 * an included binding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a view, two text views and a relative layout.
 */
public abstract class EmptyStateBinding extends ViewDataBinding
{
    public final View background;
    public final TextView titleText;
    public final TextView messageText;
    public final RelativeLayout container;

    protected EmptyStateBinding(Object obj, View view, int localFieldCount, View background,
            TextView titleText, TextView messageText, RelativeLayout container)
    {
        super(obj, view, localFieldCount);
        this.background = background;
        this.titleText = titleText;
        this.messageText = messageText;
        this.container = container;
    }
}
