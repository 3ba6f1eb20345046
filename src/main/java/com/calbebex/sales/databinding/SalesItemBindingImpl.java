/*
 * Maps an item card's views into a nine-slot array and passes all nine, including the root at slot
 * 0, to ItemCardBinding. Every slot goes to the superclass, so no extra view field is kept here.
 * The binding cycle only sets and clears a dirty flag, because no variables or observable fields
 * are bound.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnnecessaryLocalVariable")
public class SalesItemBindingImpl extends ItemCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 8 come from the itemCard ids. Slot 1 is the marker, which the constructor
        // casts to a plain View, and slot 0 is left for the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.itemCardMarkerView, 1);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardBodyLayout, 2);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardHeaderText, 3);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardCaptionText, 4);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardSideLayout, 5);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardPrimaryText, 6);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardSecondaryText, 7);
        viewsWithIds.put(ResourceIds.ViewIds.itemCardFooterText, 8);
    }

    private long dirtyFlags = -1L;
    public SalesItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 and the eight mapped ids at 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private SalesItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows ItemCardBinding's constructor, not slot order: slot 6 comes
        // first, and the root RelativeLayout from slot 0 is seventh.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        // cardLayout is an ItemCardBinding field; its tag is cleared after mapping.
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
