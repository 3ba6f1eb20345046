package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

/**
 * The type Search form binding.
 */
public abstract class SearchFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The Label view.
     */
    public final AppCompatTextView labelView;
    /**
     * Search-capable spinner, kept apart from the plain spinner field below. SearchFormBindingImpl
     * fills each one from its own id slot.
     */
    public final SearchableSpinner searchSpinner;
    /**
     * The Input field.
     */
    public final TextInputEditText inputField;
    /**
     * The Hint view.
     */
    public final TextView hintView;
    /**
     * The Spinner.
     */
    public final AppCompatSpinner spinner;

    /**
     * Instantiates a new Search form binding.
     *
     * @param _bindingComponent the binding component
     * @param _root             the root
     * @param _localFieldCount  the local field count
     * @param labelView         the label view
     * @param searchSpinner     the search spinner
     * @param inputField        the input field
     * @param hintView          the hint view
     * @param spinner           the spinner
     */
    protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView labelView
        , SearchableSpinner searchSpinner
        , TextInputEditText inputField
        , TextView hintView
        , AppCompatSpinner spinner
    ) {
        // The casts in SearchFormBindingImpl are explicit and follow this parameter order. A
        // mismatch shows up only at runtime, or not at all when both views share a type.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.searchSpinner = searchSpinner;
        this.inputField = inputField;
        this.hintView = hintView;
        this.spinner = spinner;
    }

}
