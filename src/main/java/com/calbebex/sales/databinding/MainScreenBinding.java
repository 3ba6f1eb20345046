/*
 * Binds a screen whose RelativeLayout root (slot 0) and a second RelativeLayout (slot 1) contain
 * four included layouts, each with its own binding, plus four views found by id. The constructor
 * registers the four included bindings as contained, and the three overrides fan out to them.
 * invalidateAll marks this binding and each child dirty, executeBindings clears its flag and runs
 * each child's bindings, and hasPendingBindings is true while this binding or any child still has
 * work.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class MainScreenBinding extends AbstractSalesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludedViews;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are ten slots in all. The toolbar include inside slot 0 gets slot 2, and the three
        // includes inside slot 1 get slots 3, 4 and 5 in the order listed.
        sIncludedViews = new ViewDataBinding.IncludedLayouts(10);
        sIncludedViews.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sIncludedViews.setIncludes(1,
            new String[] {"layout_sync_now_view", "layout_empty_view", "layout_something_went_wrong"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_sync_now_view, R.layout.layout_empty_view, R.layout.layout_something_went_wrong});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.layout_top, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout topBarLayout;
    private final RelativeLayout bottomBarLayout;

    public MainScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludedViews, sViewsWithIds));
    }

    private MainScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four included bindings. Slot 4 (layout_empty_view) is passed as
        // emptyLayout, slot 3 (layout_sync_now_view) as syncNowLayout and slot 5
        // (layout_something_went_wrong) as errorLayout.
        super(bindingComponent, root, 4
            , (IconCaptionBinding) bindings[4]
            , (ButtonBarBinding) bindings[3]
            , (View) bindings[7]
            , (ProgressBar) bindings[9]
            , (RecyclerView) bindings[8]
            , (EmptyStateBinding) bindings[5]
            , (AppBarBinding) bindings[2]
            , (AppCompatTextView) bindings[6]
        );
        this.topBarLayout = (RelativeLayout) bindings[0];
        this.topBarLayout.setTag(null);
        this.bottomBarLayout = (RelativeLayout) bindings[1];
        this.bottomBarLayout.setTag(null);
        // Links each child to this binding so that this binding, not the child, drives its
        // rebinds.
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.syncNowLayout);
        setContainedBinding(this.errorLayout);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(syncNowLayout);
        ViewDataBinding.executeBindingsOn(emptyLayout);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (syncNowLayout.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16L is 1 << 4, and only whether it is nonzero is tested in this class. The children
            // are invalidated before requestRebind so that the scheduled pass finds them dirty
            // too.
            mDirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        syncNowLayout.invalidateAll();
        emptyLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }
}
