/*
 * Binds a list screen layout whose CoordinatorLayout root holds a RelativeLayout, and that
 * RelativeLayout includes an empty-view layout. Mapping fills ten slots, and the included layout
 * arrives as its own IconCaptionBinding. The parent registers that child and forwards every step
 * of the rebind cycle to it. Invalidating invalidates the child, executing runs the child's
 * pending bindings, and the pending check includes the child's state.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ListScreenBindingImpl extends ListScreenBinding3 {

    private static final IncludedLayouts includedLayouts;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Ten slots: 0 is the root CoordinatorLayout, 1 is the RelativeLayout that holds the
        // include, 2 is the included binding, and 3 to 9 are views found by id.
        includedLayouts = new IncludedLayouts(10);
        // The view in slot 1 contains one include of layout_empty_view, and its binding is stored
        // in slot 2.
        includedLayouts.setIncludes(1, new String[]{"layout_empty_view"}, new int[]{2}, new int[]{R.layout.layout_empty_view});
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.contentContainer, 3);
        viewIdsToIndex.put(R.id.titleView, 4);
        viewIdsToIndex.put(R.id.subTitleView, 5);
        viewIdsToIndex.put(R.id.progressBar, 6);
        viewIdsToIndex.put(R.id.listView, 7);
        viewIdsToIndex.put(R.id.appBar, 8);
        viewIdsToIndex.put(R.id.fab, 9);
    }

    private final RelativeLayout rootContainer;

    private long dirtyFlags;

    /**
     * Instantiates a new List binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ListScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsToIndex));
    }

    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[8], (ProgressBar) bindings[6], (LinearLayout) bindings[3], (IconCaptionBinding) bindings[2], (FloatingActionButton) bindings[9], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[7], (Toolbar) bindings[4], (TextView) bindings[5]);
        this.dirtyFlags = -1L;
        // Slot 1 has no id entry; it is reached because the include table names it as the
        // container.
        this.rootContainer = (RelativeLayout) bindings[1];
        this.rootContainer.setTag(null);
        // Registers emptyView as a child, so its rebind requests go through this binding.
        setContainedBinding(emptyView);
        // rootLayout is the slot 0 root kept by the superclass; its mapping tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // Runs the child's pending bindings after this binding's flag is cleared; this binding has
        // nothing of its own to set.
        ViewDataBinding.executeBindingsOn(emptyView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked after the lock is released, so a pending child counts even when this binding's
        // own flag is clear.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is 1L shifted by the local field count of 1 passed to the superclass.
            this.dirtyFlags = 2L;
        }
        // Invalidates the child as well, so a full rebind also reaches the included layout.
        emptyView.invalidateAll();
        requestRebind();
    }
}
