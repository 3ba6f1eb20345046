/*
 * Declares view references for a pull-to-refresh list screen. These are a coordinator root, a
 * floating action button, a swipe-refresh layout, a RecyclerView, a progress bar and three nested
 * bindings for included layouts. A concrete subclass supplies all of them once through the
 * protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RefreshListBinding2 extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * footer, header and emptyState hold bindings of included layouts, not views, so their views are
   * reached through those bindings' own fields.
   */
  @NonNull
  public final EmptyStateBinding footer;

  @NonNull
  public final IconCaptionBinding header;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ButtonBarBinding emptyState;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The parameters run in a different order from the fields, with rootLayout first and emptyState
   * last, and subclasses must match this order.
   */
  protected RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, FloatingActionButton fab, IconCaptionBinding header,
      FrameLayout contentFrame, ProgressBar progressBar, LinearLayout listLayout,
      RecyclerView recyclerView, EmptyStateBinding footer, SwipeRefreshLayout refreshLayout,
      ButtonBarBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.contentFrame = contentFrame;
    this.footer = footer;
    this.header = header;
    this.listLayout = listLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.emptyState = emptyState;
    this.refreshLayout = refreshLayout;
  }
}
