/*
 * Binds a ConstraintLayout to the ScrollTextBinding fields: a title, a HorizontalScrollView with
 * its content text, and a trailing text. It has no includes and no bound expressions, so its
 * rebind methods only manage its own dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ScrollableTextBinding extends ScrollTextBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final ConstraintLayout root;

    static {
        // Without includes, the array is just the root plus four views: 5 slots.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(ResourceIds.ViewIds.scroll_text_title, 1);
        VIEW_IDS.put(ResourceIds.ViewIds.scroll_text_scroll_view, 2);
        VIEW_IDS.put(ResourceIds.ViewIds.scroll_text_content, 3);
        VIEW_IDS.put(ResourceIds.ViewIds.scroll_text_trailing_text, 4);
    }

    public ScrollableTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private ScrollableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes first and slot 1 last, so argument order, not slot order, picks the base
        // field for each view. Zero local fields are passed.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.HorizontalScrollView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Zero local fields, so the invalidate bit is 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind, since nothing else is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
