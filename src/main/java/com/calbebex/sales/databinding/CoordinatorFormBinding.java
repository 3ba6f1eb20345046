/*
 * Binds a CoordinatorLayout form screen to the NestedFormBinding view fields and keeps its one
 * included toolbar layout in step with it. The public constructor walks the root view with
 * mapBindings into a 24-slot array. The private constructor casts each slot into the base-class
 * fields and ends with invalidateAll, so a first rebind is queued. No expressions are bound here:
 * executeBindings only clears the dirty flag and forwards to the toolbar binding.
 * hasPendingBindings reports work while either this binding or the toolbar has some.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CoordinatorFormBinding extends NestedFormBinding  {

    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    private final CoordinatorLayout root;

    static {
        // Slot 0 is the root and its one include, the "toolbar" layout, fills slot 1 as a binding
        // object. The 24 slots are therefore root, include and the 22 views keyed below by view id
        // at slots 2 to 23.
        INCLUDES = new IncludedLayouts(24);
        INCLUDES.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {ResourceIds.LayoutIds.toolbar});
        VIEW_IDS = new SparseIntArray();
        // Each view id maps to the array slot the private constructor reads back. For example, the
        // save button id goes to slot 23, which is passed as the seventh super argument and so
        // becomes the base-class saveButton field.
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_scroll_container, 2);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_right_column, 3);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_left_column, 4);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_footer_text, 5);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_type_spinner, 6);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_hint_text, 7);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_tags_layout, 8);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_tags_input, 9);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_second_layout, 10);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_second_input, 11);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_comment_layout, 12);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_comment_input, 13);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_footer_layout, 14);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_title_text, 15);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_search_spinner, 16);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_caption_text, 17);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_list_spinner, 18);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_first_layout, 19);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_first_input, 20);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_third_layout, 21);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_third_input, 22);
        VIEW_IDS.put(ResourceIds.ViewIds.nested_form_save_button, 23);
    }

    public CoordinatorFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs before the private constructor, so every view is already found when the
        // super call casts the slots. The size 24 must exceed the highest slot used, 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, INCLUDES, VIEW_IDS));
    }
    private CoordinatorFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order, not slot order, decides which base field gets which view: slot 16 goes
        // first and becomes searchSpinner, and slot 15 becomes titleText. The 1 is the local field
        // count handed to ViewDataBinding.
        super(bindingComponent, root, 1, (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.calbebex.sales.utils.searchablespinner.SearchableSpinner) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.Spinner) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (AppBarBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.root = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the root once it has been mapped, before setRootTag attaches this
        // binding to the view.
        this.root.setTag(null);
        // Registers the toolbar binding, the base field filled from slot 1, as contained by this
        // one.
        setContainedBinding(toolbarBinding);

        setRootTag(root);
        // Field initializers, including the all-ones dirty flag, run right after the super call,
        // so this last step replaces that value with the single invalidate bit. It also needs
        // toolbarBinding set, since it cascades into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one local field, 0x2 is the invalidate bit just above it.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included toolbar also rebinds fully.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar keeps its own flags, so they are checked separately and outside this lock.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the toolbar runs, so an invalidation arriving during that
            // run leaves a fresh nonzero flag instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings immediately, as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
