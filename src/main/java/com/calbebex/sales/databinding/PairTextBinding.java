/*
 * Keeps final references to a title TextView, a value TextView, an icon ImageView and a
 * LinearLayout, set once through the protected constructor. In PairTextBindingImpl, rootLayout
 * comes from slot 0, which is the layout's root.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PairTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
  protected PairTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView valueText
        , android.widget.ImageView iconView
        , android.widget.LinearLayout rootLayout
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.titleText = titleText;
          this.valueText = valueText;
          this.iconView = iconView;
          this.rootLayout = rootLayout;
    }

}
