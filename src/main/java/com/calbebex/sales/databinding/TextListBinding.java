/*
 * Binds a RelativeLayout root holding a RecyclerView and a TextView, mapped into three slots. The
 * root is kept in a private field, and the other two views go to AbstractTextListBinding. With no
 * variables, the dirty flag is set in the constructor and cleared by executeBindings without any
 * view being written.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class TextListBinding extends AbstractTextListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view_text_list, 1);
        sViewsWithIds.put(R.id.this_is_text_view, 2);
    }

    private long mDirtyFlags = -1L;
    /**
     * Holds slot 0, the RelativeLayout root.
     */
    private final RelativeLayout titleTextView;

    public TextListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludedViews, sViewsWithIds));
    }

    private TextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // this_is_text_view (slot 2) is passed as the TextView, and recycler_view_text_list (slot
        // 1) as the RecyclerView.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (RecyclerView) bindings[1]
        );
        this.titleTextView = (RelativeLayout) bindings[0];
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
