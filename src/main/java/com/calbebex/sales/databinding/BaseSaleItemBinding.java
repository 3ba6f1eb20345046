/*
 * Exposes the views of a sale row as public final fields: five text views, an image view and two
 * LinearLayouts, each set once by the constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSaleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final LinearLayout headerRow;

    @NonNull
    public final LinearLayout footerRow;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView dateText;

    /**
     * Some arguments are renamed when stored: row2 becomes headerRow, row3 becomes footerRow,
     * secondaryLabel becomes amountText and secondaryValue becomes dateText. The title, subtitle,
     * icon and price arguments go to the matching fields.
     */
    protected BaseSaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, TextView subtitle, ImageView icon, TextView price, LinearLayout row2,
            LinearLayout row3, TextView secondaryLabel, TextView secondaryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.iconImage = icon;
        this.priceText = price;
        this.headerRow = row2;
        this.footerRow = row3;
        this.amountText = secondaryLabel;
        this.dateText = secondaryValue;
    }
}
