/*
 * Concrete binding for the editable variant of a checkable row. mapBindings fills six slots, and
 * the constructor forwards all of them to CheckableRowBinding, which stores each one in a public
 * field; the RelativeLayout root at slot 0 becomes rootLayout. The layout has no includes or
 * variables, so the remaining methods only track dirtyFlags.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CheckableRowEditBinding extends CheckableRowBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray VIEW_IDS;
  static {
    // These ids take slots 1 to 5; slot 0 is the root, which mapBindings finds by its binding tag
    // rather than through this table.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.reorderImage, 1);
    VIEW_IDS.put(R.id.subtitleText, 2);
    VIEW_IDS.put(R.id.titleText, 3);
    VIEW_IDS.put(R.id.checkBox, 4);
    VIEW_IDS.put(R.id.divider, 5);
  }
  private long dirtyFlags = -1;

  public CheckableRowEditBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five mapped ids; a smaller count would leave bindings[5] out of
    // range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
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
        // 1 is 1 << 0, matching the zero local fields passed to super.
        dirtyFlags = 1;
    }
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private CheckableRowEditBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Arguments follow CheckableRowBinding's parameter order (title, checkbox, subtitle,
      // divider, value, root), not slot order.
      super(bindingComponent, root, 0
          , (AppCompatTextView) bindings[3]
          , (AppCompatCheckBox) bindings[4]
          , (AppCompatTextView) bindings[2]
          , (View) bindings[5]
          , (AppCompatTextView) bindings[1]
          , (RelativeLayout) bindings[0]
          );
    // rootLayout has already been assigned by super, so its tag can only be cleared after that
    // call returns.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
