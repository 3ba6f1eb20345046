/*
 * Holds the five views of a button panel as public final fields, so screens reach them without
 * lookups. A subclass finds them in the inflated hierarchy and hands them to the protected
 * constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  /**
   * Arguments are stored in the order given, so a subclass must pass each view in its matching
   * position after the base binding is set up.
   */
  protected ButtonPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton actionButton, TextView titleText, TextView subtitleText, ImageView icon,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.icon = icon;
    this.container = container;
  }
}
