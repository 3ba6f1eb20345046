/*
 * Holds typed references to the widgets of one form screen so callers can reach each view without
 * looking it up by id. A concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one in a public final field. The fields never change after that.
 * The class has no binding logic of its own: dirty tracking, rebinding and variable handling come
 * from ViewDataBinding and the subclass. Besides plain widgets it keeps one nested binding,
 * toolbarBinding, for an included layout.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

/**
 * Abstract because it only declares view fields. The abstract ViewDataBinding methods, such as
 * executeBindings, must come from a subclass that knows the layout.
 */
public abstract class ExtendedFormBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText firstInput;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final FloatingActionButton actionFab;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final NestedScrollView scrollContainer;

    @NonNull
    public final Spinner optionSpinner;

    @NonNull
    public final AppCompatTextView captionText;

    @NonNull
    public final AppCompatEditText fourthInput;

    @NonNull
    public final TextInputLayout fourthInputLayout;

    @NonNull
    public final AppCompatEditText secondInput;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final AppCompatMultiAutoCompleteTextView suggestInput;

    @NonNull
    public final SearchableSpinner searchSpinner;

    @NonNull
    public final AppCompatEditText thirdInput;

    @NonNull
    public final TextInputLayout thirdInputLayout;

    @NonNull
    public final LinearLayout thirdContainer;

    @NonNull
    public final AppCompatTextView summaryText;

    @NonNull
    public final SearchableSpinner secondSpinner;

    @NonNull
    public final TextInputLayout fifthInputLayout;

    /**
     * Unlike the other fields, this is a binding object for an included layout, not a view. Its
     * pending bindings run with this screen's only if the concrete subclass forwards
     * invalidateAll, hasPendingBindings and executeBindings to it, as ToolbarFormBinding2 does
     * with the same type.
     */
    @NonNull
    public final AppBarBinding toolbarBinding;

    /**
     * Parameters come in a different order from the field declarations, but each one is assigned
     * to the field of the same name. Callers must therefore follow the parameter list. Swapping
     * two arguments of the same type, such as two AppCompatEditText inputs, still compiles but
     * attaches the wrong view to each field.
     */
    protected ExtendedFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      SearchableSpinner searchSpinner, AppCompatTextView headerText,
                                      AppCompatEditText firstInput, TextInputLayout firstInputLayout,
                                      AppCompatEditText secondInput, TextInputLayout secondInputLayout,
                                      FloatingActionButton actionFab, AppCompatEditText thirdInput,
                                      TextInputLayout thirdInputLayout, LinearLayout firstContainer,
                                      NestedScrollView scrollContainer, LinearLayout secondContainer,
                                      SearchableSpinner secondSpinner, AppCompatTextView captionText,
                                      AppCompatMultiAutoCompleteTextView suggestInput,
                                      LinearLayout thirdContainer, TextInputLayout fourthInputLayout,
                                      AppCompatTextView footerText, Spinner optionSpinner,
                                      AppCompatEditText fourthInput, TextInputLayout fifthInputLayout,
                                      AppBarBinding toolbarBinding, AppCompatTextView summaryText) {
        // ViewDataBinding uses _localFieldCount to size its table of observable-field listeners
        // for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // Each of the 23 fields is assigned exactly once, here. Because they are final, the
        // constructor is the only place a view can be attached.
        this.searchSpinner = searchSpinner;
        this.headerText = headerText;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.actionFab = actionFab;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.firstContainer = firstContainer;
        this.scrollContainer = scrollContainer;
        this.secondContainer = secondContainer;
        this.secondSpinner = secondSpinner;
        this.captionText = captionText;
        this.suggestInput = suggestInput;
        this.thirdContainer = thirdContainer;
        this.fourthInputLayout = fourthInputLayout;
        this.footerText = footerText;
        this.optionSpinner = optionSpinner;
        this.fourthInput = fourthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.toolbarBinding = toolbarBinding;
        this.summaryText = summaryText;
    }
}
