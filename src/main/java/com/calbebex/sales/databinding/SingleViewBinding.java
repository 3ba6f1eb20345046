package com.calbebex.sales.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {

    public final View rootView;

    /**
     * @param bindingComponent alias for transformation types
     * @param rootView the top most view in this instance
     * @param fieldCount number of binding fields
     * @param view Matched view
     */
    protected SingleViewBinding(Object bindingComponent, View rootView, int fieldCount, View view) {
        super(bindingComponent, rootView, fieldCount);
        // The field rootView holds the view argument, not the rootView parameter; that parameter
        // goes only to ViewDataBinding.
        this.rootView = view;
    }
}
