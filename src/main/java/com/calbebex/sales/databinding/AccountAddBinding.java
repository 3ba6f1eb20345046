/*
 * Binds the account-add screen from an already inflated view tree. The public constructor runs
 * mapBindings, which fills a four-slot array, and the private constructor moves the fab and the
 * two included bindings (toolbar and content) from that array into the superclass fields. No data
 * variables are declared here, so executeBindings, hasPendingBindings and invalidateAll only
 * manage dirtyFlags and forward each call to both included bindings. A rebind of this object
 * therefore always cascades into toolbar and content.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class AccountAddBinding extends FabSecondaryIncludeBinding {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Four slots: index 0 is the CoordinatorLayout root, 1 and 2 are the included toolbar and
    // content layouts, and 3 is the fab; setIncludes(0, ...) records that both includes sit inside
    // the view at index 0.
    INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    INCLUDES.setIncludes(0, new String[] {"toolbar", "content_account_add_new"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.content_account_add_new});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.fab, 3);
  }
  // views
  @NonNull
  private final CoordinatorLayout coordinatorLayout;
  /**
   * Starts as -1 (every bit set), so the object reads as pending once fields initialize; the
   * constructor's invalidateAll then replaces it with the single full-rebind bit.
   */
  private long dirtyFlags = -1;

  public AccountAddBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Flags are cleared before the children run, so a change that arrives during their
        // execution marks this binding dirty again instead of being lost.
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(content);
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
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 4 is 1 << 2, the bit just above the two local-field slots passed to super; every binding
        // in this package follows the pattern (0 to 1, 1 to 2, 2 to 4, 4 to 16).
        dirtyFlags = 4;
    }
    toolbar.invalidateAll();
    content.invalidateAll();
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private AccountAddBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      super(bindingComponent, root, 2
          , (FloatingActionButton) bindings[3]
          , (SalesFormBinding2) bindings[2]
          , (AppBarBinding) bindings[1]
          );
    // Registers this object as the container of the included binding so that its rebinds are
    // driven from here.
    setContainedBinding(this.content);
      this.coordinatorLayout = (CoordinatorLayout) bindings[0];
      // Clears the lookup tag that mapBindings used to find the root, so the tag cannot be
      // mistaken for a binding later.
      this.coordinatorLayout.setTag(null);
    setContainedBinding(this.toolbar);
    // Tags the root with this binding so it can be looked up from the view afterwards.
    setRootTag(root);
    invalidateAll();
  }
}
