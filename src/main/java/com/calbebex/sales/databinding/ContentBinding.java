/*
 * Abstract base that exposes the views of a scrolling content layout as public final fields: three
 * lists, three text views and an included app bar binding. It holds references only. A subclass
 * maps the layout, passes each view into the protected constructor, and does all binding work.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentBinding extends ViewDataBinding
{

    public final NestedScrollView scrollView;
    public final RecyclerView listFirst;
    public final AppCompatTextView footerText;
    public final AppCompatTextView headerText;
    public final RecyclerView listThird;
    public final AppCompatTextView captionText;
    public final RecyclerView listSecond;

            /**
             * Nested binding of an included layout; ContentWithToolbarBinding registers it as a
             * contained binding and forwards execution and invalidation to it.
             */
            public final AppBarBinding contentInclude;

            /**
             * Parameters are positional and their order differs from the field order (headerText
             * comes before footerText here), so a subclass must pass views in this parameter
             * order.
             */
            protected ContentBinding(final Object bindingComponent, final View root, final int localFieldCount
                    , final androidx.core.widget.NestedScrollView scrollView
            , final androidx.appcompat.widget.AppCompatTextView headerText
            , final androidx.appcompat.widget.AppCompatTextView footerText
            , final androidx.recyclerview.widget.RecyclerView listFirst
            , final androidx.recyclerview.widget.RecyclerView listSecond
            , final androidx.recyclerview.widget.RecyclerView listThird
            , final androidx.appcompat.widget.AppCompatTextView captionText
            , final com.calbebex.sales.databinding.AppBarBinding contentInclude
            )
            {
                super(bindingComponent, root, localFieldCount);
                this.scrollView = scrollView;
                this.listFirst = listFirst;
                this.footerText = footerText;
                this.headerText = headerText;
                this.listThird = listThird;
                this.captionText = captionText;
                this.listSecond = listSecond;
                this.contentInclude = contentInclude;
            }

}
