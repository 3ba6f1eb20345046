/*
 * Binds the detail layout, whose LinearLayout root holds an included toolbar binding and twenty
 * id-mapped views. The include acts as a child binding: invalidateAll marks both dirty, and
 * hasPendingBindings reports true if either is dirty. executeBindings clears this binding's flag
 * and then runs the child's pending bindings. The layout has no variables of its own, so its own
 * rebind only clears the flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailToolbarBinding extends DetailContentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twenty-two slots in total: 0 for the root, 1 for the toolbar include, and 2 to
        // 21 for views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Inside the root (index 0), the include tagged "toolbar" goes to slot 1 and is inflated
        // from the toolbar layout. As a result, bindings[1] holds a binding object rather than a
        // view.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{ResourceIds.LayoutIds.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.detailScroll, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.detailSubtitle, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.detailTitle, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.detailTax, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.detailTotal, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.detailDivider, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.detailPrice, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.detailQuantity, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.detailAddress, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.detailCustomer, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.detailNote, 12);
        sViewsWithIds.put(ResourceIds.ViewIds.detailGrandTotal, 13);
        sViewsWithIds.put(ResourceIds.ViewIds.detailAmount, 14);
        sViewsWithIds.put(ResourceIds.ViewIds.detailDate, 15);
        sViewsWithIds.put(ResourceIds.ViewIds.detailEmail, 16);
        sViewsWithIds.put(ResourceIds.ViewIds.detailPhone, 17);
        sViewsWithIds.put(ResourceIds.ViewIds.detailStatus, 18);
        sViewsWithIds.put(ResourceIds.ViewIds.detailPayment, 19);
        sViewsWithIds.put(ResourceIds.ViewIds.detailShipping, 20);
        sViewsWithIds.put(ResourceIds.ViewIds.detailDiscount, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DetailToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DetailToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count. Slots are reordered to the parent's parameters:
        // detailTitle, put in slot 4, becomes titleText, and detailScroll in slot 2 becomes
        // scrollContainer.
        super(bindingComponent, root, 1
            , (AppBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the include to this binding as its containing binding.
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
        // Runs the include's pending bindings after this binding's own, which are empty.
        executeBindingsOn(this.toolbarInclude);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty include counts as pending even when this binding is clean.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2, the one listed in the flag mapping, and leaves 0x1 clear.
            mDirtyFlags = 2;
        }
        // The child is invalidated before the rebind request, so both are refreshed on the next
        // pass.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
