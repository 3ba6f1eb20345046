/*
 * Binds a layout rooted in a FrameLayout to the six views of BaseProgressBinding. mapBindings puts
 * the root in slot 0 and the six ID views in slots 1–6. The private constructor casts them in
 * BaseProgressBinding's parameter order. With no bound expressions, mDirtyFlags alone tracks
 * pending work: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public class ProgressStateBinding extends BaseProgressBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Slot numbers must be unique and below 7; for example, progress_state_subtitle_text goes to
     * slot 5, which becomes subtitleText.
     */
    private static final SparseIntArray VIEWS;
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.progress_state_root_layout, 1);
        VIEWS.put(R.id.progress_state_progress_bar, 2);
        VIEWS.put(R.id.progress_state_title_text, 3);
        VIEWS.put(R.id.progress_state_content_layout, 4);
        VIEWS.put(R.id.progress_state_subtitle_text, 5);
        VIEWS.put(R.id.progress_state_action_button, 6);
    }
    /**
     * The outer root from slot 0. It differs from the RelativeLayout rootLayout in slot 1 that the
     * base class holds.
     */
    private final FrameLayout frameLayout;
    /**
     * -1 at first and 0x1 after invalidateAll; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public ProgressStateBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six IDs in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS));
    }
    private ProgressStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields. Slots 3 and 5 are both TextView, so only this order separates titleText
        // from subtitleText.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ProgressBar) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (Button) bindings[6]
                , (LinearLayout) bindings[4]
        );
        frameLayout = (FrameLayout) bindings[0];
        // Clears the root's mapping tag before tagging it with this binding.
        frameLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind only resets the flags.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
