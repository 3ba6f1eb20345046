/*
 * Holds two text views and their enclosing RelativeLayout for a header row. A subclass locates
 * them and passes them to the protected constructor, which forwards the binding component, root
 * and local field count first.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView primaryText;

  @NonNull
  public final AppCompatTextView secondaryText;

  @NonNull
  public final RelativeLayout rowContainer;

  protected HeaderRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView primaryText, AppCompatTextView secondaryText,
      RelativeLayout rowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.rowContainer = rowContainer;
  }
}
