package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a form layout of twelve views into the public fields of AbstractFormInputBinding: a
 * RelativeLayout root in slot 0 and eleven views located by id. Construction takes two steps:
 * mapBindings builds the slot array, then the private constructor casts and forwards it, clears
 * the root's tag, stores this binding on the root and marks everything dirty. With no bound
 * variables, executeBindings only resets the dirty flag.
 */
public class FormInputBinding extends AbstractFormInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot number that the private constructor indexes. Changing a number
        // here without changing the matching cast moves a view into a different field.
        sViewsWithIds.put(R.id.text_input_container_name, 1);
        sViewsWithIds.put(R.id.text_input_container_email, 2);
        sViewsWithIds.put(R.id.text_input_container_phone, 3);
        sViewsWithIds.put(R.id.lay_place, 4);
        sViewsWithIds.put(R.id.btn_submit, 5);
        sViewsWithIds.put(R.id.text_input_layout_place, 6);
        sViewsWithIds.put(R.id.edit_text_place, 7);
        sViewsWithIds.put(R.id.text_input_layout_name, 8);
        sViewsWithIds.put(R.id.edit_text_name, 9);
        sViewsWithIds.put(R.id.scroller, 10);
        sViewsWithIds.put(R.id.progress_bar_area, 11);
    }

    private long mDirtyFlags = -1L;

    public FormInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludedViews, sViewsWithIds));
    }

    private FormInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, phoneInput receives text_input_container_phone, phoneInputLayout
        // text_input_container_email, emailInput text_input_container_name and emailInputLayout
        // lay_place. The name, address, button, scroll and progress fields get the views with
        // matching ids. A view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[5]
            , (TextInputEditText) bindings[9]
            , (TextInputLayout) bindings[8]
            , (TextInputEditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (NestedScrollView) bindings[10]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (TextInputEditText) bindings[1]
            , (TextInputLayout) bindings[4]
            , (RelativeLayout) bindings[0]
            , (ProgressBar) bindings[11]
        );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
