/*
 * Holds final references to eight views of a sales card: a save button, title, subtitle, label and
 * value texts, an icon, a RelativeLayout and a LinearLayout, all assigned once by the protected
 * constructor. In SalesCardBindingImpl, rootLayout is slot 2, not the root of the tree; the real
 * root is kept in a separate field of that subclass.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SalesCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton saveButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final TextView valueView;

    /**
     * A RelativeLayout taken from slot 5 in SalesCardBindingImpl.
     */
    @NonNull
    public final android.widget.RelativeLayout container;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
  /**
   * The parameter order is fixed by the subclass's casts; titleView and valueView are both
   * TextView, so swapping them would still compile.
   */
  protected SalesCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton saveButton
        , TextView titleView
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , TextView valueView
        , android.widget.RelativeLayout container
        , androidx.appcompat.widget.AppCompatTextView labelText
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.widget.LinearLayout rootLayout
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.saveButton = saveButton;
          this.titleView = titleView;
          this.subtitleText = subtitleText;
          this.valueView = valueView;
          this.container = container;
          this.labelText = labelText;
          this.iconView = iconView;
          this.rootLayout = rootLayout;
    }

}
