/*
 * Keeps typed references to two AppCompat text views of an inflated layout. The protected
 * constructor stores the views a subclass resolved in public final fields, which never change
 * afterwards.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout containing two text views.
 */
public abstract class TwoTextBinding extends ViewDataBinding
{
    // view
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;

    protected TwoTextBinding(Object obj, View view, int localFieldCount,
            final AppCompatTextView firstText,
            AppCompatTextView secondText)
    {
        super(obj, view, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
