/*
 * Holds a RecyclerView and an AppBarBinding object named includedHeader as final fields, set once
 * by the protected constructor. Callers reach the header's views through that object rather than
 * through direct view fields.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final AppBarBinding includedHeader;
  protected RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , AppBarBinding includedHeader
) {
      super(_bindingComponent, _root, _localFieldCount);
          this.recyclerView = recyclerView;
          this.includedHeader = includedHeader;
    }

}
