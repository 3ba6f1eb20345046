/*
 * Declares references to a summary block's text views and its details LinearLayout. A concrete
 * subclass passes them once to the protected constructor, and the class adds no binding logic of
 * its own.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SalesSummaryBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView dateText;

  /**
   * In SummaryCardBinding2 this holds the layout's root view, so that class clears the root's tag
   * through this field.
   */
  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * detailsLayout comes sixth among the view parameters, between subtitleText and titleText, and
   * subclasses must pass it in that position.
   */
  protected SalesSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView balanceText, TextView dateText, TextView statusText,
      TextView subtitleText, LinearLayout detailsLayout, TextView titleText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.detailsLayout = detailsLayout;
    this.noteText = noteText;
  }
}
