/*
 * Holds final, non-null references to five views of a layout: two image views, a title text and
 * two containers. A subclass supplies them through the protected constructor, and they never
 * change after that; the binding lifecycle itself comes from ViewDataBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardFrameBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final android.widget.RelativeLayout container;

    @NonNull
    public final ImageView badgeIcon;
  /**
   * The parameter order must match the order the subclass passes its views in; iconView and
   * badgeIcon are both ImageView, so swapping them would still compile but bind the wrong view.
   */
  protected CardFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , FrameLayout frameContainer
        , android.widget.RelativeLayout container
        , ImageView badgeIcon
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.iconView = iconView;
          this.titleText = titleText;
          this.frameContainer = frameContainer;
          this.container = container;
          this.badgeIcon = badgeIcon;
    }

}
