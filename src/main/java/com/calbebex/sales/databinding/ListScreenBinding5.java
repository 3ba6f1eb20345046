/*
 * Binds a CoordinatorLayout list screen to ToolbarListBinding: a toolbar, six text views, two
 * LinearLayouts and a RecyclerView, with no variables bound. The static table gives each of the
 * ten ids a slot after the root, and mapBindings fills an eleven-slot array from the root view.
 * The private constructor casts the slots into the superclass parameters, clears the root's tag,
 * stores the binding on the root and marks it dirty. Later passes of executeBindings only clear
 * that flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public class ListScreenBinding5 extends ToolbarListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Slot numbers must stay below 11, the count passed to mapBindings, because slot 0 is the
        // root.
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_toolbar, 1);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_toolbar_text, 2);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_upper_text, 3);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_middle_text, 4);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_lower_text, 5);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_container, 6);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_inner_container, 7);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_recycler, 8);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_footer_text, 9);
        viewsWithIds.put(ResourceIds.ViewIds.list_screen_bottom_text, 10);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    @NonNull
    private final CoordinatorLayout mboundView0;

    private long mDirtyFlags = -1;

    public ListScreenBinding5(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the invalidate-all flag because the local field count is 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    private ListScreenBinding5(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Casts follow the superclass parameter order rather than slot order, and five of them are
        // plain TextView. Swapping two text slots therefore compiles but points a field at the
        // wrong view. For example, the upper text (slot 3) is passed third, after the middle text
        // (slot 4).
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // The root has no superclass field, so it is held here only to clear its tag before
        // setRootTag.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
