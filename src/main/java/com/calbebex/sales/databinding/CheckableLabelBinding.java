/*
 * Abstract base that exposes the checkbox and label of a checkable item as public final fields. A
 * subclass maps the layout and passes both views in, while the root and local-field count go to
 * ViewDataBinding unchanged.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableLabelBinding extends ViewDataBinding {

  @NonNull public final AppCompatCheckBox checkBox;

  @NonNull public final AppCompatTextView labelText;

  protected CheckableLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, AppCompatTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.labelText = labelText;
  }
}
