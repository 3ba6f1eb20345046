/*
 * Abstract base that exposes seven text views of a row layout as public final fields. A subclass
 * maps the layout and passes them in, while the root and local-field count go to ViewDataBinding
 * unchanged.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextRowsBinding extends ViewDataBinding {

  @NonNull public final AppCompatTextView titleText;

  @NonNull public final AppCompatTextView subtitleText;

  @NonNull public final AppCompatTextView labelText;

  @NonNull public final AppCompatTextView detailText;

  @NonNull public final AppCompatTextView valueText;

  @NonNull public final AppCompatTextView noteText;

  @NonNull public final AppCompatTextView totalText;

  /**
   * All seven parameters are AppCompatTextView and the order differs from field order (valueText
   * comes before detailText), so only position decides which field each view fills.
   */
  protected TextRowsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView labelText,
      AppCompatTextView valueText, AppCompatTextView detailText, AppCompatTextView noteText,
      AppCompatTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
    this.noteText = noteText;
    this.totalText = totalText;
  }
}
