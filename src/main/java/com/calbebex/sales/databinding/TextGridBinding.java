/*
 * Exposes four text cells and the three row containers around them as final fields, set once by a
 * subclass through the constructor and otherwise untouched by this class.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextGridBinding extends ViewDataBinding {


    public final AppCompatTextView cell1;
    public final AppCompatTextView cell2;
    public final AppCompatTextView cell3;
    public final AppCompatTextView cell4;
    public final LinearLayout topRow;
    public final RelativeLayout middleRow;
    public final LinearLayout bottomRow;

    /**
     * Arguments map one to one onto the fields; a subclass must pass the four cells before the
     * rows, in this order, with the middle row as a RelativeLayout.
     */
    protected TextGridBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView cell1
            , AppCompatTextView cell2
            , AppCompatTextView cell3
            , AppCompatTextView cell4
            , LinearLayout topRow
            , RelativeLayout middleRow
            , LinearLayout bottomRow) {
        super(bindingComponent, root, localFieldCount);
        this.cell1 = cell1;
        this.cell2 = cell2;
        this.cell3 = cell3;
        this.cell4 = cell4;
        this.topRow = topRow;
        this.middleRow = middleRow;
        this.bottomRow = bottomRow;
    }

}
