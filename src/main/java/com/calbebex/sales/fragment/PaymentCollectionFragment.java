/*
 * Shows a paged list of payment collections, filled either from the local content provider or from
 * server requests. With no search or filter, all local rows are read through a CursorLoader. When
 * the table holds fewer rows than the page limit and the server may still have older rows,
 * fetchPaymentsFromServer pulls the next batch from a stored min_id/min_utp position, bulk-inserts
 * it and reloads local data. With a search or filter applied, fetchFilteredPayments asks the
 * server directly by offset and appends the rows in memory without writing them to the database.
 * The flags isServerLoading, historyLoading, hasServer, hasLocal, hasMore, filterApplied and
 * searchApplied decide which path onLoadMore, the content observer and the menu callbacks take.
 */
package com.calbebex.sales.fragment;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import com.calbebex.sales.adptder.PaymentCollectionAdapter;
import com.calbebex.sales.broadcastreceiver.ReminderReceiver;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.SwipeListBinding2;
import com.calbebex.sales.model.activity.Activity;
import com.calbebex.sales.model.payment.PaymentCollection;
import com.calbebex.sales.model.payment.PaymentCollectionResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.ui.NavigationActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;

import preferences.FilterPrefs;
import preferences.SettingPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PaymentCollectionFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Backs the adapter: the same list instance is passed to PaymentCollectionAdapter, so each
     * change here must be paired with a notify call. It holds PaymentCollection objects built from
     * the cursor or taken from filtered responses.
     */
    ArrayList collections;
    PaymentChangeObserver changeObserver;
    PaymentCollectionAdapter adapter;
    SwipeListBinding2 binding;
    private EndlessScrollListener scrollListener;
    /**
     * minId and minUtp are the server history position, read from the tables row named
     * payment_collection and sent with each history request. statusFilter and paymentTypeFilter
     * are bracketed, comma-joined id lists built in onActivityResult, for example "[3,5]".
     */
    String minId, minUtp, statusFilter, paymentTypeFilter;
    /**
     * A value of 0.0 means no bound; fetchFilteredPayments then sends an empty string for it.
     */
    private double minPrice, maxPrice;
    private String dateFrom, dateTo, searchQuery;
    /**
     * pageSize is the page limit read in onCreateView. offset is the number of filtered rows
     * already shown and is sent as the start position of the next filtered page.
     */
    private int pageSize, offset = 0;
    /**
     * isServerLoading is set by showProgress and cleared by hideProgress; callers check it so a
     * second progress dialog is not opened over a visible one. hasServer turns false once the
     * server returns a short page, and that value is also saved in SettingPrefs.
     */
    boolean hasLocal = true, hasServer = true, isServerLoading = false;
    private boolean filterApplied, searchApplied, historyLoading;
    EventBus eventBus;
    Context context;
    ProgressDialog progressDialog;
    /**
     * Holds {attribute_id, attribute_option_id} objects built from the filter screen and sent as
     * one JSON string with each filtered request.
     */
    private JSONArray attributeFilters;
    /**
     * Cleared when a filtered page comes back with fewer rows than pageSize; onLoadMore asks for
     * more filtered rows only while it is true.
     */
    private boolean hasMore = true;


    /**
     * Shows the list, hides the empty, sync and error views, and restarts loader 3 so a fresh
     * CursorLoader from onCreateLoader reads the whole table. The result reaches
     * populateFromCursor through onLoadFinished, and that method decides whether the server is
     * asked for more.
     */
    private void loadLocalData() {
        Logger.logDebug("GETTING DATA FROM LOCAL hasLocal: " + hasLocal);
        if (!isServerLoading)
            showProgress(true);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyView.container.setVisibility(View.GONE);
        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
        binding.errorView.container.setVisibility(View.GONE);
        getActivity().getSupportLoaderManager().restartLoader(3, Bundle.EMPTY, this);
    }

    /**
     * With resync true, the stored position is dropped so the server starts from the beginning,
     * and on success every local payment row is deleted before the new ones are inserted. When
     * offline, a snackbar is shown if rows are already listed; otherwise a sync-now button appears
     * that retries with resync false.
     */
    private void fetchPaymentsFromServer(final boolean resync) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!isServerLoading)
                showProgress(true);

            // historyLoading stays true while a server page is in flight, so onLoadMore does not
            // start a second request. It is cleared on an error response, on failure, and in
            // populateFromCursor once the local reload lands.
            historyLoading = true;
            // If this query finds no row, minId and minUtp keep whatever they held before, which
            // is null before the first successful read.
            Cursor c = getActivity().getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, new String[]{"min_id", "min_utp", "utp"}, "name='payment_collection'", null, null);
            if (null != c && c.getCount() > 0) {
                c.moveToFirst();
                // A null min_id becomes an empty string. min_utp is read as it is.
                minId = c.isNull(c.getColumnIndex("min_id")) ? "" : c.getString(c.getColumnIndex("min_id"));
                minUtp = c.getString(c.getColumnIndex("min_utp"));
                // Clearing both after the read means a resync request sends empty strings for both
                // values.
                if (resync) {
                    minId = "";
                    minUtp = "";
                }
                c.close();
            }
            Logger.logDebug("MINIMUM ID OF EXP TO USER : " + minId);
            Call<PaymentCollectionResponse> call = ApiClient.createAuthenticatedApi(context).getPaymentCollectionHistory(minId, minUtp);
            call.enqueue(new BaseRetrofitCallback<PaymentCollectionResponse>(getActivity(), call) {
                @Override
                public void onSuccess(PaymentCollectionResponse response) {
                    // The fragment may have left its activity while the request was running;
                    // everything below needs getActivity().
                    if (getActivity() == null)
                        return;
                    saveResponse(response);
                }

                // Clearing the resync preference before the delete means that the content
                // observer, if registered, takes its non-resync branch when it reacts to these
                // writes.
                public void saveResponse(PaymentCollectionResponse response) {
                    if (resync) {
                        SettingPrefs.setResyncPaymentHistory(context, false);
                        Logger.logDebug("DELETING ALL DATA....");
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.paymentCollectionUri, null, null);
                    }
                    List<PaymentCollection> list = response.getPaymentCollectionList();
                    int listSize = list.size();
                    if (listSize > 0) {
                        ContentValues cv[] = new ContentValues[listSize];
                        for (int i = 0; i < listSize; i++) {
                            cv[i] = list.get(i).getContentValues();
                        }
                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.paymentCollectionUri, cv);
                    }
                    List<Activity> activityList = response.getActivity();
                    int aSize = activityList.size();
                    if (aSize > 0) {
                        // The newest task row by _id gives the mitp time passed to
                        // scheduleRemindersAfter. It is read before the insert, so it comes from
                        // rows that were already stored; an empty table falls back to the current
                        // API time.
                        Cursor c = context.getContentResolver().query(CALBEBEXContentProvider.taskUri, new String[]{"mitp"}, null, null, "_id DESC LIMIT 1");
                        String currentTime;
                        if (c != null && c.moveToFirst()) {
                            currentTime = c.getString(c.getColumnIndex("mitp"));
                            c.close();
                        } else {
                            currentTime = DateHelper.currentApiDateTime();
                        }

                        ContentValues cv[] = new ContentValues[aSize];
                        for (int i = 0; i < aSize; i++) {
                            ContentValues contentValues = activityList.get(i).getContentValues();
                            cv[i] = contentValues;
                        }
                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.taskUri, cv);
                        Logger.logDebug("Activity Inserted..." + aSize);
                        ReminderReceiver.scheduleRemindersAfter(context, currentTime);
                    }
                    // A short page means the server has no older rows. For example, with pageSize
                    // 20 and 12 rows returned, hasServer becomes false and is saved, and
                    // onLoadMore stops asking the server in unfiltered mode.
                    if (listSize < pageSize) {
                        hasServer = false;
                        SettingPrefs.setHasServerPayment(context, false);
                        Logger.logDebug("Has Server is False Now.....");
                    }
                    // Saving the returned min_id and min_utp lets the next history call continue
                    // after this batch.
                    ContentValues values = new ContentValues();
                    values.put("min_id", response.getMinId());
                    values.put("min_utp", response.getMinUtp());
                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, values, "name = ?", new String[]{"payment_collection"});
                    // The reload ends in populateFromCursor, which may call this method again if
                    // the table still holds fewer than pageSize rows.
                    loadLocalData();
                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);
                    historyLoading = false;
                    if (collections.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.errorView.container.setVisibility(View.VISIBLE);
                    }
                    if (isServerLoading) {
                        hideProgress();
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    historyLoading = false;
                    if (isServerLoading) {
                        hideProgress();
                    }
                }
            });
        } else {
            // When offline with rows already shown, the list stays and only a snackbar is shown.
            if (adapter.getItemCount() > 0) {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {
                binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                binding.syncNowView.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context))
                            fetchPaymentsFromServer(false);
                        else
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                });
            }
        }
    }

    /**
     * Sends the search text, type and status lists, date range, price bounds, attribute JSON and
     * offset in one request. Each successful page is appended to collections rather than replacing
     * it, so callers clear the list and set offset to 0 before starting a new query.
     */
    private void fetchFilteredPayments() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!isServerLoading) {
                showProgress(true);
            }
            // For example, minPrice 0.0 and maxPrice 500.0 are sent as "" and "500.0".
            Call<PaymentCollectionResponse> call = ApiClient.createAuthenticatedApi(context).getPaymentCollectionFilter(searchQuery, paymentTypeFilter, dateFrom, dateTo, minPrice == 0.0 ? "" : String.valueOf(minPrice), maxPrice == 0.0 ? "" : String.valueOf(maxPrice), statusFilter, attributeFilters.toString(), String.valueOf(offset));
            call.enqueue(new BaseRetrofitCallback<PaymentCollectionResponse>(getActivity(), call) {
                @Override
                public void onSuccess(PaymentCollectionResponse response) {
                    showResponse(response);
                }

                public void showResponse(PaymentCollectionResponse response) {
                    if (isServerLoading)
                        hideProgress();
                    binding.errorView.container.setVisibility(View.GONE);
                    int totalSize = response.getPaymentCollectionList().size();
                    // For example, with pageSize 20, a page of 20 keeps hasMore true and a page of
                    // 7 sets it false.
                    hasMore = totalSize == pageSize;
                    Logger.logDebug("Size of Payment : " + totalSize);

                    if (totalSize > 0) {

                        collections.addAll(response.getPaymentCollectionList());
                        adapter.setFilterStatus(filterApplied || searchApplied);
                        // The start index is counted after addAll. With 20 rows already shown and
                        // 7 new ones, items 20 to 26 are reported as inserted.
                        adapter.notifyItemRangeInserted(collections.size() - totalSize, totalSize);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyView.container.setVisibility(View.GONE);
                    } else {
                        // An empty page after earlier pages leaves the list and views unchanged
                        // and returns before the sync view is hidden.
                        if (collections.size() != 0)
                            return;
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.VISIBLE);
                        binding.emptyView.captionView.setText(StringIds.noResultsFound);
                        binding.emptyView.iconView.setImageResource(DrawableIds.noResultsImage);
                    }
                    binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);
                    if (collections.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.errorView.container.setVisibility(View.VISIBLE);
                    }
                    if (isServerLoading)
                        hideProgress();
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    if (isServerLoading)
                        hideProgress();
                }
            });
        } else {
            // A positive offset means this was a load-more request, so the rows already shown
            // stay, the scroll listener is reset and a snackbar is shown.
            if (offset > 0) {
                scrollListener.reset();
                AppUtils.showWifiSnackbar(context, binding.coordinator);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.container.setVisibility(View.GONE);
                binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                binding.syncNowView.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context))
                            fetchFilteredPayments();
                        else
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                });
            }
        }
    }

    /**
     * Clears isServerLoading, closes the current dialog if it is showing, and hides contentLayout.
     */
    private void hideProgress() {
        isServerLoading = false;
        Logger.logDebug("HIDING PROGRESS DIALOG : " + hasServer);
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        binding.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Sets isServerLoading first. asDialog true opens a new non-cancelable dialog; false shows
     * contentLayout, but only while hasLocal is true. Every call in this class passes true.
     */
    private void showProgress(boolean asDialog) {
        isServerLoading = true;
        Logger.logDebug("SHOWING PROGRESS DIALOG : " + hasServer);
        if (asDialog) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(StringIds.loadingMessage));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else if (hasLocal) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Rebuilds collections from every cursor row while keeping the scroll position. It then
     * decides whether more data is needed: if the table holds fewer than pageSize rows and
     * hasServer is true, the next server batch is fetched; otherwise hasLocal is cleared and the
     * empty view is shown when nothing is listed. Destroying loader 3 at the end stops it from
     * delivering again, so later reloads go through restartLoader in loadLocalData.
     */
    public void populateFromCursor(Loader<Cursor> loader, Cursor cursor) {
        if (isServerLoading)
            hideProgress();
        // rowCount is the size of the whole table, not of one page. For example, with pageSize 20
        // and 15 local rows while hasServer is true, fetchPaymentsFromServer runs; with 25 rows it
        // does not, and more history is requested only from onLoadMore.
        int rowCount = cursor.getCount();
        // The first visible position is read before the list is cleared and restored after
        // notifyDataSetChanged, so a reload does not jump back to the top.
        int firstVisibleItem = ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        collections.clear();
        while (cursor.moveToNext()) {
            PaymentCollection collection = new PaymentCollection();
            collection.setmId(cursor.getInt(cursor.getColumnIndex("_id")));
            // A null id column becomes 0.
            collection.setId(cursor.isNull(cursor.getColumnIndex("id")) ? 0 : cursor.getInt(cursor.getColumnIndex("id")));
            collection.setAccountName(cursor.getString(cursor.getColumnIndex("account_name")));
            collection.setPaymentTypeName(cursor.getString(cursor.getColumnIndex("payment_type_name")));
            collection.setDescription(cursor.getString(cursor.getColumnIndex("description")));
            collection.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
            collection.setDate(cursor.getString(cursor.getColumnIndex("date")));
            collection.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            collection.setAccountId(cursor.getInt(cursor.getColumnIndex("account_id")));
            collection.setAccountmId(cursor.getInt(cursor.getColumnIndex("_account_id")));


            collections.add(collection);
        }
        adapter.setFilterStatus(filterApplied || searchApplied);
        adapter.notifyDataSetChanged();
        binding.recyclerView.getLayoutManager().scrollToPosition(firstVisibleItem);
        // Clearing historyLoading here ends the in-flight state set by fetchPaymentsFromServer, so
        // onLoadMore can ask for the next server page.
        historyLoading = false;
        if (rowCount < pageSize) {
            Logger.logDebug("hasServer: " + hasServer);
            if (hasServer) {
                fetchPaymentsFromServer(false);
            } else {
                hasLocal = false;
                if (collections.size() == 0) {
                    binding.emptyView.container.setVisibility(View.VISIBLE);
                    binding.emptyView.captionView.setText(getString(StringIds.noPaymentCollections));
                    binding.emptyView.iconView.setImageResource(DrawableIds.emptyPaymentsImage);
                }
            }
        }
        getActivity().getSupportLoaderManager().destroyLoader(3);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);

    }

    /**
     * The id and args are ignored; every column of every payment collection row is queried, with
     * no selection or sort order.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, CALBEBEXContentProvider.paymentCollectionUri, null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        populateFromCursor(loader, data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Handles the result of the filter screen started with request code 1006 in
     * onOptionsItemSelected, and rebuilds every filter field from FilterPrefs. The status, type
     * and attribute filters are reset first, so entries from an earlier run do not carry over.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("code : " + requestCode + " : " + resultCode);
        if (resultCode == android.app.Activity.RESULT_OK) {
            if (requestCode == 1006) {
                statusFilter = paymentTypeFilter = "";
                attributeFilters = new JSONArray();
                minPrice = Double.parseDouble(FilterPrefs.getMinPrice(context));
                maxPrice = Double.parseDouble(FilterPrefs.getMaxPrice(context));
                dateFrom = FilterPrefs.getFromDate(context);
                dateTo = FilterPrefs.getToDate(context);
                boolean shouldFilter = false;

                // Any positive price bound or a non-empty date is enough to switch on filtered
                // mode.
                if (minPrice > 0 || maxPrice > 0 || !TextUtils.isEmpty(dateFrom) || !TextUtils.isEmpty(dateTo)) {
                    shouldFilter = true;
                }
                JSONArray attributesArray = FilterPrefs.getAttributesJson(context);
                if (attributesArray.length() > 0) {
                    shouldFilter = true;
                    // A JSONException from the outer steps stops the loop, and the filters built
                    // before it stay in place. A failure inside the inner try skips only that one
                    // attribute.
                    try {
                        for (int i = 0; i < attributesArray.length(); i++) {
                            JSONObject data_id = attributesArray.getJSONObject(i);
                            // Entries with data_id -7 become paymentTypeFilter and entries with -6
                            // become statusFilter. For example, item_id [3,5] becomes "[3,5]". A
                            // later entry with the same data_id replaces the earlier string, and
                            // all other entries are added to attributeFilters.
                            if (data_id.get("data_id").equals(-7)) {
                                JSONArray item_id = data_id.getJSONArray("item_id");
                                ArrayList<Integer> itemId = new Gson().fromJson(item_id.toString(), new TypeToken<ArrayList<Integer>>() {
                                }.getType());
                                paymentTypeFilter = "[" + TextUtils.join(",", itemId) + "]";

                            } else if (data_id.get("data_id").equals(-6)) {
                                JSONArray item_id = data_id.getJSONArray("item_id");
                                ArrayList<Integer> itemId = new Gson().fromJson(item_id.toString(), new TypeToken<ArrayList<Integer>>() {
                                }.getType());
                                statusFilter = "[" + TextUtils.join(",", itemId) + "]";
                            } else {
                                try {
                                    JSONObject jsonObj = new JSONObject();
                                    jsonObj.put("attribute_id", data_id.get("data_id"));
                                    jsonObj.put("attribute_option_id", data_id.getJSONArray("item_id"));
                                    attributeFilters.put(jsonObj);
                                } catch (JSONException je) {
                                    Logger.logDebug("Error in converting json : " + je.getLocalizedMessage());
                                }
                            }
                        }
                    } catch (JSONException je) {
                        Logger.logError("JSON EXCEPTION : " + je.getLocalizedMessage());
                    }
                }
                Logger.logDebug("MIN MAX PRICE : " + minPrice + " : " + maxPrice + "\n"
                        + "FROM-TO-DATE : " + dateFrom + " : " + dateTo + "\n"
                        + "PAYMENT TYPE : " + paymentTypeFilter + "\n"
                        + "PAYMENT STATUS : " + statusFilter + "\n"
                        + "ATTRIBUTE : " + attributeFilters.toString()
                );
                // filterApplied is updated even when FilterPrefs.isSaved is false. In that case
                // the list is not reset and no request is made.
                if (shouldFilter) {
                    filterApplied = true;
                    if (!FilterPrefs.isSaved(context))
                        return;
                    offset = 0;
                    adapter.setFilterStatus(filterApplied || searchApplied);
                    // notifyItemRangeRemoved runs before clear so that it still sees the old size.
                    adapter.notifyItemRangeRemoved(0, collections.size());
                    collections.clear();
                    scrollListener.reset();
                    fetchFilteredPayments();
                } else {
                    filterApplied = false;
                    if (!FilterPrefs.isSaved(context))
                        return;
                    offset = 0;
                    adapter.setFilterStatus(filterApplied || searchApplied);
                    adapter.notifyItemRangeRemoved(0, collections.size());
                    collections.clear();
                    scrollListener.reset();
                    // With the filter removed but a search still active, the search runs alone;
                    // otherwise the screen returns to local data.
                    if (searchApplied)
                        fetchFilteredPayments();
                    else
                        loadLocalData();
                }
            }
        }
    }

    /**
     * Sets up the search view. A submitted query resets the list and starts a filtered request,
     * and closing the search goes back to the filter or to local data.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.searchFilterMenu, menu);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ResourceIds.actionSearch));
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.searchHint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                Logger.logDebug("NOW SEARCH STRING : " + query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit clears searchApplied but leaves the current list and query as
                // they are.
                if (TextUtils.isEmpty(query)) {
                    searchApplied = false;
                    Toast toast = Toast.makeText(context, StringIds.emptySearchMessage, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                    return true;
                }
                // The stripped copy only checks that the query has at least one letter, digit,
                // space or apostrophe; the query is stored and sent unchanged. For example, "##"
                // is rejected, while "a#b" passes and is sent as "a#b". The local variable hides
                // the field, so the field is written through PaymentCollectionFragment.this.
                String searchQuery = query.replaceAll("[^ a-zA-Z0-9']+", "");
                if (!searchQuery.equals("")) {
                    PaymentCollectionFragment.this.searchQuery = query;
                    offset = 0;
                    adapter.setFilterStatus(filterApplied || searchApplied);
                    adapter.notifyItemRangeRemoved(0, collections.size());
                    collections.clear();
                    scrollListener.reset();
                    // searchApplied is set after the list is reset, so adapter.setFilterStatus above
                    // still sees the earlier state.
                    searchApplied = true;
                    fetchFilteredPayments();
                } else {
                    Toast toast = Toast.makeText(context, StringIds.invalidSearchMessage, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                }
                return true;
            }

        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search reruns the filter if one is applied, and returns to local
                // data if only a search was active. searchApplied is cleared afterwards in both
                // cases.
                searchQuery = "";
                if (filterApplied) {
                    offset = 0;
                    // The filter is still in place, so the adapter keeps its filtered status.
                    adapter.setFilterStatus(true);
                    adapter.notifyItemRangeRemoved(0, collections.size());
                    collections.clear();
                    scrollListener.reset();
                    fetchFilteredPayments();
                } else if (searchApplied) {
                    scrollListener.reset();
                    adapter.setFilterStatus(filterApplied || searchApplied);
                    adapter.notifyItemRangeRemoved(0, collections.size());
                    collections.clear();
                    offset = 0;
                    loadLocalData();
                }
                searchApplied = false;
                // Returning false lets SearchView also run its default close handling.
                return false;
            }
        });
        MenuUtils.tintMenuIcons(getActivity(), menu
                , ContextCompat.getColor(getActivity(), Colors.menuIconColor));
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * The order of setup matters: context is set before any preference is read, and the filter
     * preferences are cleared so the screen opens unfiltered. The list, adapter and scroll
     * listener are created before the first load, because the callbacks use them. A pending resync
     * while online starts a full server fetch; otherwise loader 3 reads the local rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (SwipeListBinding2) DataBindingUtil.bind(inflater.inflate(LayoutIds.fragmentPaymentCollection, container, false));
        context = getActivity().getApplicationContext();
        FilterPrefs.clearFilter(context);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        // The page limit; short-page checks are measured against it.
        pageSize = SettingPrefs.getLimit(context);
        // Reading hasServer from preferences keeps a finished server history marked as finished
        // when the screen is opened again.
        hasServer = SettingPrefs.hasServerPayment(context);
        binding.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NavigationActivity.class);
                intent.putExtra("navItemId", ResourceIds.navAddPaymentCollection);
                startActivity(intent);
            }
        });
        collections = new ArrayList<>();
        attributeFilters = new JSONArray();
        adapter = new PaymentCollectionAdapter(context, collections);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (filterApplied || searchApplied) {
                    offset = collections.size();
                    if (hasMore)
                        fetchFilteredPayments();
                } else {
                    if (hasServer && !historyLoading) {
                        fetchPaymentsFromServer(false);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the settling state matches here. The move distance is the bottom margin
                // plus the FAB's height, so with a margin of 16 and a height of 56 the FAB moves
                // down by 72 pixels.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Hide the FAB below the screen edge while the list settles
                    int spaceToMove = ((CoordinatorLayout.LayoutParams) binding.fab.getLayoutParams()).bottomMargin + binding.fab.getHeight();
                    binding.fab.animate().translationY(spaceToMove).setInterpolator(new LinearInterpolator()).start();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Bring the FAB back once scrolling has stopped
                    binding.fab.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                }
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.swipeRefresh.setColorSchemeResources(Colors.swipeRefreshFirst, Colors.swipeRefreshSecond,
                Colors.swipeRefreshThird, Colors.swipeRefreshFourth);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    SalesDataReceiver.sendTablesRequest(context, new String[]{"payment_collection"});
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        Logger.logDebug("CHECKING : " + NetworkUtils.isNetworkAvailable(context) + " : " + SettingPrefs.isResyncPaymentHistory(context));
        if (NetworkUtils.isNetworkAvailable(context) && SettingPrefs.isResyncPaymentHistory(context)) {
            fetchPaymentsFromServer(true);
        } else {
            showProgress(true);
            getActivity().getSupportLoaderManager().initLoader(3, Bundle.EMPTY, this);
        }
        return binding.getRoot();
    }

    /**
     * Closes any dialog, destroys loader 3, clears the filter preferences and unregisters from the
     * EventBus it joined in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        getActivity().getSupportLoaderManager().destroyLoader(3);
        FilterPrefs.clearFilter(context);
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        if (message.equals("payment_collection_added")) {
            offset = 0;
            scrollListener.reset();
            loadLocalData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts FilterActivity with request code 1006; onActivityResult reads the chosen values
        // back from FilterPrefs.
        if (item.getItemId() == ResourceIds.actionFilter) {
            Intent intent = new Intent(context, FilterActivity.class);
            intent.putExtra("filter_type", "payment_collection");
            startActivityForResult(intent, 1006);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Paired with onResume, which creates and registers a new observer each time, so the screen
     * reacts to database changes only while it is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (changeObserver != null) {
            Logger.logDebug("Unregistered...");
            getActivity().getContentResolver().unregisterContentObserver(changeObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Handler is created in onResume, so it is bound to the main thread's looper and
        // onChange runs on the UI thread.
        changeObserver = new PaymentChangeObserver(new Handler());
        Logger.logDebug("Registered......");
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.paymentCollectionUri, true, changeObserver);
    }

    /**
     * Registered for paymentCollectionUri and its descendants. Each change restarts paging and
     * reloads the list from the source that matches the current mode.
     */
    private class PaymentChangeObserver extends ContentObserver {

        PaymentChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The one-argument callback forwards with a null uri, so both callbacks share the same
            // logic.
            this.onChange(selfChange, null);
            Logger.logDebug("Changed.....");
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger.logDebug("Changed....." + uri);
            // In filtered mode the request is sent again from offset 0. Otherwise, a pending
            // resync while online starts a full server fetch after re-reading hasServer from
            // preferences; if there is no resync, only the local rows are reloaded.
            if (searchApplied || filterApplied) {
                offset = 0;
                adapter.setFilterStatus(true);
                adapter.notifyItemRangeRemoved(0, collections.size());
                collections.clear();
                scrollListener.reset();
                fetchFilteredPayments();
            } else {
                if (NetworkUtils.isNetworkAvailable(context) && SettingPrefs.isResyncPaymentHistory(context)) {
                    offset = 0;
                    hasLocal = true;
                    hasServer = SettingPrefs.hasServerPayment(context);
                    scrollListener.reset();
                    fetchPaymentsFromServer(true);
                } else {
                    offset = 0;
                    hasLocal = true;
                    scrollListener.reset();
                    loadLocalData();
                }
            }
        }
    }
}
