/*
 * Binds a ConstraintLayout cell. mapBindings fills five slots: slot 0 is the root and slots 1 to 4
 * are the ids below. The constructor hands slots 4, 3, 1 and 2 to TextCellBaseBinding as firstText
 * through fourthText. With no variables, includes or observed fields, a rebind only clears the
 * dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextCellBinding extends TextCellBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        // Four ids take slots 1 to 4, and the root takes slot 0, which gives the 5 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderStatusImage, 1);
        sViewsWithIds.put(R.id.secondaryPriceView, 2);
        sViewsWithIds.put(R.id.primaryPriceView, 3);
        sViewsWithIds.put(R.id.comboTextView, 4);
    }

    private long mDirtyFlags = -1L;

    public TextCellBinding(@NonNull DataBindingComponent bindingComponent,
                           @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }
    private TextCellBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                            @NonNull Object[] bindings) {
        // For example, bindings[1], registered for R.id.orderStatusImage, becomes thirdText. Every
        // slot passed here must hold an AppCompatTextView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root.
        this.mRootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it.
            mDirtyFlags = 1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
