/*
 * Exposes a summary block's TextView, three AppCompatTextViews and a HorizontalScrollView as
 * public final fields, set once after ViewDataBinding is initialised.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView secondText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final HorizontalScrollView rowTwo;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView valueText;

    /**
     * Names change when stored: title goes to secondText, subTitle to labelText, valueTwo to
     * firstText and valueOne to valueText, and only rowTwo keeps its name.
     */
    protected BaseSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView title, AppCompatTextView subTitle, HorizontalScrollView rowTwo,
            AppCompatTextView valueTwo, AppCompatTextView valueOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondText = title;
        this.labelText = subTitle;
        this.rowTwo = rowTwo;
        this.firstText = valueTwo;
        this.valueText = valueOne;
    }
}
