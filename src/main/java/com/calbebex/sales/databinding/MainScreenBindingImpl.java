/*
 * Binds a main screen layout with a CoordinatorLayout root and ten views found by id. The root and
 * those views fill an eleven-slot array. The private constructor casts the slots into the
 * MainScreenBinding2 fields. A single dirty bit tracks pending work, set at construction and
 * cleared by executeBindings.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;

public class MainScreenBindingImpl extends MainScreenBinding2 {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // Ten ids take slots 1 to 10 and the root takes slot 0, so the array has 11 slots.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.mainAppBar, 1);
        viewIdsToIndex.put(R.id.mainPager, 2);
        viewIdsToIndex.put(R.id.mainContentContainer, 3);
        viewIdsToIndex.put(R.id.mainToolbar, 4);
        viewIdsToIndex.put(R.id.mainHeaderContainer, 5);
        viewIdsToIndex.put(R.id.mainSubtitle, 6);
        viewIdsToIndex.put(R.id.mainFirstLabel, 7);
        viewIdsToIndex.put(R.id.mainThirdLabel, 8);
        viewIdsToIndex.put(R.id.mainSecondLabel, 9);
        viewIdsToIndex.put(R.id.mainTitle, 10);
    }

    private long dirtyFlags;

    /**
     * Instantiates a new Main binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     */
    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdsToIndex));
    }

    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order; for example thirdLabel comes from slot 8 and
        // secondLabel from slot 9, and the root from slot 0 becomes rootLayout.
        super(bindingComponent, root, 0, (CoordinatorLayout) bindings[0], (LinearLayout) bindings[3], (AppBarLayout) bindings[1], (LinearLayout) bindings[5], (Toolbar) bindings[4], (ViewPager) bindings[2], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[8]);
        this.dirtyFlags = -1L;
        // The superclass already holds the root as rootLayout, so this class needs no root field
        // and clears the mapping tag through it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Narrows the -1 set above to bit 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings runs.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

}
