package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base login form binding: a name field, an email field and a save button inside a LinearLayout
 * container. It only holds the views a subclass hands in.
 */
public abstract class LoginFormBinding2 extends ViewDataBinding {

    public final AppCompatButton saveButton;

    public final EditText nameField;

    public final LinearLayout container;

    public final EditText emailField;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param saveButton Matched view
     * @param nameField Matched view
     * @param container Matched view
     * @param emailField Matched view
     */
    protected LoginFormBinding2(Object bindingComponent, View rootView, int fieldCount, AppCompatButton saveButton, EditText nameField, LinearLayout container, EditText emailField) {
        // nameField and emailField are both EditText, so a subclass must pass them in this exact
        // order.
        super(bindingComponent, rootView, fieldCount);
        this.saveButton = saveButton;
        this.nameField = nameField;
        this.container = container;
        this.emailField = emailField;
    }
}
