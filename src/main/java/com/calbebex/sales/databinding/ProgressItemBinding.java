/*
 * Abstract base exposing a progress bar, four image views and a label as public final fields; it
 * keeps references only, and a subclass maps and passes the views.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding
{

    public final ProgressBar progressBar;
    public final ImageView iconLeft;
    public final ImageView iconCenter;
    public final ImageView iconRight;
    public final ImageView badgeIcon;
    public final TextView labelText;

    /**
     * labelText comes before badgeIcon here, the reverse of the field order. Because those two
     * differ in type, a swap fails to compile. Swapping iconLeft, iconCenter and iconRight would
     * compile silently, since all three are ImageView.
     */
    protected ProgressItemBinding(final Object bindingComponent, final View root, final int localFieldCount
            , final android.widget.ProgressBar progressBar
            , final android.widget.ImageView iconLeft
            , final android.widget.ImageView iconCenter
            , final android.widget.ImageView iconRight
            , final android.widget.TextView labelText
            , final android.widget.ImageView badgeIcon
    )
    {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.iconLeft = iconLeft;
        this.iconCenter = iconCenter;
        this.iconRight = iconRight;
        this.labelText = labelText;
        this.badgeIcon = badgeIcon;
    }
}
