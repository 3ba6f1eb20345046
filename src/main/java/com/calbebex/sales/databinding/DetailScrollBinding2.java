/*
 * Concrete binding for a detail screen's scrolling body. mapBindings fills sixteen slots, the root
 * at 0 and fifteen ids at 1 to 15, and the constructor passes those fifteen to DetailScrollBinding
 * in that class's parameter order. The RelativeLayout root stays private. Nothing is bound from
 * data, so executeBindings, hasPendingBindings and invalidateAll only manage dirtyFlags.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailScrollBinding2 extends DetailScrollBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Each entry fixes the slot a view lands in; the constructor reads bindings[n] by these same
    // numbers, so renumbering one side alone hands the wrong view to a cast.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.taxLevel3ValueText, 1);
    VIEW_IDS.put(R.id.creditLabelText, 2);
    VIEW_IDS.put(R.id.auxillary1LabelText, 3);
    VIEW_IDS.put(R.id.taxLevel3LabelText, 4);
    VIEW_IDS.put(R.id.taxLevel2LabelText, 5);
    VIEW_IDS.put(R.id.cashierValueText, 6);
    VIEW_IDS.put(R.id.salesPersonValueText, 7);
    VIEW_IDS.put(R.id.discountValueText, 8);
    VIEW_IDS.put(R.id.warehouseValueText, 9);
    VIEW_IDS.put(R.id.warehouseLabelText, 10);
    VIEW_IDS.put(R.id.expiryLabelText, 11);
    VIEW_IDS.put(R.id.costCenterLabelText, 12);
    VIEW_IDS.put(R.id.billNumberValueText, 13);
    VIEW_IDS.put(R.id.auxillary1ValueText, 14);
    VIEW_IDS.put(R.id.viewAttachment, 15);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  private long dirtyFlags = -1;

  public DetailScrollBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings allocates exactly this many slots: 1 root plus 15 ids equals 16; a smaller count
    // would make index 15 out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // With zero local fields passed to super, 1 (1 << 0) is the full-rebind bit.
        dirtyFlags = 1;
    }
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private DetailScrollBinding2(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Casts are unchecked until run time; a view whose class does not match its cast throws
      // ClassCastException while the binding is being built.
      super(bindingComponent, root, 0
          , (TextView) bindings[3]
          , (TextView) bindings[2]
          , (TextView) bindings[7]
          , (TextView) bindings[6]
          , (LinearLayout) bindings[15]
          , (TextView) bindings[5]
          , (TextView) bindings[4]
          , (NestedScrollView) bindings[1]
          , (TextView) bindings[13]
          , (TextView) bindings[12]
          , (View) bindings[14]
          , (TextView) bindings[9]
          , (TextView) bindings[8]
          , (TextView) bindings[11]
          , (TextView) bindings[10]
          );
    // Slot 0 is not passed to the superclass, so this class keeps it to clear its tag.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
