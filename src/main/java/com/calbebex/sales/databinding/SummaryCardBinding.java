/*
 * Binds a card layout of nine views and passes them to DetailCardsBinding in that class's
 * parameter order: a RelativeLayout root in slot 0 and eight views found by id. The constructor
 * ends by marking the binding dirty. executeBindings only resets the flag, and hasPendingBindings
 * reports whether it is set.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SummaryCardBinding extends DetailCardsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_adjustment, 1);
        sViewsWithIds.put(R.id.card_deductions, 2);
        sViewsWithIds.put(R.id.option_four, 3);
        sViewsWithIds.put(R.id.option_one, 4);
        sViewsWithIds.put(R.id.option_three, 5);
        sViewsWithIds.put(R.id.option_two, 6);
        sViewsWithIds.put(R.id.summary_layout, 7);
        sViewsWithIds.put(R.id.text_view_option_cart, 8);
    }

    private long mDirtyFlags = -1L;

    public SummaryCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludedViews, sViewsWithIds));
    }

    private SummaryCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow this order of ids: text_view_option_cart, card_deductions,
        // card_adjustment, option_two, option_one, option_three, option_four, the root, then
        // summary_layout. Each cast fixes the expected type of its view and throws
        // ClassCastException on a mismatch.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[6]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[7]
        );
        // Clears the tag of the view DetailCardsBinding stored in cardTwo.
        this.cardTwo.setTag(null);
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
