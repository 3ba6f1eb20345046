/*
 * Binding for a dashboard layout whose two tagged containers, in slots 0 and 1, hold four included
 * layouts in slots 2–5, plus four plain views in slots 6–9 found by id. The constructor links each
 * included binding as a child. executeBindings, hasPendingBindings and invalidateAll then pass
 * each call on to those four children after acting on this binding's own dirtyFlags. That makes
 * one rebind of the dashboard also rebind the toolbar, sync, header and error sub-layouts.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @see DashboardBinding
 */
public class DashboardBindingImpl extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The array size, 10, must match the slot count passed to mapBindings below.
        includes = new ViewDataBinding.IncludedLayouts(10);
        // The include named toolbar inside the slot-0 container is placed in slot 2 and becomes
        // appBar.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{AppResources.Layouts.toolbar});
        // The three includes inside the slot-1 container are placed in slots 3, 4 and 5. The
        // constructor casts slot 4, layout_empty_view, to IconCaptionBinding for header, and slot
        // 5 to EmptyStateBinding for somethingWentWrong.
        includes.setIncludes(1, new String[]{"layout_sync_now_view", "layout_empty_view", "layout_something_went_wrong"}, new int[]{3, 4, 5}, new int[]{AppResources.Layouts.layout_sync_now_view, AppResources.Layouts.layout_empty_view, AppResources.Layouts.layout_something_went_wrong});
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // These ids fill slots 6–9. The constructor casts slot 6 to RecyclerView, slot 7 to
        // ProgressBar, slot 8 to LinearLayout (footer) and slot 9 to TextView (title).
        localSparseArray.put(AppResources.ResourceIds.card_header, 6);
        localSparseArray.put(AppResources.ResourceIds.card_footer, 7);
        localSparseArray.put(AppResources.ResourceIds.text_footer, 8);
        localSparseArray.put(AppResources.ResourceIds.text_capital, 9);
    }

    private final RelativeLayout headerCard;
    private final RelativeLayout footerCard;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    /**
     * @param paramDataBindingComponent alias for transformation types
     * @param paramView the top most view in this instance
     */
    public DashboardBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, includes, viewsWithIds));
    }

    private DashboardBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        // The field count is 4, one for each included binding. Changing the slot indices here
        // without changing the static tables casts the wrong view and fails at runtime with
        // ClassCastException.
        super(paramDataBindingComponent, paramView, 4, (IconCaptionBinding) paramArrayOfObject[4], (ButtonBarBinding) paramArrayOfObject[3], (ProgressBar) paramArrayOfObject[7], (RecyclerView) paramArrayOfObject[6], (EmptyStateBinding) paramArrayOfObject[5], (AppBarBinding) paramArrayOfObject[2], (TextView) paramArrayOfObject[9], (LinearLayout) paramArrayOfObject[8]);
        headerCard = (RelativeLayout)paramArrayOfObject[0];
        headerCard.setTag(null);
        footerCard = (RelativeLayout)paramArrayOfObject[1];
        footerCard.setTag(null);
        // setContainedBinding links each included binding to this one. The header, syncNowView,
        // somethingWentWrong and appBar children are all linked before invalidateAll marks them
        // dirty.
        setContainedBinding(header);
        setContainedBinding(syncNowView);
        setContainedBinding(somethingWentWrong);
        setContainedBinding(appBar);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs any pending bindings of each included layout, so one pass on the dashboard
        // refreshes all four children.
        ViewDataBinding.executeBindingsOn(appBar);
        ViewDataBinding.executeBindingsOn(syncNowView);
        ViewDataBinding.executeBindingsOn(header);
        ViewDataBinding.executeBindingsOn(somethingWentWrong);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // The children are checked outside the lock; any pending child makes the whole dashboard
        // count as pending.
        if (this.appBar.hasPendingBindings())
            return true;
        if (this.syncNowView.hasPendingBindings())
            return true;
        if (this.header.hasPendingBindings())
            return true;
        if (this.somethingWentWrong.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 16 is 1 << 4, the bit just above the four field bits 0–3, which marks everything as
            // invalid.
            this.dirtyFlags = 16L;
        }
        this.appBar.invalidateAll();
        this.syncNowView.invalidateAll();
        this.header.invalidateAll();
        this.somethingWentWrong.invalidateAll();
        // Each child is invalidated before the single rebind request, so the coming pass finds
        // every child dirty.
        requestRebind();
    }
}
