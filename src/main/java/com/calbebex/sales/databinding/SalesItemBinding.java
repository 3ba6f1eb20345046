/*
 * Binding for a two-row item layout, built on TextGridBinding, with no binding expressions. The
 * public constructor maps seven slots: the tagged root RelativeLayout at 0 and the top row, label
 * and value and the bottom row, label and value at 1–6. The private constructor casts them and
 * hands them to the parent. The remaining methods only keep dirtyFlags under the instance lock so
 * the framework knows whether a rebind is pending.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see TextGridBinding
 */
public class SalesItemBinding extends TextGridBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // no included views in this layout, so 'includes' stays null
        includes = null;
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // Slots 1–3 hold the top row and its label and value, and slots 4–6 hold the bottom row
        // and its label and value. The constructor reads these exact indices.
        localSparseArray.put(AppResources.ResourceIds.item_top_row, 1);
        localSparseArray.put(AppResources.ResourceIds.item_top_label, 2);
        localSparseArray.put(AppResources.ResourceIds.item_top_value, 3);
        localSparseArray.put(AppResources.ResourceIds.item_bottom_row, 4);
        localSparseArray.put(AppResources.ResourceIds.item_bottom_label, 5);
        localSparseArray.put(AppResources.ResourceIds.item_bottom_value, 6);
    }

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * @param paramDataBindingComponent alias for transformation types
     * @param paramView the top most view in this instance
     */
    public SalesItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {


        // 7 slots cover the root plus the six id entries; a smaller count would make the
        // constructor's reads run past the array.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, includes, viewsWithIds));
    }

    private SalesItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The arguments are the slots in the order 2, 5, 6, 3, 1, 0, 4, which follows
        // TextGridBinding's parameter list rather than slot order. The four AppCompatTextView
        // positions compile in any order, so a mix-up only shows as wrong text placement.
        super(paramDataBindingComponent, paramView, 0, (AppCompatTextView) paramArrayOfObject[2], (AppCompatTextView) paramArrayOfObject[5], (AppCompatTextView) paramArrayOfObject[6], (AppCompatTextView) paramArrayOfObject[3], (LinearLayout) paramArrayOfObject[1], (RelativeLayout) paramArrayOfObject[0], (LinearLayout) paramArrayOfObject[4]);
        // Clears the tag that mapBindings matched on this view before setRootTag attaches the
        // binding to the root.
        middleRow.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // With no observed fields, 1L is the single invalidate-all bit; requestRebind then
            // schedules a pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
