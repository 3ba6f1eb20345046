package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for an item detail view: one icon and five text views. The subclass supplies them
 * by slot.
 */
public abstract class ItemDetailBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView valueText;

    public final TextView subtitleText;

    public final TextView detailText;

    public final TextView footerText;

    /**
     * @param paramDataBindingComponent alias for transformation types
     * @param paramView the top most view in this instance
     * @param paramInt number of binding fields
     * @param icon Matched view
     * @param titleText Matched view
     * @param valueText Matched view
     * @param subtitleText Matched view
     * @param detailText Matched view
     * @param footerText Matched view
     */
    protected ItemDetailBinding(Object paramDataBindingComponent, View paramView, int paramInt, ImageView icon, TextView titleText, TextView valueText, TextView subtitleText, TextView detailText, TextView footerText) {
        // Five of the six views are TextView, so swapping two arguments compiles and puts text in
        // the wrong place.
        super(paramDataBindingComponent, paramView, paramInt);
        this.icon = icon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
