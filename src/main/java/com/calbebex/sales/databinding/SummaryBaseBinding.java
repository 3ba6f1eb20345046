/*
 * Base binding for a summary card. It holds a RelativeLayout, two LinearLayouts and five TextViews
 * as public final fields, each set once by a subclass through the protected constructor.
 * Parameters are assigned to fields of the same name, so callers must follow the parameter order,
 * which differs from the field order. SummaryBinding is one such subclass.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout detailLayout;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView titleText;

    /**
     * If two TextView arguments are swapped, the call still compiles but the wrong views land in
     * the fields.
     */
    protected SummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView titleText, LinearLayout firstLayout,
                                 LinearLayout secondLayout, TextView valueText, TextView labelText,
                                 RelativeLayout detailLayout, TextView noteText,
                                 TextView amountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.detailLayout = detailLayout;
        this.noteText = noteText;
        this.amountText = amountText;
    }
}
