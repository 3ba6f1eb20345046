/*
 * Holds twenty-one AppCompatTextView labels of a detail layout as public final fields, numbered 1
 * to 21. A subclass resolves the views and passes them to the constructor. The constructor hands
 * the binding component, root and local field count to ViewDataBinding, then stores each label in
 * the field with the same number.
 */
package com.calbebex.sales.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailListBinding extends ViewDataBinding {

    /**
     * All twenty-one label parameters share one type, so a caller that swaps two of them still
     * compiles. The only link between a parameter and its field is the number in the name;
     * _detailLabel1 is the fourth argument overall.
     */
    protected DetailListBinding(Object _bindingComponent,
                                View _root,
                                int _localFieldCount,
                                AppCompatTextView _detailLabel1,
                                AppCompatTextView _detailLabel2,
                                AppCompatTextView _detailLabel3,
                                AppCompatTextView _detailLabel4,
                                AppCompatTextView _detailLabel5,
                                AppCompatTextView _detailLabel6,
                                AppCompatTextView _detailLabel7,
                                AppCompatTextView _detailLabel8,
                                AppCompatTextView _detailLabel9,
                                AppCompatTextView _detailLabel10,
                                AppCompatTextView _detailLabel11,
                                AppCompatTextView _detailLabel12,
                                AppCompatTextView _detailLabel13,
                                AppCompatTextView _detailLabel14,
                                AppCompatTextView _detailLabel15,
                                AppCompatTextView _detailLabel16,
                                AppCompatTextView _detailLabel17,
                                AppCompatTextView _detailLabel18,
                                AppCompatTextView _detailLabel19,
                                AppCompatTextView _detailLabel20,
                                AppCompatTextView _detailLabel21
    ) {
        // The base constructor receives only the binding component, root and local field count.
        // The labels are kept in this class, not in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument is stored as given with no null check. Because the fields are final, a
        // null passed for any label leaves that field null for the life of the binding.
        this.detailLabel1 = _detailLabel1;
        this.detailLabel2 = _detailLabel2;
        this.detailLabel3 = _detailLabel3;
        this.detailLabel4 = _detailLabel4;
        this.detailLabel5 = _detailLabel5;
        this.detailLabel6 = _detailLabel6;
        this.detailLabel7 = _detailLabel7;
        this.detailLabel8 = _detailLabel8;
        this.detailLabel9 = _detailLabel9;
        this.detailLabel10 = _detailLabel10;
        this.detailLabel11 = _detailLabel11;
        this.detailLabel12 = _detailLabel12;
        this.detailLabel13 = _detailLabel13;
        this.detailLabel14 = _detailLabel14;
        this.detailLabel15 = _detailLabel15;
        this.detailLabel16 = _detailLabel16;
        this.detailLabel17 = _detailLabel17;
        this.detailLabel18 = _detailLabel18;
        this.detailLabel19 = _detailLabel19;
        this.detailLabel20 = _detailLabel20;
        this.detailLabel21 = _detailLabel21;

    }



    /**
     * Final fields are set once in the constructor and cannot be replaced afterwards, so a
     * different label view needs a new binding.
     */
    public final AppCompatTextView detailLabel1;
    public final AppCompatTextView detailLabel2;
    public final AppCompatTextView detailLabel3;
    public final AppCompatTextView detailLabel4;
    public final AppCompatTextView detailLabel5;
    public final AppCompatTextView detailLabel6;
    public final AppCompatTextView detailLabel7;
    public final AppCompatTextView detailLabel8;
    public final AppCompatTextView detailLabel9;
    public final AppCompatTextView detailLabel10;
    public final AppCompatTextView detailLabel11;
    public final AppCompatTextView detailLabel12;
    public final AppCompatTextView detailLabel13;
    public final AppCompatTextView detailLabel14;
    public final AppCompatTextView detailLabel15;
    public final AppCompatTextView detailLabel16;
    public final AppCompatTextView detailLabel17;
    public final AppCompatTextView detailLabel18;
    public final AppCompatTextView detailLabel19;
    public final AppCompatTextView detailLabel20;
    public final AppCompatTextView detailLabel21;

}
