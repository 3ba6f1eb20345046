/*
 * Shows quotations in a RecyclerView, fed from two sources: the local quotation table when no
 * search or filter is active, and a server filter query when one is. Unfiltered data goes through
 * loadFromServer, which pages the history API by min_id/min_utp, writes rows into the content
 * provider and then calls loadFromLocal. That restarts CursorLoader 10, whose onCursorLoaded
 * rebuilds the shared quotations list and may call loadFromServer again while the table has fewer
 * than pageSize rows. Search and filter results skip the database: loadFilteredFromServer appends
 * each page to the same list, paged by offset. onCreateView must run first, because it creates the
 * binding, adapter, scroll listener and context that every loader and callback uses, and a content
 * observer that is live only between onResume and onPause reloads the list when quotation rows
 * change.
 */
package com.calbebex.sales.fragment;

import android.app.Activity;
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
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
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

import com.calbebex.sales.adptder.QuotationAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.RefreshListBinding;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.quotation.Quotation;
import com.calbebex.sales.model.quotation.QuotationProduct;
import com.calbebex.sales.model.quotation.QuotationResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.network.RetrofitInterfaces;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import preferences.FilterPrefs;
import preferences.SettingPrefs;
import app.resources.ArrayIds;
import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import retrofit2.Call;
import retrofit2.Response;
import model.ItemSelection;

public class QuotationListFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    /**
     * Backing list shared with the adapter, which receives this same instance, so every change
     * here must be followed by a notify call on the adapter. onCursorLoaded replaces its contents,
     * and filtered server pages are appended to it.
     */
    ArrayList quotations;
    QuotationAdapter adapter;

    /**
     * True while a history request is in flight, and onLoadMore skips another unfiltered fetch
     * while it is set. A failure or an error response clears it, and so does onCursorLoaded after
     * a successful save.
     */
    private boolean isFetching;

    /**
     * Application context taken in onCreateView, so it is still usable in callbacks that arrive
     * after the activity is gone.
     */
    Context context;

    /**
     * Paging position for the history API. It is read from the provider row named 'quotation'
     * before each call and written back from each response.
     */
    String minId;
    String minUtp;

    /**
     * Number of rows already shown, sent to the filter API so it returns the next page. It is
     * reset to 0 whenever a new search or filter starts.
     */
    int offset = 0;
    /**
     * Page size from SettingPrefs. A response or cursor smaller than this means no more rows are
     * left to fetch.
     */
    private int pageSize;

    private boolean isSearching;
    private String searchQuery;
    private String statusFilter;
    private String filterAccount;
    private String filterDate;
    private String sortBy;
    private double minAmount;
    private double maxAmount;

    private boolean isFiltered;
    ProgressDialog progressDialog;
    private EndlessScrollListener scrollListener;

    boolean hasLocalData = true;
    /**
     * Whether the server may still have older history pages. It is loaded from SettingPrefs, and
     * set false and persisted once a page returns fewer than pageSize rows. It also decides
     * whether showProgress opens a dialog.
     */
    boolean hasServer = true;

    /**
     * Keeps showProgress from opening a second dialog and hideProgress from running twice.
     */
    boolean isProgressShowing = false;

    RefreshListBinding binding;

    QuotationObserver observer;

    /**
     * setHasOptionsMenu is needed for onCreateOptionsMenu and onOptionsItemSelected to be called
     * for this fragment.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.logDebug("code : " + requestCode + " : " + resultCode);

        // 1008 is the request code used when the filter screen is opened from
        // onOptionsItemSelected, and results for any other code are ignored.
        if (requestCode == 1008) {
            if (resultCode == Activity.RESULT_OK) {
                // Cleared first, so a status choice from an earlier filter does not carry over
                // when no status is selected this time.
                statusFilter = "";
                // The from and to dates saved by the filter screen are held in filterAccount and
                // filterDate, and are passed to getQuotationFilter in those argument positions.
                filterAccount = FilterPrefs.getFromDate(context);
                filterDate = FilterPrefs.getToDate(context);
                // The price prefs must hold numeric text, because parseDouble throws on anything
                // else.
                minAmount = Double.parseDouble(FilterPrefs.getMinPrice(context));
                maxAmount = Double.parseDouble(FilterPrefs.getMaxPrice(context));
                SparseArray<ItemSelection> itemSelections = FilterPrefs.getItemSelections(context);

                // Any one criterion counts as a filter: a positive amount, a non-empty date, or
                // any item selection at all. For example, a minimum of 0 and a maximum of 500
                // takes this branch.
                if (minAmount > 0 || maxAmount > 0 || !filterAccount.equals("") || !filterDate.equals("") || itemSelections.size() > 0) {

                    offset = 0;
                    adapter.setFilterStatus(isFiltered || isSearching);
                    // The removal is reported with the old size before the list is cleared, and
                    // the scroll listener is reset so endless paging starts again from the first
                    // page.
                    adapter.notifyItemRangeRemoved(0, quotations.size());
                    quotations.clear();
                    scrollListener.reset();

                    for (int i = 0; i < itemSelections.size(); i++) {
                        int key = itemSelections.keyAt(i);
                        ItemSelection selection = itemSelections.get(itemSelections.keyAt(i));

                        // The selection under key -13 holds the chosen quotation statuses
                        if (key == -13) {
                            SparseIntArray selectedIds = selection.getItemIds();
                            String[] keys = context.getResources().getStringArray(ArrayIds.quotationStatuses);
                            if (selectedIds.size() > 0) {
                                JSONArray statuses = new JSONArray();
                                for (int k = 0; k < selectedIds.size(); k++) {
                                    // Each value in selectedIds is an index into the
                                    // quotationStatuses array. If indices 0 and 2 are chosen,
                                    // statusFilter becomes JSON array text holding those two
                                    // entries, lowercased.
                                    String status = keys[selectedIds.get(selectedIds.keyAt(k))].toLowerCase();
                                    statuses.put(status);
                                }
                                statusFilter = statuses.toString();
                            }
                        }
                    }

                    isFiltered = true;
                    loadFilteredFromServer();

                } else {

                    // With no criteria the list is reloaded only if the filter screen saved
                    // something. A search that is still active re-queries the server without
                    // filters, and otherwise the list returns to local data.
                    isFiltered = false;

                    if (FilterPrefs.isSaved(context)) {
                        offset = 0;
                        adapter.setFilterStatus(isFiltered || isSearching);
                        adapter.notifyItemRangeRemoved(0, quotations.size());
                        quotations.clear();
                        scrollListener.reset();

                        if (!isSearching) {
                            loadFromLocal();
                        } else {
                            loadFilteredFromServer();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.listMenu, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(ResourceIds.actionSearch));
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Without the maximum width, the expanded search box would not fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.searchHint));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                Logger.logDebug("NOW SEARCH STRING : " + query);
                // Returning false leaves typing to SearchView's default handling, so nothing is
                // searched until the query is submitted.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {

                if (TextUtils.isEmpty(query)) {
                    isSearching = false;
                    Toast toast = Toast.makeText(context, StringIds.emptySearchMessage, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                } else {

                    // The stripped copy is used only to check that the query has some letter,
                    // digit, space or apostrophe, while the unstripped query is what gets sent.
                    // For example, "%%" strips to nothing and shows the invalid toast, but "ab-1"
                    // strips to "ab1" and "ab-1" is searched.
                    String search = query.replaceAll("[^ a-zA-Z0-9']+", "");
                    if (!search.equals("")) {
                        searchQuery = query;
                        offset = 0;
                        adapter.setFilterStatus(isFiltered || isSearching);
                        adapter.notifyItemRangeRemoved(0, quotations.size());
                        quotations.clear();
                        scrollListener.reset();
                        isSearching = true;
                        loadFilteredFromServer();

                    } else {
                        Toast toast = Toast.makeText(context, StringIds.invalidSearchMessage, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                    }
                }
                // Returning true marks the submit as handled, so SearchView does not also launch
                // its own search intent.
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search undoes only the search. An active filter is re-queried from
                // offset 0 without the search text, and a plain search falls back to the local
                // list. If neither was active, nothing is reloaded.
                searchQuery = "";
                if (isFiltered) {
                    offset = 0;
                    adapter.setFilterStatus(true);
                    adapter.notifyItemRangeRemoved(0, quotations.size());
                    quotations.clear();
                    scrollListener.reset();
                    loadFilteredFromServer();
                } else if (isSearching) {
                    scrollListener.reset();
                    adapter.setFilterStatus(isFiltered || isSearching);
                    adapter.notifyItemRangeRemoved(0, quotations.size());
                    quotations.clear();
                    offset = 0;
                    loadFromLocal();
                }
                isSearching = false;
                // Returning false lets SearchView carry out its default clear and collapse.
                return false;
            }
        });

        MenuUtils.tintMenuIcons(getActivity(), menu, ContextCompat.getColor(getActivity(), Colors.menuTint));


        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(LayoutIds.refreshList, container, false);
        binding = (RefreshListBinding) DataBindingUtil.bind(view);

        // The application context is kept rather than the activity, so it stays usable in network
        // callbacks that arrive later.
        context = getActivity().getApplicationContext();
        pageSize = SettingPrefs.getLimit(context);
        // The saved filter is cleared so each new list starts unfiltered, and onDestroy clears it
        // again.
        FilterPrefs.clearFilter(context);

        hasServer = SettingPrefs.hasServerQuotation(context);

        quotations = new ArrayList<>();
        // The adapter receives the same list instance that every load method fills.
        adapter = new QuotationAdapter(context, quotations);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onScrollStateChanged(RecyclerView arg0, int arg1) {
                super.onScrollStateChanged(arg0, arg1);
            }

            @Override
            public void onScrolled(RecyclerView arg0, int arg1, int arg2) {
                super.onScrolled(arg0, arg1, arg2);
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Search and filter pages come from the filter API. The unfiltered list asks for a
                // new history page only while the server may hold more and no request is running.
                // Once hasServer is false, scrolling loads nothing more.
                if (isSearching || isFiltered) {
                    // Filter and search results page by offset, the number of rows already
                    // loaded. The unfiltered list pages through min_id/min_utp instead.
                    offset = quotations.size();
                    Logger.logDebug("OFFSET = " + offset + " : " + page + " : " + pageSize);
                    loadFilteredFromServer();
                } else {
                    if (hasServer && !isFetching) {
                        loadFromServer(false);
                    }
                }
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.swipeRefresh.setColorSchemeResources(Colors.refreshPrimary, Colors.refreshSecondary,
                Colors.refreshTertiary, Colors.refreshQuaternary);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // A pull asks SalesDataReceiver to sync the quotation, quotation_product and
                    // log tables. The spinner is stopped at once, and the list is not reloaded
                    // from here directly.
                    SalesDataReceiver.sendTablesRequest(context, new String[]{"quotation", "quotation_product", "log"});
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                binding.swipeRefresh.setRefreshing(false);
            }
        });

        // When a resync is pending and the device is online, the first load fetches history from
        // the start and replaces the local tables. Otherwise the loader shows what is already
        // stored.
        boolean needToSync = SettingPrefs.isResyncQuotationHistory(context);
        Logger.logDebug("CHECKING : " + NetworkUtils.isNetworkAvailable(context) + " : " + needToSync);
        if (NetworkUtils.isNetworkAvailable(context) && needToSync) {
            loadFromServer(true);
        } else {
            showProgress();
            // The loader's result arrives in onLoadFinished and then onCursorLoaded.
            getActivity().getSupportLoaderManager().initLoader(10, Bundle.EMPTY, QuotationListFragment.this);
        }

        return view;
    }

    /**
     * Dismisses any open dialog, drops loader 10 and clears the stored filter so the next list
     * starts clean.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideProgress();
        getActivity().getSupportLoaderManager().destroyLoader(10);
        FilterPrefs.clearFilter(context);
    }

    /**
     * Shows the list area and hides the empty, retry and header views, then requeries the
     * quotation table.
     */
    private void loadFromLocal() {

        Logger.logDebug("GETTING DATA FROM LOCAL hasLocal: " + hasLocalData);
        if (!isProgressShowing) {
            showProgress();
        }
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.emptyInclude.container.setVisibility(View.GONE);
        binding.fabInclude.buttonContainer.setVisibility(View.GONE);
        binding.headerInclude.container.setVisibility(View.GONE);
        // restartLoader forces a new query. initLoader would reuse loader 10 if it still existed,
        // and onCursorLoaded destroys it after every load.
        getActivity().getSupportLoaderManager().restartLoader(10, Bundle.EMPTY, QuotationListFragment.this);
    }

    /**
     * Sends the whole current search and filter state with offset and appends the returned page.
     * Offline, it either warns while paging or shows a retry button when nothing has loaded yet.
     */
    private void loadFilteredFromServer() {

        if (NetworkUtils.isNetworkAvailable(context)) {
            if (!isProgressShowing) {
                showProgress();
            }
            RetrofitInterfaces apiInterface = ApiClient.createAuthenticatedApi(context);
            // A zero amount is sent as an empty string, so that bound is left out of the query.
            // searchQuery is null until a search is first submitted.
            Call<QuotationResponse> loginCall = apiInterface.getQuotationFilter(searchQuery, filterAccount, filterDate, (minAmount == 0 ? "" : String.valueOf(minAmount)), (maxAmount == 0 ? "" : String.valueOf(maxAmount)), statusFilter, sortBy, String.valueOf(offset));
            loginCall.enqueue(new BaseRetrofitCallback<QuotationResponse>(getActivity(), loginCall) {
                @Override
                public void onOtherResponse(Call<QuotationResponse> call, Response<QuotationResponse> response) {
                    super.onOtherResponse(call, response);

                    // When nothing is loaded yet, the header container is shown in place of the
                    // list.
                    if (quotations.size() == 0) {
                        binding.headerInclude.container.setVisibility(View.VISIBLE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.fabInclude.buttonContainer.setVisibility(View.GONE);
                        binding.emptyInclude.container.setVisibility(View.GONE);
                    }

                    if (isProgressShowing) {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(QuotationResponse body) {
                    showResults(body);
                }

                @Override
                public void onFailure(Call<QuotationResponse> call, Throwable throwable) {
                    super.onFailure(call, throwable);

                    if (isProgressShowing) {
                        hideProgress();
                    }
                }

                // Appends one page of results. For example, with 20 rows shown and 10 returned,
                // positions 20 to 29 are reported as inserted.
                public void showResults(QuotationResponse quotationResponse) {

                    if (isProgressShowing) {
                        hideProgress();
                    }
                    binding.headerInclude.container.setVisibility(View.GONE);

                    int totalItems = quotationResponse.getQuotation().size();
                    if (totalItems > 0) {
                        quotations.addAll(quotationResponse.getQuotation());
                        adapter.setFilterStatus(isFiltered || isSearching);
                        adapter.notifyItemRangeInserted(quotations.size() - totalItems, totalItems);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyInclude.container.setVisibility(View.GONE);
                        binding.fabInclude.buttonContainer.setVisibility(View.GONE);
                        binding.headerInclude.container.setVisibility(View.GONE);

                    } else if (quotations.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.headerInclude.container.setVisibility(View.GONE);
                        binding.fabInclude.buttonContainer.setVisibility(View.GONE);
                        binding.emptyInclude.container.setVisibility(View.VISIBLE);
                        binding.emptyInclude.captionView.setText(StringIds.noResultsFound);
                        binding.emptyInclude.iconView.setImageResource(DrawableIds.noResultsImage);
                    }
                }
            });
        } else {

            // While paging, the scroll listener is reset so a later scroll can try the same page
            // again. On a first load, the retry button is shown and calls this method again once a
            // network is available.
            if (offset > 0) {
                scrollListener.reset();
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyInclude.container.setVisibility(View.GONE);
                binding.headerInclude.container.setVisibility(View.GONE);
                binding.fabInclude.buttonContainer.setVisibility(View.VISIBLE);
                binding.fabInclude.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            loadFilteredFromServer();
                        } else {
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }
    }

    /**
     * Fetches one page of quotation history and stores it locally, then hands display over to
     * loadFromLocal. With freshCall it starts from the first page and deletes the stored quotation
     * data before inserting.
     */
    private void loadFromServer(final boolean freshCall) {
        if (NetworkUtils.isNetworkAvailable(context)) {

            if (!isProgressShowing) {
                showProgress();
            }

            isFetching = true;

            String[] colProjection = {"min_id", "min_utp", "utp"};
            // The tables row named 'quotation' holds where the previous history page ended.
            Cursor cursor = getActivity().getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, colProjection, "name='quotation'", null, null);
            // If the row is missing, minId and minUtp keep whatever values they held before.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                cursor.moveToFirst();
                minId = cursor.isNull(cursor.getColumnIndex("min_id")) ? "" : cursor.getString(cursor.getColumnIndex("min_id"));
                minUtp = cursor.getString(cursor.getColumnIndex("min_utp"));
                // A fresh call ignores the stored position and asks the server for history from
                // the start.
                if (freshCall) {
                    minId = "";
                    minUtp = "";
                }
                cursor.close();
            }
            Logger.logDebug("GETTING DATA FROM SERVER : " + minId + " : " + minUtp);
            RetrofitInterfaces apiInterface = ApiClient.createAuthenticatedApi(context);
            Call<QuotationResponse> loginCall = apiInterface.getQuotationHistory(minId, minUtp);
            loginCall.enqueue(new BaseRetrofitCallback<QuotationResponse>(getActivity(), loginCall) {
                @Override
                public void onOtherResponse(Call<QuotationResponse> call, Response<QuotationResponse> response) {
                    super.onOtherResponse(call, response);
                    isFetching = false;

                    if (quotations.size() == 0) {
                        binding.emptyInclude.container.setVisibility(View.GONE);
                        binding.fabInclude.buttonContainer.setVisibility(View.GONE);
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.headerInclude.container.setVisibility(View.VISIBLE);
                    }

                    if (isProgressShowing) {
                        hideProgress();
                    }
                }

                @Override
                public void onSuccess(QuotationResponse body) {
                    // The response can arrive after the fragment has left its activity, and
                    // saveResponse needs getActivity for every provider call.
                    if (getActivity() == null)
                        return;
                    saveResponse(body);
                }

                @Override
                public void onFailure(Call<QuotationResponse> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    isFetching = false;
                    if (isProgressShowing) {
                        hideProgress();
                    }
                }

                public void saveResponse(final QuotationResponse quotationResponse) {

                    // A fresh fetch clears the resync flag and deletes all quotations, all
                    // quotation products and every log row linked to a quotation before inserting
                    // the new page.
                    if (freshCall) {
                        SettingPrefs.setResyncQuotationHistory(context, false);
                        Logger.logDebug("DELETING ALL DATA....");

                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.quotationUri, null, null);
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.quotationProductUri, null, null);
                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.logUri, "quotation_id IS NOT NULL ", null);

                        getActivity().getContentResolver().delete(CALBEBEXContentProvider.quotationUri, null, null);
                    }

                    List<Quotation> quotationList = quotationResponse.getQuotation();
                    int size = quotationList.size();

                    // Products and logs are stored only when the page has at least one quotation.
                    // Logs are inserted one row at a time, while quotations and products use
                    // bulkInsert.
                    if (size > 0) {
                        ContentValues values[] = new ContentValues[size];

                        for (int i = 0; i < size; i++) {
                            values[i] = quotationList.get(i).getContentValues();
                        }

                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.quotationUri, values);
                        Logger.logDebug("Quotation Inserted...." + size);

                        List<QuotationProduct> productList = quotationResponse.getQuotationProduct();
                        int productSize = productList.size();

                        if (productSize > 0) {

                            ContentValues productValues[] = new ContentValues[productSize];
                            for (int j = 0; j < productSize; j++) {
                                productValues[j] = productList.get(j).getContentValues();
                            }
                            getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.quotationProductUri, productValues);
                            Logger.logDebug("Quotation Product Inserted" + productSize);
                        }

                        List<Log> logs = quotationResponse.getQuotationLog();
                        int logsSize = logs.size();

                        if (logsSize > 0) {
                            for (int j = 0; j < logsSize; j++) {
                                getActivity().getContentResolver().insert(CALBEBEXContentProvider.logUri, logs.get(j).getContentValues());
                            }

                            Logger.logDebug("Quotation Log Inserted" + logsSize);
                        }
                    }

                    // The next page position is stored even when the page is empty.
                    ContentValues values = new ContentValues();
                    values.put("min_id", quotationResponse.getMinId());
                    values.put("min_utp", quotationResponse.getMinUtp());
                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, values, "name=?", new String[]{"quotation"});

                    // For example, with pageSize 20, a page of 12 rows marks the server as
                    // exhausted and saves that, so later scrolls stop calling the history API.
                    if (size < pageSize) {
                        hasServer = false;
                        SettingPrefs.setHasServerQuotation(context, false);
                        Logger.logDebug("Has Server is False Now.....");
                    }

                    // isFetching stays true until onCursorLoaded clears it. If the table still
                    // holds fewer than pageSize rows, that method fetches the next page, so
                    // loading continues until the table is full or the server runs out.
                    loadFromLocal();
                }
            });
        } else {
            // Offline with rows on screen, only a snackbar is shown. With an empty list, a retry
            // button replaces it.
            if (adapter.getItemCount() > 0) {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {

                binding.fabInclude.buttonContainer.setVisibility(View.VISIBLE);
                binding.headerInclude.container.setVisibility(View.GONE);
                binding.emptyInclude.container.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);

                binding.fabInclude.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (NetworkUtils.isNetworkAvailable(context)) {
                            loadFromServer(false);
                        } else {
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == ResourceIds.actionFilter) {
            Intent filterIntent = new Intent(context, FilterActivity.class);
            // The "quotation" type is passed to the filter screen, whose result returns to
            // onActivityResult under 1008.
            filterIntent.putExtra("filter_type", "quotation");
            startActivityForResult(filterIntent, 1008);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        // No projection, selection or sort is given, so the loader returns every column of every
        // quotation row in the provider's default order.
        Uri.Builder builder = CALBEBEXContentProvider.quotationUri.buildUpon();
        return new CursorLoader(context, builder.build(), null, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object o) {
        Cursor cursor = (Cursor) o;
        onCursorLoaded(loader, cursor);
    }

    /**
     * Rebuilds the whole list from the cursor, keeps the scroll position and decides whether more
     * history should be fetched.
     */
    public void onCursorLoaded(Loader loader, Cursor cursor) {

        if (isProgressShowing) {
            hideProgress();
        }

        int totalCount = cursor.getCount();
        LinearLayoutManager lm = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // The first visible position is read before the list is cleared and restored after
        // notifyDataSetChanged, so a reload does not jump back to the top.
        int position = lm.findFirstVisibleItemPosition();

        Logger.logDebug("Quotation Array List Size: " + totalCount);

        quotations.clear();

        while (cursor.moveToNext()) {
            Quotation quotationRow = new Quotation();
            // A null id is stored as 0.
            quotationRow.setId(cursor.isNull(cursor.getColumnIndex("id")) ? 0 : cursor.getInt(cursor.getColumnIndex("id")));
            quotationRow.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
            quotationRow.setDate(cursor.getString(cursor.getColumnIndex("date")));
            quotationRow.setAccountName(cursor.getString(cursor.getColumnIndex("account_name")));
            quotationRow.setQuotationStatus(cursor.getString(cursor.getColumnIndex("quotation_status")));
            quotationRow.setAccountId(cursor.getInt(cursor.getColumnIndex("account_id")));
            quotations.add(quotationRow);
        }

        adapter.setFilterStatus(isFiltered || isSearching);
        adapter.notifyDataSetChanged();
        binding.recyclerView.getLayoutManager().scrollToPosition(position);
        isFetching = false;

        // For example, with pageSize 20 and only 5 stored rows, the next history page is fetched
        // while hasServer is true. Once it is false, the empty view is shown only if no rows exist
        // at all.
        if (totalCount < pageSize) {
            Logger.logDebug("hasServer: " + hasServer);
            if (hasServer) {
                loadFromServer(false);
            } else {
                hasLocalData = false;
                if (quotations.size() == 0) {
                    binding.emptyInclude.container.setVisibility(View.VISIBLE);
                    binding.emptyInclude.captionView.setText(StringIds.noQuotations);
                    binding.emptyInclude.iconView.setImageResource(DrawableIds.emptyListImage);
                }
            }
        }
        // The loader is destroyed after each delivery, so later provider changes reach the list
        // only through QuotationObserver and refreshQuotations, not through the loader reloading
        // itself.
        getActivity().getSupportLoaderManager().destroyLoader(10);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Dismisses the dialog only if one is open, and hides the footer either way.
     */
    private void hideProgress() {
        isProgressShowing = false;
        Logger.logDebug("HIDING PROGRESS DIALOG : " + hasServer);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        binding.footerLayout.setVisibility(View.GONE);
    }

    /**
     * A blocking dialog is used only while more server data may still be fetched. Otherwise only
     * the footer is touched.
     */
    private void showProgress() {
        isProgressShowing = true;
        Logger.logDebug("SHOWING PROGRESS DIALOG : " + hasServer);
        if (hasServer) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(StringIds.loadingMessage));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            binding.footerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads the list whenever a row under quotationUri changes, by calling refreshQuotations on
     * the handler's thread.
     */
    private class QuotationObserver extends ContentObserver {

        QuotationObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // The one-argument form forwards to the two-argument form, so each change leads to one
            // reload whichever form is called.
            this.onChange(selfChange, null);
            Logger.logDebug("Changed.....");
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger.logDebug("Changed....." + uri);
            refreshQuotations();
        }
    }

    /**
     * Reloads after any data change, resetting offset and paging first. An active search or filter
     * is re-queried from the first page. Otherwise a pending resync triggers a fresh history
     * fetch, and without one the local table is reread.
     */
    private void refreshQuotations() {
        if (isSearching || isFiltered) {

            offset = 0;
            adapter.setFilterStatus(true);
            adapter.notifyItemRangeRemoved(0, quotations.size());
            quotations.clear();
            scrollListener.reset();
            loadFilteredFromServer();

        } else {
            boolean needToSync = SettingPrefs.isResyncQuotationHistory(context);
            if (NetworkUtils.isNetworkAvailable(context) && needToSync) {
                offset = 0;
                hasLocalData = true;
                // hasServer is read again from prefs before the fresh fetch, and onCursorLoaded
                // depends on it to decide whether to keep fetching.
                hasServer = SettingPrefs.hasServerQuotation(context);
                scrollListener.reset();
                loadFromServer(true);
            } else {
                offset = 0;
                hasLocalData = true;
                scrollListener.reset();
                loadFromLocal();
            }
        }
    }

    /**
     * Unregistering here means changes made while paused do not trigger reloads.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (observer != null) {
            Logger.logDebug("Unregistered...");
            getActivity().getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new observer is registered on each resume. Passing true for notifyForDescendants also
        // reports changes to URIs below quotationUri.
        observer = new QuotationObserver(new Handler());
        Logger.logDebug("Registered......");
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.quotationUri, true, observer);
    }
}
