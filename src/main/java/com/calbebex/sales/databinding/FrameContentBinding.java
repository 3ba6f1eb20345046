/*
 * Holds a frame container, a content LinearLayout and the binding of an included app bar as public
 * final fields. A subclass fills them through the protected constructor after the base binding is
 * set up.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout contentContainer;

  /**
   * This is a child binding, not a view.
   */
  @NonNull
  public final AppBarBinding toolbarInclude;

  protected FrameContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, LinearLayout contentContainer, AppBarBinding toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.contentContainer = contentContainer;
    this.toolbarInclude = toolbarInclude;
  }
}
