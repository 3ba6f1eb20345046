/*
 * Exposes a form's submit button, its containing layout and two text inputs as final fields, so a
 * subclass fills them once from its mapped view array.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class InputFormBinding extends ViewDataBinding {


    public final AppCompatButton submitButton;
    public final LinearLayout formLayout;
    public final EditText firstInput;
    public final EditText secondInput;

    /**
     * Subclasses must match this parameter order; LoginFormBinding passes the button from slot 3
     * first, ahead of the layout from slot 0.
     */
    protected InputFormBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton submitButton
            , LinearLayout formLayout
            , EditText firstInput
            , EditText secondInput) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.formLayout = formLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

}
