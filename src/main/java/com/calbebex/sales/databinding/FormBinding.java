/*
 * Binds a NestedScrollView form of seven text input pairs and a button bar to BaseFormBinding2,
 * with no variables and no includes. The static block gives each id a slot in a sixteen-slot
 * array, and the public constructor fills that array from the root with mapBindings. The private
 * constructor casts each slot into its superclass parameter, ties the binding to the root and
 * marks it dirty. executeBindings then only clears mDirtyFlags, so hasPendingBindings turns false
 * after the first pass without any view changing.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public class FormBinding extends BaseFormBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slots follow the order of these entries, not the field suffixes: the p14 pair takes 2
        // and 3, while the p1 pair takes 14 and 15.
        viewsWithIds.put(ResourceIds.ViewIds.form_button_bar, 1);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout_p14, 2);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text_p14, 3);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout_p11, 4);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text_p11, 5);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout, 6);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text, 7);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout_p13, 8);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text_p13, 9);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout_p12, 10);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text_p12, 11);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout_p10, 12);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text_p10, 13);
        viewsWithIds.put(ResourceIds.ViewIds.form_input_layout_p1, 14);
        viewsWithIds.put(ResourceIds.ViewIds.form_edit_text_p1, 15);
        // Sixteen slots means the fifteen ids here plus the root at 0, so adding an id means
        // raising the count passed to mapBindings.
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    private final NestedScrollView mboundView0;

    private long mDirtyFlags = -1;

    public FormBinding(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is bit 0, the only flag when the local field count is 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private FormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each pair is cast as edit text and then layout. Slots 7 and 6 go to the unsuffixed
        // fields, 15/14 to p1, 13/12 to p10, 5/4 to p11, 11/10 to p12, 9/8 to p13 and 3/2 to p14,
        // with slot 1 going to buttonBar. Swapping two slots of the same type still compiles but
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root gets its own private field because BaseFormBinding2 has no field for it. Its
        // tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
