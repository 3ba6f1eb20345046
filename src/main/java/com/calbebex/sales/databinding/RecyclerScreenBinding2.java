/*
 * Binds a CoordinatorLayout-rooted layout with no includes. mapBindings fills nine slots, with
 * slot 0 the root and slots 1 to 8 the ids below. The constructor passes slots 1 to 8 to
 * ListHeaderBinding in that constructor's parameter order. The layout has no variables or observed
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScreenBinding2 extends ListHeaderBinding {

    /**
     * null because the layout includes no other layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must stay below the 9 passed to mapBindings, or mapping fails with an
        // out-of-bounds index. Adding an id means raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.descriptionView, 2);
        sViewsWithIds.put(R.id.availableCell, 3);
        sViewsWithIds.put(R.id.availableView, 4);
        sViewsWithIds.put(R.id.scheduledEnabledCell, 5);
        sViewsWithIds.put(R.id.scheduledView, 6);
        sViewsWithIds.put(R.id.scheduledCell, 7);
        sViewsWithIds.put(R.id.durationView, 8);
    }
    /**
     * -1 sets every bit, so the binding reports pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final CoordinatorLayout mRootLayout;

    public RecyclerScreenBinding2(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private RecyclerScreenBinding2(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root, @NonNull Object[] bindings) {
        // Argument order follows ListHeaderBinding's parameters, not slot numbers. For example,
        // bindings[6], registered for R.id.scheduledView, is cast to RecyclerView. That id must
        // belong to a RecyclerView in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (RecyclerView) bindings[6]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[7]);
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root, leaving it free for other use.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Schedules the first binding pass, which only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared. Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind: there are no expressions to evaluate and no
        // includes to forward to.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
