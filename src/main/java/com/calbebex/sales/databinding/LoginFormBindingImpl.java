/*
 * Binding for a small form with no binding expressions. The tagged root LinearLayout goes to slot
 * 0 and becomes container, and three views found by id fill slots 1–3. The private constructor
 * passes them to LoginFormBinding2 in the order save button, name field, container, email field.
 * dirtyFlags, guarded by the instance lock, only records whether a rebind is pending.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see LoginFormBinding2
 */
public class LoginFormBindingImpl extends LoginFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // login_name_field goes to slot 1 and becomes nameField, login_email_field to slot 2 and
        // becomes emailField, and login_save_button to slot 3 and becomes saveButton.
        localSparseArray.put(AppResources.ResourceIds.login_name_field, 1);
        localSparseArray.put(AppResources.ResourceIds.login_email_field, 2);
        localSparseArray.put(AppResources.ResourceIds.login_save_button, 3);
    }

    /**
     * -1 sets every bit, so the binding reports pending work until it first executes.
     */
    private long dirtyFlags = -1L;

    public LoginFormBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // The slot count of 4 is the root plus the three id entries.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, includes, viewsWithIds));
    }

    private LoginFormBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The field count is 0 because no fields are observed. The argument positions must match
        // the parent constructor's, since both EditText slots would compile if swapped.
        super(paramDataBindingComponent, paramView, 0, (AppCompatButton) paramArrayOfObject[3], (EditText) paramArrayOfObject[1], (LinearLayout) paramArrayOfObject[0], (EditText) paramArrayOfObject[2]);
        // Clears the tag that mapBindings matched on the root container; setRootTag then stores
        // this binding on the root view.
        container.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 1L is the invalidate-all bit when there are no observed fields; requestRebind
            // schedules executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
