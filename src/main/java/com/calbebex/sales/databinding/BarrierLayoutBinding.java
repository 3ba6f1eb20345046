/*
 * Binds a ConstraintLayout-rooted card that has no variables or observable fields. The public
 * constructor maps the inflated hierarchy into a five-slot array, and the private one casts the
 * slots into the base-class fields and tags the root. The dirty-flag methods only track whether a
 * rebind is pending, and executeBindings clears the flag without writing anything to the views.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calbebex.sales.R;

public class BarrierLayoutBinding extends BarrierCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot index in the array filled by mapBindings. Slot 0 is the root, so
    // the highest index, 4, gives an array size of 5.
    sViewsWithIds.put(R.id.barrier, 1);
    sViewsWithIds.put(R.id.valueText, 2);
    sViewsWithIds.put(R.id.cardLabelText, 3);
    sViewsWithIds.put(R.id.iconImage, 4);
  }

  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  private long mDirtyFlags = -1L;

  public BarrierLayoutBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BarrierLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 goes to labelText and slot 2 to valueText, following the base constructor's parameter
    // order. A cast that no longer matches the layout's view class fails with ClassCastException
    // during inflation.
    super(bindingComponent, root, 0, (Barrier) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[2], (ImageView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag that mapBindings used to locate the root, before setRootTag stores this
    // binding on the root view.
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
   * Reports any variable id as accepted without storing it, since the class keeps no variable
   * fields.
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
