/*
 * Builds an ItemSummaryBinding from an inflated item layout. mapBindings fills nine slots, eight
 * by view id and slot 0 through its binding tag. The private constructor casts each slot to the
 * parent's field. No variables are bound, so executeBindings only clears the dirty flags, while
 * invalidateAll sets them and requests a rebind.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSummaryBindingImpl extends ItemSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The slot numbers here decide which view each field gets in the private constructor. For
        // example, summary_left_panel is slot 5 and becomes leftPanel, while rightPanel has no id
        // entry and is slot 0.
        viewsWithIds.put(ResourceIds.ViewIds.summary_divider, 1);
        viewsWithIds.put(ResourceIds.ViewIds.summary_footer_layout, 2);
        viewsWithIds.put(ResourceIds.ViewIds.summary_left_label, 3);
        viewsWithIds.put(ResourceIds.ViewIds.summary_right_label, 4);
        viewsWithIds.put(ResourceIds.ViewIds.summary_left_panel, 5);
        viewsWithIds.put(ResourceIds.ViewIds.summary_title_view, 6);
        viewsWithIds.put(ResourceIds.ViewIds.summary_subtitle_view, 7);
        viewsWithIds.put(ResourceIds.ViewIds.summary_date_view, 8);
    }

    /**
     * All bits set until invalidateAll() narrows the flags to 0x1, so hasPendingBindings() is true from construction.
     */
    private long dirtyFlags = -1L;

    public ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock ends the pending state that hasPendingBindings reads.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ItemSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[6],  // titleView
                (AppCompatTextView) bindings[7],  // subtitleView
                (View) bindings[1],               // divider
                (AppCompatTextView) bindings[8],  // dateView
                (RelativeLayout) bindings[5],     // leftPanel
                (AppCompatTextView) bindings[3],  // leftLabel
                (RelativeLayout) bindings[0],     // rightPanel
                (AppCompatTextView) bindings[4],  // rightLabel
                (LinearLayout) bindings[2]        // footerLayout
        );

        // rightPanel is the view taken from slot 0, so this clears its binding tag once it is
        // captured.
        this.rightPanel.setTag(null);

        setRootTag(root);
        // Comes last so the requested rebind sees every field set. It replaces the initial -1
        // flags with 0x1.
        invalidateAll();
    }
}
