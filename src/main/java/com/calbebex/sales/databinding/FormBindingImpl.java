/*
 * Concrete binding for a long form whose root is a NestedScrollView and which has no variables or
 * expressions. The static table maps 56 view ids to slots 1 to 56, and mapBindings fills a
 * 57-entry array with the root in slot 0. The private constructor casts every entry and passes it
 * to SalesFormBinding2 by position. Executing only clears the dirty flag, so what the class really
 * supplies is the wiring of views to superclass fields.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormBindingImpl extends SalesFormBinding2
{

    /**
     * No included layouts, so there are no nested bindings to execute or invalidate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static
    {
        // Ids are registered in pairs: a TextInputLayout takes slot n and its TextInputEditText
        // slot n+1 (for example 4 and 5). Each searchable spinner sits one slot above an
        // AppCompatTextView (25 and 26, 27 and 28, 29 and 30). Slots must stay unique and below
        // 57, the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.L3, 1);
        sViewsWithIds.put(R.id.B, 2);
        sViewsWithIds.put(R.id.A, 3);
        sViewsWithIds.put(R.id.P, 4);
        sViewsWithIds.put(R.id.O, 5);
        sViewsWithIds.put(R.id.g0, 6);
        sViewsWithIds.put(R.id.f0, 7);
        sViewsWithIds.put(R.id.p, 8);
        sViewsWithIds.put(R.id.a0, 9);
        sViewsWithIds.put(R.id.q, 10);
        sViewsWithIds.put(R.id.D, 11);
        sViewsWithIds.put(R.id.C, 12);
        sViewsWithIds.put(R.id.N, 13);
        sViewsWithIds.put(R.id.M, 14);
        sViewsWithIds.put(R.id.X, 15);
        sViewsWithIds.put(R.id.W, 16);
        sViewsWithIds.put(R.id.F, 17);
        sViewsWithIds.put(R.id.E, 18);
        sViewsWithIds.put(R.id.q0, 19);
        sViewsWithIds.put(R.id.p0, 20);
        sViewsWithIds.put(R.id.H, 21);
        sViewsWithIds.put(R.id.G, 22);
        sViewsWithIds.put(R.id.s, 23);
        sViewsWithIds.put(R.id.r, 24);
        sViewsWithIds.put(R.id.i0, 25);
        sViewsWithIds.put(R.id.h0, 26);
        sViewsWithIds.put(R.id.e0, 27);
        sViewsWithIds.put(R.id.d0, 28);
        sViewsWithIds.put(R.id.c0, 29);
        sViewsWithIds.put(R.id.b0, 30);
        sViewsWithIds.put(R.id.t, 31);
        sViewsWithIds.put(R.id.Z, 32);
        sViewsWithIds.put(R.id.Y, 33);
        sViewsWithIds.put(R.id.L, 34);
        sViewsWithIds.put(R.id.K, 35);
        sViewsWithIds.put(R.id.o0, 36);
        sViewsWithIds.put(R.id.n0, 37);
        sViewsWithIds.put(R.id.z, 38);
        sViewsWithIds.put(R.id.y, 39);
        sViewsWithIds.put(R.id.o, 40);
        sViewsWithIds.put(R.id.v, 41);
        sViewsWithIds.put(R.id.u, 42);
        sViewsWithIds.put(R.id.R, 43);
        sViewsWithIds.put(R.id.Q, 44);
        sViewsWithIds.put(R.id.T, 45);
        sViewsWithIds.put(R.id.S, 46);
        sViewsWithIds.put(R.id.m0, 47);
        sViewsWithIds.put(R.id.l0, 48);
        sViewsWithIds.put(R.id.x, 49);
        sViewsWithIds.put(R.id.w, 50);
        sViewsWithIds.put(R.id.k0, 51);
        sViewsWithIds.put(R.id.j0, 52);
        sViewsWithIds.put(R.id.V, 53);
        sViewsWithIds.put(R.id.U, 54);
        sViewsWithIds.put(R.id.J, 55);
        sViewsWithIds.put(R.id.I, 56);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("ConstantConditions")
    public FormBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root)
    {
        // 57 is one root slot plus the 56 mapped ids; a slot number from the table must fit inside
        // this array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            // Only resets the flag; with no expressions there is nothing to write into the views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        // Synchronized on this, so the read does not race with invalidateAll or executeBindings on
        // another thread.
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
            // Marks the binding dirty before requestRebind asks the framework to schedule
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    //noinspection ConstantConditions
    private FormBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings)
    {
        // Every slot from 0 to 56 is passed exactly once, in the superclass constructor's
        // parameter order rather than slot order, so the first argument is slot 40. Each edit text
        // argument is followed by the layout from the slot just below it, for example 24 and then
        // 23. A cast that no longer matches the layout's view type throws ClassCastException when
        // the binding is created.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (android.widget.RadioButton) bindings[42]
                , (android.widget.RadioButton) bindings[41]
                , (com.google.android.material.textfield.TextInputEditText) bindings[50]
                , (com.google.android.material.textfield.TextInputLayout) bindings[49]
                , (com.google.android.material.textfield.TextInputEditText) bindings[39]
                , (com.google.android.material.textfield.TextInputLayout) bindings[38]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputEditText) bindings[56]
                , (com.google.android.material.textfield.TextInputLayout) bindings[55]
                , (com.google.android.material.textfield.TextInputEditText) bindings[35]
                , (com.google.android.material.textfield.TextInputLayout) bindings[34]
                , (com.google.android.material.textfield.TextInputEditText) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[13]
                , (com.google.android.material.textfield.TextInputEditText) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[4]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (com.google.android.material.textfield.TextInputEditText) bindings[44]
                , (com.google.android.material.textfield.TextInputLayout) bindings[43]
                , (com.google.android.material.textfield.TextInputEditText) bindings[46]
                , (com.google.android.material.textfield.TextInputLayout) bindings[45]
                , (com.google.android.material.textfield.TextInputEditText) bindings[54]
                , (com.google.android.material.textfield.TextInputLayout) bindings[53]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputEditText) bindings[33]
                , (com.google.android.material.textfield.TextInputLayout) bindings[32]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
                , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[28]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (com.google.android.material.textfield.TextInputEditText) bindings[52]
                , (com.google.android.material.textfield.TextInputLayout) bindings[51]
                , (com.google.android.material.textfield.TextInputEditText) bindings[48]
                , (com.google.android.material.textfield.TextInputLayout) bindings[47]
                , (com.google.android.material.textfield.TextInputEditText) bindings[37]
                , (com.google.android.material.textfield.TextInputLayout) bindings[36]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[1]
        );
        // Lookup tags are only needed while mapBindings runs, so this one is reset before the
        // binding is used.
        this.contentScroll.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }
}
