/*
 * Binds a LinearLayout form with one included toolbar and six id-mapped views, and feeds them to
 * FormInputBinding2. The public constructor maps eight slots from the static tables. The private
 * one casts each slot into place, registers the toolbar as a contained binding and triggers the
 * first rebind. executeBindings, hasPendingBindings and invalidateAll each handle this binding's
 * dirty flag and then pass the same call to the toolbar binding.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public class FormWithToolbarBinding extends FormInputBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 is the included toolbar, and slots 2 to 7 are
        // the ids put into sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ResourceIds.LayoutIds.TOOLBAR});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.FIRST_INPUT_LAYOUT, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.FIRST_INPUT, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.SECOND_INPUT_LAYOUT, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.SECOND_INPUT, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.STATUS_TEXT, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.ACTION_BUTTON, 7);
    }
    // views
    private final LinearLayout rootLayout;

    public FormWithToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FormWithToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to match the superclass parameter order; for
        // example slot 7, the action button, comes first.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[7]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[2]
            , (TextView) bindings[6]
            , (EditText) bindings[5]
            , (TextInputLayout) bindings[4]
            , (AppBarBinding) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // The constructor ends with invalidateAll, so the new binding and its toolbar both start
        // with pending work.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked only after this binding's flag is read under the lock and found
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is 1 shifted left by the local field count 1 passed to the superclass.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
