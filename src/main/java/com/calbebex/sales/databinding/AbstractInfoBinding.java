/*
 * Keeps the views of an information screen as public final fields assigned once in the protected
 * constructor: text views, the LinearLayouts that group them and one AppCompatImageView. The
 * subclass supplies each view already cast. This class passes bindingComponent, root and
 * localFieldCount to ViewDataBinding and copies every other argument into the field of the same
 * name, with no checks, so a null argument leaves a null field.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoBinding extends ViewDataBinding {
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final LinearLayout titleLayout;
    public final TextView textDescription;
    public final TextView textMessage;
    public final TextView textDetail;
    public final LinearLayout messageLayout;
    public final AppCompatImageView iconImage;
    public final LinearLayout iconContainer;
    public final TextView videoText;
    public final TextView textFooter;
    public final LinearLayout videoLayout;

    /**
     * Each parameter lands in the field of the same name, but only its position in the call
     * decides which view that is, so subclasses must keep this order.
     */
    protected AbstractInfoBinding(Object bindingComponent, View root, int localFieldCount
        , TextView textTitle
        , TextView textSubtitle
        , LinearLayout titleLayout
        , TextView textDescription
        , TextView textMessage
        , TextView textDetail
        , LinearLayout messageLayout
        , AppCompatImageView iconImage
        , LinearLayout iconContainer
        , TextView videoText
        , TextView textFooter
        , LinearLayout videoLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.titleLayout = titleLayout;
        this.textDescription = textDescription;
        this.textMessage = textMessage;
        this.textDetail = textDetail;
        this.messageLayout = messageLayout;
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
        this.videoText = videoText;
        this.textFooter = textFooter;
        this.videoLayout = videoLayout;
    }

}
