/*
 * Holds the widgets of a form with a toolbar and text inputs as public final fields, filled once
 * by a subclass through the protected constructor. The subclass finds the views and passes them by
 * position. This class only stores them and leaves rebinding to ViewDataBinding and the subclass.
 * ToolbarFormBinding2 is one such subclass.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormBaseBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextInputLayout emailLayout;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextInputLayout hintLayout;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final Spinner categorySpinner;

    /**
     * This is the binding of an included layout, not a view. Registering it as a child and
     * forwarding rebinds to it is left to the subclass.
     */
    @NonNull
    public final AppBarBinding toolbarBinding;

    @NonNull
    public final TextInputLayout uploadLayout;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final LinearLayout updateLayout;

    /**
     * Sixteen arguments follow the three that ViewDataBinding needs, and they are assigned by
     * position to sixteen fields. A caller has to match this parameter list exactly, because
     * several inputs share a type and a swap would compile.
     */
    protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CoordinatorLayout coordinatorLayout, AppBarBinding toolbarBinding,
                              TextView hintText, FloatingActionButton fab,
                              TextInputEditText emailInput, LinearLayout updateLayout,
                              LinearLayout contentLayout, TextInputEditText phoneInput,
                              TextInputLayout nameLayout, TextInputEditText uploadText,
                              TextView labelText, Spinner spinner, ScrollView scrollView,
                              TextView phoneLayout, TextInputLayout uploadLayout,
                              TextInputLayout emailLayout) {
        // Java requires the ViewDataBinding constructor to run before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarBinding = toolbarBinding;
        this.hintText = hintText;
        this.fab = fab;
        this.emailInput = emailInput;
        this.updateLayout = updateLayout;
        this.contentLayout = contentLayout;
        this.phoneInput = phoneInput;
        // Four parameters feed fields with other names: nameLayout sets hintLayout, uploadText
        // sets nameInput, spinner sets categorySpinner and phoneLayout sets statusText. Code that
        // fills these fields must go by parameter position, not by the field names.
        this.hintLayout = nameLayout;
        this.nameInput = uploadText;
        this.labelText = labelText;
        this.categorySpinner = spinner;
        this.scrollView = scrollView;
        this.statusText = phoneLayout;
        this.uploadLayout = uploadLayout;
        this.emailLayout = emailLayout;
    }
}
