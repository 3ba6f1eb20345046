package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBarrierBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView amountValue;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatTextView dateValue;

    @NonNull
    public final AppCompatTextView invoiceValue;

    @NonNull
    public final AppCompatTextView userNameValue;

    protected BaseBarrierBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView amountValue, Barrier barrier, AppCompatTextView dateValue,
            AppCompatTextView invoiceValue, AppCompatTextView userNameValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountValue = amountValue;
        this.barrier = barrier;
        this.dateValue = dateValue;
        this.invoiceValue = invoiceValue;
        this.userNameValue = userNameValue;
    }
}
