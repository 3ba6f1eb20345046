/*
 * Binds a row layout rooted in a RelativeLayout to the four views ItemRowBinding takes: a
 * LinearLayout, the root, an ImageView and a TextView. mapBindings fills 4 slots, with the root in
 * slot 0 and the three ID views in slots 1–3. No expressions are bound, so mDirtyFlags only
 * records whether a rebind is due.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class HeaderItemBinding extends ItemRowBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS;
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.header_item_layout, 1);
        VIEWS.put(R.id.header_item_image, 2);
        VIEWS.put(R.id.header_item_text, 3);
    }
    /**
     * -1 at first and 0x1 after invalidateAll; executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public HeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three IDs in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS));
    }
    private HeaderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields; the root from slot 0 is passed second, after the LinearLayout from slot
        // 1.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
        );
        // Clears rootLayout's mapping tag, then tags the root with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs once every field is set.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
