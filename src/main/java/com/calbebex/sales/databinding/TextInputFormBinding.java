/*
 * Binds a layout with a LinearLayout root and two text inputs, each wrapped in a TextInputLayout,
 * and passes them to the TextFieldPairBinding parent. With no variables, the dirty flag alone
 * records whether a rebind is owed.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextInputFormBinding extends TextFieldPairBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each layout gets the slot before its input: slots 1 and 2 for the first pair, 3 and 4 for
     * the second.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.ViewIds.textInputFormFirstInputLayout, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.textInputFormFirstInput, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.textInputFormSecondInputLayout, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.textInputFormSecondInput, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public TextInputFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TextInputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each input precedes its layout: slot 2 then 1 for the first pair, 4 then 3 for the
        // second.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root element's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero until executeBindings runs.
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
