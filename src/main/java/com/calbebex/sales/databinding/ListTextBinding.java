/*
 * Pairs a RecyclerView with a TextView, keeping both as final public fields that the protected
 * constructor sets once; this class holds no logic that decides which of the two is visible.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ListTextBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final TextView emptyText;
  protected ListTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TextView emptyText
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.recyclerView = recyclerView;
          this.emptyText = emptyText;
    }

}
