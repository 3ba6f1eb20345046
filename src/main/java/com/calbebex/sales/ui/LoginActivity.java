/*
 * Runs the sign-in screen of an account authenticator. It checks the typed credentials, then
 * permissions, location and network, sends the login request from a worker thread, and on success
 * stores the result as an Android account before finishing with RESULT_OK. attemptLogin is the
 * single entry point, and onActivityResult calls it again when the permission screens return, so a
 * login resumes once the user has handled them. finishLogin replaces an existing account of the
 * same type and compares user ids to decide between resyncing all tables and wiping local data.
 * forgotPassword builds a separate dialog that shares only the emailStepActive flag with this
 * activity.
 */
package com.calbebex.sales.ui;

import app.resources.Colors;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import fileutils.FileUtils;

import preferences.RememberUserPrefs;
import preferences.SettingPrefs;
import preferences.UserPrefs;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.calbebex.sales.databinding.SignInFormBinding;
import com.calbebex.sales.model.login.Login;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.sync.SalesSyncAdapter;
import com.calbebex.sales.sync.TableNames;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.FusedLocationTracker;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.Validator;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import account.SalesAccountAuthenticator;

/**
 * Login screen that adds the signed-in account to the AccountManager.
 */
public class LoginActivity extends AccountAuthenticatorActivity {
    /**
     * Taken from the base context in onCreate; finishLogin adds and removes accounts and sets the
     * auth token through it.
     */
    private AccountManager accountManager;
    /**
     * Read by the forgot-password dialog's action button: true sends the user back to the email
     * input, false dismisses the dialog. It starts true, only ForgotPasswordCallback changes it,
     * and it is not reset when a new dialog opens.
     */
    private boolean emailStepActive = true;
    /**
     * Becomes true once PermissionDetailActivity has returned; after that a missing permission
     * goes straight to PermissionsActivity instead of showing the detail screen again.
     */
    private boolean permissionDetailShown;
    /**
     * Token type under which finishLogin stores the access token.
     */
    private String authTokenType;
    /**
     * Written on the login worker thread, and again in the 406 handler when the server reports the
     * id as not found.
     */
    private String fcmToken;
    /**
     * Application context used for preferences, toasts and the API client; the forgot-password
     * classes read it through this package-private field.
     */
    Context appContext;
    SignInFormBinding binding;
    PermissionChecker permissionChecker;

    // Used by the forgot password request callback.
    static void setEmailStepActive(LoginActivity activity, boolean active) {
        activity.emailStepActive = active;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityLogin);
        appContext = getApplicationContext();
        permissionChecker = new PermissionChecker(appContext);
        accountManager = AccountManager.get(getBaseContext());
        // The saved username goes into passwordInput and the saved password into emailInput, the
        // same fields attemptLogin reads them from, and the box is ticked so the next attempt
        // keeps them saved.
        if (RememberUserPrefs.isRemembered(appContext)) {
            String username = RememberUserPrefs.getUsername(appContext);
            String password = RememberUserPrefs.getPassword(appContext);
            binding.passwordInput.setText(username);
            // Puts the cursor after the prefilled username.
            binding.passwordInput.setSelection(username.length());
            binding.emailInput.setText(password);
            binding.rememberCheck.setChecked(true);
        }
        // Token type asked for by whoever started this activity; when the extra is absent the
        // token is stored as "Full access".
        authTokenType = getIntent().getStringExtra("AUTH_TYPE");
        if (authTokenType == null) {
            authTokenType = "Full access";
        }

        binding.emailInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // emailInput is the field attemptLogin reads as the password; its IME action or a
                // hardware Enter (IME_NULL) submits the form.
                if (id == ResourceIds.loginImeAction || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        // The button runs the same attempt as the keyboard submit.
        Button signInButton = (Button) findViewById(ResourceIds.signInButton);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        });
    }


    /**
     * Attempts to sign in with the account specified by the login form.
     * If there are form errors (invalid email, missing fields, etc.), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {

        // Reset errors.
        binding.passwordInput.setError(null);
        binding.emailInput.setError(null);

        // Store values at the time of the login attempt.
        final String username = binding.passwordInput.getText().toString();
        final String password = binding.emailInput.getText().toString();

        // cancel and focusView record the first failing check; the checks stop at the first
        // failure, so at most one field shows an error.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid username and a password.
        if (TextUtils.isEmpty(username)) {
            binding.passwordLayout.setError(getString(StringIds.errorFieldRequired));
            focusView = binding.passwordLayout;
            cancel = true;
        } else if (!Validator.isValidEmail(username)) {
            binding.passwordLayout.setError(getString(StringIds.errorInvalidEmail));
            focusView = binding.passwordLayout;
            cancel = true;
        } else if (TextUtils.isEmpty(password)) {
            binding.emailLayout.setError(getString(StringIds.errorFieldRequired));
            focusView = binding.emailLayout;
            cancel = true;
        }
        // Focus moves to the layout of the field that failed, so the user lands on the error.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Errors set on the layouts by an earlier failed attempt are cleared only once every
            // check passes.
            binding.passwordLayout.setError(null);
            binding.emailLayout.setError(null);

            // Credentials are saved or cleared before permissions, location or the server are
            // checked, so they stay remembered even when the login later fails.
            if (binding.rememberCheck.isChecked()) {
                RememberUserPrefs.saveCredentials(appContext, username, password, true);
            } else {
                RememberUserPrefs.clearRememberUser(appContext);
            }
            // Missing permissions stop the attempt here: the first time, the explanation screen
            // opens with request code 123; after it has been shown, the system request starts
            // directly. onActivityResult then decides whether to run attemptLogin again.
            if (permissionChecker.anyDeniedIn(PermissionChecker.getPermissionsFor(5))) {
                if (permissionDetailShown) {
                    PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(5));
                } else {
                    Intent permissionDetailIntent = new Intent(appContext, PermissionDetailActivity.class);
                    startActivityForResult(permissionDetailIntent, 123);
                }
            } else {
                // Location has to be available before the network is checked; otherwise
                // checkLocationSettings is called and the attempt ends here.
                if (FusedLocationTracker.isLocationAvailable(appContext)) {
                    if (NetworkUtils.isNetworkAvailable(appContext)) {
                        // Token lookup and request setup run on a new thread; anything that
                        // touches views is posted back with runOnUiThread.
                        new Thread() {
                            @Override
                            public void run() {
                                final String deviceName = FileUtils.getDeviceModel();
                                final String applicationVersion = FileUtils.getAppVersionName(appContext);
                                final String deviceType = "1";
                                final String imeiNo = "123456";

                                final String deviceVersion = String.valueOf(22);

                                // A stored FCM id is reused. Only when none is stored is one
                                // fetched from Firebase, saved and read back, so the request
                                // always carries the saved value.
                                fcmToken = UserPrefs.getFcmId(appContext);

                                if (TextUtils.isEmpty(fcmToken)) {
                                    UserPrefs.saveFcmId(appContext, FirebaseInstanceId.getInstance().getToken());
                                    fcmToken = UserPrefs.getFcmId(appContext);
                                }
                                // Without a token nothing is sent: the user sees errorDeviceToken
                                // and the form stays as it was.
                                if (!TextUtils.isEmpty(fcmToken)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showLoading(true);
                                        }
                                    });
                                    // Account type passed by the starter of this activity;
                                    // finishLogin uses it to build the new Account and to find
                                    // accounts to replace.
                                    final String accountType = getIntent().getStringExtra("ACCOUNT_TYPE");
                                    // "password" is sent as the grant type together with the
                                    // credentials, device details and FCM token.
                                    ApiClient.createAuthenticatedApi(appContext)
                                            .login(username, password, "password", deviceType, imeiNo, deviceName, applicationVersion, deviceVersion, fcmToken)
                                            .enqueue(new Callback<Login>() {
                                                @Override
                                                public void onResponse(Call<Login> call, final Response<Login> response) {
                                                    // sc selects the error case below when the response
                                                    // is not successful.
                                                    final int sc = response.code();
                                                    if (response.isSuccessful()) {
                                                        Logger.logDebug("SUCCESS : " + response.isSuccessful());
                                                        final Bundle taskResult = new Bundle();
                                                        Login result = response.body();
                                                        Gson gson = new Gson();
                                                        // The profile is saved as JSON before the account
                                                        // bundle is built, so it is stored even if the steps
                                                        // inside the try fail.
                                                        UserPrefs.saveProfileJson(appContext, gson.toJson(result.getProfile()));
                                                        // A failure part-way, for example a null profile at
                                                        // the user_id step, is only logged; finishLogin
                                                        // still runs with whatever keys were already put.
                                                        try {
                                                            taskResult.putString(AccountManager.KEY_ACCOUNT_NAME, username);
                                                            taskResult.putString(AccountManager.KEY_ACCOUNT_TYPE, accountType);
                                                            taskResult.putString(AccountManager.KEY_AUTHTOKEN, result.getAccessToken());
                                                            // USER_PASS and KEY_USERDATA are the extras
                                                            // finishLogin reads back. userData becomes the
                                                            // account's stored user data, including the user_id
                                                            // that finishLogin compares with the previous
                                                            // account's.
                                                            taskResult.putString("USER_PASS", password);
                                                            Bundle userData = new Bundle();
                                                            userData.putString(AccountManager.KEY_AUTHTOKEN, result.getAccessToken());
                                                            userData.putString("user_id", String.valueOf(result.getProfile().getUserId()));
                                                            userData.putString("name", result.getProfile().getName());
                                                            userData.putString("email", result.getProfile().getEmail());
                                                            userData.putString("refresh_token", result.getRefreshToken());
                                                            userData.putString("token_type", result.getTokenType());
                                                            taskResult.putBundle(AccountManager.KEY_USERDATA, userData);
                                                        } catch (Exception e) {
                                                            Logger.logError("onResponse Login: " + e.getLocalizedMessage());
                                                        }
                                                        final Intent intent = new Intent();
                                                        intent.putExtras(taskResult);
                                                        // The loading view is not hidden on this path;
                                                        // finishLogin ends the activity once the account is
                                                        // stored.
                                                        finishLogin(intent);
                                                    } else {
                                                        String error;
                                                        Logger.logDebug("FAIL : " + response.isSuccessful());
                                                        // Status codes other than 401, 403, 406 and 422
                                                        // match no case, so the form is shown again with no
                                                        // message.
                                                        showLoading(false);
                                                        switch (sc) {
                                                            case 401:
                                                            case 403:
                                                                ResponseBody responseBody = response.errorBody();
                                                                Login err;
                                                                try {
                                                                    Gson errGson = new Gson();
                                                                    // For 401 and 403 the server's error JSON is parsed
                                                                    // into a Login and its description is shown; only an
                                                                    // IOException from reading the body falls back to
                                                                    // the generic message.
                                                                    err = errGson.fromJson(responseBody.string(), Login.class);
                                                                    Toast.makeText(LoginActivity.this, "" + err.getErrorDescription(), Toast.LENGTH_SHORT).show();
                                                                } catch (IOException e) {
                                                                    Toast.makeText(appContext, getString(StringIds.errorGeneric), Toast.LENGTH_SHORT).show();
                                                                }
                                                                break;
                                                            case 406:
                                                                ResponseBody eb = response.errorBody();
                                                                try {
                                                                    Login eBody = new Gson().fromJson(eb.string(), Login.class);
                                                                    error = eBody.getError();
                                                                    // When the server's error equals
                                                                    // FileUtils.fcmNotFound, a fresh Firebase token is
                                                                    // saved and the message is shown, but the login is
                                                                    // not resent, so the user must submit again. Any
                                                                    // other 406 error opens DeviceErrorActivity with the
                                                                    // error and its description as extras.
                                                                    if (error.equals(FileUtils.fcmNotFound)) {
                                                                        UserPrefs.saveFcmId(appContext, FirebaseInstanceId.getInstance().getToken());
                                                                        fcmToken = UserPrefs.getFcmId(appContext);
                                                                        Toast.makeText(appContext, "" + eBody.getErrorDescription(), Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        startActivity(new Intent(appContext, DeviceErrorActivity.class)
                                                                                .putExtra("error", eBody.getError())
                                                                                .putExtra("errorDescription", eBody.getErrorDescription()));
                                                                    }
                                                                } catch (IOException e) {
                                                                    Toast.makeText(appContext, getString(StringIds.errorGeneric), Toast.LENGTH_SHORT).show();
                                                                }
                                                                break;
                                                            case 422:
                                                                // 422 shows a fixed message; the body is not read.
                                                                Toast.makeText(LoginActivity.this, StringIds.errorUnprocessable, Toast.LENGTH_LONG).show();
                                                                break;
                                                        }
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Login> call, Throwable t) {
                                                    // Shows the generic error and restores the form on
                                                    // the main thread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            Toast.makeText(appContext, StringIds.errorGeneric, Toast.LENGTH_SHORT).show();
                                                            showLoading(false);
                                                        }
                                                    });
                                                }
                                            });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(appContext, StringIds.errorDeviceToken, Toast.LENGTH_LONG).show();
                                        }
                                    });
                                }
                            }
                        }.start();
                    } else {
                        AppUtils.showWifiSnackbar(appContext, binding.bottomBar);
                    }
                } else {
                    FusedLocationTracker.checkLocationSettings(this);
                }
            }
        }
    }


    /**
     * Stores the login result as the device account. The intent must carry the extras built in
     * onResponse: account name and type, KEY_AUTHTOKEN, USER_PASS and the KEY_USERDATA bundle.
     * Every path ends with RESULT_OK and finish, except a SecurityException, which only shows a
     * toast.
     */
    private void finishLogin(Intent intent) {
        Logger.logDebug("> finishLogin");
        String accountName = intent.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        final String pass = intent.getStringExtra("USER_PASS");
        final Account account = new Account(accountName, intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
        final String authToken = intent.getStringExtra(AccountManager.KEY_AUTHTOKEN);
        // Final copies let the anonymous callbacks below use the token type and the intent;
        // authTokenTypef keeps the field's value as it is at this moment.
        final String authTokenTypef = authTokenType;
        final AccountManager manager = AccountManager.get(appContext);
        final Intent intentF = intent;
        try {

            // When accounts of this type exist, only the first one is removed. The new account is
            // added inside the removal callback, so it is added after the removal has finished.
            Account[] account1 = manager.getAccountsByType(intent.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
            if (account1.length > 0) {
                final String userIdNew = intent.getBundleExtra(AccountManager.KEY_USERDATA).getString("user_id");
                // Read before removeAccount is called; the callbacks compare it with the new
                // user_id, ignoring case.
                final String userIdOld = SalesAccountAuthenticator.getUserData(appContext, "user_id");

                // The removeAccount overload that takes an Activity exists from API 22; it is used
                // only above 22, and older devices use the callback-only variant.
                if (Build.VERSION.SDK_INT > 22) {
                    accountManager.removeAccount(account1[0], LoginActivity.this, new AccountManagerCallback() {
                        @Override
                        public void run(AccountManagerFuture future) {
                            // The future's result is not read, so the new account is added
                            // whatever the removal returned.
                            accountManager.addAccountExplicitly(account, pass, intentF.getBundleExtra(AccountManager.KEY_USERDATA));
                            accountManager.setAuthToken(account, authTokenTypef, authToken);
                            SalesSyncAdapter.enableSync(appContext);
                            // For the same user, local data is kept and every table in
                            // TableNames.allTables is requested again with tag "all" and flag
                            // true. For a different user, all local data is cleared and the first
                            // sync is marked done.
                            if (userIdOld.equalsIgnoreCase(userIdNew)) {
                                SalesDataReceiver.sendTablesRequestWithFlag(appContext, TableNames.allTables, "all", true);
                            } else {
                                AppUtils.clearAllData(appContext);
                                SettingPrefs.setFirstSyncDone(appContext, true);
                            }
                            setAccountAuthenticatorResult(intentF.getExtras());
                            setResult(RESULT_OK, intentF);
                            finish();
                        }
                    }, null);
                } else {
                    accountManager.removeAccount(account1[0], new AccountManagerCallback() {
                        @Override
                        public void run(AccountManagerFuture future) {
                            accountManager.addAccountExplicitly(account, pass, intentF.getBundleExtra(AccountManager.KEY_USERDATA));
                            accountManager.setAuthToken(account, authTokenTypef, authToken);
                            SalesSyncAdapter.enableSync(appContext);
                            // Same branching as the API 22+ path, except that the same-user case
                            // calls sendTablesRequestTagged, which takes no flag.
                            if (userIdOld.equalsIgnoreCase(userIdNew)) {
                                SalesDataReceiver.sendTablesRequestTagged(appContext, TableNames.allTables, "all");
                            } else {
                                AppUtils.clearAllData(appContext);
                                SettingPrefs.setFirstSyncDone(appContext, true);
                            }
                            setAccountAuthenticatorResult(intentF.getExtras());
                            setResult(RESULT_OK, intentF);
                            finish();
                        }
                    }, null);
                }
            } else {
                // With no account of this type yet there is nothing to remove, so the account is
                // added at once and the first sync is marked done.
                accountManager.addAccountExplicitly(account, pass, intent.getBundleExtra(AccountManager.KEY_USERDATA));
                accountManager.setAuthToken(account, authTokenType, authToken);
                String refToken = manager.getUserData(account, "refresh_token");
                // Only log whether the tokens are present, never their values.
                Logger.logError("Access Token : " + (manager.getUserData(account, "authtoken") != null));
                Logger.logError("Refresh Token : " + (refToken != null));
                SalesSyncAdapter.enableSync(appContext);
                SettingPrefs.setFirstSyncDone(appContext, true);
                setAccountAuthenticatorResult(intentF.getExtras());
                setResult(RESULT_OK, intentF);
                finish();
            }
        } catch (SecurityException se) {
            // On this path no result is set and the activity is not finished.
            Toast.makeText(appContext, getString(StringIds.errorAccountPermission), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Switches the views between the loading and the input state.
     */
    private void showLoading(final boolean show) {
        // GONE removes the form and the forgot link from the layout while the spinner shows, so
        // they take no space.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.formScroll.setVisibility(show ? View.GONE : View.VISIBLE);
        binding.forgotText.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates a new Typeface from the asset on every call; forgotPassword applies it to the
     * dialog's email field.
     */
    public void applyBrandFont(TextView tv) {
        tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/brandon_medium.otf"));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so that views this activity inflates pass through
        // ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Builds and shows the forgot-password dialog; its View parameter fits the signature that a
     * layout's android:onClick attribute uses.
     */
    public void forgotPassword(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(LayoutIds.dialogForgotPassword, null, false);
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(getString(StringIds.forgotPasswordTitle));
        final LinearLayout layoutButtons, layoutResult;
        layoutButtons = (LinearLayout) dialogView.findViewById(ResourceIds.forgotInputContainer);
        layoutResult = (LinearLayout) dialogView.findViewById(ResourceIds.forgotResultContainer);
        ProgressBar progress;
        TextInputLayout inputLayoutPassword;
        Button buttonSend, buttonClose;
        EditText editForgotPass;
        TextView info;
        progress = (ProgressBar) dialogView.findViewById(ResourceIds.forgotProgress);
        inputLayoutPassword = (TextInputLayout) dialogView.findViewById(ResourceIds.forgotEmailLayout);
        buttonSend = (Button) dialogView.findViewById(ResourceIds.forgotSendButton);
        buttonClose = (Button) dialogView.findViewById(ResourceIds.forgotCloseButton);
        editForgotPass = (EditText) dialogView.findViewById(ResourceIds.forgotEmailInput);
        // mutate() gives this field's background its own drawable state, so the tint does not
        // spread to other views that share the drawable.
        editForgotPass.getBackground().mutate().setColorFilter(ContextCompat.getColor(appContext, Colors.inputTint), PorterDuff.Mode.SRC_ATOP);
        applyBrandFont(editForgotPass);
        info = (TextView) dialogView.findViewById(ResourceIds.forgotInfoText);

        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The send listener receives every dialog view, so its callback can update this same
        // dialog when the response comes back.
        buttonSend.setOnClickListener(new ForgotPasswordClickListener(this, editForgotPass, inputLayoutPassword, imm, layoutButtons, progress, layoutResult, buttonClose, info));
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is an activity field set by the last forgot-password response, so it
                // also applies to a dialog opened later.
                if (emailStepActive) {
                    layoutResult.setVisibility(View.INVISIBLE);
                    layoutButtons.setVisibility(View.VISIBLE);
                    // SHOW_IMPLICIT only asks for the keyboard as a hint, so the system may leave
                    // it hidden.
                    imm.showSoftInput(editForgotPass, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("Result Code : " + resultCode);
        // Request 123 is the permission detail screen: whatever it returns, it is marked as shown
        // and the login runs again, which now goes to PermissionsActivity. For any other request,
        // a result other than RESULT_CANCELED starts the permission request again without
        // retrying, while RESULT_CANCELED retries the login.
        if (requestCode == 123) {
            permissionDetailShown = true;
        } else if (resultCode != RESULT_CANCELED) {
            PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(5));
            return;
        }
        attemptLogin();
    }


}
