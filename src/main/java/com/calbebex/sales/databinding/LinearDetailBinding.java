/*
 * Binds a detail layout rooted at a LinearLayout. The layout holds an ImageView, a
 * HorizontalScrollView, two LinearLayouts, a RelativeLayout, a plain View and several TextViews,
 * all passed to DetailPanelBinding. Twelve ids map to slots 1 to 12, and slot 0 is the root, which
 * this class keeps. There are no included layouts or expressions, so the only state is a dirty
 * flag that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LinearDetailBinding extends DetailPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.ViewIds.DETAIL_ICON, 1);
        sViewsWithIds.put(ResourceIds.ViewIds.ROW_CONTAINER, 2);
        sViewsWithIds.put(ResourceIds.ViewIds.CHIP_SCROLL, 3);
        sViewsWithIds.put(ResourceIds.ViewIds.VALUE_TEXT, 4);
        sViewsWithIds.put(ResourceIds.ViewIds.SUBTITLE_TEXT, 5);
        sViewsWithIds.put(ResourceIds.ViewIds.FOOTER_LAYOUT, 6);
        sViewsWithIds.put(ResourceIds.ViewIds.FOOTER_LABEL, 7);
        sViewsWithIds.put(ResourceIds.ViewIds.DETAIL_TITLE_TEXT, 8);
        sViewsWithIds.put(ResourceIds.ViewIds.FOOTER_VALUE, 9);
        sViewsWithIds.put(ResourceIds.ViewIds.HEADER_LAYOUT, 10);
        sViewsWithIds.put(ResourceIds.ViewIds.NOTE_TEXT, 11);
        sViewsWithIds.put(ResourceIds.ViewIds.ROOT_VIEW, 12);
    }
    // views
    private final LinearLayout rootLayout;

    public LinearDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: one for the root plus one for each of the twelve ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LinearDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from superclass parameter order; for example slot 12, the plain View,
        // is the first argument, and slot 1, the ImageView, is the fifth.
        super(bindingComponent, root, 0
            , (View) bindings[12]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (HorizontalScrollView) bindings[3]
            , (TextView) bindings[11]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view kept here; its tag is cleared after mapBindings has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is 1 shifted left by the zero local fields passed to the superclass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
