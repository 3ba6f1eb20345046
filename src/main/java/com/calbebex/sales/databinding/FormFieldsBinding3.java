/*
 * Holds the views of one form layout as public final fields, plus the binding of an included app
 * bar, for a concrete subclass to fill once through the protected constructor. No data is bound
 * here; the base ViewDataBinding receives the root view and the local field count. The subclass
 * must supply the invalidate, pending-check and rebind methods that ViewDataBinding leaves
 * abstract. Callers read fields such as saveButton or companySpinner directly once a subclass is
 * constructed.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FormFieldsBinding3 extends ViewDataBinding {

    // views
    public final com.google.android.material.floatingactionbutton.FloatingActionButton addProductButton;
    public final androidx.appcompat.widget.AppCompatButton saveButton;
    public final androidx.appcompat.widget.AppCompatTextView companyError;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner companySpinner;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner contactsSpinner;
    public final com.google.android.material.textfield.TextInputEditText expectedServiceDateText;
    public final com.google.android.material.textfield.TextInputLayout nameLayout;
    public final androidx.appcompat.widget.AppCompatTextView customerError;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner customerSpinner;
    public final com.google.android.material.textfield.TextInputEditText dateText;
    public final com.google.android.material.textfield.TextInputLayout priceLayout;
    public final com.google.android.material.textfield.TextInputEditText crmPoNoEdit;
    public final com.google.android.material.textfield.TextInputLayout quantityLayout;
    public final android.widget.TextView contactMobileText;
    public final androidx.appcompat.widget.AppCompatTextView servicePersonError;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner servicePersonSpinner;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner productGroupSpinner;
    public final android.widget.LinearLayout productContainer;
    public final android.widget.ProgressBar progressView;
    public final com.google.android.material.textfield.TextInputEditText remarkEdit;
    public final com.google.android.material.textfield.TextInputLayout noteLayout;
    /**
     * A nested binding rather than a view. A subclass that includes the app bar must register it
     * as contained and forward invalidation and rebinding to it, as ProfileFormBinding2 does.
     */
    public final AppBarBinding toolbarBinding;

    /**
     * Arguments are stored by position, and their names differ from the field names: the view
     * passed as floatingButton ends up in addProductButton, and actionButton ends up in
     * saveButton. A subclass must pass views in exactly this order. Each reference is stored as
     * given with no null check, so a view the layout lacks leaves its field null.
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
        // The base class receives the root and local field count before any field is assigned, as
        // Java requires the super call first.
        super(bindingComponent, root, localFieldCount);
        this.addProductButton = floatingButton;
        this.saveButton = actionButton;
        this.companyError = headerText;
        this.companySpinner = categorySpinner;
        this.contactsSpinner = productSpinner;
        // Another example of the positional mapping: the argument named nameInput becomes
        // expectedServiceDateText, while nameLayout keeps its own name.
        this.expectedServiceDateText = nameInput;
        this.nameLayout = nameLayout;
        this.customerError = descriptionText;
        this.customerSpinner = unitSpinner;
        this.dateText = priceInput;
        this.priceLayout = priceLayout;
        this.crmPoNoEdit = quantityInput;
        this.quantityLayout = quantityLayout;
        // totalText becomes contactMobileText, a plain platform TextView unlike the AppCompat text
        // views around it.
        this.contactMobileText = totalText;
        this.servicePersonError = subtitleText;
        this.servicePersonSpinner = regionSpinner;
        this.productGroupSpinner = storeSpinner;
        this.productContainer = contentLayout;
        this.progressView = progressBar;
        this.remarkEdit = noteInput;
        this.noteLayout = noteLayout;
        this.toolbarBinding = toolbarBinding;
    }
}
