/*
 * Binds a FrameLayout row of four TextViews and an icon plus an included horizontal-line layout.
 * It passes the views to StatsRowBinding and keeps the include privately as horizontalLine. That
 * child is not a superclass field, so the constructor casts and stores it itself before
 * registering it as contained. executeBindings, hasPendingBindings and invalidateAll each cover
 * this binding's dirty flag and then horizontalLine.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StatsWithLineBinding extends StatsRowBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: slot 0 is the root, slot 1 is the horizontal-line include, and slots 2 to 6
        // are the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            0,
            new String[] {"view_horizontal_line"},
            new int[] {1},
            new int[] {ResourceIds.LayoutIds.VIEW_HORIZONTAL_LINE});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.FOURTH_TEXT, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.FIRST_TEXT, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.SECOND_TEXT, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.THIRD_TEXT, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.ICON_IMAGE, 6);
    }
    // views
    private final FrameLayout frameLayout;
    private final SingleViewBinding horizontalLine;

    public StatsWithLineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StatsWithLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers follow the id table and arguments follow the superclass order, so
        // fourthText comes from slot 2 but is passed fourth.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[6]
            );
        // horizontalLine must be assigned before setContainedBinding, or a null would be
        // registered.
        this.horizontalLine = (SingleViewBinding) bindings[1];
        setContainedBinding(horizontalLine);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(horizontalLine);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (horizontalLine.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is 0x1 to match the local field count 0, even though the row has an
            // included line; that binding keeps its own flags and is invalidated next.
            mDirtyFlags = 0x1L;
        }
        horizontalLine.invalidateAll();
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
