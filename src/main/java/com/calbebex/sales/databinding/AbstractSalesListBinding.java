/*
 * Holds a list screen's views as public final fields: a RecyclerView, a ProgressBar, a title text
 * view, a top View and four fields typed as other binding classes. The protected constructor
 * forwards bindingComponent, root and localFieldCount to ViewDataBinding and copies each remaining
 * argument into the field of the same name. This class does not link the four binding-typed fields
 * as contained bindings; a subclass does that.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSalesListBinding extends ViewDataBinding {
    public final IconCaptionBinding emptyLayout;
    public final ButtonBarBinding syncNowLayout;
    public final View layoutTop;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final EmptyStateBinding errorLayout;
    public final AppBarBinding toolbar;
    public final AppCompatTextView titleText;

    protected AbstractSalesListBinding(Object bindingComponent, View root, int localFieldCount
        , IconCaptionBinding emptyLayout
        , ButtonBarBinding syncNowLayout
        , View layoutTop
        , ProgressBar progressBar
        , RecyclerView recyclerView
        , EmptyStateBinding errorLayout
        , AppBarBinding toolbar
        , AppCompatTextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyLayout = emptyLayout;
        this.syncNowLayout = syncNowLayout;
        this.layoutTop = layoutTop;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.errorLayout = errorLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

}
