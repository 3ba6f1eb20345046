/*
 * Concrete binding for a sync status screen. mapBindings fills ten slots: two container views at 0
 * and 1, four included layouts at 2 to 5 (one inside slot 0, three inside slot 1), and four plain
 * views at 6 to 9. The constructor passes the includes and plain views to ProgressListBinding2 and
 * keeps the two containers privately. executeBindings, hasPendingBindings and invalidateAll manage
 * dirtyFlags and forward to the four included bindings in the same fixed order.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SyncStatusBinding2 extends ProgressListBinding2 {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Ten slots. setIncludes(0, ...) puts the toolbar include, bound at slot 2, inside the view at
    // slot 0; setIncludes(1, ...) puts the three status includes, bound at slots 3 to 5, inside
    // the view at slot 1.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    INCLUDES.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    INCLUDES.setIncludes(1, new String[] {"layout_sync_now_view", "layout_empty_view", "layout_something_went_wrong"}, new int[] {3, 4, 5}, new int[] {R.layout.layout_sync_now_view, R.layout.layout_empty_view, R.layout.layout_something_went_wrong});
    VIEW_IDS = new SparseIntArray();
    // Slots 6 to 9 are ordinary views; slots 0 and 1 are found by binding tags and need no entry
    // here.
    VIEW_IDS.put(R.id.recyclerView, 6);
    VIEW_IDS.put(R.id.listProgressBar, 7);
    VIEW_IDS.put(R.id.bottomLayout, 8);
    VIEW_IDS.put(R.id.bottomText, 9);
  }
  // views
  @NonNull
  private final RelativeLayout headerLayout;
  @NonNull
  private final RelativeLayout contentLayout;
  private long dirtyFlags = -1;

  public SyncStatusBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        // Clearing first means a change raised while the four children execute re-marks this
        // binding instead of being overwritten.
        dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
    ViewDataBinding.executeBindingsOn(syncNowView);
    ViewDataBinding.executeBindingsOn(emptyView);
    ViewDataBinding.executeBindingsOn(errorView);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Children are queried outside the lock and in order, returning at the first one that still
    // has pending work.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    if (syncNowView.hasPendingBindings()) {
        return true;
    }
    if (emptyView.hasPendingBindings()) {
        return true;
    }
    if (errorView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 16 is 1 << 4, the bit above the four local-field slots passed to super.
        dirtyFlags = 16;
    }
    toolbar.invalidateAll();
    syncNowView.invalidateAll();
    emptyView.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private SyncStatusBinding2(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Slots are passed in ProgressListBinding2's parameter order (4, 3, 7, 6, 5, 2, 9, 8), so
      // each cast must match the type that position expects.
      super(bindingComponent, root, 4
          , (IconCaptionBinding) bindings[4]
          , (ButtonBarBinding) bindings[3]
          , (ProgressBar) bindings[7]
          , (RecyclerView) bindings[6]
          , (EmptyStateBinding) bindings[5]
          , (AppBarBinding) bindings[2]
          , (TextView) bindings[9]
          , (LinearLayout) bindings[8]
          );
      this.headerLayout = (RelativeLayout) bindings[0];
      this.headerLayout.setTag(null);
      this.contentLayout = (RelativeLayout) bindings[1];
      this.contentLayout.setTag(null);
    // All four included bindings are registered so that their rebinds are driven through this
    // container.
    setContainedBinding(this.emptyView);
    setContainedBinding(this.syncNowView);
    setContainedBinding(this.errorView);
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }
}
