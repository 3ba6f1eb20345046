/*
 * Builds Retrofit services over a new OkHttpClient on each call, so no client, connection pool or
 * interceptor is shared between services. Each request through that client gets identifying query
 * parameters appended. When isAuthenticated is true, it also gets a device_id parameter and an
 * Authorization header. The flag is fixed when the client is built, so a service built with false
 * never sends the header.
 */
package com.calbebex.sales.network;

import android.content.Context;

import account.SalesAccountAuthenticator;
import com.calbebex.sales.utils.Logger;
import fileutils.FileUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

  /**
   * Same as createApi(context, true).
   */
  public static RetrofitInterfaces createAuthenticatedApi(Context context) {
    return createRetrofit(context, true)
        .create(RetrofitInterfaces.class);
  }

  public static RetrofitInterfaces createApi(Context context, boolean isAuthenticated) {
    return createRetrofit(context, isAuthenticated)
        .create(RetrofitInterfaces.class);
  }

  public static Retrofit createRetrofit(Context context, boolean isAuthenticated) {
    OkHttpClient.Builder  mOkHttpClientBuilder = new OkHttpClient.Builder()
        .connectTimeout(1, TimeUnit.MINUTES)
        .readTimeout(1, TimeUnit.MINUTES);
    // Added first, so this is the outermost application interceptor. The logged request lacks the
    // query parameters added below, and the Authorization header, set by a network interceptor,
    // never appears in the log.
    if (Logger.enabled) {
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
      mOkHttpClientBuilder.addInterceptor(interceptor);
    }

    // User data and the app version are read inside intercept, so each request uses the values
    // current at send time rather than when the client was built. addQueryParameter appends, so a
    // name already in the URL is sent twice.
    mOkHttpClientBuilder.addInterceptor(new Interceptor() {
      @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl originalHttpUrl = request.url();
        HttpUrl.Builder builder = originalHttpUrl.newBuilder();
        builder.addQueryParameter("request_from", "salAppAnd")
            .addQueryParameter("app_version", FileUtils.getAppVersionName(context))
            .addQueryParameter("username", SalesAccountAuthenticator.getUserData(context, "email"))
            .addQueryParameter("user_id", SalesAccountAuthenticator.getUserData(context, "user_id"));
        if (isAuthenticated) {
          builder.addQueryParameter("device_id", FileUtils.getAndroidId(context));
        }
        HttpUrl url = builder.build();
        Request.Builder requestBuilder = request.newBuilder().url(url);
        return chain.proceed(requestBuilder.build());
      }
    });

    // As a network interceptor it runs after the query interceptor and again on each redirect hop.
    // header() replaces any Authorization value already set.
    if (isAuthenticated) {
      mOkHttpClientBuilder.addNetworkInterceptor(new Interceptor() {
        @Override public Response intercept(Chain chain) throws IOException {
          Request request = chain.request();
          Request newRequest = request.newBuilder()
              .header("Authorization", SalesAccountAuthenticator.getAuthTokenValue(context, true))
              .build();
          return chain.proceed(newRequest);
        }
      });
    }

    // The base URL must end with "/" for the relative service paths to resolve below it. The
    // sales.baseUrl system property points it at another server, such as the local stand-in.
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("sales.baseUrl", "https://sales-app.example/server/public/"))
        .addConverterFactory(GsonConverterFactory.create())
        .client(mOkHttpClientBuilder.build())
        .build();
  }
}
