/*
 * Holds six view references as public final fields of a ViewDataBinding: a RelativeLayout, a
 * ProgressBar, title and subtitle TextViews, a Button and a LinearLayout. ProgressStateBinding
 * finds the views and passes them to the protected constructor, which stores each once.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseProgressBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final Button actionButton;
    public final LinearLayout contentLayout;

    /**
     * The parameters are positional, and titleText and subtitleText are both TextView. Swapping
     * them in a subclass would compile but mislabel the views; ProgressStateBinding fills them
     * from slots 3 and 5.
     */
    protected BaseProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout rootLayout, ProgressBar progressBar, TextView titleText,
                                  TextView subtitleText, Button actionButton, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
    }
}
