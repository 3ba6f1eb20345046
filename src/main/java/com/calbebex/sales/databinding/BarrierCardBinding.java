/*
 * Holds direct references to a card's barrier, icon image and two text views. A subclass
 * constructor sets them once, and callers read them instead of looking views up by id.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class BarrierCardBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * The parameter order differs from the field order, so subclasses must pass the views as
   * barrier, label, value, icon.
   */
  protected BarrierCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, TextView labelText, TextView valueText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.labelText = labelText;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }
}
