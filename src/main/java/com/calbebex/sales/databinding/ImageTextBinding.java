/*
 * Binds a three-slot layout, the LinearLayout root at 0 plus an image view and a text view found
 * by id at 1 and 2, and hands them to IconCaptionBinding. With no includes or variables, its only
 * state is dirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextBinding extends IconCaptionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIdMap;
    private long dirtyFlags = -1;

    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.iconImageView, 1);
        viewIdMap.put(R.id.textView, 2);
    }

    public ImageTextBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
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

    private ImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]);

        // Clears the root's tag, then stores this binding on the root and schedules the first
        // pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
