/*
 * Concrete binding for a tabbed sync screen. mapBindings fills eight slots: containers at 0 and 1,
 * two included layouts at 2 and 3 (both inside slot 1), and the tab strip, toolbar, pager and
 * progress bar at 4 to 7. The constructor passes slots 2 to 7 to TabbedPagerBinding3 and keeps the
 * containers privately. The binding methods forward only to the two included bindings, because the
 * toolbar here is a plain Toolbar view with no bindings of its own.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class SyncTabsBinding extends TabbedPagerBinding3 {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEW_IDS;
  static {
    // Only slot 1 holds includes, so slot 0 gets no setIncludes call.
    INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    INCLUDES.setIncludes(1, new String[] {"layout_sync_now_view", "layout_something_went_wrong"}, new int[] {2, 3}, new int[] {R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tabLayout, 4);
    VIEW_IDS.put(R.id.toolbar, 5);
    VIEW_IDS.put(R.id.pager, 6);
    VIEW_IDS.put(R.id.progressBar, 7);
  }
  // views
  @NonNull
  private final RelativeLayout headerLayout;
  @NonNull
  private final CoordinatorLayout contentLayout;
  private long dirtyFlags = -1;

  public SyncTabsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the two tagged containers, two includes and four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
        dirtyFlags = 0;
    }
    // Only the included layouts are run; the other views have nothing bound to them here.
    ViewDataBinding.executeBindingsOn(syncNowView);
    ViewDataBinding.executeBindingsOn(somethingWentWrong);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (syncNowView.hasPendingBindings()) {
        return true;
    }
    if (somethingWentWrong.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 4 is 1 << 2, one bit above the two local-field slots passed to super.
        dirtyFlags = 4;
    }
    syncNowView.invalidateAll();
    somethingWentWrong.invalidateAll();
    requestRebind();
  }


  @SuppressWarnings("unchecked")
  private SyncTabsBinding(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
      // Arguments follow TabbedPagerBinding3's order: progress bar 7, error include 3, sync
      // include 2, tabs 4, toolbar 5, pager 6.
      super(bindingComponent, root, 2
          , (ProgressBar) bindings[7]
          , (EmptyStateBinding) bindings[3]
          , (ButtonBarBinding) bindings[2]
          , (TabLayout) bindings[4]
          , (Toolbar) bindings[5]
          , (ViewPager2) bindings[6]
          );
      this.headerLayout = (RelativeLayout) bindings[0];
      this.headerLayout.setTag(null);
      this.contentLayout = (CoordinatorLayout) bindings[1];
      this.contentLayout.setTag(null);
    // Both includes are registered with this container so that their rebinds flow through it.
    setContainedBinding(this.somethingWentWrong);
    setContainedBinding(this.syncNowView);
    setRootTag(root);
    invalidateAll();
  }
}
