/*
 * Binds a layout rooted in a ConstraintLayout to the nine views of BaseFormBinding. mapBindings
 * puts the root in slot 0 and the ID views listed in VIEWS in slots 1–9. The private constructor
 * casts them in BaseFormBinding's parameter order. No expressions are bound, so mDirtyFlags alone
 * tracks pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public class FormScreenBinding extends BaseFormBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers must be unique and below 10; for example, form_screen_third_input goes to slot
     * 9, which becomes yearMfgInput.
     */
    private static final SparseIntArray VIEWS;
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.form_screen_second_input_layout, 1);
        VIEWS.put(R.id.form_screen_second_input, 2);
        VIEWS.put(R.id.form_screen_icon_view, 3);
        VIEWS.put(R.id.form_screen_label_text, 4);
        VIEWS.put(R.id.form_screen_spinner, 5);
        VIEWS.put(R.id.form_screen_first_input_layout, 6);
        VIEWS.put(R.id.form_screen_first_input, 7);
        VIEWS.put(R.id.form_screen_third_input_layout, 8);
        VIEWS.put(R.id.form_screen_third_input, 9);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 and becomes 0x1 in invalidateAll; either value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1;

    public FormScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the nine IDs in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS));
    }
    private FormScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order. Slot 3 becomes removeButton, slot 7 srNoInput, slot 5
        // productSpinner and slot 2 machineSerialInput; each layout follows its input. A
        // mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (SearchableSpinner) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
        );
        // The root is not in VIEWS; it comes from slot 0 and stays in this class.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root before tagging it with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after all fields are set.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expressions exist, so executing just resets the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before scheduling the rebind that will clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
