/*
 * Concrete data-binding class for a layout with a RelativeLayout root and four identified child
 * views, with no variables or expressions to evaluate. The static table turns view ids into slot
 * numbers, mapBindings fills a five-slot array from the inflated root, and the private constructor
 * hands those slots to DialogButtonsBinding by position. The dirty flag only records whether a
 * rebind is pending.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ButtonsBindingImpl extends com.calbebex.sales.databinding.DialogButtonsBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Ids map to slots 1 to 4; slot 0 is the root, which is why mapBindings is asked for 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.G6, 1);
        sViewsWithIds.put(R.id.F6, 2);
        sViewsWithIds.put(R.id.H6, 3);
        sViewsWithIds.put(R.id.I6, 4);
    }

    /**
     * Starts at -1 so every bit is set and a new binding reports pending work until its first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public ButtonsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // There is nothing to bind, so executing only clears the flag that hasPendingBindings
            // reads.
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
            // Any nonzero value marks the binding pending; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    //noinspection ConstantConditions
    private ButtonsBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings)
    {
        // Argument order follows the superclass constructor, not slot order: the LinearLayout from
        // slot 2 comes first, then the root RelativeLayout from slot 0. Each cast throws
        // ClassCastException if the layout's view type changes.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
        );
        // dialogRoot is the slot 0 view, cleared of its lookup tag once mapping is done.
        this.dialogRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
