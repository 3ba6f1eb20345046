/*
 * Holds fifteen public final references to the views of a detail layout built around a
 * NestedScrollView, which a subclass supplies from its mapped bindings. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores each view as given. The
 * fields are therefore fixed for the life of the binding, and callers reach views through them
 * instead of looking them up.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailScrollBinding extends ViewDataBinding {

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final TextView footerText;

    public final LinearLayout contentLayout;

    public final TextView labelText;

    public final TextView valueText;

    public final NestedScrollView scrollView;

    public final TextView amountText;

    public final TextView dateText;

    public final View divider;

    public final TextView statusText;

    public final TextView noteText;

    public final TextView priceText;

    public final TextView totalText;

    /**
     * Views arrive in parameter order and are not checked, so a subclass must pass each one in its
     * matching position; swapping two TextView arguments compiles and silently swaps the fields.
     */
    protected DetailScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, TextView descriptionText, TextView footerText,
        LinearLayout contentLayout, TextView labelText, TextView valueText,
        NestedScrollView scrollView, TextView amountText, TextView dateText, View divider,
        TextView statusText, TextView noteText, TextView priceText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.contentLayout = contentLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.scrollView = scrollView;
        this.amountText = amountText;
        this.dateText = dateText;
        this.divider = divider;
        this.statusText = statusText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.totalText = totalText;
    }

}
