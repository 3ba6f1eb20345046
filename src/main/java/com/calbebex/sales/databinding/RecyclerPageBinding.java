/*
 * Stores the parts of a list page: a coordinator root, a swipe-to-refresh layout, a LinearLayout,
 * a RecyclerView, a progress frame, and three nested binding objects for an empty view, a sync-now
 * bar and an error view. RecyclerPageBindingImpl supplies them and registers the nested bindings
 * with this one, so their pending work is executed and invalidated along with it.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RecyclerPageBinding extends ViewDataBinding {

    @NonNull
    public final IconCaptionBinding emptyLayout;

    /**
     * In RecyclerPageBindingImpl this FrameLayout is slot 1, the view into which the three nested
     * layouts are included.
     */
    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final EmptyStateBinding somethingWentWrongLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ButtonBarBinding syncNowLayout;
  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconCaptionBinding emptyLayout
        , FrameLayout progressFrame
        , CoordinatorLayout coordinatorRoot
        , LinearLayout contentLayout
        , RecyclerView recyclerList
        , EmptyStateBinding somethingWentWrongLayout
        , SwipeRefreshLayout refreshLayout
        , ButtonBarBinding syncNowLayout
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.emptyLayout = emptyLayout;
          this.progressFrame = progressFrame;
          this.coordinatorRoot = coordinatorRoot;
          this.contentLayout = contentLayout;
          this.recyclerList = recyclerList;
          this.somethingWentWrongLayout = somethingWentWrongLayout;
          this.refreshLayout = refreshLayout;
          this.syncNowLayout = syncNowLayout;
    }

}
