/*
 * Holds typed, final references to the views of a row layout: text fields, an icon, a separator
 * view, header and footer containers, and a horizontal scroll container. A subclass supplies them
 * in constructor order, giving callers direct field access without findViewById; this class adds
 * no binding logic beyond passing the first three arguments to ViewDataBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableRowBinding extends ViewDataBinding {


    /**
     * Typed as plain View, so widget-specific methods need a cast.
     */
    public final View separator;
    public final LinearLayout rowLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconView;
    public final TextView valueText;
    public final RelativeLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView labelText;
    public final TextView captionText;
    public final HorizontalScrollView scrollRow;
    public final TextView footnoteText;

    /**
     * All twelve views are assigned as given; nothing here checks for null.
     */
    protected ScrollableRowBinding(Object bindingComponent, View root, int localFieldCount
            , View separator
            , LinearLayout rowLayout
            , TextView titleText
            , TextView subtitleText
            , ImageView iconView
            , TextView valueText
            , RelativeLayout headerLayout
            , LinearLayout footerLayout
            , TextView labelText
            , TextView captionText
            , HorizontalScrollView scrollRow
            , TextView footnoteText) {
        super(bindingComponent, root, localFieldCount);
        this.separator = separator;
        this.rowLayout = rowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        this.valueText = valueText;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.captionText = captionText;
        this.scrollRow = scrollRow;
        this.footnoteText = footnoteText;
    }

}
