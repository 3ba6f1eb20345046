/*
 * Holds two LinearLayouts, a HorizontalScrollView and three TextViews as public final fields of a
 * ViewDataBinding, filled once by the protected constructor from ScrollSummaryBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseScrollBinding extends ViewDataBinding {

    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final HorizontalScrollView scrollView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Only argument order tells apart the same-typed neighbours: two LinearLayouts and three
     * TextViews. ScrollSummaryBinding passes its root as firstLayout and slots 3, 2 and 1 as
     * firstText, secondText and thirdText.
     */
    protected BaseScrollBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout firstLayout, LinearLayout secondLayout,
                                HorizontalScrollView scrollView, TextView firstText,
                                TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.scrollView = scrollView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
