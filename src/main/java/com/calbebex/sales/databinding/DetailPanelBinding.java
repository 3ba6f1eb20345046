/*
 * Gives a subclass a place to store final, typed references to twelve views of one panel: a header
 * row, a titled value row with an icon, a footer with a label and a value, a horizontally
 * scrolling strip and a note. Code outside reaches the views through these public fields instead
 * of looking them up by id; nothing here reads or writes view state.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailPanelBinding extends ViewDataBinding {

    /**
     * Declared as a plain View, so callers need a cast before using any method of a more specific
     * view type.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final android.widget.RelativeLayout rowContainer;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView footerLabel;

    @NonNull
    public final TextView footerValue;

    @NonNull
    public final HorizontalScrollView chipScroll;

    @NonNull
    public final TextView noteText;
  /**
   * Stores each argument in the field of the same name; several parameters share the TextView
   * type, so a caller that passes them in a different order still compiles but wires, for example,
   * footerLabel to the note view.
   */
  protected DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView
        , LinearLayout headerLayout
        , TextView titleText
        , TextView subtitleText
        , ImageView iconView
        , TextView valueText
        , android.widget.RelativeLayout rowContainer
        , LinearLayout footerLayout
        , TextView footerLabel
        , TextView footerValue
        , HorizontalScrollView chipScroll
        , TextView noteText
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.rootView = rootView;
          this.headerLayout = headerLayout;
          this.titleText = titleText;
          this.subtitleText = subtitleText;
          this.iconView = iconView;
          this.valueText = valueText;
          this.rowContainer = rowContainer;
          this.footerLayout = footerLayout;
          this.footerLabel = footerLabel;
          this.footerValue = footerValue;
          this.chipScroll = chipScroll;
          this.noteText = noteText;
    }

}
