/*
 * Binding for a detail-row layout that has no binding expressions and no includes. The public
 * constructor maps seven slots, with the tagged root RelativeLayout at 0 and six views found by id
 * at 1–6. The private constructor passes these to ItemDetailBinding in the order icon, titleText,
 * valueText, subtitleText, detailText, footerText. dirtyFlags, guarded by the instance lock, only
 * records whether a rebind is pending.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * @see ItemDetailBinding
 */
public class ItemDetailBindingImpl extends ItemDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // The slot numbers chosen here are the indices the private constructor reads. For example,
        // detail_title goes to slot 4, which becomes titleText, and detail_text goes to slot 2,
        // which becomes detailText.
        localSparseArray.put(AppResources.ResourceIds.detail_icon, 1);
        localSparseArray.put(AppResources.ResourceIds.detail_text, 2);
        localSparseArray.put(AppResources.ResourceIds.detail_value, 3);
        localSparseArray.put(AppResources.ResourceIds.detail_title, 4);
        localSparseArray.put(AppResources.ResourceIds.detail_footer, 5);
        localSparseArray.put(AppResources.ResourceIds.detail_subtitle, 6);
    }

    /**
     * Kept here because the parent has no field for the root container.
     */
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    /**
     * @param paramDataBindingComponent alias for transformation types
     * @param paramView the top most view in this instance
     */
    public ItemDetailBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        // The slot count of 7 covers slot 0 plus the six id entries above.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, includes, viewsWithIds));
    }

    private ItemDetailBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The field count is 0 because nothing in this layout is observed. The argument order
        // follows the ItemDetailBinding constructor, not the slot order.
        super(paramDataBindingComponent, paramView, 0, (ImageView) paramArrayOfObject[1], (TextView) paramArrayOfObject[4], (TextView) paramArrayOfObject[3], (TextView) paramArrayOfObject[6], (TextView) paramArrayOfObject[2], (TextView) paramArrayOfObject[5]);
        rootLayout = (RelativeLayout)paramArrayOfObject[0];
        // Clears the tag that mapBindings read from the root container; setRootTag then attaches
        // this binding to the root view.
        rootLayout.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all the work, since no values are bound.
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
            // 1L is the invalidate-all bit for a binding with no observed fields.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
