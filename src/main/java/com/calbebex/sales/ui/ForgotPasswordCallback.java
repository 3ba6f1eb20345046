/*
 * Turns the result of the forgot-password request into the dialog's result view. Every path hides
 * the progress bar, shows the result container and fills the message text. It reaches the dialog
 * views and the LoginActivity through the ForgotPasswordClickListener that sent the request. Its
 * last step always sets emailStepActive: true makes the dialog's action button return to the email
 * input, and false makes it close the dialog.
 */
package com.calbebex.sales.ui;

import app.resources.Colors;
import app.resources.StringIds;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.calbebex.sales.model.forgotpassword.ForgotPassword;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Callback, so the body arrives as Object and is cast to ForgotPassword in onResponse.
 */
class ForgotPasswordCallback implements Callback {
    final ForgotPasswordClickListener clickListener;

    ForgotPasswordCallback(ForgotPasswordClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        clickListener.progressBar.setVisibility(View.INVISIBLE);
        clickListener.resultContainer.setVisibility(View.VISIBLE);
        clickListener.messageText.setText(clickListener.loginActivity.getString(StringIds.errorGeneric));
        clickListener.messageText.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, Colors.errorText));
        clickListener.actionButton.setText(StringIds.forgotPasswordFailedAction);
        // A transport failure leaves the user on the email step so the request can be sent again.
        LoginActivity.setEmailStepActive(clickListener.loginActivity, true);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only an exact 200 counts here; another 2xx code falls to the else branch, where
        // errorBody is null, so the generic message is shown.
        if (response.isSuccessful() && response.code() == 200) {
            clickListener.progressBar.setVisibility(View.INVISIBLE);
            clickListener.resultContainer.setVisibility(View.VISIBLE);
            clickListener.actionButton.setText(StringIds.forgotPasswordResultAction);
            try {
                // A null body or a body of another type throws here and is caught below, so the
                // generic error is shown in red instead of the success text.
                ForgotPassword result = (ForgotPassword) response.body();
                clickListener.messageText.setText(result.getSuccessDescription());
                clickListener.messageText.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, Colors.successText));
            } catch (Exception e) {
                clickListener.messageText.setText(clickListener.loginActivity.getString(StringIds.errorGeneric));
                clickListener.messageText.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, Colors.errorText));
            }
            // false makes the action button dismiss the dialog, because the reset request went
            // through.
            LoginActivity.setEmailStepActive(clickListener.loginActivity, false);
        } else {
            clickListener.progressBar.setVisibility(View.INVISIBLE);
            clickListener.resultContainer.setVisibility(View.VISIBLE);
            clickListener.messageText.setTextColor(ContextCompat.getColor(clickListener.loginActivity.appContext, Colors.errorText));
            clickListener.actionButton.setText(StringIds.forgotPasswordResultAction);
            try {
                ResponseBody responseBody = response.errorBody();
                // The server's error JSON is parsed into the same ForgotPassword model; an empty
                // or unparsable body falls back to the generic message, and the colour is already
                // red either way.
                ForgotPassword er = new Gson().fromJson(responseBody.string(), ForgotPassword.class);
                clickListener.messageText.setText(er.getErrorDescription());
            } catch (Exception e) {
                clickListener.messageText.setText(clickListener.loginActivity.getString(StringIds.errorGeneric));
            }
            LoginActivity.setEmailStepActive(clickListener.loginActivity, true);
        }
    }
}
