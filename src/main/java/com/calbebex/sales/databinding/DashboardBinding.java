package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * header, syncNowView, somethingWentWrong and appBar are included layout bindings, not views. An
 * implementation must register, invalidate and execute each one, as DashboardBindingImpl does.
 */
public abstract class DashboardBinding extends ViewDataBinding {

    public final IconCaptionBinding header;

    public final ButtonBarBinding syncNowView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public final EmptyStateBinding somethingWentWrong;

    public final AppBarBinding appBar;

    public final TextView title;

    public final LinearLayout footer;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param header Matched view
     * @param syncNowView Matched view
     * @param progressBar Matched view
     * @param recyclerView Matched view
     * @param somethingWentWrong Matched view
     * @param appBar Matched view
     * @param title Matched view
     * @param footer Matched view
     */
    protected DashboardBinding(Object bindingComponent, View rootView, int fieldCount, IconCaptionBinding header, ButtonBarBinding syncNowView, ProgressBar progressBar, RecyclerView recyclerView, EmptyStateBinding somethingWentWrong, AppBarBinding appBar, TextView title, LinearLayout footer) {
        // header is typed IconCaptionBinding, so the layout included in its slot must produce that
        // binding type or the subclass cast fails.
        super(bindingComponent, rootView, fieldCount);
        this.header = header;
        this.syncNowView = syncNowView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.somethingWentWrong = somethingWentWrong;
        this.appBar = appBar;
        this.title = title;
        this.footer = footer;
    }
}
