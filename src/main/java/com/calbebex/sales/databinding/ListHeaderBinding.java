/*
 * Abstract base for a list screen with a header, a RecyclerView and a footer. A subclass maps the
 * layout and passes in the title, header, empty-state text, list, footer, count, date and status
 * views, which are stored as public final fields.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;

  @NonNull public final TextView statusText;

  @NonNull public final LinearLayout footerLayout;

  @NonNull public final TextView emptyText;

  @NonNull public final TextView countText;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final LinearLayout headerLayout;

  @NonNull public final TextView dateText;

  /**
   * Seven of the eight views share TextView or LinearLayout types with a neighbour, so argument
   * position alone decides which field each lands in.
   */
  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout headerLayout, TextView emptyText,
      RecyclerView recyclerView, LinearLayout footerLayout, TextView countText, TextView dateText,
      TextView statusText) {
    // The constructor takes no action on the list; adapters and visibility between recyclerView
    // and emptyText are left to callers.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}
