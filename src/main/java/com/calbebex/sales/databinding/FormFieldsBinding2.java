/*
 * Binds a layout rooted in a ConstraintLayout to the views FormFieldsBinding takes: an image view,
 * two SearchableSpinners with labels, and two text inputs with their TextInputLayouts. mapBindings
 * puts the nine ID views from VIEWS into slots 1–9 and the root into slot 0. The private
 * constructor then casts them in FormFieldsBinding's parameter order. No expressions are bound, so
 * mDirtyFlags alone records whether a rebind is due.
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

public class FormFieldsBinding2 extends FormFieldsBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS;
    static {
        // Slot numbers must be unique and below 10; for example, form_fields_second_input_layout
        // goes to slot 1, which is passed seventh as a TextInputLayout.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.form_fields_second_input_layout, 1);
        VIEWS.put(R.id.form_fields_second_input, 2);
        VIEWS.put(R.id.form_fields_icon_view, 3);
        VIEWS.put(R.id.form_fields_first_label_text, 4);
        VIEWS.put(R.id.form_fields_first_spinner, 5);
        VIEWS.put(R.id.form_fields_first_input_layout, 6);
        VIEWS.put(R.id.form_fields_first_input, 7);
        VIEWS.put(R.id.form_fields_second_label_text, 8);
        VIEWS.put(R.id.form_fields_second_spinner, 9);
    }
    private final ConstraintLayout rootLayout;
    /**
     * -1 at first and 0x1 after invalidateAll; both count as pending until executeBindings sets 0.
     */
    private long mDirtyFlags = -1;

    public FormFieldsBinding2(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the nine IDs in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS));
    }
    private FormFieldsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in parameter order, not slot order; for example, the first spinner (slot 5)
        // comes before the first label (slot 4). A cast that does not match the layout's view type
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (SearchableSpinner) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (AppCompatTextView) bindings[8]
                , (SearchableSpinner) bindings[9]
        );
        // The root has no ID entry in VIEWS, so it is taken from slot 0 and kept in this class.
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping, then tags the root with this
        // binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // With no bound expressions, a rebind only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means invalidateAll has run since the last executeBindings, or that
            // executeBindings has never run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before the rebind is requested, so the scheduled pass
            // sees pending work.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
