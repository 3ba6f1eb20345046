package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for an image, four text inputs each paired with a TextInputLayout, one
 * SearchableSpinner and a label; it binds no data itself.
 */
public abstract class ImageFormBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final com.google.android.material.textfield.TextInputEditText firstInput;
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    public final com.google.android.material.textfield.TextInputEditText secondInput;
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner categorySpinner;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final com.google.android.material.textfield.TextInputEditText thirdInput;
    public final com.google.android.material.textfield.TextInputLayout thirdLayout;
    public final com.google.android.material.textfield.TextInputEditText fourthInput;
    public final com.google.android.material.textfield.TextInputLayout fourthLayout;

    /**
     * The four TextInputEditText arguments and the four TextInputLayout arguments share types, so
     * a caller that swaps two of them still compiles but fills the wrong fields.
     */
    protected ImageFormBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputLayout firstLayout
        , com.google.android.material.textfield.TextInputEditText secondInput
        , com.google.android.material.textfield.TextInputLayout secondLayout
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner categorySpinner
        , androidx.appcompat.widget.AppCompatTextView labelText
        , com.google.android.material.textfield.TextInputEditText thirdInput
        , com.google.android.material.textfield.TextInputLayout thirdLayout
        , com.google.android.material.textfield.TextInputEditText fourthInput
        , com.google.android.material.textfield.TextInputLayout fourthLayout
    ) {
        // Forwards localFieldCount to ViewDataBinding; every reference is then stored once as a
        // final field without null checks.
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.categorySpinner = categorySpinner;
        this.labelText = labelText;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.fourthInput = fourthInput;
        this.fourthLayout = fourthLayout;
    }
}
