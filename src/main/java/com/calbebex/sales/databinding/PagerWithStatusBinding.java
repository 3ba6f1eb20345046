/*
 * Binds a CoordinatorLayout pager screen that includes two other layouts. The constructor maps
 * seven slots in one pass: slot 0 is the root, slots 1 and 2 are the include bindings, and slots 3
 * to 6 are the id-tagged views. It then passes them to PagerBaseBinding, registers both includes
 * and marks everything dirty. invalidateAll, hasPendingBindings and executeBindings each cover
 * this binding and both includes, so one rebind refreshes all three. With no variables or observed
 * fields, the includes are the only rebind work.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class PagerWithStatusBinding extends PagerBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final CoordinatorLayout mRootLayout;

    static {
        // Seven slots, matching the 7 passed to mapBindings. Both includes sit inside slot 0:
        // layout_sync_now_view goes to slot 1 and layout_something_went_wrong to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
                , new String[]{"layout_sync_now_view", "layout_something_went_wrong"}
                , new int[]{1, 2}
                , new int[]{R.layout.layout_sync_now_view, R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PagerWithStatusBinding(@NonNull DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private PagerWithStatusBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves two local-field listener slots in ViewDataBinding. Arguments follow
        // PagerBaseBinding's parameter order: slot 2 feeds the EmptyStateBinding parameter
        // (syncNowInclude) and slot 1 the ButtonBarBinding parameter (errorInclude). Each
        // include's binding class must match its cast, or construction throws ClassCastException.
        super(bindingComponent, root, 2
                , (ProgressBar) bindings[6]
                , (EmptyStateBinding) bindings[2]
                , (ButtonBarBinding) bindings[1]
                , (TabLayout) bindings[3]
                , (Toolbar) bindings[4]
                , (ViewPager2) bindings[5]);
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings read to locate the root.
        this.mRootLayout.setTag(null);
        // This must come after super(), which is where syncNowInclude and errorInclude are set.
        // Registration routes each include's rebind requests through this binding.
        setContainedBinding(this.syncNowInclude);
        setContainedBinding(this.errorInclude);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty, because hasPendingBindings only tests
            // against zero.
            mDirtyFlags = 4L;
        }
        errorInclude.invalidateAll();
        syncNowInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked after this binding's own flags. A pending include makes the
        // screen report pending even when this binding is clean.
        if (errorInclude.hasPendingBindings()) {
            return true;
        }
        if (syncNowInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change schedules a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each include's pending bindings now, in the same pass as this
        // binding.
        executeBindingsOn(errorInclude);
        executeBindingsOn(syncNowInclude);
    }
}
