/*
 * Binds a layout rooted in a LinearLayout to the six views of BaseScrollBinding; the root itself
 * becomes firstLayout. mapBindings puts the root in slot 0 and five ID views in slots 1–5. No
 * expressions are bound, so mDirtyFlags alone records pending work.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ScrollSummaryBinding extends BaseScrollBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers must be unique and below 6; for example, scroll_summary_first_text goes to slot
     * 3, which becomes firstText.
     */
    private static final SparseIntArray VIEWS;
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.scroll_summary_third_text, 1);
        VIEWS.put(R.id.scroll_summary_second_text, 2);
        VIEWS.put(R.id.scroll_summary_first_text, 3);
        VIEWS.put(R.id.scroll_summary_scroll_view, 4);
        VIEWS.put(R.id.scroll_summary_second_layout, 5);
    }
    /**
     * -1 at first and 0x1 after invalidateAll; both count as pending.
     */
    private long mDirtyFlags = -1;

    public ScrollSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five IDs in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS));
    }
    private ScrollSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three TextViews are passed from slots 3, 2 and 1, in reverse slot order; a swap
        // would compile and mislabel them.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[5]
                , (HorizontalScrollView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // firstLayout is the slot-0 root, so this clears the root's mapping tag before it is
        // tagged with this binding.
        firstLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the scheduled executeBindings has work pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
