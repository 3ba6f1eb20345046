/*
 * Builds a CheckableItemBinding from an inflated view tree. The public constructor has mapBindings
 * collect five views into slots, and the private constructor casts each slot to its field type. No
 * variables are bound, so executeBindings only clears the dirty flags. invalidateAll marks the
 * binding dirty and requests a rebind, and hasPendingBindings reports whether that pass is still
 * due.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckableItemBindingImpl extends CheckableItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from view ids. No id claims slot 0, so mapBindings fills it through
        // the container's binding tag.
        viewsWithIds.put(ResourceIds.ViewIds.checkable_hint_view, 1);
        viewsWithIds.put(ResourceIds.ViewIds.checkable_label_view, 2);
        viewsWithIds.put(ResourceIds.ViewIds.checkable_check_box, 3);
        viewsWithIds.put(ResourceIds.ViewIds.checkable_divider_view, 4);
    }

    /**
     * Every bit is set at start, so hasPendingBindings() is true until the first pass clears it.
     */
    private long dirtyFlags = -1L;



    public CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers slot 0 plus the four id slots, so bindings is indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // The instance lock guards dirtyFlags, so a rebind on one thread and a hasPendingBindings
        // call on another see a consistent value.
        synchronized (this) {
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

    // private constructor
    private CheckableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatCheckBox) bindings[3],    // checkbox
                (AppCompatTextView) bindings[2],    // label text
                (View) bindings[4],                 // divider
                (AppCompatTextView) bindings[1],    // hint text
                (RelativeLayout) bindings[0]        // container
        );

        // Clears the binding tag that mapBindings used to find slot 0, once the view has been
        // captured.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
