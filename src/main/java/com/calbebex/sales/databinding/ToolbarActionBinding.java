/*
 * Binds a RelativeLayout panel with two texts and a button to the ButtonPanelBinding fields, with
 * the toolbar layout included as a child binding. Construction maps a 5-slot array, casts it into
 * the base fields, links the toolbar and queues a rebind. Later rebinds clear this binding's flag
 * and forward to the toolbar.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarActionBinding extends ButtonPanelBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final RelativeLayout root;

    static {
        INCLUDES = new IncludedLayouts(5);
        // The root is at slot 0 and the toolbar binding at 1, then the three views keyed below at
        // 2 to 4.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{ResourceIds.LayoutIds.toolbar});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.ViewIds.button_panel_primary_text, 2);
        VIEW_IDS.put(ResourceIds.ViewIds.button_panel_secondary_text, 3);
        VIEW_IDS.put(ResourceIds.ViewIds.button_panel_button, 4);
    }

    public ToolbarActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private ToolbarActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button in slot 4 is passed first and the toolbar binding in slot 1 last.
        super(bindingComponent, root, 1, (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (AppBarBinding) bindings[1]
            );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setContainedBinding(toolbarBinding);

        setRootTag(root);
        // Replaces the all-ones initial dirty flag with the invalidate bit and queues the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One local field, so the invalidate bit is 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Toolbar pending work keeps this binding pending too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
