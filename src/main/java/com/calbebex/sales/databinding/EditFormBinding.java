/*
 * Binds a layout with a LinearLayout root, two EditTexts and an AppCompatButton, mapped into four
 * slots and handed to FormButtonsBinding. invalidateAll sets the dirty flag and requests a rebind,
 * executeBindings clears it without writing to any view, and hasPendingBindings reports whether it
 * is set.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EditFormBinding extends FormButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_text_phone, 1);
        sViewsWithIds.put(R.id.edit_text_email, 2);
        sViewsWithIds.put(R.id.button_bar, 3);
    }

    private long mDirtyFlags = -1L;

    public EditFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludedViews, sViewsWithIds));
    }

    private EditFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in this order: the button_bar button from slot 3, the edit_text_email view
        // from slot 2, the edit_text_phone view from slot 1, then the root from slot 0. Which
        // field receives each is settled by FormButtonsBinding's constructor.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (EditText) bindings[2]
            , (EditText) bindings[1]
            , (LinearLayout) bindings[0]
        );
        // Clears the tag of whichever view FormButtonsBinding stored in buttonBar.
        this.buttonBar.setTag(null);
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
