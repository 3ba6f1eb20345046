/*
 * Holds two label text views, a value text view and a HorizontalScrollView. A concrete subclass
 * sets them once through the protected constructor, and screen code reads them directly.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView labelA;

  @NonNull
  public final AppCompatTextView labelB;

  @NonNull
  public final HorizontalScrollView scrollContainer;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Here the parameter order matches the field order: labelA, labelB, scrollContainer, valueText.
   */
  protected ScrollTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelA, AppCompatTextView labelB, HorizontalScrollView scrollContainer,
      AppCompatTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelA = labelA;
    this.labelB = labelB;
    this.scrollContainer = scrollContainer;
    this.valueText = valueText;
  }
}
