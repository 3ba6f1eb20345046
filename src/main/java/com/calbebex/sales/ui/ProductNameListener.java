/*
 * Supplies product names to each product row's spinner, filtered by the activity's product group.
 * The page sent to the server comes from the activity's shared counter plus one, not from
 * nextPage. A nextPage of 0, which starts a new search, resets that counter, so the first request
 * asks for page 1. ProductNameCallback then advances the counter after each page.
 */
package com.calbebex.sales.ui;

import app.resources.StringIds;

import android.widget.Toast;

import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog.AsyncSource;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog.ResultCallback;

import retrofit2.Call;

class ProductNameListener implements AsyncSource {
  final ConfirmServiceRequestActivity activity;

  ProductNameListener(ConfirmServiceRequestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void loadAsync(String query, int nextPage, ResultCallback callback) {
    if (nextPage == 0) {
      // Restarts paging for a fresh search. For later pages the counter advanced by
      // ProductNameCallback is used.
      activity.setPageNumber(0);
    }
    if (NetworkUtils.isNetworkAvailable(activity)) {
      Call<CommonResponse> call = ApiClient.createAuthenticatedApi(activity).getProductName(activity.getProductGroupId(), query, activity.getPageNumber() + 1);
      call.enqueue(new ProductNameCallback(this, activity, call, callback, query));
    } else {
      callback.onResult(null);
      Toast.makeText(activity, StringIds.noInternetMessage, Toast.LENGTH_SHORT).show();
    }
  }
}
