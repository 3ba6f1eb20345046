/*
 * Binds a layout rooted in a NestedScrollView to the sixteen views declared by BaseDetailBinding.
 * The public constructor has mapBindings walk the view tree into a 17-slot array. VIEWS places
 * each view found by ID into a slot from 1 to 16, and the private constructor casts every slot to
 * the type BaseDetailBinding expects. No expressions are bound, so the only state is mDirtyFlags.
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class DetailScreenBinding extends BaseDetailBinding{
    /**
     * Null because the layout includes no other bound layouts.
     */
    private static final IncludedLayouts INCLUDES = null;
    /**
     * Maps each view ID to its slot in the bindings array. Each index must be unique and below the
     * array size of 17; for example, detail_header_layout goes to slot 4, which is cast to
     * LinearLayout for headerLayout.
     */
    private static final SparseIntArray VIEWS;
    static {
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.detail_submit_button, 1);
        VIEWS.put(R.id.detail_shipping_text, 2);
        VIEWS.put(R.id.detail_tax_text, 3);
        VIEWS.put(R.id.detail_header_layout, 4);
        VIEWS.put(R.id.detail_total_text, 5);
        VIEWS.put(R.id.detail_quantity_text, 6);
        VIEWS.put(R.id.detail_discount_text, 7);
        VIEWS.put(R.id.detail_summary_text, 8);
        VIEWS.put(R.id.detail_image_container, 9);
        VIEWS.put(R.id.detail_summary_layout, 10);
        VIEWS.put(R.id.detail_history_list, 11);
        VIEWS.put(R.id.detail_secondary_text, 12);
        VIEWS.put(R.id.detail_price_text, 13);
        VIEWS.put(R.id.detail_price_layout, 14);
        VIEWS.put(R.id.detail_items_list, 15);
        VIEWS.put(R.id.detail_primary_text, 16);
    }
    /**
     * The root view from slot 0, which has no entry in VIEWS and so is kept here rather than in
     * the base class.
     */
    private final NestedScrollView scrollView;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until executeBindings
     * runs; invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public DetailScreenBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is slot 0 for the root plus the 16 ID slots listed in VIEWS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, INCLUDES, VIEWS));
    }
    private DetailScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing is observed. Each cast must match the view type in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (FrameLayout) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[12]
                , (RelativeLayout) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[10]
                , (AppCompatTextView) bindings[8]
                , (TextView) bindings[7]
                , (AppCompatButton) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[11]
        );
        scrollView = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to locate the root, freeing the view's tag.
        scrollView.setTag(null);
        // Tags the root with this binding so it can be retrieved from the view later.
        setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // With no bound expressions, executing only clears the flags; the lock pairs with the ones
        // in hasPendingBindings and invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, whether the initial -1 or the 0x1 set by invalidateAll, means a
            // rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the scheduled executeBindings finds work
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
