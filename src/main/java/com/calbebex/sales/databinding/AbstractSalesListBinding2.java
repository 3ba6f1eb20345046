/*
 * Holds final references to the views of a sales list screen: a toolbar, four filter sections, a
 * search field, two recycler lists, an empty-state view, a progress bar and a footer with two
 * buttons. A subclass finds the views, passes each one to the protected constructor, and the
 * fields then stay fixed for the life of the binding. Several fields are bindings of included
 * layouts rather than plain views, so the views inside them are reached through those objects.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSalesListBinding2 extends ViewDataBinding {
  public final RelativeLayout topRelativeLayout;

  public final Button primaryButton;

  public final LinearLayout footerLayout;

  public final Button secondaryButton;

  public final LinearLayout contentLayout;

  public final InputFormBinding expectedClosingDateFilter;

  public final TextView titleView;

  public final IconCaptionBinding emptyView;

  public final RecyclerView recyclerView;

  public final LinearLayout listContainer;

  /**
   * The from/to date filter is typed as LoginFormBinding2 and the price filter as
   * FormButtonsBinding, so callers can reach their inner views only through the members those
   * types declare.
   */
  public final LoginFormBinding2 fromToDateFilter;

  public final FormButtonsBinding priceFilter;

  public final ProgressBar progressBar;

  public final RecyclerView detailsRecyclerView;

  public final RelativeLayout bottomLayout;

  public final AbstractRadioGroupBinding salesTypeFilter;

  public final SearchView searchView;

  public final AppBarBinding toolbar;

  /**
   * Views arrive by position, and many share a type (three LinearLayouts, two Buttons, two
   * RecyclerViews, two RelativeLayouts), so a subclass that swaps two of them still compiles but
   * binds the wrong view; _root and _localFieldCount go straight to ViewDataBinding.
   */
  protected AbstractSalesListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout topRelativeLayout, Button primaryButton, LinearLayout footerLayout,
      Button secondaryButton, LinearLayout contentLayout, InputFormBinding expectedClosingDateFilter,
      TextView titleView, IconCaptionBinding emptyView, RecyclerView recyclerView,
      LinearLayout listContainer, LoginFormBinding2 fromToDateFilter, FormButtonsBinding priceFilter,
      ProgressBar progressBar, RecyclerView detailsRecyclerView, RelativeLayout bottomLayout,
      AbstractRadioGroupBinding salesTypeFilter, SearchView searchView, AppBarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRelativeLayout = topRelativeLayout;
    this.primaryButton = primaryButton;
    this.footerLayout = footerLayout;
    this.secondaryButton = secondaryButton;
    this.contentLayout = contentLayout;
    this.expectedClosingDateFilter = expectedClosingDateFilter;
    this.titleView = titleView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.listContainer = listContainer;
    this.fromToDateFilter = fromToDateFilter;
    this.priceFilter = priceFilter;
    this.progressBar = progressBar;
    this.detailsRecyclerView = detailsRecyclerView;
    this.bottomLayout = bottomLayout;
    this.salesTypeFilter = salesTypeFilter;
    this.searchView = searchView;
    this.toolbar = toolbar;
  }
}
