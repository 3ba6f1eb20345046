/*
 * Concrete binding for AccountFormBinding. mapBindings fills nineteen slots: the CoordinatorLayout
 * root at 0, a LinearLayout at 1 that holds the included toolbar at 2, and ids mapped to 3 to 18.
 * The constructor passes eighteen slots to AccountFormBinding in that class's parameter order and
 * keeps slot 1 privately. Only the toolbar is an included binding, so executeBindings,
 * hasPendingBindings and invalidateAll forward to it and otherwise just manage dirtyFlags.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ToolbarFormBinding extends AccountFormBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    // setIncludes(1, ...) places the toolbar include, bound at slot 2, inside the view at slot 1.
    INCLUDES = new ViewDataBinding.IncludedLayouts(19);
    INCLUDES.setIncludes(1, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    VIEW_IDS = new SparseIntArray();
    // frame_layout and frameLayout are distinct ids with their own slots, 6 and 11; each index
    // here must match a bindings[n] read in the constructor.
    VIEW_IDS.put(R.id.scroll_container, 3);
    VIEW_IDS.put(R.id.notesLabel, 4);
    VIEW_IDS.put(R.id.emailLabel, 5);
    VIEW_IDS.put(R.id.frame_layout, 6);
    VIEW_IDS.put(R.id.descriptionLabel, 7);
    VIEW_IDS.put(R.id.addressLabel, 8);
    VIEW_IDS.put(R.id.typeLabel, 9);
    VIEW_IDS.put(R.id.nameLabel, 10);
    VIEW_IDS.put(R.id.frameLayout, 11);
    VIEW_IDS.put(R.id.iconImage, 12);
    VIEW_IDS.put(R.id.captionText, 13);
    VIEW_IDS.put(R.id.closeImage, 14);
    VIEW_IDS.put(R.id.actionText, 15);
    VIEW_IDS.put(R.id.save_button, 16);
    VIEW_IDS.put(R.id.footerLayout, 17);
    VIEW_IDS.put(R.id.hintText, 18);
  }
  // views
  @NonNull
  private final LinearLayout footerLayout;
  private long dirtyFlags = -1;

  public ToolbarFormBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Nineteen slots: 1 root + 1 tagged container + 1 include + 16 ids (3 to 18).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    // The toolbar is the only child binding; the form widgets have nothing bound to them in this
    // class.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 2 is 1 << 1, matching the single local-field slot passed to super.
        dirtyFlags = 2;
    }
    toolbar.invalidateAll();
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private ToolbarFormBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Arguments follow AccountFormBinding's parameter order, not slot order; the root at slot 0
      // goes to coordinatorLayout and the include at slot 2 goes to toolbar.
      super(bindingComponent, root, 1
          , (TextInputEditText) bindings[10]
          , (TextInputLayout) bindings[9]
          , (AppCompatImageView) bindings[14]
          , (TextView) bindings[15]
          , (AppCompatImageView) bindings[16]
          , (AppCompatTextView) bindings[13]
          , (FloatingActionButton) bindings[18]
          , (TextInputEditText) bindings[8]
          , (TextInputLayout) bindings[7]
          , (LinearLayout) bindings[17]
          , (TextView) bindings[6]
          , (AppCompatSpinner) bindings[5]
          , (NestedScrollView) bindings[4]
          , (TextInputEditText) bindings[12]
          , (TextInputLayout) bindings[11]
          , (CoordinatorLayout) bindings[0]
          , (FrameLayout) bindings[3]
          , (AppBarBinding) bindings[2]
          );
    // coordinatorLayout is assigned by super, so its tag is cleared only after that call.
    this.coordinatorLayout.setTag(null);
      // Slot 1 is not passed to the superclass, so this class holds it to clear its tag.
      this.footerLayout = (LinearLayout) bindings[1];
      this.footerLayout.setTag(null);
    // The toolbar is registered as contained so that its rebinds are driven from this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // This call sets dirtyFlags to 2, invalidates the toolbar and schedules the first
    // executeBindings.
    invalidateAll();
  }
}
