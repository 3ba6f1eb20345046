/*
 * Binding for a summary layout, built on ScrollableRowBinding, that has no binding expressions and
 * no includes. A 13-slot array holds the tagged root LinearLayout at slot 0 and twelve views found
 * by id at 1–12. The private constructor keeps the root itself and passes the other twelve, cast
 * to their widget types, to the parent in its parameter order. dirtyFlags, read and written under
 * the instance lock, is the only state the lifecycle methods share.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SalesSummaryBinding2 extends ScrollableRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static
    {
        includes = null;
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // The id order here fixes the slot numbers: image 1, header 2, horizontal scroll 3, its
        // title and subtitle 4 and 5, details container 6, its label, value and note 7–9, footer
        // 10, footer text 11, divider 12.
        localSparseArray.put(AppResources.ResourceIds.summary_image, 1);
        localSparseArray.put(AppResources.ResourceIds.summary_header, 2);
        localSparseArray.put(AppResources.ResourceIds.summary_scroll, 3);
        localSparseArray.put(AppResources.ResourceIds.summary_scroll_title, 4);
        localSparseArray.put(AppResources.ResourceIds.summary_scroll_subtitle, 5);
        localSparseArray.put(AppResources.ResourceIds.summary_details, 6);
        localSparseArray.put(AppResources.ResourceIds.summary_details_label, 7);
        localSparseArray.put(AppResources.ResourceIds.summary_details_value, 8);
        localSparseArray.put(AppResources.ResourceIds.summary_details_note, 9);
        localSparseArray.put(AppResources.ResourceIds.summary_footer, 10);
        localSparseArray.put(AppResources.ResourceIds.summary_footer_text, 11);
        localSparseArray.put(AppResources.ResourceIds.summary_divider, 12);
    }

    /**
     * The root container is held privately because the parent constructor takes no argument for
     * slot 0.
     */
    private final LinearLayout rootLayout;
    /**
     * -1 marks every bit dirty, so the first check reports pending bindings.
     */
    private long dirtyFlags = -1L;

    public SalesSummaryBinding2(DataBindingComponent paramDataBindingComponent, View paramView)
    {
        // 13 equals the root slot plus the twelve id entries.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 13, includes, viewsWithIds));
    }

    private SalesSummaryBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        // The argument order is 12, 10, 8, 5, 1, 4, 2, 6, 7, 9, 3, 11, which follows the parent's
        // parameter list. The divider in slot 12 is passed as a plain View, and the five TextView
        // slots can be swapped without a compile error.
        super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[12], (LinearLayout)paramArrayOfObject[10], (TextView)paramArrayOfObject[8], (TextView)paramArrayOfObject[5], (ImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (RelativeLayout)paramArrayOfObject[2], (LinearLayout)paramArrayOfObject[6], (TextView)paramArrayOfObject[7], (TextView)paramArrayOfObject[9], (HorizontalScrollView)paramArrayOfObject[3], (TextView)paramArrayOfObject[11]);
        this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
        // Clears the tag that mapBindings read from the root container; setRootTag then stores
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Clearing the flags completes the pass, as nothing is bound.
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
            // 1L is the invalidate-all bit for a binding with zero observed fields.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
