/*
 * Binds a layout whose CoordinatorLayout root holds two included layouts, a toolbar and a form
 * content, plus a floating action button. The public constructor resolves the views through
 * mapBindings using the static include and id tables. The private constructor hands the pieces to
 * FabIncludeBinding and wires in the two child bindings. Later binding work only propagates:
 * executeBindings, hasPendingBindings and invalidateAll handle this binding's dirty flag and then
 * pass the same call to toolbar and content.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ContactAddBinding extends FabIncludeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: slot 0 is the root, slots 1 and 2 are the included toolbar and content
        // bindings, and slot 3 is the view listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar", "content_acc_contact_add_update"},
            new int[] {1, 2},
            new int[] {ResourceIds.LayoutIds.TOOLBAR, ResourceIds.LayoutIds.CONTENT_ACC_CONTACT_ADD_UPDATE});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.FAB, 3);
    }
    // views
    private final CoordinatorLayout coordinator;

    public ContactAddBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContactAddBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (FloatingActionButton) bindings[3]
            , (BaseFormBinding2) bindings[2]
            , (AppBarBinding) bindings[1]
            );
        // content and toolbar are only set once the superclass constructor returns, so they can be
        // registered as contained bindings only here, after super.
        setContainedBinding(content);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        setContainedBinding(toolbar);
        setRootTag(root);
        // Ending the constructor with invalidateAll means a new binding, and both of its children,
        // start with a pending rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's flag is read under the lock, and the children are asked after the lock is
        // released; the first child with pending work returns true early.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is 1 shifted left by the local field count 2 given to the superclass; any
            // nonzero value makes hasPendingBindings return true until executeBindings resets it.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        content.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
