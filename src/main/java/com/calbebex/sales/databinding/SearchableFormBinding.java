/*
 * Binds a ConstraintLayout form made of searchable spinners, text labels, an image, a spinner and
 * a text input. mapBindings fills eighteen slots: slot 0 is the root and slots 1 to 17 are the
 * seventeen ids below. The constructor casts each slot to the type SearchSpinnerFormBinding's
 * constructor expects and passes them in its parameter order. No variables, includes or observed
 * fields exist, so rebinding only clears a dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

public class SearchableFormBinding extends SearchSpinnerFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen ids take slots 1 to 17, and the root takes slot 0, which gives the 18 passed
        // to mapBindings. A new id needs the next slot and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinateText, 1);
        sViewsWithIds.put(R.id.latInput, 2);
        sViewsWithIds.put(R.id.latButton, 3);
        sViewsWithIds.put(R.id.lngInput, 4);
        sViewsWithIds.put(R.id.lngLabel, 5);
        sViewsWithIds.put(R.id.lngError, 6);
        sViewsWithIds.put(R.id.lngButton, 7);
        sViewsWithIds.put(R.id.latError, 8);
        sViewsWithIds.put(R.id.latLabel, 9);
        sViewsWithIds.put(R.id.latNError, 10);
        sViewsWithIds.put(R.id.latNButton, 11);
        sViewsWithIds.put(R.id.lngNInput, 12);
        sViewsWithIds.put(R.id.lngNLabel, 13);
        sViewsWithIds.put(R.id.lngNButton, 14);
        sViewsWithIds.put(R.id.vatNSpinner, 15);
        sViewsWithIds.put(R.id.phoneLabel, 16);
        sViewsWithIds.put(R.id.phoneError, 17);
    }
    /**
     * -1 sets every bit, so the binding reports pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mRootLayout;

    public SearchableFormBinding(@NonNull DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    private SearchableFormBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow SearchSpinnerFormBinding's parameter order, so slot numbers jump
        // around. The first view argument is bindings[13], registered for R.id.lngNLabel and cast
        // to SearchableSpinner. bindings[3], R.id.latButton, becomes an AppCompatImageView.
        // bindings[2] and bindings[1], latInput and coordinateText, come last as TextInputEditText
        // and TextInputLayout. Any view whose class differs from its cast makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (SearchableSpinner) bindings[13]
                , (AppCompatTextView) bindings[12]
                , (AppCompatImageView) bindings[3]
                , (SearchableSpinner) bindings[9]
                , (AppCompatTextView) bindings[8]
                , (SearchableSpinner) bindings[7]
                , (AppCompatTextView) bindings[6]
                , (SearchableSpinner) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (SearchableSpinner) bindings[15]
                , (AppCompatTextView) bindings[14]
                , (SearchableSpinner) bindings[11]
                , (AppCompatTextView) bindings[10]
                , (AppCompatSpinner) bindings[17]
                , (AppCompatTextView) bindings[16]
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]);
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
        // No variables exist. Any id is reported as set, and nothing is stored.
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
        // Clearing the flag is all a rebind does, because there is nothing to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
