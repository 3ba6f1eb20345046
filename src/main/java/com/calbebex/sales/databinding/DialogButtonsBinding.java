/*
 * Keeps the views of a dialog layout, a root RelativeLayout, a message text and a container with
 * negative and positive buttons, each set once by the protected constructor.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
  public final LinearLayout buttonContainer;

  public final RelativeLayout dialogRoot;

  public final TextView messageText;

  public final Button negativeButton;

  public final Button positiveButton;

  /**
   * negativeButton and positiveButton share a type and sit next to each other in the parameter
   * list, so their order alone decides which field gets which button.
   */
  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buttonContainer, RelativeLayout dialogRoot, TextView messageText,
      Button negativeButton, Button positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContainer = buttonContainer;
    this.dialogRoot = dialogRoot;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }
}
