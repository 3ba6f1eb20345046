/*
 * Holds sixteen view references as public final fields of a ViewDataBinding: layouts, text views,
 * a button and two RecyclerViews. A subclass such as DetailScreenBinding finds the views in an
 * inflated layout and passes them up through the protected constructor. The constructor stores
 * each one once. Callers then read the fields directly and never look views up again.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseDetailBinding extends ViewDataBinding {

    public final LinearLayout headerLayout;
    public final FrameLayout imageContainer;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;
    public final RelativeLayout priceLayout;
    public final AppCompatTextView priceText;
    public final TextView quantityText;
    public final TextView totalText;
    public final RelativeLayout summaryLayout;
    public final AppCompatTextView summaryText;
    public final TextView discountText;
    public final AppCompatButton submitButton;
    public final TextView taxText;
    public final TextView shippingText;
    /**
     * Both lists are RecyclerViews; DetailScreenBinding fills itemsList from slot 15 and
     * historyList from slot 11.
     */
    public final RecyclerView itemsList;
    public final RecyclerView historyList;

    /**
     * Arguments are positional and follow the field order. Neighbours often share a type, such as
     * quantityText and totalText as TextView, so swapping two of them in a subclass still compiles
     * but points the fields at the wrong views.
     */
    protected BaseDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout headerLayout, FrameLayout imageContainer,
                                AppCompatTextView primaryText, AppCompatTextView secondaryText,
                                RelativeLayout priceLayout, AppCompatTextView priceText,
                                TextView quantityText, TextView totalText, RelativeLayout summaryLayout,
                                AppCompatTextView summaryText, TextView discountText,
                                AppCompatButton submitButton, TextView taxText, TextView shippingText,
                                RecyclerView itemsList, RecyclerView historyList) {
        // ViewDataBinding receives the component, root and local-field count before any view field
        // is set; DetailScreenBinding passes 0 local fields.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.imageContainer = imageContainer;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.totalText = totalText;
        this.summaryLayout = summaryLayout;
        this.summaryText = summaryText;
        this.discountText = discountText;
        this.submitButton = submitButton;
        this.taxText = taxText;
        this.shippingText = shippingText;
        this.itemsList = itemsList;
        this.historyList = historyList;
    }
}
