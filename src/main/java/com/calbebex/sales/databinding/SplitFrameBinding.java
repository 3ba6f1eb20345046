/*
 * Binds a LinearLayout root with an included toolbar layout and a FrameLayout to
 * FrameContentBinding. No variables are bound. executeBindings, hasPendingBindings and
 * invalidateAll each forward to toolbarInclude as well as handling this binding's own flag. The
 * constructor registers the include before the first invalidateAll.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SplitFrameBinding extends FrameContentBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the toolbar include at 1 (placed inside the root) and
        // frame_container at 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {1}
            , new int[] {ResourceIds.LayoutIds.toolbar});
        sIncludes = includes;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.frame_container, 2);
        sViewsWithIds = viewsWithIds;
    }

    private long mDirtyFlags = -1;

    public SplitFrameBinding(@NonNull
    final androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind keeps the whole binding pending.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The local field count of 1 takes bit 0, so invalidate-all uses bit 1, which is
                // 0x2.
                mDirtyFlags = 0x2L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    private SplitFrameBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 2 is cast to FrameLayout, slot 0 (the root) to LinearLayout and slot 1 to
        // AppBarBinding, in the order the superclass constructor takes them.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.calbebex.sales.databinding.AppBarBinding) bindings[1]
            );
        // No separate root field is kept here. The tag clearing goes through contentContainer
        // before setRootTag stores this binding on the root.
        this.contentContainer.setTag(null);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        invalidateAll();
    }

}
