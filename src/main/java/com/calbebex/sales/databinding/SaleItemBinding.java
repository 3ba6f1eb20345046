/*
 * Binds a sale row layout to BaseSaleItemBinding, with no variables and no separate root field.
 * mapBindings fills eight slots from the root, and the private constructor casts them into the
 * superclass parameters. The root LinearLayout itself becomes footerRow, whose tag is cleared
 * before the binding is stored on the root. executeBindings only resets the dirty flag that
 * invalidateAll sets.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SaleItemBinding extends BaseSaleItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids start at 1. sale_item_row_two takes slot 3 and ends up as
        // headerRow.
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_price, 1);
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_icon, 2);
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_row_two, 3);
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_title, 4);
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_subtitle, 5);
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_secondary_label, 6);
        viewsWithIds.put(ResourceIds.ViewIds.sale_item_secondary_value, 7);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    private long mDirtyFlags = -1;

    public SaleItemBinding(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
                // Bit 0 is the only flag, since the local field count is 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private SaleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Parameter order maps slot 4 to titleText, 5 to subtitleText, 2 to iconImage, 1 to
        // priceText and 3 to headerRow. Slot 0 (the root) goes to footerRow, 6 (the secondary
        // label) to amountText and 7 (the secondary value) to dateText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // footerRow holds slot 0, the root view, so this clears the root's tag before setRootTag
        // stores the binding on it.
        this.footerRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
