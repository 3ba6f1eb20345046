/*
 * Declares the views of a main screen: CoordinatorLayout root, app bar, toolbar, header and
 * content containers, a ViewPager, and five text views. A subclass maps the inflated tree and
 * passes each view in once. Callers then read the fields directly.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MainScreenBinding2 extends androidx.databinding.ViewDataBinding {

    public final CoordinatorLayout rootLayout;
    public final LinearLayout contentContainer;
    public final AppBarLayout appBar;
    public final LinearLayout headerContainer;
    public final Toolbar toolbar;
    public final ViewPager pager;
    public final
    TextView titleView;
    public final
    TextView subtitleView;
    public final
    TextView firstLabel;
    public final
    TextView secondLabel;
    public final
    TextView thirdLabel;

    /**
     * Stores each view in the parameter order shown; five parameters share the TextView type, so a
     * misordered caller compiles but swaps labels.
     */
    protected MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , CoordinatorLayout rootLayout
        , LinearLayout contentContainer
        , AppBarLayout appBar
        , LinearLayout headerContainer
        , Toolbar toolbar
        , ViewPager pager
        , TextView titleView
        , TextView subtitleView
        , TextView firstLabel
        , TextView secondLabel
        , TextView thirdLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.appBar = appBar;
        this.headerContainer = headerContainer;
        this.toolbar = toolbar;
        this.pager = pager;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

}
