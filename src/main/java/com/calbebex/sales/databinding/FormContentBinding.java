package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the form layout. Every field is final and set once in the constructor, so the
 * set of views is fixed for the life of the binding.
 */
public abstract class FormContentBinding extends ViewDataBinding {

    /**
     * Arguments are positional and most neighbours share a type. Swapping two TextInputEditText or
     * TextInputLayout arguments still compiles but wires the wrong view. Keep this order matched
     * to the super call in FormContentBindingImpl.
     */
    protected FormContentBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatTextView titleText,
                                 RadioButton radioOne,
                                 RadioButton radioTwo,
                                 TextInputEditText nameInput,
                                 TextInputLayout nameLayout,
                                 TextInputEditText emailInput,
                                 TextInputLayout emailLayout,
                                 TextInputEditText phoneInput,
                                 TextInputLayout phoneLayout,
                                 TextInputEditText addressInput,
                                 TextInputLayout addressLayout,
                                 NestedScrollView scrollView,
                                 TextInputEditText noteInput,
                                 TextInputLayout noteLayout,
                                 TextInputEditText cityInput,
                                 TextInputLayout cityLayout,
                                 TextInputEditText zipInput,
                                 TextInputLayout zipLayout,
                                 TextInputEditText countryInput,
                                 TextInputLayout countryLayout,
                                 TextInputEditText stateInput,
                                 TextInputLayout stateLayout,
                                 TextInputEditText postalInput,
                                 TextInputLayout postalLayout) {
        // The super call comes first, and each final field below is assigned exactly once after
        // it.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
        this.scrollView = scrollView;
        this.noteInput = noteInput;
        this.noteLayout = noteLayout;
        this.cityInput = cityInput;
        this.cityLayout = cityLayout;
        this.zipInput = zipInput;
        this.zipLayout = zipLayout;
        this.countryInput = countryInput;
        this.countryLayout = countryLayout;
        this.stateInput = stateInput;
        this.stateLayout = stateLayout;
        this.postalInput = postalInput;
        this.postalLayout = postalLayout;
    }

    /**
     * Field order here differs from the constructor's parameter order. Only the parameter order
     * decides which view lands in which field.
     */
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;

    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;

    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;

    public final TextInputEditText addressInput;
    public final TextInputLayout addressLayout;

    public final NestedScrollView scrollView;

    public final TextInputEditText noteInput;
    public final TextInputLayout noteLayout;

    public final TextInputEditText cityInput;
    public final TextInputLayout cityLayout;

    public final TextInputEditText zipInput;
    public final TextInputLayout zipLayout;

    public final TextInputEditText countryInput;
    public final TextInputLayout countryLayout;

    public final TextInputEditText stateInput;
    public final TextInputLayout stateLayout;

    public final TextInputEditText postalInput;
    public final TextInputLayout postalLayout;

    public final RadioButton radioOne;
    public final RadioButton radioTwo;

    public final AppCompatTextView titleText;
}
