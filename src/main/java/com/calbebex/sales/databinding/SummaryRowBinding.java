/*
 * Declares references to a summary row: a RelativeLayout, a LinearLayout, an icon, five text views
 * and a nested binding for an included layout. A concrete subclass sets all of them once through
 * the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final RelativeLayout rootRelative;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * A nested binding of the same class that SummaryCardBinding2 keeps privately for its included
   * line; its views are reached through it.
   */
  @NonNull
  public final SingleViewBinding summaryBinding;

  /**
   * summaryBinding is the third parameter but is assigned last. Subclasses pass arguments in this
   * parameter order, not in field order.
   */
  protected SummaryRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText, TextView footerText, SingleViewBinding summaryBinding, TextView valueText,
      ImageView icon, TextView titleText, RelativeLayout rootRelative, LinearLayout detailsLayout,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.footerText = footerText;
    this.icon = icon;
    this.titleText = titleText;
    this.valueText = valueText;
    this.rootRelative = rootRelative;
    this.detailsLayout = detailsLayout;
    this.subtitleText = subtitleText;
    this.summaryBinding = summaryBinding;
  }
}
