/*
 * Binds a timeline item of five slots: the RelativeLayout root at 0, an included line layout at 1
 * kept privately as topDivider, and a RoundTimelineView and two text views found by id at 2 to 4.
 * TimelineItemBinding receives the four views, while the included binding stays here and is
 * invalidated, checked and executed together with this binding's own dirtyFlags.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbebex.sales.utils.timeline.RoundTimelineView;

public class TimelineBinding extends TimelineItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewIdMap;
    /**
     * Private, so callers cannot reach the included line; only this class drives its rebinds.
     */
    private final SingleViewBinding topDivider;
    private long dirtyFlags = -1;

    public TimelineBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    static {
        String[] includedLayoutsId = new String[]{"view_horizontal_line"};
        int[] indexesId = new int[]{1};
        int[] layoutId = new int[]{R.layout.view_horizontal_line};
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include hangs off the root at index 0 and fills slot 1.
        includes.setIncludes(0, includedLayoutsId, indexesId, layoutId);

        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.ivTimeLineMarker, 2);
        viewIdMap.put(R.id.tvGroupCombition, 3);
        viewIdMap.put(R.id.tvContent, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(topDivider);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (topDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        topDivider.invalidateAll();
        requestRebind();
    }

    private TimelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvContent from slot 4 is passed first, then tvGroupCombition from slot 3, matching
        // TimelineItemBinding's parameter order.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (RoundTimelineView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]);

        // Assigned after super returns, since a field of this class cannot be set before the
        // superclass constructor runs.
        this.topDivider = (SingleViewBinding) bindings[1];
        setContainedBinding(this.topDivider);
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
