/*
 * Declares references to a sales list screen's fifteen text views, a divider view and a
 * RecyclerView. A concrete subclass fills them once through the protected constructor, and screen
 * code reads the fields instead of finding views by id.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SalesListBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * Typed as a plain View, so any view class in the layout fits here, and only View methods are
   * available through this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Apart from divider, placed after footerText, and itemList, placed after priceText, the
   * text-view parameters run alphabetically. Subclasses pass views by this position, and two
   * TextView arguments swapped would still compile but attach views to the wrong fields.
   */
  protected SalesListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, TextView amountText, TextView countText, TextView dateText,
      TextView emptyText, TextView footerText, View divider, TextView headerText,
      TextView labelText, TextView noteText, TextView priceText, RecyclerView itemList,
      TextView statusText, TextView subtitleText, TextView taxText, TextView titleText,
      TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.amountText = amountText;
    this.countText = countText;
    this.dateText = dateText;
    this.divider = divider;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.headerText = headerText;
    this.itemList = itemList;
    this.labelText = labelText;
    this.noteText = noteText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.taxText = taxText;
    this.titleText = titleText;
    this.totalText = totalText;
  }
}
