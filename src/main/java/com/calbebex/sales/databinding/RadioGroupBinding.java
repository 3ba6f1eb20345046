/*
 * Binds a LinearLayout root holding a RadioGroup, two RadioButtons and an AppCompatButton, mapped
 * into five slots and passed to AbstractRadioGroupBinding. The constructor marks the binding
 * dirty. executeBindings only clears that flag, and hasPendingBindings reports whether it is set.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioGroupBinding extends AbstractRadioGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lay_radio_group, 1);
        sViewsWithIds.put(R.id.radio_option_two, 2);
        sViewsWithIds.put(R.id.radio_option_three, 3);
        sViewsWithIds.put(R.id.button_select, 4);
    }

    private long mDirtyFlags = -1L;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludedViews, sViewsWithIds));
    }

    private RadioGroupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By position, button_select becomes buttonBar, the root becomes containerLayout and
        // radio_option_two becomes optionThree. lay_radio_group becomes radioGroup, and
        // radio_option_three becomes secondRadio.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (LinearLayout) bindings[0]
            , (RadioButton) bindings[2]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[3]
        );
        // containerLayout holds slot 0, the root, so its tag is cleared before setRootTag stores
        // this binding on it.
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
