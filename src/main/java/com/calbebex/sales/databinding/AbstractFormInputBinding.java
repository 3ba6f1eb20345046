/*
 * Holds the views of a form as public final fields set once in the protected constructor: four
 * TextInputEditTexts, each with a TextInputLayout, plus an AppCompatButton, a NestedScrollView, a
 * RelativeLayout and a ProgressBar. A subclass resolves and casts the views and passes them in.
 * This class only forwards bindingComponent, root and localFieldCount to ViewDataBinding and
 * stores the rest without checks.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractFormInputBinding extends ViewDataBinding {
    public final AppCompatButton submitButton;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameInputLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneInputLayout;
    public final NestedScrollView submitLayout;
    public final TextInputEditText addressInput;
    public final TextInputLayout addressInputLayout;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailInputLayout;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;

    /**
     * Storage is positional, and some parameter names differ from their fields. buttonSubmit goes
     * to submitButton, scrollView to submitLayout, and editTextPlace and inputLayoutPlace to
     * addressInput and addressInputLayout. Callers must keep this argument order.
     */
    protected AbstractFormInputBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton buttonSubmit
        , TextInputEditText editTextName
        , TextInputLayout inputLayoutName
        , TextInputEditText editTextPhone
        , TextInputLayout inputLayoutPhone
        , NestedScrollView scrollView
        , TextInputEditText editTextPlace
        , TextInputLayout inputLayoutPlace
        , TextInputEditText editTextEmail
        , TextInputLayout inputLayoutEmail
        , RelativeLayout rootLayout
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = buttonSubmit;
        this.nameInput = editTextName;
        this.nameInputLayout = inputLayoutName;
        this.phoneInput = editTextPhone;
        this.phoneInputLayout = inputLayoutPhone;
        // submitLayout receives the NestedScrollView argument, not a button.
        this.submitLayout = scrollView;
        this.addressInput = editTextPlace;
        this.addressInputLayout = inputLayoutPlace;
        this.emailInput = editTextEmail;
        this.emailInputLayout = inputLayoutEmail;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

}
