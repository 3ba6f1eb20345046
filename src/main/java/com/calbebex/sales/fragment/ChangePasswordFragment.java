/*
 * Shows a change-password form and sends it to the server once every field passes local checks. On
 * open it fills the email from UserPrefs when one is stored, and otherwise lets the user type it.
 * The click handler checks the fields in a fixed order and shows at most one error at a time. When
 * all checks pass and the device is online, it swaps the submit area for a progress bar and
 * enqueues an authenticated changePassword call. On success, handleSuccess clears the remembered
 * user and logs out; on any other outcome the form comes back with a toast.
 */
package com.calbebex.sales.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.resources.LayoutIds;
import app.resources.StringIds;

import com.google.gson.Gson;
import com.calbebex.sales.databinding.AbstractFormInputBinding;
import com.calbebex.sales.model.forgotpassword.ForgotPassword;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.Validator;
import account.SalesAccountAuthenticator;
import preferences.RememberUserPrefs;
import preferences.UserPrefs;

import retrofit2.Call;
import retrofit2.Response;

public class ChangePasswordFragment extends Fragment {

    /**
     * Bound in onCreateView and read later by the click handler and by every network callback.
     */
    AbstractFormInputBinding binding;
    /**
     * Application context of the hosting activity, set in onCreateView; it needs getActivity() to
     * be non-null at that point.
     */
    Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false and then bound; its root is what
        // onCreateView returns.
        binding = DataBindingUtil.bind(inflater.inflate(LayoutIds.fragmentChangePassword, container, false));

        context = getActivity().getApplicationContext();

        String email = UserPrefs.getUserEmail(context);

        // With a stored email, focus skips to the field bound as addressInput, which holds the old
        // password. Without one, the email field is enabled and focused so the user can enter it.
        if (!TextUtils.isEmpty(email)) {
            binding.emailInput.setText(email);
            binding.addressInput.requestFocus();
        } else {
            binding.emailInput.setEnabled(true);
            binding.emailInput.requestFocus();
        }

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four values are trimmed, so a password typed as only spaces counts as empty
                // below.
                String email = binding.emailInput.getText().toString().trim();
                String oldPassword = binding.addressInput.getText().toString().trim();
                String newPassword = binding.phoneInput.getText().toString().trim();
                String retypePassword = binding.nameInput.getText().toString().trim();

                // The checks run top to bottom and stop at the first failure, which sets its own
                // error and clears the other three. For example, a valid email with an empty old
                // password leaves an error only on addressInputLayout.
                if (!Validator.isValidEmail(email)) {
                    binding.emailInputLayout.setError(getString(StringIds.invalidEmail));
                    binding.addressInputLayout.setError(null);
                    binding.phoneInputLayout.setError(null);
                    binding.nameInputLayout.setError(null);
                } else if (TextUtils.isEmpty(oldPassword)) {
                    binding.emailInputLayout.setError(null);
                    binding.addressInputLayout.setError(getString(StringIds.requiredField));
                    binding.phoneInputLayout.setError(null);
                    binding.nameInputLayout.setError(null);
                } else if (TextUtils.isEmpty(newPassword)) {
                    binding.emailInputLayout.setError(null);
                    binding.addressInputLayout.setError(null);
                    binding.phoneInputLayout.setError(getString(StringIds.requiredField));
                    binding.nameInputLayout.setError(null);
                } else if (TextUtils.isEmpty(retypePassword)) {
                    binding.emailInputLayout.setError(null);
                    binding.addressInputLayout.setError(null);
                    binding.phoneInputLayout.setError(null);
                    binding.nameInputLayout.setError(getString(StringIds.requiredField));
                } else if (!newPassword.equals(retypePassword)) {
                    binding.emailInputLayout.setError(null);
                    binding.addressInputLayout.setError(null);
                    binding.phoneInputLayout.setError(null);
                    binding.nameInputLayout.setError(getString(StringIds.passwordMismatch));
                } else {
                    // All errors are cleared before any network work, so a passing form shows
                    // none, even when the device turns out to be offline.
                    binding.emailInputLayout.setError(null);
                    binding.addressInputLayout.setError(null);
                    binding.phoneInputLayout.setError(null);
                    binding.nameInputLayout.setError(null);

                    // Offline, only a snackbar appears: nothing is sent and the submit button
                    // stays visible.
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    } else {
                        // Every callback path below reverses these two visibility changes, so the
                        // button comes back whatever the outcome.
                        binding.submitLayout.setVisibility(View.GONE);
                        binding.progressBar.setVisibility(View.VISIBLE);

                        // The retype value is sent along with the new password, even though it has
                        // already been matched locally.
                        Call<ForgotPassword> call = ApiClient.createAuthenticatedApi(context).changePassword(email, oldPassword, newPassword, retypePassword);
                        call.enqueue(new BaseRetrofitCallback<ForgotPassword>(context, call) {
                            @Override
                            public void onSuccess(ForgotPassword resetPassword) {
                                handleSuccess(resetPassword);
                            }

                            @Override
                            public void onOtherResponse(Call<ForgotPassword> call, Response<ForgotPassword> response) {
                                super.onOtherResponse(call, response);
                                binding.submitLayout.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                try {
                                    // Reads the error body as a ForgotPassword and shows the first
                                    // old-password message. A missing body, malformed JSON or a
                                    // null or empty error list all throw here, which leads to the
                                    // generic requestFailed toast.
                                    ForgotPassword changePassword = new Gson().fromJson(response.errorBody().string(), ForgotPassword.class);
                                    Toast.makeText(context, changePassword.getErrorData().getGetOldPassword().get(0), Toast.LENGTH_LONG).show();

                                }catch (Exception e){
                                    Logger.logError("Error : " + e.getLocalizedMessage());
                                    Toast.makeText(context, context.getString(StringIds.requestFailed), Toast.LENGTH_LONG).show();
                                }

                            }

                            @Override
                            public void onFailure(Call<ForgotPassword> call, Throwable t) {
                                binding.submitLayout.setVisibility(View.VISIBLE);
                                binding.progressBar.setVisibility(View.GONE);
                                Toast.makeText(context, context.getString(StringIds.requestFailed), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }
        });

        return binding.getRoot();
    }

    /**
     * Success path of the change request: it restores the form and shows the server's success
     * description. It clears the remembered user before calling logout, so the saved credentials
     * are gone before the session ends.
     */
    public void handleSuccess(ForgotPassword forgotPassword) {
        binding.submitLayout.setVisibility(View.VISIBLE);
        binding.progressBar.setVisibility(View.GONE);

        RememberUserPrefs.clearRememberUser(context);
        Toast.makeText(context, "" + forgotPassword.getSuccessDescription(), Toast.LENGTH_LONG).show();
        SalesAccountAuthenticator.logout(context, true);
    }
}
