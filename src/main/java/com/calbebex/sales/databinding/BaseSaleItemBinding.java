package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a sale item row. Each field is final and set once by the constructor.
 */
public abstract class BaseSaleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView price;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final TextView secondaryLabel;

    @NonNull
    public final TextView secondaryValue;

    /**
     * Six of the eight view parameters are TextViews or LinearLayouts that sit next to one of the
     * same type. Swapping two of them still compiles but binds the wrong views, so pass them in
     * declared order.
     */
    protected BaseSaleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, TextView subtitle, ImageView icon, TextView price, LinearLayout row2,
            LinearLayout row3, TextView secondaryLabel, TextView secondaryValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.price = price;
        this.row2 = row2;
        this.row3 = row3;
        this.secondaryLabel = secondaryLabel;
        this.secondaryValue = secondaryValue;
    }
}
