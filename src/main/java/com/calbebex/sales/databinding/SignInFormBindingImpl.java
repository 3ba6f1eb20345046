/*
 * Builds a SignInFormBinding from an inflated sign-in layout. The public constructor has
 * mapBindings gather thirteen views, twelve by id and slot 0 through its binding tag. The private
 * constructor casts each slot to its field in the parent's parameter order. No variables are
 * bound, so executeBindings only clears the dirty flags. invalidateAll sets them and asks for a
 * rebind, and hasPendingBindings is true until that pass runs.
 */
package com.calbebex.sales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class SignInFormBindingImpl extends SignInFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The slot numbers here, not the order of the puts, decide where each view lands in
        // bindings. For example, sign_in_email_input is slot 9 and becomes emailInput.
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_progress_bar, 1);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_forgot_text, 2);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_form_scroll, 3);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_root_layout, 4);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_logo_image, 5);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_password_layout, 6);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_password_input, 7);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_email_layout, 8);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_email_input, 9);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_remember_check, 10);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_submit_button, 11);
        viewsWithIds.put(ResourceIds.ViewIds.sign_in_title_text, 12);
    }

    /**
     * Every bit is set at start, so hasPendingBindings() reports pending work before invalidateAll() runs.
     */
    private long dirtyFlags = -1L;

    public SignInFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The highest slot is 12, so a count of 13 leaves room for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending in hasPendingBindings. Setting 0x1 here instead
            // of OR-ing it into the flags therefore still marks the binding dirty.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // private constructor
    private SignInFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[4],          // rootLayout
                (TextView) bindings[12],             // titleText
                (ImageView) bindings[5],             // logoImage
                (AppCompatButton) bindings[11],      // submitButton

                (TextInputEditText) bindings[7],     // passwordInput
                (TextInputLayout) bindings[6],       // passwordLayout

                (ScrollView) bindings[3],            // formScroll

                (TextView) bindings[2],              // forgotText
                (RelativeLayout) bindings[0],        // bottomBar

                (TextInputEditText) bindings[9],     // emailInput
                (TextInputLayout) bindings[8],       // emailLayout

                (ProgressBar) bindings[1],           // progressBar

                (AppCompatCheckBox) bindings[10]     // rememberCheck
        );

        // bottomBar is the slot 0 view, found through its binding tag rather than an id, so that
        // tag is cleared once the view is held.
        this.bottomBar.setTag(null);

        setRootTag(root);
        // Called last so the rebind it requests finds all thirteen fields set. The flags change
        // from -1 to 0x1, which is still nonzero.
        invalidateAll();
    }
}
