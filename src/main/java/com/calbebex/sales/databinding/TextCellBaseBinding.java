/*
 * Base binding for a cell of four AppCompatTextViews, stored in public final fields that a
 * subclass sets once through the protected constructor. The parameters run from firstText to
 * fourthText, and TextCellBinding passes slots 4, 3, 1 and 2 in that order.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextCellBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    protected TextCellBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatTextView firstText, AppCompatTextView secondText,
                                  AppCompatTextView thirdText, AppCompatTextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
