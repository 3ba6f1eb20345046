package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of a form's views and its included toolbar binding, filled in once by a subclass
 * constructor; it writes nothing to the views itself.
 */
public abstract class FormFieldsBinding3 extends ViewDataBinding {

    // views
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton;
    /**
     * All references are public final and set only in the constructor, so nothing can replace them
     * after layout mapping.
     */
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner categorySpinner;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner productSpinner;
    public final com.google.android.material.textfield.TextInputEditText nameInput;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final androidx.appcompat.widget.AppCompatTextView descriptionText;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner unitSpinner;
    public final com.google.android.material.textfield.TextInputEditText priceInput;
    public final com.google.android.material.textfield.TextInputLayout priceLayout;
    public final com.google.android.material.textfield.TextInputEditText quantityInput;
    public final com.google.android.material.textfield.TextInputLayout quantityLayout;
    public final android.widget.TextView totalText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner regionSpinner;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner storeSpinner;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.textfield.TextInputEditText noteInput;
    public final com.google.android.material.textfield.TextInputLayout noteLayout;
    /**
     * An included layout's binding rather than a view; the subclass must register it with
     * setContainedBinding for it to rebind along with this one.
     */
    public final AppBarBinding toolbarBinding;

    /**
     * Parameter order is fixed and unrelated to the layout's slot order; a subclass casts each
     * slot to the type at the matching position, so reordering here requires the same change in
     * every caller.
     */
    protected FormFieldsBinding3(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton
        , androidx.appcompat.widget.AppCompatButton actionButton
        , androidx.appcompat.widget.AppCompatTextView headerText
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner categorySpinner
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner productSpinner
        , com.google.android.material.textfield.TextInputEditText nameInput
        , com.google.android.material.textfield.TextInputLayout nameLayout
        , androidx.appcompat.widget.AppCompatTextView descriptionText
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner unitSpinner
        , com.google.android.material.textfield.TextInputEditText priceInput
        , com.google.android.material.textfield.TextInputLayout priceLayout
        , com.google.android.material.textfield.TextInputEditText quantityInput
        , com.google.android.material.textfield.TextInputLayout quantityLayout
        , android.widget.TextView totalText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner regionSpinner
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner storeSpinner
        , android.widget.LinearLayout contentLayout
        , android.widget.ProgressBar progressBar
        , com.google.android.material.textfield.TextInputEditText noteInput
        , com.google.android.material.textfield.TextInputLayout noteLayout
        , AppBarBinding toolbarBinding
    ) {
        // localFieldCount is forwarded unchanged; it is the number of observed fields
        // ViewDataBinding keeps for this binding.
        super(bindingComponent, root, localFieldCount);
        // Stored without null checks; each field holds exactly what the subclass passed.
        this.floatingButton = floatingButton;
        this.actionButton = actionButton;
        this.headerText = headerText;
        this.categorySpinner = categorySpinner;
        this.productSpinner = productSpinner;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.descriptionText = descriptionText;
        this.unitSpinner = unitSpinner;
        this.priceInput = priceInput;
        this.priceLayout = priceLayout;
        this.quantityInput = quantityInput;
        this.quantityLayout = quantityLayout;
        this.totalText = totalText;
        this.subtitleText = subtitleText;
        this.regionSpinner = regionSpinner;
        this.storeSpinner = storeSpinner;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
