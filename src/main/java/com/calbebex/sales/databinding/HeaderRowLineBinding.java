/*
 * Binds a header row whose RelativeLayout root holds two id-mapped text views and an included
 * horizontal line layout. The include is kept as a private child binding. Invalidating, checking
 * for pending work and executing each pass through to it after handling this binding's own flag,
 * which guards no variables.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeaderRowLineBinding extends HeaderRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root, the line include at 1, and the two text views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Hooks the include tagged view_horizontal_line inside the root (index 0) to slot 1,
        // inflated from that layout resource.
        sIncludes.setIncludes(0, new String[]{"view_horizontal_line"}, new int[]{1}, new int[]{ResourceIds.LayoutIds.view_horizontal_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.headerRowPrimary, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.headerRowSecondary, 3);
    }
    // views
    private final SingleViewBinding horizontalLine;

    public HeaderRowLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeaderRowLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.rowContainer.setTag(null);
        @androidx.annotation.Nullable
        final SingleViewBinding _viewBinding1 = 
            (SingleViewBinding) bindings[1];
        this.horizontalLine = _viewBinding1;
        // Makes this binding the include's containing binding.
        setContainedBinding(this.horizontalLine);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        executeBindingsOn(this.horizontalLine);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The line include can report pending work even when this row is clean.
        if (horizontalLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        this.horizontalLine.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
