/*
 * Builds a FormContentBinding from an inflated form layout. The public constructor has mapBindings
 * collect twenty-four views: twenty-three found by id, plus the scroll view in slot 0. The private
 * constructor casts each slot and passes it to the parent in the parent's parameter order. No
 * variables are bound, so executeBindings only clears the dirty flags. invalidateAll sets them and
 * requests a rebind, and hasPendingBindings reports whether that pass is still due.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormContentBindingImpl extends FormContentBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Field names and the ids their views come from differ. For example, hmcInput takes the
        // view with id form_name_input (slot 17), and gstInput takes the one with id
        // form_postal_input (slot 4). To find a field's view in the layout, go through its slot
        // here.
        viewsWithIds = new SparseIntArray();
        // Each TextInputLayout id takes the slot just before its TextInputEditText; for example,
        // form_address_layout is slot 1 and form_address_input is slot 2. Slots 7 to 9 hold the
        // title and the two radio buttons.
        viewsWithIds.put(ResourceIds.ViewIds.form_address_layout, 1);
        viewsWithIds.put(ResourceIds.ViewIds.form_address_input, 2);
        viewsWithIds.put(ResourceIds.ViewIds.form_postal_layout, 3);
        viewsWithIds.put(ResourceIds.ViewIds.form_postal_input, 4);
        viewsWithIds.put(ResourceIds.ViewIds.form_email_layout, 5);
        viewsWithIds.put(ResourceIds.ViewIds.form_email_input, 6);
        viewsWithIds.put(ResourceIds.ViewIds.form_title_text, 7);
        viewsWithIds.put(ResourceIds.ViewIds.form_radio_two, 8);
        viewsWithIds.put(ResourceIds.ViewIds.form_radio_one, 9);
        viewsWithIds.put(ResourceIds.ViewIds.form_note_layout, 10);
        viewsWithIds.put(ResourceIds.ViewIds.form_note_input, 11);
        viewsWithIds.put(ResourceIds.ViewIds.form_city_layout, 12);
        viewsWithIds.put(ResourceIds.ViewIds.form_city_input, 13);
        viewsWithIds.put(ResourceIds.ViewIds.form_state_layout, 14);
        viewsWithIds.put(ResourceIds.ViewIds.form_state_input, 15);
        viewsWithIds.put(ResourceIds.ViewIds.form_name_layout, 16);
        viewsWithIds.put(ResourceIds.ViewIds.form_name_input, 17);
        viewsWithIds.put(ResourceIds.ViewIds.form_country_layout, 18);
        viewsWithIds.put(ResourceIds.ViewIds.form_country_input, 19);
        viewsWithIds.put(ResourceIds.ViewIds.form_zip_layout, 20);
        viewsWithIds.put(ResourceIds.ViewIds.form_zip_input, 21);
        viewsWithIds.put(ResourceIds.ViewIds.form_phone_layout, 22);
        viewsWithIds.put(ResourceIds.ViewIds.form_phone_input, 23);
    }
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work before invalidateAll() has run.
     */
    private long dirtyFlags = -1L;

    public FormContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The highest slot is 23, so a count of 24 gives bindings room for slot 0 and every id
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Locking on this keeps dirtyFlags consistent between a rebind and a
            // hasPendingBindings call on another thread.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // private constructor
    private FormContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow viewsWithIds, not the parameter order. For example, cformYes is slot
        // 9 and cformNo is slot 8. Check each cast against the map when editing.
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[7],   // titleText
                (RadioButton) bindings[9],         // cformYes
                (RadioButton) bindings[8],         // cformNo

                (TextInputEditText) bindings[17],  // hmcInput
                (TextInputLayout) bindings[16],    // hmcLayout

                (TextInputEditText) bindings[6],   // vmcInput
                (TextInputLayout) bindings[5],     // vmcLayout

                (TextInputEditText) bindings[23],  // cncInput
                (TextInputLayout) bindings[22],    // cncLayout

                (TextInputEditText) bindings[2],   // otherInput
                (TextInputLayout) bindings[1],     // otherLayout

                (NestedScrollView) bindings[0],    // scrollView

                (TextInputEditText) bindings[11],  // panInput
                (TextInputLayout) bindings[10],    // panLayout

                (TextInputEditText) bindings[13],  // toolPresetterInput
                (TextInputLayout) bindings[12],    // toolPresetterLayout

                (TextInputEditText) bindings[21],  // cmmInput
                (TextInputLayout) bindings[20],    // cmmLayout

                (TextInputEditText) bindings[19],  // shrinkFitInput
                (TextInputLayout) bindings[18],    // shrinkFitLayout

                (TextInputEditText) bindings[15],  // pgInput
                (TextInputLayout) bindings[14],    // pgLayout

                (TextInputEditText) bindings[4],   // gstInput
                (TextInputLayout) bindings[3]     // gstLayout
        );

        // scrollView came from slot 0 through its binding tag, not an id, and clearing that tag
        // after capture leaves no binding tag on it.
        this.scrollView.setTag(null);

        setRootTag(root);
        // Runs after every field is set, so the rebind it requests finds all views in place. The
        // flags go from -1 to 0x1, and both are nonzero.
        invalidateAll();
    }
}
