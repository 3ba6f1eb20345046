/*
 * Binds a ConstraintLayout profile form to the FormFieldsBinding3 fields and keeps its included
 * toolbar layout in step with it. The public constructor maps a 23-slot array from the root with
 * mapBindings. The private one casts the slots into the base fields in argument order, links the
 * toolbar binding and queues a first rebind. No expressions are bound here: executeBindings clears
 * the dirty flag and forwards to the toolbar. hasPendingBindings is true while either this binding
 * or the toolbar has pending work.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProfileFormBinding2 extends FormFieldsBinding3  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // 23 slots: the root at 0, the included "toolbar" binding at 1, and the 21 views keyed
        // below at 2 to 22.
        INCLUDES = new IncludedLayouts(23);
        INCLUDES.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ResourceIds.LayoutIds.toolbar});
        VIEW_IDS = new SparseIntArray();
        // Slot numbers do not follow argument order. For example, profile_form_floating_button
        // maps to slot 21, which the constructor passes first, so that view ends up in
        // addProductButton.
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_unit_spinner, 2);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_description_text, 3);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_product_spinner, 4);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_price_layout, 5);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_price_input, 6);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_category_spinner, 7);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_header_text, 8);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_total_text, 9);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_region_spinner, 10);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_subtitle_text, 11);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_quantity_layout, 12);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_quantity_input, 13);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_name_layout, 14);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_name_input, 15);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_store_spinner, 16);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_note_layout, 17);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_note_input, 18);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_content_layout, 19);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_action_button, 20);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_floating_button, 21);
        VIEW_IDS.put(ResourceIds.ViewIds.profile_form_progress_bar, 22);
    }
    // views
    private final ConstraintLayout root;

    public ProfileFormBinding2(DataBindingComponent bindingComponent, View root) {
        // The array size 23 must exceed the highest slot used, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, INCLUDES, VIEW_IDS));
    }
    private ProfileFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if a mapped view has another type. Slot 22 becomes
        // progressView and slot 1, passed last, becomes toolbarBinding.
        super(bindingComponent, root, 1, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[7]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[10]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (AppBarBinding) bindings[1]
            );
        // The toolbarBinding field is already set by the super call, so it can be registered as
        // contained before the root is untagged.
        setContainedBinding(toolbarBinding);

        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, so setRootTag can attach this binding to it.
        this.root.setTag(null);
        setRootTag(root);
        // Runs last, since it touches toolbarBinding. It also replaces the all-ones initial dirty
        // flag with the single invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field, so the invalidate bit is 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending for this binding too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the toolbar runs, so a new invalidation during that
            // run stays visible.
            mDirtyFlags = 0;
        }
        // Executes the toolbar's pending bindings now, within this pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
