/*
 * Maps the sales card's views into a nine-slot array and passes eight of them to SalesCardBinding,
 * keeping the root view from slot 0 in its own field. No variables are bound, so the rebind cycle
 * comes down to setting and clearing a dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnnecessaryLocalVariable")
public class SalesCardBindingImpl extends SalesCardBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 8 are filled by id. For example, salesCardRootLayout goes to slot 2 and
        // becomes the inherited rootLayout, while slot 0, the actual root, becomes rootLayout2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.salesCardLabelText, 1);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardRootLayout, 2);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardIconView, 3);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardSubtitleText, 4);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardContainer, 5);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardSaveButton, 6);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardValueView, 7);
        viewsWithIds.put(ResourceIds.ViewIds.salesCardTitleView, 8);
    }

    private long dirtyFlags = -1L;
    /**
     * The layout's root LinearLayout from slot 0; SalesCardBinding has no field for it, so this
     * subclass keeps it privately.
     */
    private final android.widget.LinearLayout rootLayout2;
    public SalesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    private SalesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout2 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset here, after mapping has found it.
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1L and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
