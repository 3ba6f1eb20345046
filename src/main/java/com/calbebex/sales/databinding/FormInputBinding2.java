/*
 * Base binding for a form with two EditText fields, each inside a TextInputLayout, plus a status
 * TextView, an AppCompatButton and an included AppBarBinding toolbar. The constructor forwards the
 * component, root and local field count to ViewDataBinding and keeps each view in a public final
 * field. FormWithToolbarBinding supplies these views from its mapped slots.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding2 extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final EditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final TextView statusText;

    public final EditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final AppBarBinding toolbar;

    /**
     * Argument order matters here because the two EditText parameters share a type, as do the two
     * TextInputLayout parameters; a swap would compile and mix up first and second.
     */
    protected FormInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, EditText firstInput, TextInputLayout firstInputLayout,
        TextView statusText, EditText secondInput, TextInputLayout secondInputLayout,
        AppBarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.statusText = statusText;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.toolbar = toolbar;
    }

}
