/*
 * Shows the staff expense list, filling it from the local content provider or, when a filter is
 * applied, straight from the server. Unfiltered, the list is rebuilt from a cursor loader with id
 * 5 over the expense table. Whenever that load returns fewer rows than the page size and the
 * server may hold more, older history is fetched by min_id and min_utp, bulk-inserted locally, and
 * the loader is restarted. Filtered, results are paged by offset and appended directly to the
 * adapter's list. The filtered flag, the shared expenses list, offset, loading and showingProgress
 * link these paths, and a content observer, an EventBus event and the filter screen's result all
 * reset paging and reload.
 */
package com.calbebex.sales.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbebex.sales.adptder.ExpenseAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ListScreenBinding2;
import com.calbebex.sales.model.expense.ExpenseResponse;
import com.calbebex.sales.model.expense.ExpenseToStaff;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.network.RetrofitInterfaces;
import com.calbebex.sales.sync.SalesDataReceiver;
import com.calbebex.sales.ui.expense.AddExpenseActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;

import fileutils.FileUtils;
import preferences.FilterPrefs;
import preferences.SettingPrefs;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the raw LoaderCallbacks type, so onLoadFinished receives an Object that is cast to
 * Cursor.
 */
public class ExpenseListFragment extends Fragment implements LoaderManager.LoaderCallbacks {

    EventBus eventBus;

    ListScreenBinding2 binding;

    ExpenseAdapter adapter;

    /**
     * The same list instance is passed to ExpenseAdapter in onCreateView, so it is cleared and
     * refilled in place rather than replaced, and each change must be followed by an adapter
     * notification.
     */
    ArrayList expenses;
    /**
     * Application context taken in onCreateView, used for resolvers, prefs, intents and network
     * checks.
     */
    Context context;
    String userId;
    /**
     * Row offset sent with filtered requests; reset to 0 whenever the list is cleared, and set to
     * the current list size before each further page.
     */
    int offset = 0;
    /**
     * Rows per page from SettingPrefs; a local load or history response with fewer rows than this
     * counts as the end of that source.
     */
    private int pageSize;

    /**
     * True while a history request is pending: set in fetchStaffHistory and cleared when the
     * loader delivers, and onLoadMore skips history requests while it is set.
     */
    private boolean loading;
    /**
     * Chooses the data path: true after a filter result with an active filter, meaning the list
     * holds server results rather than local rows.
     */
    private boolean filtered;

    /**
     * Holds the filter's from date; empty when unset.
     */
    private String filterText;
    /**
     * Price bounds from the filter; 0 means no bound and is sent as an empty string.
     */
    private double filterAmountMin;
    private double filterAmountMax;
    /**
     * Holds the filter's to date; empty when unset.
     */
    private String filterCode;

    /**
     * Item ids of the first attribute selection as a bracketed list such as [3,7], or empty.
     */
    private String filterItemIds;
    private EndlessScrollListener endlessScrollListener;
    /**
     * Registered in onResume and unregistered in onPause, so change notifications reload the list
     * only while the fragment is resumed.
     */
    ExpenseChangeObserver contentObserver;

    /**
     * Set false when local rows ran out with no server history left, and back to true on a content
     * change; here it is only logged.
     */
    boolean hasLocal = true;
    /**
     * Whether the server may still hold older expenses; read from SettingPrefs and stored as false
     * once a history page returns fewer than pageSize rows, after which no progress dialog is
     * shown.
     */
    boolean hasServer = true;
    /**
     * Paging values for history requests, read from the tables row for expense_to_staff; if no row
     * is found, the previous values are sent again.
     */
    String minUtp;
    String minId;
    /**
     * Guards against stacked dialogs: each show creates a new ProgressDialog, so callers check
     * this flag first.
     */
    boolean showingProgress = false;

    ProgressDialog progressDialog;

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        // Queries every row of the expense table with no projection, selection or sort order;
        // pageSize is not applied to this query.
        return new CursorLoader(context, CALBEBEXContentProvider.expenseToStaffUri, null,
                null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The loader built in onCreateLoader is a CursorLoader, so the data is a Cursor.
        populateExpenses(loader, (Cursor) data);
    }

    /**
     * Rebuilds the whole list from the cursor, then decides whether to page in server history or
     * show the empty prompt.
     */
    public void populateExpenses(Loader loader, Cursor cursor) {
        // Any spinner started by loadLocalData or fetchStaffHistory ends here when the local rows
        // arrive.
        if(showingProgress) hideProgressDialog();
        int receivedSize = cursor.getCount();
        ExpenseToStaff expense;

        Logger.logDebug("Expense Array List Size: " + receivedSize);

        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Saves the first visible row so that the full rebuild does not jump the list back to the
        // top; it is restored after notifyDataSetChanged.
        int position = layoutManager.findFirstVisibleItemPosition();

        // Cleared rather than replaced because the adapter holds this same list.
        expenses.clear();

        while (cursor.moveToNext()) {
            expense = new ExpenseToStaff();
            // A null id is stored as 0.
            expense.setId(cursor.isNull(cursor.getColumnIndex("id"))
                    ? 0 : cursor.getInt(cursor.getColumnIndex("id")));

            expense.setAmount(cursor.getDouble(cursor.getColumnIndex("amount")));
            expense.setDate(cursor.getString(cursor.getColumnIndex("date")));
            expense.setName(cursor.getString(cursor.getColumnIndex("name")));
            expense.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            expense.setNote(cursor.getString(cursor.getColumnIndex("note")));
            expense.setAttachmentUrl(cursor.getString(cursor.getColumnIndex("attachment_url")));
            expense.setAttachmentMobileUrl(cursor.getString(cursor.getColumnIndex("_attachment_url")));

            expenses.add(expense);
        }

        // A full refresh is used because every row was rebuilt.
        adapter.notifyDataSetChanged();

        binding.recyclerView.getLayoutManager().scrollToPosition(position);
        // Ends the pending state set by fetchStaffHistory, so onLoadMore may request another
        // history page.
        loading = false;

        // If it retrieved less than the page size
        if(receivedSize < pageSize) {
            Logger.logDebug("hasServer: " + hasServer);
            // With server history left, an older page is fetched; its response inserts rows and
            // restarts the loader, which returns here. For example, with pageSize 20 and 12 local
            // rows, history is requested; once a page returns under 20 rows hasServer turns false,
            // and the next short load goes to the empty check instead.
            if(hasServer)
                fetchStaffHistory();
            else {
                hasLocal = false;
                // Prompts user to add expenses
                if (expenses.size() == 0) {
                    binding.toolbarBinding.container.setVisibility(View.VISIBLE);
                    binding.toolbarBinding.labelText.setText(getString(StringIds.no_expenses));
                    binding.toolbarBinding.iconView.setImageResource(DrawableIds.empty_expenses);
                    binding.recyclerView.setVisibility(View.GONE);
                }
            }
        }
        // Destroying loader 5 after each delivery means later table changes are not pushed
        // automatically; reloads after this go through restartLoader in loadLocalData.
        getActivity().getSupportLoaderManager().destroyLoader(5);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called so the filter action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("code : " + requestCode + " : " + resultCode);
        // 1005 is the request code used when FilterActivity is opened from onOptionsItemSelected.
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            // Reset on every result so no earlier item selection carries over.
            filterItemIds = "";
            filterText = FilterPrefs.getFromDate(context);
            filterCode = FilterPrefs.getToDate(context);
            // Both stored prices must parse as numbers, or parseDouble throws
            // NumberFormatException.
            filterAmountMin = Double.parseDouble(FilterPrefs.getMinPrice(context));
            filterAmountMax = Double.parseDouble(FilterPrefs.getMaxPrice(context));
            JSONArray jsonArray = FilterPrefs.getAttributesJson(context);

            // A filter counts as active if either bound is above 0 or either date is non-empty; a
            // non-empty attributes array also turns it on below, even when its parsing fails.
            boolean filtering = filterAmountMin > 0 || filterAmountMax > 0 || !filterText.equals("") || !filterCode.equals("");

            if(jsonArray.length() > 0) {
                // Getting Item Ids based on selections in Filter screen
                try {
                    // Only the "item_id" array of the first attributes entry is used. For example,
                    // [3,7] becomes filterItemIds "[3,7]". If parsing fails, filterItemIds stays
                    // empty.
                    JSONArray attributeJSON = jsonArray.getJSONObject(0).getJSONArray("item_id");
                    ArrayList<Integer> itemArrayList = new Gson().fromJson(attributeJSON.toString(),
                            new TypeToken<ArrayList<Integer>>() {
                            }.getType());
                    filterItemIds = "[" + TextUtils.join(",", itemArrayList) + "]";
                } catch (JSONException e) {
                    Logger.logError("ON ACTIVITY RESULT : " + e.getLocalizedMessage());
                }
                filtering = true;
            }
            // Both branches notify removal using the old size before clearing, reset endless
            // scrolling and offset, then reload from the matching source.
            if (filtering) {
                offset = 0;
                filtered = true;
                adapter.notifyItemRangeRemoved(0, expenses.size());
                expenses.clear();
                endlessScrollListener.reset();
                fetchFilteredExpenses();
            } else {
                filtered = false;
                endlessScrollListener.reset();
                adapter.notifyItemRangeRemoved(0, expenses.size());
                expenses.clear();

                offset = 0;
                // With no filter left, the list goes back to local rows through the loader.
                loadLocalData();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.filter_menu, menu);
        // Tints the inflated menu icons with the menu_icon_tint color.
        MenuUtils.tintMenuIcons(getActivity(), menu, androidx.core.content.ContextCompat.getColor(context, Colors.menu_icon_tint));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(LayoutIds.fragment_expense_list, container, false);
        binding = (ListScreenBinding2) androidx.databinding.DataBindingUtil.bind(v);
        context = getActivity().getApplicationContext();

        // Starts each fragment instance unfiltered, matching filtered being false.
        FilterPrefs.clearFilter(context);
        eventBus = EventBus.getDefault();
        // Registration is needed for onEvent to receive posts; it is undone in onDestroy.
        eventBus.register(this);

        pageSize = SettingPrefs.getLimit(context);
        hasServer = SettingPrefs.hasServerExpense(context);

        userId = FileUtils.getAndroidId(getActivity());
        binding.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, AddExpenseActivity.class));
            }
        });

        expenses = new ArrayList<>();
        // Adapter and fragment share this list instance.
        adapter = new ExpenseAdapter(context, expenses);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        endlessScrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Slides the add button off-screen while a fling settles and back when scrolling
                // stops; dragging leaves it as is.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.addButton.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        int fabBottomMargin = ((CoordinatorLayout.LayoutParams) binding.addButton.getLayoutParams()).bottomMargin;
                        // Translating by the button height plus its bottom margin moves it fully
                        // below its resting place; a 56 px button with a 16 px margin moves 72 px.
                        binding.addButton.animate().translationY(binding.addButton.getHeight() + fabBottomMargin).setInterpolator(new LinearInterpolator()).start();
                        break;
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The offset is the number of rows already loaded. Only the filtered request
                // sends it; history paging uses min_id and min_utp.
                offset = expenses.size();
                if (filtered) {
                    fetchFilteredExpenses();
                } else {
                    // History paging runs only while the server may hold more and no history
                    // request is pending; otherwise reaching the end does nothing.
                    if (hasServer && !loading) {
                        fetchStaffHistory();
                    }
                }
            }
        };
        binding.recyclerView.addOnScrollListener(endlessScrollListener);
        binding.swipeRefresh.setColorSchemeResources(Colors.refresh_first, Colors.refresh_second, Colors.refresh_third,
                Colors.refresh_fourth);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // When online, asks the sync receiver to refresh the expense_to_staff table;
                    // offline, a Wi-Fi snackbar is shown instead.
                    SalesDataReceiver.sendTablesRequest(context, new String[]{"expense_to_staff"});
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }

                // The spinner is stopped at once and does not follow the sync.
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        // Uses the activity's LoaderManager with id 5; restartLoader and destroyLoader elsewhere
        // use the same id, so it must not clash with other loaders of that activity.
        getActivity().getSupportLoaderManager().initLoader(5, Bundle.EMPTY, this);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // eventBus is set in onCreateView, so it is null only if the view was never created.
        if (eventBus != null) eventBus.unregister(this);
        hideProgressDialog();
        getActivity().getSupportLoaderManager().destroyLoader(5);
        // Clearing the filter prefs here too makes the next visit start unfiltered.
        FilterPrefs.clearFilter(context);
    }

    @Subscribe
    public void onEvent(String evt) {
        // Only the expense_added string is handled; other strings posted on the default bus are
        // ignored.
        switch (evt) {
            case "expense_added":
                // If local data changes due to new expense added
                if (!filtered) {
                    // In filtered mode nothing reloads, since the list shows server results.
                    offset = 0;
                    endlessScrollListener.reset();
                    loadLocalData();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.action_filter) {
            // Open filter activity
            Intent filterIntent = new Intent(context, FilterActivity.class);
            filterIntent.putExtra("filter_type", "expense");
            // The result comes back to onActivityResult with request code 1005.
            startActivityForResult(filterIntent, 1005);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregister the content observer here
        if (contentObserver != null) {
            Logger.logDebug("Unregistered...");
            getActivity().getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume again register the content observer
        contentObserver = new ExpenseChangeObserver(new Handler());
        Logger.logDebug("Registered......");
        // Passing true also reports changes to URIs below the expense URI.
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.expenseToStaffUri, true,
                contentObserver);
    }

    /**
     * Loads an older page of expense history from the server into the local table; the shown list
     * is refreshed only afterwards, through loadLocalData.
     */
    private void fetchStaffHistory() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if(!showingProgress) showProgressDialog();
            // Stays true until populateExpenses runs after the loader reloads.
            loading = true;

            // query the local sqlite database to get the min_id and min_utp
            Cursor cursor = getActivity().getContentResolver().query(CALBEBEXContentProvider.TABLES_URI, new String[]{"min_id", "min_utp", "utp"},
                    "name='expense_to_staff'", null, null);

            // If the tables row is missing, minId and minUtp keep their values from the previous
            // request.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // A null min_id is sent as an empty string, while min_utp is passed as read.
                minId = cursor.isNull(cursor.getColumnIndex("min_id")) ? "" :
                        cursor.getString(cursor.getColumnIndex("min_id"));

                minUtp = cursor.getString(cursor.getColumnIndex("min_utp"));
                cursor.close();
            }
            RetrofitInterfaces api = ApiClient.createAuthenticatedApi(context);
            Call<ExpenseResponse> expenseResponseCall = api.getExpenseToStaffHistory(minId, minUtp);

            expenseResponseCall.enqueue(new BaseRetrofitCallback<ExpenseResponse>(getActivity(),
                    expenseResponseCall) {
                @Override
                public void onSuccess(ExpenseResponse data) {
                    // The fragment may be detached by the time the response arrives; then nothing
                    // is written.
                    if (getActivity() == null)
                        return;
                    handleResponse(data);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    if (showingProgress) hideProgressDialog();
                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);
                    // The empty-state view replaces the screen only when nothing is listed;
                    // otherwise the rows stay visible.
                    if (expenses.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.toolbarBinding.container.setVisibility(View.GONE);
                        binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
                        binding.emptyStateBinding.container.setVisibility(View.VISIBLE);
                    }

                    if (showingProgress) hideProgressDialog();
                }

                public void handleResponse(ExpenseResponse data) {
                    // This local list shadows the field of the same name; response rows go into
                    // the database, not into the adapter's list.
                    List<ExpenseToStaff> expenses = data.getExpenseToStaff();
                    int size = expenses.size();

                    if(size > 0) {
                        ContentValues contentValues[] = new ContentValues[size];

                        for (int i = 0; i < size; i++) {
                            ExpenseToStaff expense = expenses.get(i);
                            contentValues[i] = expense.getContentValues();
                        }
                        // One bulk insert writes the whole page.
                        getActivity().getContentResolver().bulkInsert(CALBEBEXContentProvider.expenseToStaffUri, contentValues);
                    }
                    // A short page marks the end of server history, in memory and in SettingPrefs.
                    // For example, with pageSize 20, a reply of 7 rows sets hasServer false, while
                    // exactly 20 keeps it true for another request.
                    if (size < pageSize) {
                        hasServer = false;
                        SettingPrefs.setHasServerExpense(context, false);
                        Logger.logDebug("Has Server is False Now.....");
                    }

                    ContentValues contentValues = new ContentValues();
                    // Stores the server's min_id and min_utp in the tables row, where the next
                    // history request reads them.
                    contentValues.put("min_id", data.getMinId());
                    contentValues.put("min_utp", data.getMinUtp());

                    context.getContentResolver().update(CALBEBEXContentProvider.TABLES_URI, contentValues,
                            "name=?", new String[]{"expense_to_staff"});

                    // Restarting the loader reruns populateExpenses, which may request the next
                    // page if local rows are still short of pageSize.
                    loadLocalData();
                }
            });
        } else {
            // Offline with rows shown, only a snackbar appears; with an empty list a retry button
            // is shown instead, and it retries only once the network is back.
            if(adapter.getItemCount() > 0) {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {
                binding.buttonBinding.buttonContainer.setVisibility(View.VISIBLE);
                binding.buttonBinding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            fetchStaffHistory();
                        } else {
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }

        }
    }

    /**
     * Restarts loader 5, which queries the table again and calls populateExpenses; the spinner
     * started here is hidden there.
     */
    private void loadLocalData() {
        Logger.logDebug("GETTING DATA FROM LOCAL hasLocal: " + hasLocal);
        if(!showingProgress)showProgressDialog();
        binding.recyclerView.setVisibility(View.VISIBLE);
        // Hides the message, empty-state and retry containers so the list is visible once rows
        // arrive.
        binding.toolbarBinding.container.setVisibility(View.GONE);
        binding.emptyStateBinding.container.setVisibility(View.GONE);
        binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
        getActivity().getSupportLoaderManager().restartLoader(5,
                Bundle.EMPTY, this);
    }

    /**
     * Requests one filtered page from the server at the current offset and appends it directly to
     * the list; the local table is not touched.
     */
    private void fetchFilteredExpenses() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if(!showingProgress) showProgressDialog();
            RetrofitInterfaces api = ApiClient.createAuthenticatedApi(context);
            Logger.logDebug("SENDING FOR REQUEST : " + filterAmountMax + " : " + filterAmountMin
                    + " : " + filterItemIds + " : " + filterText + " : " + filterCode + " : " + String.valueOf(offset));

            // Zero bounds go out as empty strings, and offset goes as text, such as "0" for the
            // first page and "20" after 20 rows.
            Call<ExpenseResponse> expenseResponseCall = api.getExpenseToStaffFilter(filterItemIds,
                    filterText, filterCode, filterAmountMin == 0 ? "" : String.valueOf(filterAmountMin),
                    filterAmountMax == 0 ? "" : String.valueOf(filterAmountMax), String.valueOf(offset));

            expenseResponseCall.enqueue(new BaseRetrofitCallback<ExpenseResponse>(getActivity(),
                    expenseResponseCall) {
                @Override
                public void onSuccess(ExpenseResponse data) {
                    handleResponse(data);
                }

                public void handleResponse(ExpenseResponse data) {
                    if (showingProgress) hideProgressDialog();
                    binding.emptyStateBinding.container.setVisibility(View.GONE);
                    int receivedSize = data.getExpenseToStaff().size();
                    if(receivedSize > 0) {
                        expenses.addAll(data.getExpenseToStaff());
                        // The insert range starts at the old end: with 20 rows and 10 received,
                        // the list grows to 30 and items 20 to 29 are announced.
                        adapter.notifyItemRangeInserted(expenses.size() - receivedSize, receivedSize);
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.toolbarBinding.container.setVisibility(View.GONE);
                        binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
                    }
                    else {
                        // An empty later page leaves the list as it is; only an empty first result
                        // shows the no-results message.
                        if(expenses.size() == 0) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
                            binding.toolbarBinding.container.setVisibility(View.VISIBLE);
                            binding.toolbarBinding.labelText.setText(StringIds.no_filter_results);
                            binding.toolbarBinding.iconView.setImageResource(DrawableIds.empty_filter_results);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    super.onFailure(call, t);
                    loading = true;
                    if (showingProgress) hideProgressDialog();
                }

                @Override
                public void onOtherResponse(Call call, Response response) {
                    super.onOtherResponse(call, response);
                    // The empty-state view is shown only when no filtered rows are listed yet.
                    if (expenses.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.toolbarBinding.container.setVisibility(View.GONE);
                        binding.buttonBinding.buttonContainer.setVisibility(View.GONE);
                        binding.emptyStateBinding.container.setVisibility(View.VISIBLE);
                    }

                    if (showingProgress) hideProgressDialog();
                }

            });
        } else {
            // offset above 0 means earlier pages are already shown, so the scroll listener is
            // reset and only a snackbar appears.
            if(offset > 0) {
                endlessScrollListener.reset();
                AppUtils.showWifiSnackbar(context, binding.coordinatorRoot);
            } else {
                binding.recyclerView.setVisibility(View.GONE);
                binding.toolbarBinding.container.setVisibility(View.GONE);
                // Offline on the first page, the list is replaced by a retry button that refetches
                // once the network is back.
                binding.buttonBinding.buttonContainer.setVisibility(View.VISIBLE);
                binding.buttonBinding.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (NetworkUtils.isNetworkAvailable(context)) {
                            fetchFilteredExpenses();
                        } else {
                            AppUtils.showWifiSnackbar(context, binding.getRoot());
                        }
                    }
                });
            }
        }
    }

    /**
     * Reloads on a change under the expense URI while the fragment is resumed; each reload
     * discards the current rows and restarts paging.
     */
    private class ExpenseChangeObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        ExpenseChangeObserver(Handler handler) {
            super(handler);
        }

        // Delegates the change notification to the onChange(boolean, Uri) method.
        @Override
        public void onChange(boolean selfChange) {
            onChange(selfChange, null);
            Logger.logDebug("Changed.....");
        }

        // Reloads the list from local data, or repeats the filter request when filtered.
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            Logger.logDebug("Changed....." + uri);

            if (!filtered) {
                offset = 0;
                // Marks local data as worth reading again before the loader restarts.
                hasLocal = true;
                endlessScrollListener.reset();
                loadLocalData();
            } else {
                // Filtered mode refetches from offset 0, since server results are not in the local
                // table.
                offset = 0;
                adapter.notifyItemRangeRemoved(0, expenses.size());
                expenses.clear();
                endlessScrollListener.reset();
                fetchFilteredExpenses();
            }
        }
    }

    /**
     * Shows a blocking, non-cancelable dialog while server history may still be fetched; once
     * hasServer is false, it only hides itemsLayout.
     */
    private void showProgressDialog() {
        showingProgress = true;
        Logger.logDebug("SHOWING PROGRESS DIALOG : " + hasServer);
        if(hasServer) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(StringIds.progress_message));
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            binding.itemsLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the flag and dismisses the dialog only if one is showing, so repeated calls just hide
     * itemsLayout again.
     */
    private void hideProgressDialog() {
        showingProgress = false;
        Logger.logDebug("HIDING PROGRESS DIALOG : " + hasServer);
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        binding.itemsLayout.setVisibility(View.GONE);
    }

}
