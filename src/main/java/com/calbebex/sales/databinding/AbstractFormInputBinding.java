package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the form with name, phone, place and email inputs. Each input is passed as a
 * TextInputEditText and its TextInputLayout, followed by the scroll view, root and progress bar.
 */
public abstract class AbstractFormInputBinding extends ViewDataBinding {
    public final AppCompatButton buttonSubmit;
    public final TextInputEditText editTextName;
    public final TextInputLayout inputLayoutName;
    public final TextInputEditText editTextPhone;
    public final TextInputLayout inputLayoutPhone;
    public final NestedScrollView scrollView;
    public final TextInputEditText editTextPlace;
    public final TextInputLayout inputLayoutPlace;
    public final TextInputEditText editTextEmail;
    public final TextInputLayout inputLayoutEmail;
    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;

    /**
     * Twelve view arguments follow localFieldCount. Several share a type, so a swapped pair still
     * compiles and only order decides which field each fills.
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
        this.buttonSubmit = buttonSubmit;
        this.editTextName = editTextName;
        this.inputLayoutName = inputLayoutName;
        this.editTextPhone = editTextPhone;
        this.inputLayoutPhone = inputLayoutPhone;
        this.scrollView = scrollView;
        this.editTextPlace = editTextPlace;
        this.inputLayoutPlace = inputLayoutPlace;
        this.editTextEmail = editTextEmail;
        this.inputLayoutEmail = inputLayoutEmail;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
    }

}
