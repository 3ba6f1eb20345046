package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base app bar binding that holds the AppBarLayout, its Toolbar and a title text view.
 */
public abstract class AppBarBinding extends ViewDataBinding {

    public final AppBarLayout appBar;

    public final Toolbar toolbar;

    public final TextView titleText;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param appBar Matched view
     * @param toolbar Matched view
     * @param titleText Matched view
     */
    protected AppBarBinding(Object bindingComponent, View rootView, int fieldCount, AppBarLayout appBar, Toolbar toolbar, TextView titleText) {
        // The subclass decides which mapped slot becomes each of these three views.
        super(bindingComponent, rootView, fieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }
}
