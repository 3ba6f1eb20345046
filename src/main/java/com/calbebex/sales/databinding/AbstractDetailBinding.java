/*
 * Holds references to one screen's views as public final fields, filled once by the protected
 * constructor from arguments that a subclass has already looked up and cast. The constructor
 * forwards bindingComponent, root and localFieldCount unchanged to ViewDataBinding, then copies
 * each view argument into a field. Nothing in the class reads, updates or checks the views, so a
 * null argument simply becomes a null field. Three fields are typed as other binding classes
 * rather than as views.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractDetailBinding extends ViewDataBinding {
    public final AppBarBinding headerInclude;
    public final IconCaptionBinding footerInclude;
    public final TextView errorText;
    public final TextView textSubtitle;
    public final TextView textTitle;
    public final TextView textLabel;
    public final LinearLayout infoLayout;
    public final TextView textValue;
    public final TextView textNote;
    public final LinearLayout footerLayout;
    public final ButtonBarBinding errorInclude;
    public final TextView textHeading;
    public final TextView textCaption;
    public final View separatorView;
    public final TextView textStatus;
    public final TextView textDate;
    public final TextView textAmount;
    public final TextView textTotal;

    /**
     * Arguments are matched by position, not by name. bodyWrapper is stored in headerInclude,
     * containerLayout in footerInclude, and the eleventh view argument, syncNowLayout, in
     * errorInclude. A subclass must therefore pass its views in exactly this order.
     */
    protected AbstractDetailBinding(Object bindingComponent, View root, int localFieldCount
        , AppBarBinding bodyWrapper
        , IconCaptionBinding containerLayout
        , TextView errorText
        , TextView textSubtitle
        , TextView textTitle
        , TextView textLabel
        , LinearLayout infoLayout
        , TextView textValue
        , TextView textNote
        , LinearLayout footerLayout
        , ButtonBarBinding syncNowLayout
        , TextView textHeading
        , TextView textCaption
        , View separatorView
        , TextView textStatus
        , TextView textDate
        , TextView textAmount
        , TextView textTotal
        ) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = bodyWrapper;
        this.footerInclude = containerLayout;
        this.errorText = errorText;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
        this.textLabel = textLabel;
        this.infoLayout = infoLayout;
        this.textValue = textValue;
        this.textNote = textNote;
        this.footerLayout = footerLayout;
        this.errorInclude = syncNowLayout;
        this.textHeading = textHeading;
        this.textCaption = textCaption;
        this.separatorView = separatorView;
        this.textStatus = textStatus;
        this.textDate = textDate;
        this.textAmount = textAmount;
        this.textTotal = textTotal;
    }

}
