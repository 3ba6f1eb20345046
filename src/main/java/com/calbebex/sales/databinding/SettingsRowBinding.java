/*
 * Keeps final references to seven views of a settings row: an icon, a toggle switch, title, value
 * and status texts, a chevron icon and a LinearLayout, set once by the protected constructor. In
 * SettingsRowBindingImpl the layout's root is a separate RelativeLayout, and this rootLayout is
 * the view at slot 2.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsRowBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView iconView;

    /**
     * A SwitchCompat; its checked state lives on the widget, not in this binding.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggleSwitch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;

    @NonNull
    public final android.widget.ImageView chevronIcon;

    @NonNull
    public final android.widget.LinearLayout rootLayout;
  /**
   * The order is fixed by the subclass's casts; titleText, valueText and statusText share a type,
   * so a swap would compile.
   */
  protected SettingsRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , androidx.appcompat.widget.SwitchCompat toggleSwitch
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView valueText
        , androidx.appcompat.widget.AppCompatTextView statusText
        , android.widget.ImageView chevronIcon
        , android.widget.LinearLayout rootLayout
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.iconView = iconView;
          this.toggleSwitch = toggleSwitch;
          this.titleText = titleText;
          this.valueText = valueText;
          this.statusText = statusText;
          this.chevronIcon = chevronIcon;
          this.rootLayout = rootLayout;
    }

}
