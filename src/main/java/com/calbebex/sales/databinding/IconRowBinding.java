/*
 * Binds a row layout of four slots: the LinearLayout root at 0 and three views found by id, handed
 * to AvatarRowBinding in its constructor order. With no includes or variables, its only state is
 * dirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IconRowBinding extends AvatarRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap;
    private long dirtyFlags = -1;

    static {
        viewIdMap = new android.util.SparseIntArray();
        // Maps each id to its array slot; textViewTwo lands in bindings[1], which the constructor
        // passes first.
        viewIdMap.put(R.id.textViewTwo, 1);
        viewIdMap.put(R.id.textViewOne, 2);
        viewIdMap.put(R.id.imageView, 3);
    }

    public IconRowBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root, and 1 to 3 come from viewIdMap.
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

    private IconRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]);

        // The root is the one view not found by id, so its tag is the one cleared before the
        // binding is stored on it and the first pass is scheduled.
        this.rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
