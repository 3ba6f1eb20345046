/*
 * Holds three TextViews, a View, three RelativeLayouts and one more TextView as public final
 * fields. The protected constructor sets them once, after forwarding bindingComponent, root and
 * localFieldCount to ViewDataBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractSummaryDetailBinding extends ViewDataBinding {
    public final TextView subtitleText;
    public final TextView titleText;
    public final RelativeLayout bodyLayout;
    public final View dividerView;
    public final TextView footerText;
    public final RelativeLayout headerLayout;
    public final RelativeLayout topLayout;
    public final TextView valueText;

    /**
     * Parameter names do not match the fields they fill. textAmountPaid goes to subtitleText,
     * textAmountPayable to titleText, summaryLayout to bodyLayout, textDeduction to footerText and
     * textNet to valueText. Only position in the call counts.
     */
    protected AbstractSummaryDetailBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textAmountPaid
        , TextView textAmountPayable
        , RelativeLayout summaryLayout
        , View dividerView
        , TextView textDeduction
        , RelativeLayout headerLayout
        , RelativeLayout topLayout
        , TextView textNet
        ) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = textAmountPaid;
        this.titleText = textAmountPayable;
        this.bodyLayout = summaryLayout;
        this.dividerView = dividerView;
        this.footerText = textDeduction;
        this.headerLayout = headerLayout;
        this.topLayout = topLayout;
        this.valueText = textNet;
    }

}
