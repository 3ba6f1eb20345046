/*
 * Binds a LinearLayout root and its CheckBox through BaseCheckBinding, and binds no variables. The
 * public constructor maps the root into a two-slot array. The private constructor passes slot 0 as
 * the root and slot 1 as the toggle, ties the binding to the root view and marks it dirty.
 * executeBindings only clears that flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class CheckBinding extends BaseCheckBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // The toggle takes slot 1 because slot 0 is the root, which needs no id entry.
        viewsWithIds.put(ResourceIds.ViewIds.alert_rule_toggle, 1);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    private long mDirtyFlags = -1;

    public CheckBinding(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private CheckBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.CheckBox) bindings[1]
            );
        // No separate root field exists in this class, so the root's tag is cleared through the
        // inherited root field before setRootTag stores this binding on the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
