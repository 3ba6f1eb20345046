/*
 * Holds typed references to a button, two image views and two text views of one inflated layout,
 * so callers reach them without looking up ids. A subclass resolves the views and passes them to
 * the protected constructor. The constructor stores each view in a public final field, which is
 * set once and never changes.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a button, two image views and two text views.
 */
public abstract class ButtonImageBinding extends ViewDataBinding
{
    // view
    public final AppCompatImageView leftIcon;
    public final AppCompatImageView rightIcon;
    public final AppCompatButton button;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    protected ButtonImageBinding(Object obj, View view, int localFieldCount,
            final AppCompatButton button, final AppCompatImageView leftIcon,
            final AppCompatImageView rightIcon, final AppCompatTextView titleText,
            final AppCompatTextView subtitleText)
    {
        super(obj, view, localFieldCount);
        this.button = button;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
