package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base form binding: email and password fields with a submit button in a LinearLayout bar.
 */
public abstract class FormButtonsBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final EditText emailField;

    public final EditText passwordField;

    public final LinearLayout buttonBar;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param submitButton Matched view
     * @param emailField Matched view
     * @param passwordField Matched view
     * @param buttonBar Matched view
     */
    protected FormButtonsBinding(Object bindingComponent, View rootView, int fieldCount, AppCompatButton submitButton, EditText emailField, EditText passwordField, LinearLayout buttonBar) {
        // emailField and passwordField are both EditText, so their argument order must match the
        // layout.
        super(bindingComponent, rootView, fieldCount);
        this.submitButton = submitButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.buttonBar = buttonBar;
    }
}
