/*
 * Binding for an app-bar layout that has no binding expressions. The public constructor asks
 * mapBindings for a three-slot array of views, and the private constructor casts slot 0 to
 * AppBarLayout, slot 1 to Toolbar and slot 2 to TextView for the inherited fields. After that, the
 * class only tracks whether a rebind is pending. dirtyFlags is the one piece of shared state;
 * invalidateAll, executeBindings and hasPendingBindings all read or write it while holding the
 * instance lock.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * @see AppBarBinding
 */
public class AppBarBindingImpl extends AppBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        SparseIntArray localSparseArray = viewsWithIds;
        // The view with id appbar is placed in slot 1, which the constructor casts to Toolbar, and
        // text_title is placed in slot 2; slot 0 holds the tagged view that becomes appBar.
        localSparseArray.put(AppResources.ResourceIds.appbar, 1);
        localSparseArray.put(AppResources.ResourceIds.text_title, 2);
    }

    /**
     * Starts with every bit set (-1), so hasPendingBindings returns true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * @param paramDataBindingComponent alias for transformation types
     * @param paramView the top most view in this instance
     */
    public AppBarBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView) {
        this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, includes, viewsWithIds));
    }

    private AppBarBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
        super(paramDataBindingComponent, paramView, 0, (AppBarLayout) paramArrayOfObject[0], (Toolbar) paramArrayOfObject[1], (TextView) paramArrayOfObject[2]);
        // Clears the tag that mapBindings matched on this view; setRootTag then stores this
        // binding on the root view.
        appBar.setTag(null);
        setRootTag(paramView);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding pass, because this layout binds no values.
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
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because this binding has zero observed fields; requestRebind
            // then schedules executeBindings.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }
}
