/*
 * Holds direct references to the four views of a row layout, a title and a subtitle TextView, an
 * avatar ImageView and a LinearLayout container, so callers reach them without lookups. A subclass
 * passes the views to the constructor, which hands its first three arguments to ViewDataBinding
 * and then stores each view.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding {

    protected AvatarRowBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView _titleView,
            TextView _subtitleView,
            ImageView _avatarView,
            LinearLayout _rowContainer) {

        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = _titleView;
        this.subtitleView = _subtitleView;
        this.avatarView = _avatarView;
        this.rowContainer = _rowContainer;
    }

    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView avatarView;
    public final LinearLayout rowContainer;
}
