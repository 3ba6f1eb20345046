/*
 * Binds a form layout with a ConstraintLayout root, an image, one searchable spinner with its
 * label, and four text inputs, each inside its TextInputLayout. The views are passed to the
 * ImageFormBinding parent in that parent's parameter order. No variables are bound, so rebinding
 * only clears the dirty flag set by invalidateAll.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SpinnerFormBinding extends ImageFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the id list, and each input's layout precedes the input itself. For
     * example, the third layout is at 1 and its input at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormThirdInputLayout, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormThirdInput, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormImage, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormSpinnerLabel, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormSpinner, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormSecondInputLayout, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormSecondInput, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormFirstInputLayout, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormFirstInput, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormFourthInputLayout, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.spinnerFormFourthInput, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SpinnerFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 plus eleven views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SpinnerFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is: image (3), first input and layout (9, 8), second (7, 6), spinner (5),
        // spinner label (4), third (2, 1), fourth (11, 10). Each input comes before its layout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root element's tag once it is mapped to slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the views and root tag are in place before the first rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No view updates happen; clearing the flag is the whole rebind.
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 0x1, the single entry in the flag mapping.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
