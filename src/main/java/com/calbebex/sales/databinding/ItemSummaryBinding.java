/*
 * Holds public final references to the views of a summary item. These are title, subtitle and date
 * texts, a divider, left and right RelativeLayout panels each with a label, and a footer
 * LinearLayout. A subclass resolves the views and passes them to the constructor. The constructor
 * forwards the first three arguments to ViewDataBinding and stores each view unchanged.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {

    // Constructor
    protected ItemSummaryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatTextView _titleView,
            AppCompatTextView _subtitleView,
            View _divider,
            AppCompatTextView _dateView,
            RelativeLayout _leftPanel,
            AppCompatTextView _leftLabel,
            RelativeLayout _rightPanel,
            AppCompatTextView _rightLabel,
            LinearLayout _footerLayout
    ) {
        // Five of the nine view parameters are AppCompatTextView, so only their names keep them in
        // order. A swapped pair compiles and shows text in the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = _titleView;
        this.subtitleView = _subtitleView;
        this.divider = _divider;
        this.dateView = _dateView;
        this.leftPanel = _leftPanel;
        this.leftLabel = _leftLabel;
        this.rightPanel = _rightPanel;
        this.rightLabel = _rightLabel;
        this.footerLayout = _footerLayout;
    }

    // Views
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final View divider;
    public final AppCompatTextView dateView;
    public final RelativeLayout leftPanel;
    public final AppCompatTextView leftLabel;
    public final RelativeLayout rightPanel;
    public final AppCompatTextView rightLabel;
    public final LinearLayout footerLayout;
}
