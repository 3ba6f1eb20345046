/*
 * Fills TwoTextBinding's fields from a three-slot array that mapBindings builds from the inflated
 * item. The root linear layout in slot 0 is kept in a private field with its tag cleared, and the
 * two text views come from the id table in slots 1 and 2. With no bound expressions, the dirty
 * flag is the only state: construction and invalidateAll set it and request a rebind, and
 * executeBindings clears it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class TwoTextItemBinding extends TwoTextBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;
    // view
    private final LinearLayout container;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        TwoTextItemBinding.viewIdMap.put(ResourceIds.ViewIds.twoTextFirst, 1);
        TwoTextItemBinding.viewIdMap.put(ResourceIds.ViewIds.twoTextSecond, 2);
    }

    public TwoTextItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, TwoTextItemBinding.includes, TwoTextItemBinding.viewIdMap));
    }

    private TwoTextItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (AppCompatTextView)array[1], (AppCompatTextView)array[2]);
        // Minus one sets every bit, so the binding reports pending work from the moment it exists;
        // invalidateAll then overwrites the value with 1.
        this.dirtyFlags = -1L;
        (this.container = (LinearLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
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
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
