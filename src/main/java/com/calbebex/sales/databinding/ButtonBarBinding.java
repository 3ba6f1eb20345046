package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a button, a linear layout and a text view.
 */
public abstract class ButtonBarBinding extends ViewDataBinding
{
    // view
    public final TextView label;
    public final LinearLayout buttonContainer;
    public final AppCompatButton button;

    /**
     * The order is button, container, label, the reverse of the field declarations. Subclasses
     * must pass them in this order.
     */
    protected ButtonBarBinding(Object obj, View view, int localFieldCount, AppCompatButton button,
            LinearLayout buttonContainer, TextView label)
    {
        super(obj, view, localFieldCount);
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.label = label;
    }
}
