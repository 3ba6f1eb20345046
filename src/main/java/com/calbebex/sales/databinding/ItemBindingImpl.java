/*
 * Concrete binding for a ConstraintLayout row holding an image, two text views and a barrier, with
 * no variables to bind. Four ids map to slots 1 to 4, and mapBindings fills five slots with the
 * root in slot 0. The private constructor passes slots 3, 4, 2 and 1 to ImageTextBinding3 in that
 * order and keeps the root in a private field.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBindingImpl extends com.calbebex.sales.databinding.ImageTextBinding3
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Slot numbers start at 1 because mapBindings reserves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jd, 1);
        sViewsWithIds.put(R.id.id, 2);
        sViewsWithIds.put(R.id.gd, 3);
        sViewsWithIds.put(R.id.hd, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * Starts at -1, so the new binding is pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public ItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            mDirtyFlags = 0L;
        }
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
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // A nonzero flag keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    //noinspection ConstantConditions
    private ItemBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings)
    {
        // Order follows the superclass constructor: Barrier from slot 3, TextView from slot 4,
        // TextView from slot 2, ImageView from slot 1. Swapping the two TextView slots would still
        // compile but bind the wrong views.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
        );
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's lookup tag is cleared once mapping is done. The root is stored here because
        // the superclass constructor takes no parameter for it.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
