/*
 * Builds the sales list screen binding from a twenty-slot array and hands its views to
 * AbstractDetailBinding. mapBindings places a coordinator root and a frame layout in slots 0 and 1
 * and three included layouts in slots 2 to 4. It places fifteen id-matched views in slots 5 to 19:
 * six title and value text view pairs plus a top layout, a divider and a bottom layout. The
 * constructor keeps the two root layouts privately, registers the three nested bindings as
 * contained and invalidates everything. Later invalidation, pending checks and execution pass
 * through headerInclude, errorInclude and footerInclude.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

public class SalesListFragmentBinding extends AbstractDetailBinding
{
    // view ids
    private static final SparseIntArray viewIdMap;
    private static final IncludedLayouts includes;
    // view fields
    private final CoordinatorLayout coordinatorRoot;
    private final FrameLayout frameRoot;
    private long dirtyFlags;

    static {
        includes = new IncludedLayouts(20);
        viewIdMap = new SparseIntArray();
        // The toolbar include inside slot 0 lands in slot 2, and the sync and empty-view includes
        // inside slot 1 land in slots 3 and 4, so all included layouts sit before the id-matched
        // views.
        SalesListFragmentBinding.includes.setIncludes(0, new String[] { "toolbar" }, new int[] { 2 }, new int[] { ResourceIds.LayoutIds.toolbar });
        SalesListFragmentBinding.includes.setIncludes(1, new String[] { "layout_sync_now_view", "layout_empty_view" }, new int[] { 3, 4 }, new int[] { ResourceIds.LayoutIds.layout_sync_now_view, ResourceIds.LayoutIds.layout_empty_view });
        // Each title and value pair takes consecutive slots, title first, running from slots 6 and
        // 7 up to slots 16 and 17. The constructor relies on this numbering when it casts the
        // slots.
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListTopLayout, 5);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListFirstTitle, 6);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListFirstValue, 7);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListSecondTitle, 8);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListSecondValue, 9);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListThirdTitle, 10);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListThirdValue, 11);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListFourthTitle, 12);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListFourthValue, 13);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListFifthTitle, 14);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListFifthValue, 15);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListSixthTitle, 16);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListSixthValue, 17);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListDivider, 18);
        SalesListFragmentBinding.viewIdMap.put(ResourceIds.ViewIds.salesListBottomLayout, 19);
    }

    public SalesListFragmentBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, SalesListFragmentBinding.includes, SalesListFragmentBinding.viewIdMap));
    }

    private SalesListFragmentBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass parameter order, not slot order. Value text views come
        // before their titles, for example slot 7 before slot 6 and slot 11 before slot 10, and
        // the bottom layout in slot 19 comes before the second pair. Three is passed as
        // localFieldCount, and a slot holding a different view class throws ClassCastException
        // here.
        super(bindingComponent, view, 3, (AppBarBinding)array[2], (IconCaptionBinding)array[4], (TextView)array[7], (TextView)array[6], (TextView)array[11], (TextView)array[10], (LinearLayout)array[19], (TextView)array[9], (TextView)array[8], (LinearLayout)array[5], (ButtonBarBinding)array[3], (TextView)array[17], (TextView)array[16], (View)array[18], (TextView)array[13], (TextView)array[12], (TextView)array[15], (TextView)array[14]);
        this.dirtyFlags = -1L;
        // headerInclude, footerInclude and errorInclude are superclass fields. Registering them as
        // contained lets their rebind requests reach this binding.
        this.setContainedBinding(this.headerInclude);
        (this.coordinatorRoot = (CoordinatorLayout)array[0]).setTag(null);
        (this.frameRoot = (FrameLayout)array[1]).setTag(null);
        this.setContainedBinding(this.footerInclude);
        this.setContainedBinding(this.errorInclude);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.headerInclude);
        executeBindingsOn(this.errorInclude);
        executeBindingsOn(this.footerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.headerInclude.hasPendingBindings() || this.errorInclude.hasPendingBindings() || this.footerInclude.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 shifted left by the three local fields; only a nonzero flag counts as
            // pending.
            this.dirtyFlags = 8L;
        }
        this.headerInclude.invalidateAll();
        this.errorInclude.invalidateAll();
        this.footerInclude.invalidateAll();
        this.requestRebind();
    }
}
