/*
 * Base binding for a row of four TextViews and an AppCompatImageView. The constructor hands the
 * component, root and local field count to ViewDataBinding and stores each view in a public final
 * field. Subclasses such as StatsWithLineBinding must therefore pass the texts in first-to-fourth
 * order.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class StatsRowBinding extends ViewDataBinding {

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final AppCompatImageView iconImage;

    protected StatsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
        AppCompatImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.iconImage = iconImage;
    }

}
