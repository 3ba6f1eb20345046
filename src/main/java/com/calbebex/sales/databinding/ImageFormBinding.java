/*
 * Holds the views of one entry form as public final fields: a remove image, four text inputs with
 * their layouts, a product spinner and a label. A subclass sets them once through the protected
 * constructor. No data is bound here; the subclass must provide the rebind methods that
 * ViewDataBinding leaves abstract.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFormBinding extends ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView removeButton;
    public final com.google.android.material.textfield.TextInputEditText srNoInput;
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    public final com.google.android.material.textfield.TextInputEditText machineSerialInput;
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner productSpinner;
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    public final com.google.android.material.textfield.TextInputEditText machineArticleInput;
    public final com.google.android.material.textfield.TextInputLayout thirdLayout;
    public final com.google.android.material.textfield.TextInputEditText yearMfgInput;
    public final com.google.android.material.textfield.TextInputLayout fourthLayout;

    /**
     * Views are assigned by position, and several parameter names differ from the fields.
     * iconImage becomes removeButton, firstInput becomes srNoInput and categorySpinner becomes
     * productSpinner, down to fourthInput, which becomes yearMfgInput. A subclass must pass the
     * eleven views in this order. There is no null check, so a missing view leaves its field null.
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
        // The base class gets the root and local field count before any field is set.
        super(bindingComponent, root, localFieldCount);
        this.removeButton = iconImage;
        this.srNoInput = firstInput;
        this.firstLayout = firstLayout;
        this.machineSerialInput = secondInput;
        this.secondLayout = secondLayout;
        this.productSpinner = categorySpinner;
        this.labelText = labelText;
        this.machineArticleInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.yearMfgInput = fourthInput;
        this.fourthLayout = fourthLayout;
    }
}
