/*
 * Keeps the views of a pull-to-refresh list screen: a SwipeRefreshLayout, the RecyclerView, a
 * progress bar, a footer text, a floating add button and an included empty-state binding. The
 * fields are final and are set only by the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class RefreshListBinding3 extends ViewDataBinding {
  public final FloatingActionButton addButton;

  /**
   * Unlike the other fields, this is the binding of an included layout, so the empty-state views
   * are reached through its own members.
   */
  public final IconCaptionBinding refreshEmptyView;

  public final ProgressBar loadingIndicator;

  public final RecyclerView listView;

  public final SwipeRefreshLayout swipeRefresh;

  public final AppCompatTextView footerText;

  protected RefreshListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, IconCaptionBinding refreshEmptyView,
      ProgressBar loadingIndicator, RecyclerView listView, SwipeRefreshLayout swipeRefresh,
      AppCompatTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.refreshEmptyView = refreshEmptyView;
    this.loadingIndicator = loadingIndicator;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.footerText = footerText;
  }
}
