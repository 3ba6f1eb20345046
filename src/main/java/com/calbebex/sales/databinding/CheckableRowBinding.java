/*
 * Abstract base for a checkable list row. A subclass maps the layout and passes in the title,
 * checkbox, subtitle, divider, value text and RelativeLayout root, which this constructor stores
 * as public final fields for direct access.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableRowBinding extends ViewDataBinding {

  @NonNull public final AppCompatCheckBox checkBox;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final View divider;

  @NonNull public final AppCompatTextView valueText;

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final RelativeLayout rootLayout;

  /**
   * titleText, subtitleText and valueText are all AppCompatTextView, so only argument position
   * keeps them apart; the compiler cannot catch a swap.
   */
  protected CheckableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatCheckBox checkBox, AppCompatTextView subtitleText,
      View divider, AppCompatTextView valueText, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.checkBox = checkBox;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.valueText = valueText;
    this.rootLayout = rootLayout;
  }
}
