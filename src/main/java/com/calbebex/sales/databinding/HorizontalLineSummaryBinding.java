/*
 * Binds a summary layout whose root LinearLayout includes one view_horizontal_line layout and
 * holds seven id-tagged text views. Construction runs mapBindings once to fill a nine-slot array.
 * It hands slots 2 to 8 to TextRowsBinding, keeps slot 1 as the include's binding and slot 0 as
 * the root, then marks everything dirty. invalidateAll, hasPendingBindings and executeBindings
 * each cover both this binding and the include. The layout has no variables or observed fields, so
 * a rebind only refreshes the include.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HorizontalLineSummaryBinding extends TextRowsBinding {

    private final SingleViewBinding mSummaryInclude;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private final LinearLayout mRootLayout;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 the include, and 2 to 8 the ids below. The size must equal
        // the 9 passed to mapBindings. setIncludes(0, ...) places the include inside the view at
        // slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"view_horizontal_line"}
                , new int[]{ 1 }
                , new int[]{R.layout.view_horizontal_line});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalBillTrans, 2);
        sViewsWithIds.put(R.id.totalBillLabel, 3);
        sViewsWithIds.put(R.id.totalBillText, 4);
        sViewsWithIds.put(R.id.totalOrderTrans, 5);
        sViewsWithIds.put(R.id.totalOrderLabel, 6);
        sViewsWithIds.put(R.id.totalOrderText, 7);
        sViewsWithIds.put(R.id.totalSaleLabel, 8);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public HorizontalLineSummaryBinding(@NonNull DataBindingComponent bindingComponent,
                                        @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private HorizontalLineSummaryBinding(@NonNull DataBindingComponent bindingComponent,
                                         @NonNull View root, @NonNull Object[] bindings) {
        // Slots go in TextRowsBinding's parameter order, not by number. For example, bindings[8],
        // the view registered for R.id.totalSaleLabel, is the first view argument. If a slot's
        // view is not an AppCompatTextView, construction fails here with ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[5]);
        this.mSummaryInclude = (SingleViewBinding) bindings[1];
        // Registers the include as a child, so a rebind the include requests is routed through
        // this binding.
        setContainedBinding(this.mSummaryInclude);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root, leaving the tag free for other
        // use.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks this binding and the include dirty so their first binding pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under the instance lock, so an invalidateAll from
        // another thread cannot interleave with executeBindings resetting it.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        mSummaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include makes the whole layout report pending, even when this binding's own
        // flags are zero.
        if (mSummaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables. Any id is reported as set, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every field, so no field change ever schedules a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this same pass.
        executeBindingsOn(mSummaryInclude);
    }
}
