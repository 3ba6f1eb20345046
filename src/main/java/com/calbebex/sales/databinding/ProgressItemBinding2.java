/*
 * Binds a layout rooted in a RelativeLayout to the views ProgressItemBinding takes: a ProgressBar,
 * four ImageViews and a TextView. mapBindings puts the root in slot 0 and the six ID views in
 * slots 1–6. The private constructor casts them in the superclass's parameter order. No
 * expressions are bound, so mDirtyFlags alone records pending work.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ProgressItemBinding2 extends ProgressItemBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS;
    static {
        // Slot numbers must be unique and below 7; for example, progress_item_progress_bar goes to
        // slot 6, which is passed first.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.progress_item_text, 1);
        VIEWS.put(R.id.progress_item_fourth_image, 2);
        VIEWS.put(R.id.progress_item_second_image, 3);
        VIEWS.put(R.id.progress_item_first_image, 4);
        VIEWS.put(R.id.progress_item_third_image, 5);
        VIEWS.put(R.id.progress_item_progress_bar, 6);
    }
    private final RelativeLayout rootLayout;
    /**
     * -1 at first and 0x1 after invalidateAll; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ProgressItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six IDs in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS));
    }
    private ProgressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order is the progress bar, the first, second and third images (slots 4, 3, 5),
        // the text (slot 1) and the fourth image (slot 2). The four ImageView arguments differ
        // only by position.
        super(bindingComponent, root, 0
                , (ProgressBar) bindings[6]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
        );
        // The root is not in VIEWS; it comes from slot 0 and stays in this class.
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's mapping tag before tagging it with this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs once every field is set.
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
            // Set before requestRebind so the scheduled pass finds work pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
