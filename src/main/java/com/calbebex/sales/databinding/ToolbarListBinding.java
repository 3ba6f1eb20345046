/*
 * Holds the views of a list screen with its own toolbar. These are header and footer containers, a
 * RecyclerView, a Toolbar, and six text views for title, subtitle, count, footer, empty and
 * loading text. A subclass supplies them through the protected constructor, which sets up the base
 * binding and then stores each one in the field of the same name.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolbarListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView loadingText;

  /**
   * Takes ten views, stored in parameter order. The toolbar arrives as a plain androidx Toolbar
   * view, not as an included binding.
   */
  protected ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerContainer, TextView titleText, TextView subtitleText, TextView countText,
      RecyclerView itemList, TextView footerText, LinearLayout footerContainer, Toolbar toolbar,
      TextView emptyText, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.footerContainer = footerContainer;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.loadingText = loadingText;
  }
}
