/*
 * Abstract base that exposes nine views of a small form as public final fields: an icon, two
 * searchable spinners, two labels, and two text inputs, each with its layout. It stores references
 * only. A subclass maps the inflated layout and passes each view into the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public abstract class FormFieldsBinding extends ViewDataBinding
{

    public final AppCompatImageView iconView;
    public final SearchableSpinner typeSpinner;
    public final AppCompatTextView titleLabel;
    public final TextInputEditText nameEdit;
    public final TextInputLayout nameLayout;
    public final TextInputEditText codeEdit;
    public final SearchableSpinner countrySpinner;
    public final TextInputLayout codeLayout;
    public final AppCompatTextView hintLabel;

    /**
     * Arguments are positional and follow this parameter order, not the field order: codeLayout
     * and hintLabel come before countrySpinner here. A subclass passing views in field order would
     * therefore put views in the wrong parameters, or fail to compile on a type mismatch.
     */
    protected FormFieldsBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final androidx.appcompat.widget.AppCompatImageView iconView
            , final com.calbebex.sales.utils.searchablespinner.SearchableSpinner typeSpinner
            , final androidx.appcompat.widget.AppCompatTextView titleLabel
            , final com.google.android.material.textfield.TextInputEditText nameEdit
            , final com.google.android.material.textfield.TextInputLayout nameLayout
            , final com.google.android.material.textfield.TextInputEditText codeEdit
            , final com.google.android.material.textfield.TextInputLayout codeLayout
            , final androidx.appcompat.widget.AppCompatTextView hintLabel
            , final com.calbebex.sales.utils.searchablespinner.SearchableSpinner countrySpinner
    )
    {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from
        // it.
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.typeSpinner = typeSpinner;
        this.titleLabel = titleLabel;
        this.nameEdit = nameEdit;
        this.nameLayout = nameLayout;
        this.codeEdit = codeEdit;
        this.codeLayout = codeLayout;
        this.hintLabel = hintLabel;
        this.countrySpinner = countrySpinner;
    }

}
