/*
 * Holds two text inputs, name and code, each with its TextInputLayout, as public final fields that
 * a subclass sets once.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextFieldPairBinding extends ViewDataBinding {

    // views
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final com.google.android.material.textfield.TextInputEditText codeInput;
    public final com.google.android.material.textfield.TextInputLayout codeLayout;

    /**
     * Stored in argument order: name input, name layout, code input, code layout. There are no
     * null checks, so a missing view leaves its field null.
     */
    protected TextFieldPairBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , com.google.android.material.textfield.TextInputEditText codeInput
        , com.google.android.material.textfield.TextInputLayout codeLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.codeInput = codeInput;
        this.codeLayout = codeLayout;
    }
}
