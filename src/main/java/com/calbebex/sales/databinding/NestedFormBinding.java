/*
 * Holds the views of a form with left and right columns inside a nested scroll container as public
 * final fields, plus an included app bar binding and a footer. A subclass such as
 * CoordinatorFormBinding maps the views from its layout and passes them to the protected
 * constructor in a fixed order. The subclass then handles invalidation and rebinding. Parameter
 * names match the field names here, so each argument lands in the field of the same name.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NestedFormBinding extends ViewDataBinding {

    // views
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner searchSpinner;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatEditText firstInput;
    public final com.google.android.material.textfield.TextInputLayout firstLayout;
    public final androidx.appcompat.widget.AppCompatEditText secondInput;
    public final com.google.android.material.textfield.TextInputLayout secondLayout;
    public final com.google.android.material.floatingactionbutton.FloatingActionButton saveButton;
    public final androidx.appcompat.widget.AppCompatEditText thirdInput;
    public final com.google.android.material.textfield.TextInputLayout thirdLayout;
    public final android.widget.LinearLayout leftColumn;
    public final android.widget.LinearLayout rightColumn;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.widget.LinearLayout footerLayout;
    public final com.calbebex.sales.utils.searchablespinner.SearchableSpinner listSpinner;
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    /**
     * A multi-value text input: unlike the other inputs it is an
     * AppCompatMultiAutoCompleteTextView, paired with tagsLayout.
     */
    public final androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView tagsInput;
    public final com.google.android.material.textfield.TextInputLayout tagsLayout;
    public final androidx.appcompat.widget.AppCompatTextView hintText;
    /**
     * A plain platform Spinner, while searchSpinner and listSpinner use the app's
     * SearchableSpinner.
     */
    public final android.widget.Spinner typeSpinner;
    public final androidx.appcompat.widget.AppCompatEditText commentInput;
    public final com.google.android.material.textfield.TextInputLayout commentLayout;
    /**
     * A binding, not a view: the subclass registers it as contained and forwards invalidation and
     * rebinds to it.
     */
    public final AppBarBinding toolbarBinding;
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    /**
     * The 22 views and the toolbar binding must arrive in this order, with toolbarBinding second
     * to last. They are stored without null checks, so a view the layout lacks stays null in its
     * field.
     */
    protected NestedFormBinding(Object bindingComponent, View root, int localFieldCount
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner searchSpinner
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatEditText firstInput
        , com.google.android.material.textfield.TextInputLayout firstLayout
        , androidx.appcompat.widget.AppCompatEditText secondInput
        , com.google.android.material.textfield.TextInputLayout secondLayout
        , com.google.android.material.floatingactionbutton.FloatingActionButton saveButton
        , androidx.appcompat.widget.AppCompatEditText thirdInput
        , com.google.android.material.textfield.TextInputLayout thirdLayout
        , android.widget.LinearLayout leftColumn
        , android.widget.LinearLayout rightColumn
        , androidx.core.widget.NestedScrollView scrollContainer
        , android.widget.LinearLayout footerLayout
        , com.calbebex.sales.utils.searchablespinner.SearchableSpinner listSpinner
        , androidx.appcompat.widget.AppCompatTextView captionText
        , androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView tagsInput
        , com.google.android.material.textfield.TextInputLayout tagsLayout
        , androidx.appcompat.widget.AppCompatTextView hintText
        , android.widget.Spinner typeSpinner
        , androidx.appcompat.widget.AppCompatEditText commentInput
        , com.google.android.material.textfield.TextInputLayout commentLayout
        , AppBarBinding toolbarBinding
        , androidx.appcompat.widget.AppCompatTextView footerText
    ) {
        // The super call comes first, as Java requires, so the base holds the root and local field
        // count before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.searchSpinner = searchSpinner;
        this.titleText = titleText;
        this.firstInput = firstInput;
        this.firstLayout = firstLayout;
        this.secondInput = secondInput;
        this.secondLayout = secondLayout;
        this.saveButton = saveButton;
        this.thirdInput = thirdInput;
        this.thirdLayout = thirdLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.scrollContainer = scrollContainer;
        this.footerLayout = footerLayout;
        this.listSpinner = listSpinner;
        this.captionText = captionText;
        this.tagsInput = tagsInput;
        this.tagsLayout = tagsLayout;
        this.hintText = hintText;
        this.typeSpinner = typeSpinner;
        this.commentInput = commentInput;
        this.commentLayout = commentLayout;
        this.toolbarBinding = toolbarBinding;
        this.footerText = footerText;
    }
}
