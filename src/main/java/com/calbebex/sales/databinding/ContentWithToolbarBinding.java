/*
 * Concrete binding for a LinearLayout root that includes a toolbar layout and seven other
 * identified views. mapBindings fills nine slots, and the private constructor passes them to
 * ContentBinding by position. The included AppBarBinding is registered as a child, so executing,
 * checking and invalidating this binding also reach it.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentWithToolbarBinding extends com.calbebex.sales.databinding.ContentBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Size 9 covers every slot. setIncludes places the layout tagged "toolbar" inside the slot
        // 0 view and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{1}
                , new int[]{R.layout.C1});
        // The remaining directly identified views take slots 2 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.u1, 2);
        sViewsWithIds.put(R.id.P5, 3);
        sViewsWithIds.put(R.id.N5, 4);
        sViewsWithIds.put(R.id.L5, 5);
        sViewsWithIds.put(R.id.M5, 6);
        sViewsWithIds.put(R.id.z1, 7);
        sViewsWithIds.put(R.id.O5, 8);
    }

    private final LinearLayout contentLayout;
    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public ContentWithToolbarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
        // The included binding keeps its own dirty state, so it is executed explicitly after this
        // one's flag is cleared.
        ViewDataBinding.executeBindingsOn(contentInclude);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts as pending for this one.
        if (contentInclude.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 2L is nonzero, so hasPendingBindings turns true. The include is invalidated too
            // before one rebind is requested.
            mDirtyFlags = 2L;
        }
        contentInclude.invalidateAll();
        requestRebind();
    }

    //noinspection ConstantConditions
    private ContentWithToolbarBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings)
    {
        // localFieldCount is 1 here, against 0 in the binding classes without includes. Slots map
        // to fields as follows: scrollView 2, headerText 7, footerText 5, listFirst 6, listSecond
        // 4, listThird 8, captionText 3, contentInclude 1.
        super(bindingComponent, root, 1
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.calbebex.sales.databinding.AppBarBinding) bindings[1]
        );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Called before invalidateAll, so the include is already linked as a child when the first
        // rebind is requested.
        setContainedBinding(contentInclude);
        setRootTag(root);
        invalidateAll();
    }
}
