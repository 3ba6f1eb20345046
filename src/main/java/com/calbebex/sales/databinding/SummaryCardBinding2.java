/*
 * Binds a LinearLayout-rooted summary card that includes a horizontal-line layout. The static
 * block puts the include's binding at slot 1 and seven text views at slots 2 to 8, and mapBindings
 * fills a nine-slot array. The private constructor hands the text views and the root to
 * SalesSummaryBinding3, keeps the included binding in a private field and registers it as a
 * contained child. Invalidation, pending checks and execution are forwarded to that child.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbebex.sales.R;

public class SummaryCardBinding2 extends SalesSummaryBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include on the root takes slot 1, so the text-view ids start at slot 2 and the highest
    // index, 8, gives a size of 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
      new String[] {"view_horizontal_line"},
      new int[] {1},
      new int[] {R.layout.view_horizontal_line});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.summaryTitleText, 2);
    sViewsWithIds.put(R.id.summarySubtitleText, 3);
    sViewsWithIds.put(R.id.summaryDateText, 4);
    sViewsWithIds.put(R.id.summaryStatusText, 5);
    sViewsWithIds.put(R.id.summaryAmountText, 6);
    sViewsWithIds.put(R.id.balanceText, 7);
    sViewsWithIds.put(R.id.summaryNoteText, 8);
  }

  /**
   * Kept private because the base class has no field for the included line, yet it is still
   * invalidated, checked and executed together with this binding.
   */
  private final SingleViewBinding mboundView1;

  private long mDirtyFlags = -1L;

  public SummaryCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SummaryCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root LinearLayout, is passed as detailsLayout. The text slots reach the base
    // fields by parameter position; for example, slot 8 goes to amountText and slot 5 to noteText.
    super(bindingComponent, root, 0, (TextView) bindings[8],
        (TextView) bindings[7],
        (TextView) bindings[4],
        (TextView) bindings[3],
        (TextView) bindings[2],
        (LinearLayout) bindings[0],
        (TextView) bindings[6],
        (TextView) bindings[5]);
    this.mboundView1 = (SingleViewBinding) bindings[1];
    // Makes the included binding defer its rebinds to this binding, so it is refreshed through
    // executeBindingsOn.
    setContainedBinding(this.mboundView1);
    // The root's tag is cleared through detailsLayout, because that field holds the root view.
    this.detailsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Invalidates the included line too, so the next rebind covers both bindings.
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when only the included line is dirty.
    if (mboundView1.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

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
    // Runs the included line's pending bindings as part of this pass.
    executeBindingsOn(mboundView1);
  }
}
