/*
 * Maps a settings row's views into an eight-slot array, passes slots 1 to 7 to SettingsRowBinding,
 * and keeps the slot-0 root, a RelativeLayout, in its own field. With no variables bound,
 * invalidateAll and executeBindings only set and clear a dirty flag.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnnecessaryLocalVariable")
public class SettingsRowBindingImpl extends SettingsRowBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // The icon goes to slot 1 and the inner LinearLayout to slot 2, so the constructor passes
        // slot 2 as rootLayout while slot 0 becomes rootLayout3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowIconView, 1);
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowRootLayout, 2);
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowChevronIcon, 3);
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowStatusText, 4);
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowValueText, 5);
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowToggleSwitch, 6);
        viewsWithIds.put(ResourceIds.ViewIds.settingsRowTitleText, 7);
    }

    private long dirtyFlags = -1L;
    /**
     * The root view from slot 0, typed as a RelativeLayout; the superclass has no field for it.
     */
    private final android.widget.RelativeLayout rootLayout3;
    public SettingsRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private SettingsRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow SettingsRowBinding's parameter order: the toggle comes from slot 6, the
        // title from 7, the value from 5 and the status from 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.rootLayout3 = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

        @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
