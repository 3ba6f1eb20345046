/*
 * Binds a row layout holding a label and a button to the typed fields of ButtonBarBinding. The
 * public constructor collects views from the inflated tree through mapBindings, using the static
 * id-to-slot table. The private constructor then casts the slots into the parent's fields and
 * marks the binding dirty. The layout has no bound expressions, so executeBindings only clears the
 * dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

public class ButtonRowBinding extends ButtonBarBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    private long dirtyFlags;

    static {
        includes = null;
        viewIdMap = new SparseIntArray();
        ButtonRowBinding.viewIdMap.put(ResourceIds.ViewIds.buttonRowLabel, 1);
        ButtonRowBinding.viewIdMap.put(ResourceIds.ViewIds.buttonRowButton, 2);
    }

    public ButtonRowBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, ButtonRowBinding.includes, ButtonRowBinding.viewIdMap));
    }

    private ButtonRowBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The parent takes button, container and label in that order, so slots 2, 0 and 1 are
        // passed. Slot 0 is not in the id table; it holds the root view, which becomes the
        // container.
        super(bindingComponent, view, 0, (AppCompatButton)array[2], (LinearLayout)array[0], (TextView)array[1]);
        this.dirtyFlags = -1L;
        this.buttonContainer.setTag(null);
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
