/*
 * Binds a CoordinatorLayout form that includes a toolbar layout. The constructor maps sixteen
 * slots in one pass: slot 0 is the root, slot 1 the toolbar include, and slots 2 to 15 the ids
 * below. It passes them to FormBaseBinding, registers the toolbar as a child binding and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings each cover this binding
 * and toolbarBinding, so one rebind refreshes both. With no variables or observed fields, the
 * toolbar include is the only rebind work.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ToolbarFormBinding2 extends FormBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots, the same count given to mapBindings. setIncludes places the toolbar
        // include inside slot 0 and puts its binding in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
                , new String[]{"toolbar"}
                , new int[]{ 1 }
                , new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phoneLayout, 2);
        sViewsWithIds.put(R.id.hintText, 3);
        sViewsWithIds.put(R.id.labelText, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.emailLayout, 6);
        sViewsWithIds.put(R.id.nameLayout, 7);
        sViewsWithIds.put(R.id.uploadCheck, 8);
        sViewsWithIds.put(R.id.uploadText, 9);
        sViewsWithIds.put(R.id.uploadLayout, 10);
        sViewsWithIds.put(R.id.formLayout, 11);
        sViewsWithIds.put(R.id.emailInput, 12);
        sViewsWithIds.put(R.id.updateLayout, 13);
        sViewsWithIds.put(R.id.phoneInput, 14);
        sViewsWithIds.put(R.id.fab, 15);
    }
    /**
     * -1 sets every bit, so the binding reports pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ToolbarFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16,
                sIncludes, sViewsWithIds));
    }

    private ToolbarFormBinding2(@NonNull DataBindingComponent bindingComponent,
                                @NonNull View root, @NonNull Object[] bindings) {
        // The 1 reserves one local-field listener slot. Casts follow FormBaseBinding's parameter
        // order, and that constructor assigns by position, so a slot can land in a field with an
        // unrelated name. For example, slot 8, registered for R.id.uploadCheck, becomes
        // emailInput, and slot 2, R.id.phoneLayout, becomes scrollView. Each cast must match the
        // view's class, or construction throws ClassCastException.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (AppBarBinding) bindings[1]
                , (TextView) bindings[4]
                , (FloatingActionButton) bindings[15]
                , (TextInputEditText) bindings[8]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[3]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[12]
                , (TextInputEditText) bindings[13]
                , (TextView) bindings[11]
                , (Spinner) bindings[10]
                , (ScrollView) bindings[2]
                , (TextView) bindings[9]
                , (TextInputLayout) bindings[7]
                , (TextInputLayout) bindings[5]);
        // coordinatorLayout holds slot 0, the root, so this clears the tag that mapBindings read
        // there.
        this.coordinatorLayout.setTag(null);
        // This must come after super(), which sets toolbarBinding. Registering it routes the
        // toolbar's rebind requests through this binding.
        setContainedBinding(this.toolbarBinding);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty, because hasPendingBindings only tests
            // against zero.
            mDirtyFlags = 2L;
        }
        // Also invalidates the include, so the next pass refreshes the toolbar too.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes the form report pending even when its own flags are zero.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist. Every id is reported as set, and nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar include's pending bindings now, in the same pass as this binding.
        executeBindingsOn(toolbarBinding);
    }
}
