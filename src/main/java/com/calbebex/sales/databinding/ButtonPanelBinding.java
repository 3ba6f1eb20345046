/*
 * Exposes a panel's confirm button, hint and message texts and an included app-bar binding as
 * final fields. A concrete subclass fills them once through the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPanelBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView messageText;

  /**
   * Unlike the other fields, this is a nested binding object rather than a view, so the app bar's
   * views are reached through its own fields.
   */
  @NonNull
  public final AppBarBinding toolbarBinding;

  protected ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, TextView hintText, TextView messageText, AppBarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.messageText = messageText;
    this.toolbarBinding = toolbarBinding;
  }
}
