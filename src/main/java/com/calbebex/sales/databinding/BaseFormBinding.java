/*
 * Holds nine view references for a form as public final fields of a ViewDataBinding: an image
 * view, a SearchableSpinner, a label and three text inputs, each with its TextInputLayout.
 * FormScreenBinding resolves the views and passes them to the protected constructor, which stores
 * each one once.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public abstract class BaseFormBinding extends ViewDataBinding {

    public final AppCompatImageView removeButton;
    public final TextInputEditText srNoInput;
    public final TextInputLayout firstInputLayout;
    public final SearchableSpinner productSpinner;
    public final AppCompatTextView labelText;
    public final TextInputEditText machineSerialInput;
    public final TextInputLayout secondInputLayout;
    public final TextInputEditText yearMfgInput;
    public final TextInputLayout thirdInputLayout;

    /**
     * The parameters are positional, and several share a type, so their order matters. iconView is
     * stored as removeButton, firstInput as srNoInput, spinner as productSpinner, secondInput as
     * machineSerialInput and thirdInput as yearMfgInput. Each layout parameter goes to the field
     * of the same name.
     */
    protected BaseFormBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatImageView iconView, TextInputEditText firstInput,
                              TextInputLayout firstInputLayout, SearchableSpinner spinner,
                              AppCompatTextView labelText, TextInputEditText secondInput,
                              TextInputLayout secondInputLayout, TextInputEditText thirdInput,
                              TextInputLayout thirdInputLayout) {
        super(bindingComponent, root, localFieldCount);
        this.removeButton = iconView;
        this.srNoInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.productSpinner = spinner;
        this.labelText = labelText;
        this.machineSerialInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.yearMfgInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
    }
}
