/*
 * Finds the four views of the pair-text layout with mapBindings and passes them to
 * PairTextBinding. The binding has no variables, so its rebind cycle only sets and clears a dirty
 * flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnnecessaryLocalVariable")
public class PairTextBindingImpl extends PairTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slot table: the icon goes to 1, the value to 2 and the title to 3; slot 0 is the root
        // LinearLayout, which the constructor passes as rootLayout.
        viewsWithIds.put(ResourceIds.ViewIds.pairTextIconView, 1);
        viewsWithIds.put(ResourceIds.ViewIds.pairTextValueText, 2);
        viewsWithIds.put(ResourceIds.ViewIds.pairTextTitleText, 3);
    }

    private long dirtyFlags = -1L;
    public PairTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // An array size of 4 covers slots 0 to 3, and the title at 3 is the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private PairTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked. The casts follow the
        // superclass parameter order rather than slot order, so the title comes from slot 3 and
        // the value from slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag once mapping has located it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first binding pass, which only clears the flag, is
        // scheduled.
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
