/*
 * Holds a row layout's icon image, title and subtitle texts and a ConstraintLayout Barrier, all
 * assigned once in the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
   */
  public final Barrier labelBarrier;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  protected ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier labelBarrier, TextView titleText, TextView subtitleText, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelBarrier = labelBarrier;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }
}
