/*
 * Binds a login form layout: mapBindings fills four slots, the LinearLayout root at 0 and the two
 * text fields and sign-in button found by id, and the constructor routes them into
 * InputFormBinding's fields. No variables or includes are bound, so the only state is dirtyFlags.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LoginFormBinding extends InputFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap;
    private long dirtyFlags = -1;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // editTextUser goes to slot 1 and becomes firstInput; editTextPassword at slot 2 becomes
        // secondInput.
        viewIdMap.put(R.id.editTextUser, 1);
        viewIdMap.put(R.id.editTextPassword, 2);
        viewIdMap.put(R.id.sign_in_button, 3);
    }

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the sign-in button, is passed first because InputFormBinding lists submitButton
        // first.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (EditText) bindings[1]
                , (EditText) bindings[2]);

        this.formLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass right after construction.
        invalidateAll();
    }
}
