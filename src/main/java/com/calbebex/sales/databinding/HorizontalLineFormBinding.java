/*
 * Binds a LinearLayout summary row to the SummaryRowBinding fields, with one included
 * horizontal-line layout handled as a child binding. The public constructor maps a 10-slot array
 * from the root, and the private one casts the slots into the base fields. It then links and
 * invalidates the child. Rebinds only clear this binding's flag and forward to summaryBinding.
 * hasPendingBindings checks summaryBinding besides its own flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorizontalLineFormBinding extends SummaryRowBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0 is the root, slot 1 the included "view_horizontal_line" binding, and slots 2 to 9
        // the eight summary-row views listed below.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(0,
            new String[] {"view_horizontal_line"},
            new int[] {1},
            new int[] {ResourceIds.LayoutIds.view_horizontal_line});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_image, 2);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_header_layout, 3);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_header_text, 4);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_value_text, 5);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_details_layout, 6);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_details_first_text, 7);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_details_second_text, 8);
        VIEW_IDS.put(ResourceIds.ViewIds.summary_row_footer_text, 9);
    }
    // views
    private final LinearLayout root;

    public HorizontalLineFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }
    private HorizontalLineFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is passed first and slot 1, cast to SingleViewBinding, third; argument position
        // picks the base field for each.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (SingleViewBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        // Links summaryBinding as contained, so it is rebound as part of this binding.
        setContainedBinding(summaryBinding);

        setRootTag(root);
        // Replaces the all-ones dirty flag set by the field initializer with the single invalidate
        // bit and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field, so the invalidate bit is 0x2.
                mDirtyFlags = 0x2L;
        }
        summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The child rebinds only after this binding's flag has been cleared under the lock.
        ViewDataBinding.executeBindingsOn(summaryBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
