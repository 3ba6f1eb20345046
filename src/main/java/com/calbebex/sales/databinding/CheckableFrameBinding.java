/*
 * Concrete binding for a FrameLayout that holds a checkbox and a label. mapBindings fills a
 * three-slot array; the constructor passes slots 1 and 2 to the CheckableLabelBinding fields and
 * keeps the root FrameLayout from slot 0 privately. With no includes and no variables, the binding
 * methods only set, clear or test dirtyFlags.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckableFrameBinding extends CheckableLabelBinding {

  /**
   * The value is null because this layout declares no include elements, so mapBindings has no
   * included bindings to place.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Slot 0 is absent because the root is found by its binding tag; the constructor's bindings[1]
    // and bindings[2] reads must match these numbers.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.optionCheckBox, 1);
    VIEW_IDS.put(R.id.labelText, 2);
  }
  // views
  @NonNull
  private final FrameLayout frameLayout;
  private long dirtyFlags = -1;

  public CheckableFrameBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root at 0 plus the two ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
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
        // 1 is 1 << 0, because super was given zero local fields, so bit 0 alone marks a full
        // rebind.
        dirtyFlags = 1;
    }
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private CheckableFrameBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      super(bindingComponent, root, 0
          , (AppCompatCheckBox) bindings[1]
          , (AppCompatTextView) bindings[2]
          );
      this.frameLayout = (FrameLayout) bindings[0];
      this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
