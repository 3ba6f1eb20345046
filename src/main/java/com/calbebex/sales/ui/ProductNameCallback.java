/*
 * Handles one page of the product-name search. Each returned product becomes a spinner item unless
 * its id is already a key in the activity's productsById. After delivering the list, the
 * activity's shared page number is advanced. If a non-empty page was entirely filtered out, the
 * listener is asked for the next page, so empty pages are skipped until one has a new product or
 * the server returns none.
 */
package com.calbebex.sales.ui;

import app.resources.StringIds;

import android.content.Context;
import android.widget.Toast;

import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.searchablespinner.SearchableSpinnerDialog;
import com.calbebex.sales.utils.searchablespinner.SpinnerItem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

class ProductNameCallback extends BaseRetrofitCallback<CommonResponse> {
  private final SearchableSpinnerDialog.ResultCallback resultCallback;
  private final ProductNameListener listener;
  /**
   * The search text, kept so the follow-up page request uses the same query.
   */
  private final String query;

  ProductNameCallback(ProductNameListener listener,
                      Context context,
                      Call<CommonResponse> call,
                      SearchableSpinnerDialog.ResultCallback resultCallback, String query) {
    super(context,
            call);
    this.listener = listener;
    this.resultCallback = resultCallback;
    this.query = query;
  }

  @Override
  public void onSuccess(CommonResponse response) {
    loadProductNames(response);
  }

  @Override
  public void onFailure(Call<CommonResponse> call,
                        Throwable t) {
    super.onFailure(call, t);
    Toast.makeText(listener.activity, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
    // Returning null ends the spinner's wait on a failure.
    resultCallback.onResult(null);
  }

  @Override
  public void onOtherResponse(Call<CommonResponse> call,
                              Response<CommonResponse> response) {
    super.onOtherResponse(call, response);
    Toast.makeText(listener.activity, StringIds.errorMessage, Toast.LENGTH_SHORT).show();
    resultCallback.onResult(null);
  }

  public void loadProductNames(CommonResponse response) {
    Logger.logError("page: " + listener.activity.getPageNumber());
    ArrayList<SpinnerItem> list = new ArrayList<>();
    ArrayList<GeneralModel> details = response.getProductNameList();
    if (details != null && !details.isEmpty()) {
      for (GeneralModel model : details) {
        // Products already in a row are left out, so the same product cannot be picked twice.
        if (listener.activity.getProductsById().indexOfKey(model.getId()) < 0) {
          list.add(new SpinnerItem(model.getId(), model.getName()));
        }
      }
    }
    resultCallback.onResult(list);
    // The counter is advanced after every delivered page. ProductNameListener uses it to build the
    // next request.
    listener.activity.setPageNumber(listener.activity.getPageNumber() + 1);
    // Every product on this page is already added, so fetch the next page
    if (details != null && !details.isEmpty() && list.isEmpty()) {
      listener.loadAsync(query, listener.activity.getPageNumber(), resultCallback);
    }
  }
}
