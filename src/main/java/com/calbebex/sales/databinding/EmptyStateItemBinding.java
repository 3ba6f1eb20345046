/*
 * Fills EmptyStateBinding's fields from a four-slot array built by mapBindings. Slots 1 to 3 come
 * from the id table and slot 0 is the container. The private constructor clears the container's
 * tag, records the binding on the root view and calls invalidateAll, which schedules a rebind.
 * Nothing is bound to data here, so executeBindings only resets the dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class EmptyStateItemBinding extends EmptyStateBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        EmptyStateItemBinding.viewIdMap.put(ResourceIds.ViewIds.emptyStateBackground, 1);
        EmptyStateItemBinding.viewIdMap.put(ResourceIds.ViewIds.emptyStateMessage, 2);
        EmptyStateItemBinding.viewIdMap.put(ResourceIds.ViewIds.emptyStateTitle, 3);
    }

    public EmptyStateItemBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, EmptyStateItemBinding.includes, EmptyStateItemBinding.viewIdMap));
    }

    private EmptyStateItemBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot order differs from parameter order: slot 1 is the background, slot 3 the title and
        // slot 2 the message, matching the id table above. Swapping slots 3 and 2 would put the
        // title view into messageText.
        super(bindingComponent, view, 0, (View)array[1], (TextView)array[3], (TextView)array[2], (RelativeLayout)array[0]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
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
