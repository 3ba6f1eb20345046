/*
 * Concrete binding for a CoordinatorLayout screen with a swipe-to-refresh list, a progress bar, a
 * floating action button, a text view and an included empty-view layout. mapBindings fills eight
 * slots, and the private constructor passes them to RefreshListBinding3 by position. The included
 * binding refreshEmptyView is registered as a child, so execute, pending checks and invalidation
 * reach it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListRefreshBindingImpl extends RefreshListBinding3
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Size 8 covers slots 0 to 7. setIncludes places the layout tagged "layout_empty_view"
        // inside the slot 1 view and puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
                , new String[]{"layout_empty_view"}
                , new int[]{2}
                , new int[]{R.layout.v0});
        // Slots 3 to 7 hold the directly identified views; slots 0 and 1 are the two layouts kept
        // as private fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Zf, 3);
        sViewsWithIds.put(R.id.e6, 4);
        sViewsWithIds.put(R.id.d6, 5);
        sViewsWithIds.put(R.id.c6, 6);
        sViewsWithIds.put(R.id.b6, 7);
    }

    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout rootLayout;
    /**
     * -1 leaves the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public ListRefreshBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
        // The empty-view binding keeps its own dirty state, so it is executed after this one's
        // flag is cleared.
        ViewDataBinding.executeBindingsOn(refreshEmptyView);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Pending work in the include also counts as pending here.
        if (refreshEmptyView.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 2L is nonzero, so this binding reports pending work. The include is invalidated too
            // before one rebind is requested.
            mDirtyFlags = 2L;
        }
        refreshEmptyView.invalidateAll();
        requestRebind();
    }

    //noinspection ConstantConditions
    private ListRefreshBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings)
    {
        // localFieldCount is 1. Slots map by position: FloatingActionButton 7, IconCaptionBinding
        // 2, ProgressBar 6, RecyclerView 5, SwipeRefreshLayout 4, AppCompatTextView 3.
        super(bindingComponent, root, 1
                , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
                , (com.calbebex.sales.databinding.IconCaptionBinding) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // The include field is set by the superclass constructor above, so it can be linked as a
        // child here, before invalidateAll uses it.
        setContainedBinding(refreshEmptyView);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        // Both layouts held by this class carry lookup tags, which are cleared here once mapping
        // is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
