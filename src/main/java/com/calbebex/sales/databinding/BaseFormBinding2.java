/*
 * Exposes a form of seven TextInputLayout and TextInputEditText pairs, plus a LinearLayout button
 * bar, as public final fields. The constructor passes the component, root and local field count to
 * ViewDataBinding. It then stores each argument in the field of the same name, so argument order
 * is the only link between a caller's views and these fields.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BaseFormBinding2 extends ViewDataBinding {
    /**
     * The suffixes jump from p1 to p10, so the form has an unsuffixed pair, a p1 pair and pairs
     * p10 to p14, seven pairs in all.
     */
    @NonNull
    public final TextInputEditText editText;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextInputEditText editText_p1;

    @NonNull
    public final TextInputLayout textInputLayout_p1;

    @NonNull
    public final TextInputEditText editText_p10;

    @NonNull
    public final TextInputLayout textInputLayout_p10;

    @NonNull
    public final TextInputEditText editText_p11;

    @NonNull
    public final TextInputLayout textInputLayout_p11;

    @NonNull
    public final TextInputEditText editText_p12;

    @NonNull
    public final TextInputLayout textInputLayout_p12;

    @NonNull
    public final TextInputEditText editText_p13;

    @NonNull
    public final TextInputLayout textInputLayout_p13;

    @NonNull
    public final TextInputEditText editText_p14;

    @NonNull
    public final TextInputLayout textInputLayout_p14;

    @NonNull
    public final LinearLayout buttonBar;

    /**
     * Parameters alternate edit text and then layout for each suffix, in the order none, p1, p10,
     * p11, p12, p13, p14, and end with buttonBar. All edit texts share one type and all layouts
     * share another, so a caller that swaps two pairs still compiles but fills the wrong fields.
     */
    protected BaseFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText editText, TextInputLayout textInputLayout, TextInputEditText editText_p1,
            TextInputLayout textInputLayout_p1, TextInputEditText editText_p10,
            TextInputLayout textInputLayout_p10, TextInputEditText editText_p11,
            TextInputLayout textInputLayout_p11, TextInputEditText editText_p12,
            TextInputLayout textInputLayout_p12, TextInputEditText editText_p13,
            TextInputLayout textInputLayout_p13, TextInputEditText editText_p14,
            TextInputLayout textInputLayout_p14, LinearLayout buttonBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.textInputLayout = textInputLayout;
        this.editText_p1 = editText_p1;
        this.textInputLayout_p1 = textInputLayout_p1;
        this.editText_p10 = editText_p10;
        this.textInputLayout_p10 = textInputLayout_p10;
        this.editText_p11 = editText_p11;
        this.textInputLayout_p11 = textInputLayout_p11;
        this.editText_p12 = editText_p12;
        this.textInputLayout_p12 = textInputLayout_p12;
        this.editText_p13 = editText_p13;
        this.textInputLayout_p13 = textInputLayout_p13;
        this.editText_p14 = editText_p14;
        this.textInputLayout_p14 = textInputLayout_p14;
        this.buttonBar = buttonBar;
    }
}
