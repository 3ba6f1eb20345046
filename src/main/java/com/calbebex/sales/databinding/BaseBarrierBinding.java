/*
 * Holds the four text views and the Barrier of the barrier screen as public final fields, each set
 * once by the constructor after ViewDataBinding gets the component, root and local field count.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBarrierBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView fourthLabel;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatTextView secondLabel;

    @NonNull
    public final AppCompatTextView thirdLabel;

    @NonNull
    public final AppCompatTextView firstLabel;

    /**
     * Each argument is stored under a different name: amountValue becomes fourthLabel, dateValue
     * becomes secondLabel, invoiceValue becomes thirdLabel and userNameValue becomes firstLabel.
     */
    protected BaseBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView amountValue, Barrier barrier, AppCompatTextView dateValue,
            AppCompatTextView invoiceValue, AppCompatTextView userNameValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthLabel = amountValue;
        this.barrier = barrier;
        this.secondLabel = dateValue;
        this.thirdLabel = invoiceValue;
        this.firstLabel = userNameValue;
    }
}
