/*
 * Binds the filter form layout: a ConstraintLayout root and nineteen views found by id, passed to
 * the parent in the parent's parameter order. No variables are bound, so a rebind only clears the
 * dirty flag. Construction maps the slots, clears the root element's tag, tags the root with this
 * binding, and then invalidates everything so one rebind is scheduled.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FilterFormImplBinding extends FilterFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here follow the id list, not the parent's parameter order. Slot 0 is kept for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormFilterInputLayout, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormFilterInput, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormCategoryIcon, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormAreaLabel, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormAreaSpinner, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormCategoryLabel, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormCategorySpinner, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormStatusLabel, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormStatusSpinner, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormProductLabel, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormProductSpinner, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormSearchInputLayout, 12);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormSearchInput, 13);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormTypeLabel, 14);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormTypeSpinner, 15);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormRegionLabel, 16);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormRegionSpinner, 17);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormSearchLabel, 18);
        sViewsWithIds.put(ResourceIds.ViewIds.filterFormSortSpinner, 19);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FilterFormImplBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus nineteen id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FilterFormImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is routed by position. filterFormCategorySpinner sits in slot 7 and is the
        // first argument, so it ends up in machineTypeSpinner. Likewise, filterFormSortSpinner in
        // slot 19 becomes serviceRequestSpinner, filterFormSearchInput in slot 13 becomes
        // srNoInput, and filterFormFilterInput in slot 2 becomes productSerialInput.
        super(bindingComponent, root, 0
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root element's tag after it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be found from that view.
        setRootTag(root);
        // The field initializer has already set every bit. This call narrows the flags to the
        // single mapped bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // There is nothing to push into views, so clearing the flag is the whole rebind.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. After executeBindings the flags are 0 and
            // the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        // Asks the base binding to schedule executeBindings.
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
