/*
 * Binds a list layout whose root is a CoordinatorLayout and whose thirteen child views are found
 * by id, handing them to the parent fields. With no variables, the dirty flag is the only state.
 * Construction sets it through invalidateAll, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListCoordinatorBinding extends ListContentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 13 follow this id list, and slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ResourceIds.ViewIds.listTax, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.listEmail, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.listName, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.listSubtitle, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.listStatus, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.listFooter, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.listPhone, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.listDate, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.listTitle, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.listCount, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.listTotal, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.listItems, 12);
        sViewsWithIds.put(ResourceIds.ViewIds.listAddress, 13);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ListCoordinatorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListCoordinatorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the parent's parameters. For example, listTitle in slot 9 becomes
        // titleText, listItems in slot 12 becomes itemList, and listTax in slot 1 becomes taxText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root element's tag after it has been mapped into slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and requests the first rebind, which then clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True between invalidateAll and the next executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces, rather than ORs into, whatever flags were set.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
