/*
 * Binds a card layout with eight mapped views: the RelativeLayout root in slot 0 and seven views
 * found by id in slots 1 to 7. The private constructor casts the slots and passes them to
 * AbstractSummaryDetailBinding in that class's parameter order, then marks the binding dirty.
 * executeBindings only clears the flag, so the binding itself writes nothing into the views.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailCardBinding extends AbstractSummaryDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.text_status, 2);
        sViewsWithIds.put(R.id.top_layout, 3);
        sViewsWithIds.put(R.id.text_amount_paid, 4);
        sViewsWithIds.put(R.id.text_amount_payable, 5);
        sViewsWithIds.put(R.id.error_layout, 6);
        sViewsWithIds.put(R.id.text_payable, 7);
    }

    private long mDirtyFlags = -1L;

    public DetailCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludedViews, sViewsWithIds));
    }

    private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, the view with id text_amount_paid becomes subtitleText, text_amount_payable
        // becomes titleText and error_layout becomes bodyLayout. text_payable becomes dividerView,
        // text_status footerText, top_layout headerLayout, the root topLayout, and text_date
        // valueText. Each cast throws ClassCastException if the inflated view has another type.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[1]
        );
        // topLayout holds slot 0, the root. Its tag, read by mapBindings, is cleared before
        // setRootTag records this binding on the root.
        this.topLayout.setTag(null);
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
