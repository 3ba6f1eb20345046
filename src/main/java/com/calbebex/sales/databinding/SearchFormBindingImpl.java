/*
 * Binds a search form layout with a LinearLayout root and five views found by id: a label, a
 * searchable spinner, a text input, a hint and a plain spinner. The layout is mapped into six
 * slots, and the private constructor casts them into the SearchFormBinding fields, keeping the
 * root privately. A single dirty bit is set at construction and cleared by executeBindings, which
 * sets no view values.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinner;

/**
 * The type Search form binding.
 */
public class SearchFormBindingImpl extends SearchFormBinding {

    /**
     * No layouts are included, so mapping relies only on the id table.
     */
    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Five ids take slots 1 to 5 and the root takes slot 0, so the array has 6 slots.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.searchFormSpinner, 1);
        viewIdsToIndex.put(R.id.searchFormHint, 2);
        viewIdsToIndex.put(R.id.searchFormInput, 3);
        viewIdsToIndex.put(R.id.searchFormLabel, 4);
        viewIdsToIndex.put(R.id.searchFormSearchableSpinner, 5);
    }

    /**
     * The root is held here because the superclass has no field for it.
     */
    private final LinearLayout rootLayout;

    private long dirtyFlags;

    /**
     * Instantiates a new Search form binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public SearchFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The slot count of 6 must cover the highest index in the id table plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsToIndex));
    }

    private SearchFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in superclass parameter order, 4, 5, 3, 2, 1, so labelView comes from slot 4
        // and spinner from slot 1.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (SearchableSpinner) bindings[5], (TextInputEditText) bindings[3], (TextView) bindings[2], (AppCompatSpinner) bindings[1]);
        // Every bit starts set; invalidateAll narrows this to 1.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's mapping tag after the slots are read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // Schedules executeBindings outside the lock.
        requestRebind();
    }

}
