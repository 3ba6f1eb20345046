/*
 * Binding for a list screen with three sections, built on ScrollableSyncBinding. A 15-slot array
 * maps the tagged root CoordinatorLayout at slot 0 and fourteen views found by id at slots 1–14.
 * The private constructor casts each slot and passes them in the parent's fixed constructor order.
 * The layout has no binding expressions, so the three lifecycle methods only set, clear or test
 * dirtyFlags under the instance lock, and invalidateAll schedules a rebind.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ListScreenBinding extends ScrollableSyncBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Created in its declaration. Java runs static initializers in text order, so this array
     * exists before the static block below fills it.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        includes = null;
        SparseIntArray localSparseArray = viewsWithIds;
        // Each put picks the slot the constructor reads. For example, list_title goes to slot 12
        // and becomes titleText, and list_primary_button goes to slot 14 and becomes
        // primaryButton.
        localSparseArray.put(AppResources.ResourceIds.list_scroll, 1);
        localSparseArray.put(AppResources.ResourceIds.list_third_section, 2);
        localSparseArray.put(AppResources.ResourceIds.list_third_title, 3);
        localSparseArray.put(AppResources.ResourceIds.list_second_section, 4);
        localSparseArray.put(AppResources.ResourceIds.list_second_list, 5);
        localSparseArray.put(AppResources.ResourceIds.list_subtitle, 6);
        localSparseArray.put(AppResources.ResourceIds.list_second_progress, 7);
        localSparseArray.put(AppResources.ResourceIds.list_secondary_button, 8);
        localSparseArray.put(AppResources.ResourceIds.list_second_title, 9);
        localSparseArray.put(AppResources.ResourceIds.list_first_section, 10);
        localSparseArray.put(AppResources.ResourceIds.list_first_list, 11);
        localSparseArray.put(AppResources.ResourceIds.list_title, 12);
        localSparseArray.put(AppResources.ResourceIds.list_first_progress, 13);
        localSparseArray.put(AppResources.ResourceIds.list_primary_button, 14);
    }

    /**
     * All bits set at start, so a rebind is pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ListScreenBinding(DataBindingComponent paramDataBindingComponent, View paramView)
    {
        // 15 must equal slot 0 plus the fourteen id entries, or the indices read below go out of
        // range.
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 15, includes, viewsWithIds));
    }

    private ListScreenBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        // The arguments follow ScrollableSyncBinding's parameter order: title, subtitle, scroll
        // view, coordinator, then the first section's container, progress and list, the second
        // section's title, container, progress and list, the third section's title and container,
        // and the two buttons. Same-typed slots such as 11 and 5 compile if swapped but wire the
        // wrong view.
        super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[12], (AppCompatTextView)paramArrayOfObject[6], (NestedScrollView)paramArrayOfObject[1], (CoordinatorLayout)paramArrayOfObject[0], (RelativeLayout)paramArrayOfObject[10], (ProgressBar)paramArrayOfObject[13], (RecyclerView)paramArrayOfObject[11], (AppCompatTextView)paramArrayOfObject[9], (RelativeLayout)paramArrayOfObject[4], (ProgressBar)paramArrayOfObject[7], (RecyclerView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[2], (Button)paramArrayOfObject[14], (Button)paramArrayOfObject[8]);
        // Slot 0 is the root CoordinatorLayout; its matched tag is cleared before setRootTag
        // stores this binding on the view.
        coordinatorLayout.setTag(null);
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
            // With zero observed fields, 1L is the single invalidate-all bit.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
