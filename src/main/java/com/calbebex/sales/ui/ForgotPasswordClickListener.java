/*
 * Checks the email typed in the forgot-password dialog and, when it passes and a network is
 * available, swaps the input area for a progress bar and sends the reset request. The fields keep
 * the dialog's views so that ForgotPasswordCallback, which receives this listener, can update the
 * same dialog when the response arrives.
 */
package com.calbebex.sales.ui;

import app.resources.StringIds;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputLayout;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.Validator;

class ForgotPasswordClickListener implements View.OnClickListener {
    final EditText emailField;
    final InputMethodManager inputMethodManager;
    final LinearLayout resultContainer;
    final LinearLayout inputContainer;
    final LoginActivity loginActivity;
    final ProgressBar progressBar;
    final TextInputLayout emailLayout;
    final TextView messageText;
    final Button actionButton;

    /**
     * Parameters are renamed when stored: editForgotPass becomes emailField, inputLayoutPassword
     * becomes emailLayout, layoutButtons becomes inputContainer, buttonClose becomes actionButton
     * and info becomes messageText.
     */
    ForgotPasswordClickListener(LoginActivity loginActivity, EditText editForgotPass, TextInputLayout inputLayoutPassword, InputMethodManager imm, LinearLayout layoutButtons, ProgressBar progress, LinearLayout layoutResult, Button buttonClose, TextView info) {
        this.loginActivity = loginActivity;
        this.emailField = editForgotPass;
        this.emailLayout = inputLayoutPassword;
        this.inputMethodManager = imm;
        this.inputContainer = layoutButtons;
        this.progressBar = progress;
        this.resultContainer = layoutResult;
        this.actionButton = buttonClose;
        this.messageText = info;
    }

    @Override
    public void onClick(final View view) {
        String email = emailField.getText().toString().trim();

        // Emptiness is tested on the untrimmed text, so input made only of spaces passes this test
        // and reaches the validator as an empty trimmed string.
        if (TextUtils.isEmpty(emailField.getText())) {
            emailLayout.setError(loginActivity.getString(StringIds.errorFieldRequired));
        } else if (!Validator.isValidEmail(email)) {
            emailLayout.setError(loginActivity.getString(StringIds.errorInvalidEmail));
        } else {
            // Clears an error left by an earlier failed attempt before the request goes out.
            emailLayout.setError(null);
            if (NetworkUtils.isNetworkAvailable(loginActivity.appContext)) {
                //keyboard hide
                if (loginActivity.getCurrentFocus() != null) {
                    // The window token comes from the clicked view, so the keyboard is hidden for
                    // the dialog's window.
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                inputContainer.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // The trimmed email is passed as both arguments; the callback gets this listener
                // so it can reach the dialog views and the activity.
                ApiClient.createApi(loginActivity.appContext, false).forgotPassword(email, email)
                        .enqueue(new ForgotPasswordCallback(this));
            } else {
                // Without a network nothing is sent and the input area stays visible, so the user
                // can tap again.
                Toast toast = Toast.makeText(loginActivity.appContext, StringIds.errorNoNetwork, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
