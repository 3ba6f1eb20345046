/*
 * Keeps an AppCompatButton, a LinearLayout, a RadioGroup and two RadioButtons as public final
 * fields. The protected constructor sets them once, after handing bindingComponent, root and
 * localFieldCount to ViewDataBinding.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRadioGroupBinding extends ViewDataBinding {
    public final AppCompatButton buttonBar;
    public final LinearLayout containerLayout;
    public final RadioButton optionThree;
    public final RadioGroup radioGroup;
    public final RadioButton secondRadio;

    /**
     * Which radio button ends up in optionThree and which in secondRadio depends only on argument
     * position, and the subclass decides that.
     */
    protected AbstractRadioGroupBinding(Object bindingComponent, View root, int localFieldCount
        , AppCompatButton buttonBar
        , LinearLayout containerLayout
        , RadioButton optionThree
        , RadioGroup radioGroup
        , RadioButton secondRadio
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBar = buttonBar;
        this.containerLayout = containerLayout;
        this.optionThree = optionThree;
        this.radioGroup = radioGroup;
        this.secondRadio = secondRadio;
    }

}
