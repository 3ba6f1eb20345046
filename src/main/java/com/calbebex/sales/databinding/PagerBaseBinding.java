/*
 * Base binding for a tabbed pager screen. It keeps the progress bar, tab layout, toolbar and
 * ViewPager2 as public final fields, plus two nested bindings for included layouts. A subclass
 * maps the views and passes them to the protected constructor. The two includes rebind with the
 * screen only if that subclass forwards calls to them, as PagerWithStatusBinding does.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;

    /**
     * syncNowInclude and errorInclude are binding objects, not views. Their views are reached
     * through each binding's getRoot().
     */
    @NonNull
    public final EmptyStateBinding syncNowInclude;

    @NonNull
    public final ButtonBarBinding errorInclude;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Each parameter is assigned to the field of the same name, so callers must follow this
     * parameter order.
     */
    protected PagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ProgressBar progressBar, EmptyStateBinding syncNowInclude,
                               ButtonBarBinding errorInclude, TabLayout tabLayout, Toolbar toolbar,
                               ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.syncNowInclude = syncNowInclude;
        this.errorInclude = errorInclude;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
