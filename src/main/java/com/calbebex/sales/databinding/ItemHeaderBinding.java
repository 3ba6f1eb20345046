/*
 * Declares the six views of a header row (two icons, two texts and their containers) as public
 * final fields. A subclass fills them once through the constructor, and callers read them
 * directly.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ItemHeaderBinding extends androidx.databinding.ViewDataBinding {

    public final ImageView leadingIcon;
    public final RelativeLayout rowContainer;
    public final ImageView trailingIcon;
    public final
    TextView primaryText;
    public final LinearLayout textContainer;
    public final
    TextView secondaryText;

    /**
     * Stores each view as passed; the caller decides which mapped view fills which field.
     */
    protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView leadingIcon
        , RelativeLayout rowContainer
        , ImageView trailingIcon
        , TextView primaryText
        , LinearLayout textContainer
        , TextView secondaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIcon = leadingIcon;
        this.rowContainer = rowContainer;
        this.trailingIcon = trailingIcon;
        this.primaryText = primaryText;
        this.textContainer = textContainer;
        this.secondaryText = secondaryText;
    }

}
