/*
 * Routes a Retrofit response by HTTP status. A 200 body goes to the subclass, and several error
 * codes lead to logout calls. A 401 starts one token refresh followed by a single resend of the
 * original call. The static refreshing flag is shared by every instance, so while one refresh is
 * in flight, other 401s go to onOtherResponse instead of starting another.
 */
package com.calbebex.sales.network;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.calbebex.sales.model.login.Login;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseRetrofitCallback<T> implements Callback<T> {
  /**
   * Every outcome of a refresh must clear this flag; if one did not, all later 401s in the process
   * would skip refreshing.
   */
  private static boolean refreshing = false;
  private Context context;
  private Call<T> call;
  /**
   * Per instance: a successful refresh resends only while this is 0, so one callback resends at
   * most once; a second refresh still stores tokens but sends nothing.
   */
  private int retryCount = 0;

  /**
   * The call passed here is the one cloned on retry, so it must be the call this callback is
   * enqueued on.
   */
  protected BaseRetrofitCallback(Context context, Call<T> call) {
    this.context = context;
    this.call = call;
  }

  public abstract void onSuccess(T data);

  public void onOtherResponse(Call<T> call, Response<T> response) {
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
  }

  @Override
  public void onResponse(final Call<T> call, Response<T> response) {
    Logger.logDebug("onResponse: Getting Code : " + response.code());
    if (response.isSuccessful()) {
      // Only 200 reaches onSuccess; another 2xx code, such as 204, ends here with no callback.
      if (response.code() == 200) {
        onSuccess(response.body());
      }
    } else {
      switch (response.code()) {
        case 400:
          AppUtils.logout2(context, true);
          break;
        case 401:
          if (refreshing) {
            onOtherResponse(call, response);
          } else {
            refreshing = true;
            new PermissionChecker(context);
            final AccountManager accountManager = AccountManager.get(context);
            final Account[] accounts = accountManager.getAccountsByType("com.kgm.sales");
            // With no account of this type there is no refresh token to use, so the flag is
            // cleared and logout2 runs.
            if (accounts.length > 0) {
              final Account account = accounts[0];
              String refreshToken = accountManager.getUserData(account, "refresh_token");
              String userName = accountManager.getUserData(account, "email");
              // The refresh goes through an authenticated client, so it also carries device_id and
              // an Authorization header from getAuthTokenValue.
              RetrofitInterfaces refreshTokenRequest = ApiClient.createApi(context, true);

              Call<Login> refreshTokenCall = refreshTokenRequest.loginWithRefreshToken(refreshToken, userName, "refresh_token", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
              refreshTokenCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, Throwable t) {
                  Logger.logError("Error While Refreshing Token : " + t.getLocalizedMessage());
                  refreshing = false;
                  AppUtils.logout2(context, true);
                }

                @Override
                public void onResponse(Call call, Response response) {
                  if ((response.isSuccessful()) && (response.code() == 200)) {
                    Login loginResponse = (Login) response.body();
                    // Tokens are stored before the flag is cleared and before the resend is
                    // issued.
                    accountManager.setUserData(account, AccountManager.KEY_AUTHTOKEN, loginResponse.getAccessToken());
                    accountManager.setUserData(account, "refresh_token", loginResponse.getRefreshToken());
                    accountManager.setAuthToken(account, "Full access", loginResponse.getAccessToken());
                    refreshing = false;
                    Logger.logDebug("onResponse of REFRESH TOKEN SUCCESS");
                    if (retryCount++ < 1) {
                      retryRequest();
                    }
                  } else {
                    refreshing = false;
                    AppUtils.logout2(context, true);
                  }
                }
              });
            } else {
              refreshing = false;
              AppUtils.logout2(context, true);
            }
          }
          break;
        case 403:
        case 406:
          AppUtils.forceLogout(context);
          break;
        default:
          onOtherResponse(call, response);
          break;
      }
    }
  }

  private void retryRequest() {
    Logger.logDebug("RETRYING AGAIN");
    // A Call can run only once, so a clone is sent. Passing this callback routes the retry's
    // response through onResponse again, keeping retryCount.
    Call retryCall = call.clone();
    retryCall.enqueue(this);
  }
}
