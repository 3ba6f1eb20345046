/*
 * Keeps typed references for a screen with a progress bar and a recycler view, plus four bindings
 * of included layouts: an IconCaptionBinding, a ButtonBarBinding, an EmptyStateBinding and an
 * AppBarBinding. The protected constructor stores what a subclass resolved. ProgressToolbarBinding
 * fills these fields from a mapBindings array and forwards invalidation and execution to each
 * nested binding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for screens with a progress bar, a recycler view
 * and included layouts.
 */
public abstract class ProgressListBinding extends ViewDataBinding
{
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final IconCaptionBinding toolbarBinding;
    public final ButtonBarBinding syncBinding;
    // binding
    public final AppBarBinding footerBinding;
    public final EmptyStateBinding emptyStateBinding;

    protected ProgressListBinding(Object obj, View view, int localFieldCount,
            IconCaptionBinding toolbarBinding, ButtonBarBinding syncBinding,
            ProgressBar progressBar, RecyclerView recyclerView,
            EmptyStateBinding emptyStateBinding, AppBarBinding footerBinding)
    {
        super(obj, view, localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.syncBinding = syncBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.emptyStateBinding = emptyStateBinding;
        this.footerBinding = footerBinding;
    }
}
