/*
 * Binds an inflated layout that has a ConstraintLayout root and five views found by id, and hands
 * those five views to the ButtonImageBinding constructor. The public constructor maps the view
 * tree into a six-slot array, and the private constructor casts each slot to its view type.
 * Construction ends by marking the binding dirty and requesting a rebind. executeBindings only
 * clears the dirty flag, so the binding pushes no values into the views, and hasPendingBindings
 * reports whether that flag is still set.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActionButtonsBinding extends ButtonImageBinding {

    /**
     * No layouts are included, so mapBindings only needs the id table below.
     */
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is kept for the root, so the
     * five ids fill slots 1 to 5 and the array has 6 slots.
     */
    private static final SparseIntArray viewIdsToIndex;

    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.actionRightIcon, 1);
        viewIdsToIndex.put(R.id.actionTitleText, 2);
        viewIdsToIndex.put(R.id.actionSubtitleText, 3);
        viewIdsToIndex.put(R.id.actionLeftIcon, 4);
        viewIdsToIndex.put(R.id.actionButton, 5);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    /**
     * Instantiates a new Action buttons binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }

    private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order (5, 4, 1, 2, 3), not slot order; a
        // ClassCastException follows if the layout changes any of these view types.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[5], (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // Every bit starts set; invalidateAll below then narrows the value to 1, the single flag
        // this binding uses.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapping used to locate the root, so the tag does not stay on the
        // view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so clearing the flag is the whole rebind.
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
        // Called after the lock is released and schedules executeBindings, which clears the flag
        // again.
        requestRebind();
    }
}
