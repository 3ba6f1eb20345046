/*
 * Abstract base for a tabbed pager screen. A subclass maps the layout and passes in the progress
 * bar, two included-layout bindings, tab strip, toolbar and pager, which are stored as public
 * final fields for direct access.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding3 extends ViewDataBinding {

  @NonNull public final ProgressBar progressBar;

  @NonNull public final Toolbar toolbar;

  @NonNull public final ViewPager2 viewPager;

  @NonNull public final TabLayout tabLayout;

  /**
   * This and syncNowView are binding objects of included layouts, not Views; the subclass runs and
   * invalidates them.
   */
  @NonNull public final EmptyStateBinding somethingWentWrong;

  @NonNull public final ButtonBarBinding syncNowView;

  protected TabbedPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, EmptyStateBinding somethingWentWrong, ButtonBarBinding syncNowView,
      TabLayout tabLayout, Toolbar toolbar, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.somethingWentWrong = somethingWentWrong;
    this.syncNowView = syncNowView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    // The argument named pager is stored in viewPager.
    this.viewPager = pager;
  }
}
