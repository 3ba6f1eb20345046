/*
 * Binds a CoordinatorLayout-rooted list screen that has fifteen text views, a divider and a
 * RecyclerView, and no variables. The public constructor has mapBindings fill an 18-slot array
 * from the view ids. The private constructor casts each slot into the SalesListBinding2 fields,
 * clears the root's tag and stores this binding on the root. The remaining overrides only track
 * whether a rebind is pending.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.R;

public class ListScreenBinding4 extends SalesListBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 through 17, and slot 0 holds the root, which is why mapBindings is given
    // a size of 18.
    sViewsWithIds.put(R.id.labelText, 1);
    sViewsWithIds.put(R.id.footerText, 2);
    sViewsWithIds.put(R.id.totalText, 3);
    sViewsWithIds.put(R.id.taxText, 4);
    sViewsWithIds.put(R.id.priceText, 5);
    sViewsWithIds.put(R.id.countText, 6);
    sViewsWithIds.put(R.id.emptyText, 7);
    sViewsWithIds.put(R.id.dateText, 8);
    sViewsWithIds.put(R.id.statusText, 9);
    sViewsWithIds.put(R.id.actionText, 10);
    sViewsWithIds.put(R.id.amountText, 11);
    sViewsWithIds.put(R.id.divider, 12);
    sViewsWithIds.put(R.id.subtitleText, 13);
    sViewsWithIds.put(R.id.titleText, 14);
    sViewsWithIds.put(R.id.itemList, 15);
    sViewsWithIds.put(R.id.headerText, 16);
    sViewsWithIds.put(R.id.noteText, 17);
  }

  private final CoordinatorLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ListScreenBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ListScreenBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not the slot order, so the field
    // each view lands in is decided by position here. Slot 12 is the only one passed as a plain
    // View, and slot 15 the only RecyclerView. Changing either view's class in the layout breaks
    // these casts during inflation.
    super(bindingComponent, root, 0, (TextView) bindings[8],
        (TextView) bindings[4],
        (TextView) bindings[3],
        (TextView) bindings[6],
        (TextView) bindings[5],
        (TextView) bindings[13],
        (View) bindings[12],
        (TextView) bindings[11],
        (TextView) bindings[10],
        (TextView) bindings[9],
        (TextView) bindings[17],
        (RecyclerView) bindings[15],
        (TextView) bindings[16],
        (TextView) bindings[14],
        (TextView) bindings[2],
        (TextView) bindings[1],
        (TextView) bindings[7]);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Reports any variable id as set while storing nothing, since the class keeps no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
