/*
 * Connects the sales list layout to AbstractSalesListBinding2. The public constructor has
 * mapBindings walk the view tree into a 19-slot array, and the private one casts each slot to its
 * field and registers the six included layouts as contained bindings. No values are bound to this
 * layout's own views: executeBindings, hasPendingBindings and invalidateAll only manage one dirty
 * flag and forward to the included bindings. Construction ends with invalidateAll, so the first
 * rebind is requested at once.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SalesListBinding3 extends AbstractSalesListBinding2 {
  /**
   * Tells mapBindings which included layout fills which slot: the include under slot 0 goes to
   * slot 8, the one under slot 1 to slot 3, and the four under slot 2 to slots 4 to 7.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps plain view ids to slots 9 to 18; slots 0 to 2 come from views that carry binding tags,
   * which the private constructor clears.
   */
  private static final SparseIntArray sViewsWithIds;

  // Included layouts per parent index, and view ids mapped to their binding slots
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"layout_empty_view"}, new int[] {8}, new int[] {ResourceIds.LayoutIds.layoutEmptyView});
    sIncludes.setIncludes(1, new String[] {"toolbar"}, new int[] {3}, new int[] {ResourceIds.LayoutIds.layoutToolbar});
    sIncludes.setIncludes(2, new String[] {"layout_filter_from_to_date_view", "layout_filter_price_view", "layout_filter_sales_type_view", "layout_filter_expected_closing_date_view"}, new int[] {4, 5, 6, 7}, new int[] {
        ResourceIds.LayoutIds.layoutFilterFromToDate, ResourceIds.LayoutIds.layoutFilterPrice,
        ResourceIds.LayoutIds.layoutFilterSalesType, ResourceIds.LayoutIds.layoutFilterExpectedClosingDate});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ResourceIds.ViewIds.listContainer, 9);
    sViewsWithIds.put(ResourceIds.ViewIds.recyclerView, 10);
    sViewsWithIds.put(ResourceIds.ViewIds.bottomLayout, 11);
    sViewsWithIds.put(ResourceIds.ViewIds.searchView, 12);
    sViewsWithIds.put(ResourceIds.ViewIds.detailsRecyclerView, 13);
    sViewsWithIds.put(ResourceIds.ViewIds.titleView, 14);
    sViewsWithIds.put(ResourceIds.ViewIds.footerLayout, 15);
    sViewsWithIds.put(ResourceIds.ViewIds.secondaryButton, 16);
    sViewsWithIds.put(ResourceIds.ViewIds.primaryButton, 17);
    sViewsWithIds.put(ResourceIds.ViewIds.progressBar, 18);
  }

  /**
   * Starts at -1 (all bits set), so a new binding counts as pending before any bind has run; it is
   * read and written only under this object's lock.
   */
  private long mDirtyFlags = -1L;

  private final FrameLayout emptyViewRoot;

  public SalesListBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0;
    }
    // Only the six included bindings are run, in this order.
    executeBindingsOn(toolbar);
    executeBindingsOn(fromToDateFilter);
    executeBindingsOn(priceFilter);
    executeBindingsOn(salesTypeFilter);
    executeBindingsOn(expectedClosingDateFilter);
    executeBindingsOn(emptyView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The included bindings are checked after the binding's own flag, outside the lock, and the
    // check stops at the first one that reports pending work.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (fromToDateFilter.hasPendingBindings()) {
      return true;
    }
    if (priceFilter.hasPendingBindings()) {
      return true;
    }
    if (salesTypeFilter.hasPendingBindings()) {
      return true;
    }
    if (expectedClosingDateFilter.hasPendingBindings()) {
      return true;
    }
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks this binding dirty, then invalidates each included binding before requestRebind
        // schedules the next executeBindings.
        mDirtyFlags = 0x40L;
    }
    toolbar.invalidateAll();
    fromToDateFilter.invalidateAll();
    priceFilter.invalidateAll();
    salesTypeFilter.invalidateAll();
    expectedClosingDateFilter.invalidateAll();
    emptyView.invalidateAll();
    requestRebind();
  }

  private SalesListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers here must match sIncludes, sViewsWithIds and the view tags; for example, slot 3
    // is the toolbar include and slot 17 is the primary button id. A mismatch throws
    // ClassCastException or binds the wrong view.
    super(bindingComponent, root, 6
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.Button) bindings[17]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.Button) bindings[16]
        , (android.widget.LinearLayout) bindings[2]
        , (com.calbebex.sales.databinding.InputFormBinding) bindings[7]
        , (android.widget.TextView) bindings[14]
        , (com.calbebex.sales.databinding.IconCaptionBinding) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (com.calbebex.sales.databinding.LoginFormBinding2) bindings[4]
        , (com.calbebex.sales.databinding.FormButtonsBinding) bindings[5]
        , (android.widget.ProgressBar) bindings[18]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.calbebex.sales.databinding.AbstractRadioGroupBinding) bindings[6]
        , (androidx.appcompat.widget.SearchView) bindings[12]
        , (com.calbebex.sales.databinding.AppBarBinding) bindings[3]
        );
    // Clears the tags these views carried so that mapBindings could find them.
    this.topRelativeLayout.setTag(null);
    this.contentLayout.setTag(null);
    // Registering the contained bindings has to come after super, which assigns these fields.
    setContainedBinding(this.expectedClosingDateFilter);
    setContainedBinding(this.emptyView);
    setContainedBinding(this.fromToDateFilter);
    setContainedBinding(this.priceFilter);
    setContainedBinding(this.salesTypeFilter);
    setContainedBinding(this.toolbar);
    this.emptyViewRoot = (android.widget.FrameLayout) bindings[0];
    this.emptyViewRoot.setTag(null);
    setRootTag(root);
    // Runs last because it calls invalidateAll on every included binding field, and all of those
    // are assigned by this point.
    invalidateAll();
  }
}
