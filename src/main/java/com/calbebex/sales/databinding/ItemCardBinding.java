/*
 * Declares the views of a card layout as public final fields that a subclass fills once through
 * the constructor. It holds no binding logic of its own. A subclass maps the inflated tree and
 * passes each view in, and callers then read the fields directly.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ItemCardBinding extends androidx.databinding.ViewDataBinding {

    public final
    AppCompatTextView nameText;
    public final
    AppCompatTextView codeText;
    public final
    View divider;
    public final
    AppCompatTextView rightContainer;
    public final RelativeLayout leftContainer;
    public final
    AppCompatTextView quantityText;
    public final RelativeLayout cardLayout;
    public final
    AppCompatTextView totalText;
    public final LinearLayout footerContainer;

    /**
     * Stores each view exactly as given and does no null checks; the base class gets the binding
     * component, the root and the count of observed local fields.
     */
    protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView nameText
        , AppCompatTextView codeText
        , View divider
        , AppCompatTextView rightContainer
        , RelativeLayout leftContainer
        , AppCompatTextView quantityText
        , RelativeLayout cardLayout
        , AppCompatTextView totalText
        , LinearLayout footerContainer
    ) {
        // The base class must hold the root before the view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.codeText = codeText;
        this.divider = divider;
        this.rightContainer = rightContainer;
        this.leftContainer = leftContainer;
        this.quantityText = quantityText;
        this.cardLayout = cardLayout;
        this.totalText = totalText;
        this.footerContainer = footerContainer;
    }

}
