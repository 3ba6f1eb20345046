/*
 * Finds the scaffold's views in an inflated view tree and hands them to MainScaffoldBinding. The
 * public constructor calls ViewDataBinding.mapBindings with a table from view ids to slot numbers.
 * The private constructor casts the resulting array slot by slot into the superclass constructor,
 * then sets the root tag and marks the binding dirty. No variables or observable fields are bound,
 * so executeBindings only clears the dirty state, and hasPendingBindings reports whether that has
 * happened since the last invalidateAll.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("UnnecessaryLocalVariable")
public class MainScaffoldBindingImpl extends MainScaffoldBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and fills the slots from
     * viewsWithIds alone.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. For example, mainScaffoldTitleText goes
     * to slot 8, which the private constructor casts to AppCompatTextView and passes as titleText.
     * Slot 0 is not listed because it is left for the root view.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldFloatingButton, 21);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldAppBar, 1);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldCollapsingToolbar, 2);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldHeaderContainer, 3);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldSubtitleText, 4);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldCounterText, 5);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldFooterText, 6);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldDateText, 7);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldTitleText, 8);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldActionButton, 9);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldScrollView, 10);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldMoreIcon, 11);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldShareIcon, 12);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldBackIcon, 13);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldCloseIcon, 14);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldEditIcon, 15);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldToolbar, 16);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldMessageText, 17);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldTabLayout, 18);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldContentScroll, 19);
        viewsWithIds.put(ResourceIds.ViewIds.mainScaffoldViewPager, 20);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x1L.
     */
    private long dirtyFlags = -1L;
    public MainScaffoldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the array size, covering slots 0 to 21; 21, the floating button, is the highest
        // slot in viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private MainScaffoldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.viewpager.widget.ViewPager) bindings[20]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[21]
            );
        // Clears the tag on the root coordinator view after mapBindings has used it to find that
        // view.
        this.coordinatorRoot.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executing only resets dirtyFlags to zero, under
        // the same lock that invalidateAll and hasPendingBindings use.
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
