/*
 * Exposes a LinearLayout and its CheckBox as public final fields, which the constructor fills
 * after ViewDataBinding gets the component, root and local field count.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseCheckBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CheckBox alertRuleToggle;

    protected BaseCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout root, CheckBox alertRuleToggle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.alertRuleToggle = alertRuleToggle;
    }
}
