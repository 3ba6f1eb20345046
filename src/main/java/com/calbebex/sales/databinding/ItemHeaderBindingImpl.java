/*
 * Binds a header row layout whose root is a LinearLayout and exposes it as textContainer alongside
 * the row, two icons and two texts. The public constructor maps the tree into six slots, and the
 * private constructor casts them in superclass parameter order. A single dirty bit tracks pending
 * work, and executeBindings only clears it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ItemHeaderBindingImpl extends ItemHeaderBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Slots 1 to 5 hold the row, the two icons and the two texts; slot 0 is the root, which
        // the constructor passes on as textContainer.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.itemHeaderRow, 1);
        viewIdsToIndex.put(R.id.itemHeaderLeadingIcon, 2);
        viewIdsToIndex.put(R.id.itemHeaderTrailingIcon, 3);
        viewIdsToIndex.put(R.id.itemHeaderPrimaryText, 4);
        viewIdsToIndex.put(R.id.itemHeaderSecondaryText, 5);
    }

    private long dirtyFlags;

    /**
     * Instantiates a new Item header binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }

    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is cast to LinearLayout, so the layout's root must be a LinearLayout
        // or construction fails.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[0], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        // textContainer is the root, so this clears the root's mapping tag; no separate root field
        // is needed.
        this.textContainer.setTag(null);
        setRootTag(root);
        // The -1 set above marks everything dirty, and this call narrows it to bit 1 and schedules
        // the first rebind.
        invalidateAll();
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
            // True from construction until the first executeBindings runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
