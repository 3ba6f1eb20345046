/*
 * Holds the views of a list screen: a floating action button, a RecyclerView, its LinearLayout, a
 * SwipeRefreshLayout, a ProgressBar, and three included layouts kept as their own bindings. A
 * subclass passes them to the protected constructor, which sets up the base binding before storing
 * each one.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RefreshableListBinding2 extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton addFab;

  /**
   * This field and the other two include fields are bindings, not views. Reach their views through
   * their own fields.
   */
  @NonNull
  public final IconCaptionBinding headerInclude;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final EmptyStateBinding bottomBarInclude;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ButtonBarBinding overlayInclude;

  @NonNull
  public final ProgressBar progressBar;

  protected RefreshableListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addFab, IconCaptionBinding headerInclude, LinearLayout listContainer,
      RecyclerView itemList, EmptyStateBinding bottomBarInclude, SwipeRefreshLayout refreshLayout,
      ButtonBarBinding overlayInclude, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFab = addFab;
    this.headerInclude = headerInclude;
    this.listContainer = listContainer;
    this.itemList = itemList;
    this.bottomBarInclude = bottomBarInclude;
    this.refreshLayout = refreshLayout;
    this.overlayInclude = overlayInclude;
    this.progressBar = progressBar;
  }
}
