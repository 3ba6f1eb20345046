/*
 * Fills ImageRowBinding's fields from a six-slot array that mapBindings builds from the inflated
 * row. Slots 1 to 5 come from the id table. Slot 0, the outer linear layout, is stored as
 * bottomBar, while the relative layout in slot 1 becomes container. The constructor clears the
 * outer view's tag, registers the binding on the root and requests a rebind; executeBindings only
 * clears the dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ImageTextBinding2 extends ImageRowBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        ImageTextBinding2.viewIdMap.put(ResourceIds.ViewIds.imageRowContainer, 1);
        ImageTextBinding2.viewIdMap.put(ResourceIds.ViewIds.imageRowLeftIcon, 2);
        ImageTextBinding2.viewIdMap.put(ResourceIds.ViewIds.imageRowRightIcon, 3);
        ImageTextBinding2.viewIdMap.put(ResourceIds.ViewIds.imageRowTitle, 4);
        ImageTextBinding2.viewIdMap.put(ResourceIds.ViewIds.imageRowSubtitle, 5);
    }

    public ImageTextBinding2(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, ImageTextBinding2.includes, ImageTextBinding2.viewIdMap));
    }

    private ImageTextBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Each cast must match the view class in the layout; a different class in a slot throws
        // ClassCastException at construction.
        super(bindingComponent, view, 0, (ImageView)array[2], (RelativeLayout)array[1], (ImageView)array[3], (TextView)array[4], (LinearLayout)array[0], (TextView)array[5]);
        // Minus one sets every bit, so hasPendingBindings reports true from the moment the binding
        // exists, until invalidateAll replaces the value with 1.
        this.dirtyFlags = -1L;
        this.bottomBar.setTag(null);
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
