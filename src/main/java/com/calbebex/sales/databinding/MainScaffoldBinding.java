/*
 * Stores final references to twenty-two views of a screen scaffold: a coordinator root, an app bar
 * with a collapsing toolbar, a header of text views and icon buttons, a tab layout with a view
 * pager, a nested scroll area and a floating action button. A subclass resolves the views and
 * passes them to the protected constructor, which assigns each one to the field of the same name.
 * Callers reach the views through these fields; this class has no binding logic of its own.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MainScaffoldBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;

    /**
     * A horizontal scroller, separate from contentScroll, which is a NestedScrollView and scrolls
     * vertically.
     */
    @NonNull
    public final android.widget.HorizontalScrollView scrollView;

    /**
     * The five icon fields all have the type AppCompatImageView, so only the field name tells
     * callers which icon they hold.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView moreIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton actionButton;

    @NonNull
    public final android.widget.RelativeLayout headerContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView counterText;

    @NonNull
    public final androidx.core.widget.NestedScrollView contentScroll;

    /**
     * In MainScaffoldBindingImpl this is the view at slot 0 of the mapped array, the root of the
     * layout.
     */
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * This is the only text field typed as a plain TextView; the others are AppCompatTextView,
     * which extends TextView.
     */
    @NonNull
    public final TextView messageText;

    /**
     * This is the androidx.viewpager ViewPager, not ViewPager2, so any adapter set on it must be a
     * PagerAdapter.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton;
  /**
   * Twenty-two view parameters follow the binding component, the root and the local field count.
   * Their order must match the field list, because MainScaffoldBindingImpl casts each mapped slot
   * into the position it expects; a slip between two views of the same type would compile but bind
   * the wrong view.
   */
  protected MainScaffoldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , androidx.appcompat.widget.AppCompatTextView dateText
        , android.widget.HorizontalScrollView scrollView
        , androidx.appcompat.widget.AppCompatImageView backIcon
        , androidx.appcompat.widget.AppCompatImageView shareIcon
        , androidx.appcompat.widget.AppCompatImageView editIcon
        , androidx.appcompat.widget.AppCompatImageView moreIcon
        , androidx.appcompat.widget.AppCompatImageView closeIcon
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , androidx.appcompat.widget.AppCompatButton actionButton
        , android.widget.RelativeLayout headerContainer
        , androidx.appcompat.widget.AppCompatTextView footerText
        , androidx.appcompat.widget.AppCompatTextView counterText
        , androidx.core.widget.NestedScrollView contentScroll
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorRoot
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.appcompat.widget.Toolbar toolbar
        , TextView messageText
        , androidx.viewpager.widget.ViewPager viewPager
        , com.google.android.material.floatingactionbutton.FloatingActionButton floatingButton
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.titleText = titleText;
          this.subtitleText = subtitleText;
          this.dateText = dateText;
          this.scrollView = scrollView;
          this.backIcon = backIcon;
          this.shareIcon = shareIcon;
          this.editIcon = editIcon;
          this.moreIcon = moreIcon;
          this.closeIcon = closeIcon;
          this.appBar = appBar;
          this.collapsingToolbar = collapsingToolbar;
          this.actionButton = actionButton;
          this.headerContainer = headerContainer;
          this.footerText = footerText;
          this.counterText = counterText;
          this.contentScroll = contentScroll;
          this.coordinatorRoot = coordinatorRoot;
          this.tabLayout = tabLayout;
          this.toolbar = toolbar;
          this.messageText = messageText;
          this.viewPager = viewPager;
          this.floatingButton = floatingButton;
    }

}
