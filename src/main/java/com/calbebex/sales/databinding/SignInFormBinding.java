/*
 * Holds public final references to the views of a sign-in screen. These are email and password
 * inputs with their TextInputLayouts, a remember check box, a submit button, a progress bar, title
 * and forgot texts, a logo, a scroll view, and the root and bottom layouts. A subclass passes the
 * views to the constructor. The constructor forwards the first three arguments to ViewDataBinding
 * and stores each view unchanged.
 */
package com.calbebex.sales.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignInFormBinding extends ViewDataBinding {

    /**
     * Thirteen view parameters follow the three base arguments. The two TextInputEditText
     * parameters share a type, as do the two TextInputLayout parameters and titleText with
     * forgotText. A swap of email and password still compiles, and the fields then point at the
     * wrong views.
     */
    protected SignInFormBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            LinearLayout rootLayout,
            TextView titleText,
            ImageView logoImage,
            AppCompatButton submitButton,
            TextInputEditText passwordInput,
            TextInputLayout passwordLayout,
            ScrollView formScroll,
            TextView forgotText,
            RelativeLayout bottomBar,
            TextInputEditText emailInput,
            TextInputLayout emailLayout,
            ProgressBar progressBar,
            AppCompatCheckBox rememberCheck) {
        // The fields are final, so each view is fixed when the binding is built.
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.formScroll = formScroll;
        this.forgotText = forgotText;
        this.bottomBar = bottomBar;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.progressBar = progressBar;
        this.rememberCheck = rememberCheck;
    }




    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ImageView logoImage;
    public final AppCompatButton submitButton;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final ScrollView formScroll;
    public final TextView forgotText;
    public final RelativeLayout bottomBar;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ProgressBar progressBar;
    public final AppCompatCheckBox rememberCheck;

}
