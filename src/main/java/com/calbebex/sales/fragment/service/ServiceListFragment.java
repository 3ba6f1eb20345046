/*
 * Shows a paged, searchable and filterable list of services fetched from the authenticated API,
 * with pull-to-refresh, a button that opens ConfirmServiceActivity, and a filter screen launched
 * for a result. Every full reload follows the same order: report removal of the current rows to
 * the adapter, clear the services list, reset the endless-scroll listener, then call loadPage(0).
 * Scrolling to the end calls loadPage with the current row count as the offset. Each request sends
 * the current search text and both filter strings. String events on the default EventBus only set
 * a flag, and onResume acts on it.
 */
package com.calbebex.sales.fragment.service;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import app.resources.ArrayIds;
import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import preferences.FilterPrefs;
import preferences.SettingPrefs;

import model.ItemSelection;

import com.calbebex.sales.adptder.ServiceAdapter;
import com.calbebex.sales.databinding.RefreshListBinding2;
import com.calbebex.sales.model.Service;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.ui.ConfirmServiceActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceListFragment extends Fragment {

    private Context context;
    private RefreshListBinding2 binding;

    private ServiceAdapter adapter;
    /**
     * Given to the adapter at creation and changed only in place; each add or clear here is paired
     * with a notifyItemRange call so the RecyclerView stays in step.
     */
    private ArrayList<Service> services;
    /**
     * Set by onEvent and cleared by onResume once the reload has started.
     */
    private boolean needsReload;
    private EventBus eventBus;
   /**
    * Registered in a field initializer, so it exists before the fragment is created, as the
    * Activity Result API requires; results go to onFilterResult.
    */
   private final ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(
            new StartActivityForResult(),
            result -> onFilterResult(result)
    );
    /**
     * JSON array text of lowercased choices, set by onFilterResult; null until the first OK filter
     * result, and "" after one with no selection.
     */
    private String statusFilterJson;
    private String typeFilterJson;
    private EndlessScrollListener endlessListener;
    /**
     * Null until a query is submitted; resetList sets it to "".
     */
    private String searchQuery;
    private int pageSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_service_list, container, false);
        context = getContext();
        eventBus = EventBus.getDefault();
        // Unregistered in onDestroy.
        eventBus.register(this);
        services = new ArrayList<>();
        adapter = new ServiceAdapter(services, context);
        // Clears stored filter selections before the first load.
        FilterPrefs.clearFilter(context);
        pageSize = SettingPrefs.getLimit(context);
         LinearLayoutManager manager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);
        endlessListener= new EndlessScrollListener(manager) {
            @Override
            public void onScrollStateChanged(RecyclerView view, int dy) {
                super.onScrollStateChanged(view, dy);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {// load data when reach the end
                // The request takes an item offset, not a page number: the rows already loaded.
                loadPage(services.size());
            }
        };
        binding.recyclerView.addOnScrollListener(endlessListener);
        binding.refreshLayout.setColorSchemeResources(Colors.refresh_first,
                Colors.refresh_second, Colors.refresh_third, Colors.refresh_fourth);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.fab.setOnClickListener(this::openConfirmService);
        binding.header.iconView.setImageResource(
                DrawableIds.empty_service_image);
        binding.header.captionView.setText(getString(StringIds.empty_service_message));
        // First request uses offset 0, which shows the full-screen progress bar.
        loadPage(0);
        return binding.getRoot();
    }

    /**
     * start is an item offset: 0 shows the main progress bar, while a larger value shows
     * listLayout as a loading-more indicator under the existing rows. Header, footer and retry
     * views are hidden before the request so that only the callback decides which one appears.
     * Offline with start > 0, the listener is reset and a snackbar is shown. Offline with start 0,
     * the list is replaced by a retry button bound to the same offset.
     */
    private void loadPage(int start) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            if (start == 0) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.listLayout.setVisibility(View.VISIBLE);
            }
            binding.header.container.setVisibility(View.GONE);
            binding.footer.container.setVisibility(View.GONE);
            binding.emptyState.buttonContainer.setVisibility(View.GONE);

            // Example: with 20 rows loaded, reaching the end sends start 20, and the reply is
            // appended after them.
            Call<CommonResponse> call = ApiClient.createAuthenticatedApi(context).getAllService(searchQuery, statusFilterJson, typeFilterJson, start);
            call.enqueue(new BaseRetrofitCallback<CommonResponse>(context, call) {
                @Override
                public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    super.onOtherResponse(call, response);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.listLayout.setVisibility(View.GONE);
                    binding.footer.container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(CommonResponse data) {
                    handleResponse(data);
                }

                // Appends rather than replaces, so a full reload depends on the list being cleared
                // first. Example: 20 rows loaded and 10 returned gives lastIndex 20 and
                // notifyItemRangeInserted(20, 10). An empty reply leaves existing rows untouched;
                // only when none exist does the list hide and the header show as the empty state.
                public void handleResponse(CommonResponse response) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.listLayout.setVisibility(View.GONE);
                    ArrayList<Service> serviceList = response.getServiceList();
                    if (serviceList != null && serviceList.size() > 0) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        int lastIndex = services.size();
                        services.addAll(serviceList);
                        adapter.notifyItemRangeInserted(lastIndex, services.size() - lastIndex);
                    } else if (services.size() == 0) {// Empty data
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.header.container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // Handled the same as a non-success reply: indicators off, footer on.
                    super.onFailure(call, t);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.listLayout.setVisibility(View.GONE);
                    binding.footer.container.setVisibility(View.VISIBLE);
                }
            });
        } else {// No network connection
            if (start > 0) {
                endlessListener.reset();
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {// first time empty state
                binding.recyclerView.setVisibility(View.GONE);
                binding.header.container.setVisibility(View.GONE);
                binding.footer.container.setVisibility(View.GONE);
                binding.emptyState.buttonContainer.setVisibility(View.VISIBLE);
                // The lambda captures the offset that failed, so retrying repeats the same
                // request.
                binding.emptyState.button.setOnClickListener((e) -> {
                   retryLoad(start,e);
                });
            }
        }
    }
    /**
     * Loads the page again if the network is available, otherwise shows the network snackbar.
     */
    private void retryLoad(int start,View e){
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadPage(start);
        } else {
            AppUtils.showWifiSnackbar(context, binding.getRoot());
        }
    }
    /**
     * Acts only on RESULT_OK and first resets both strings to "", so a cleared selection removes
     * that filter. Each stored selection maps positions to indexes into a string array: key -24
     * uses service_status and key -25 uses service_type, and other keys are ignored. Example:
     * indexes 0 and 2 over an array A, B, C give ["a","c"].
     */
    private void onFilterResult(ActivityResult result) {
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            statusFilterJson = "";
            typeFilterJson = "";
            SparseArray<ItemSelection> selectionSparseArray = FilterPrefs.getItemSelections(context);
            for (int c = 0; c < selectionSparseArray.size(); c++) {
                int key = selectionSparseArray.keyAt(c);
                ItemSelection itemSelection = selectionSparseArray.get(selectionSparseArray.keyAt(c));
                if (key == -24) {
                    SparseIntArray indexArray = itemSelection.getItemIds();
                    String[] choices = context.getResources().getStringArray(ArrayIds.service_status);
                    // With no selected indexes the string stays "", as set above.
                    if (indexArray.size() > 0) {
                        JSONArray filterArray = new JSONArray();
                        for (int i = 0; i < indexArray.size(); i++) {
                            int index = indexArray.get(indexArray.keyAt(i));
                            String choice = choices[index];
                            filterArray.put(choice.toLowerCase());
                        }
                        statusFilterJson = filterArray.toString();
                    }
                } else if (key == -25) {
                    SparseIntArray indexArray = itemSelection.getItemIds();
                    String[] choices = context.getResources().getStringArray(ArrayIds.service_type);
                    if (indexArray.size() > 0) {
                        JSONArray filterArray = new JSONArray();
                        for (int i = 0; i < indexArray.size(); i++) {
                            int index = indexArray.get(indexArray.keyAt(i));
                            String choice = choices[index];
                            filterArray.put(choice.toLowerCase());
                        }
                        typeFilterJson = filterArray.toString();
                    }
                }
            }
            // Same reload order as a refresh, so the new filters apply from offset 0.
            adapter.notifyItemRangeRemoved(0, services.size());
            services.clear();
            endlessListener.reset();
            loadPage(0);
            // Logged at error level, though it only reports the new filter values.
            Logger.logError("status: " + statusFilterJson + " for: " + typeFilterJson);
        }
    }
    /**
     * Called when the SearchView closes. It drops the query and reloads from offset 0. Returning
     * false lets the SearchView run its own close handling as well.
     */
    private boolean resetList() {
        searchQuery = "";
        adapter.notifyItemRangeRemoved(0, services.size());
        services.clear();
        endlessListener.reset();
        loadPage(0);
        return false;
    }

    private void onRefresh() {
        adapter.notifyItemRangeRemoved(0, services.size());
        services.clear();
        endlessListener.reset();
        loadPage(0);
        // The spinner stops right away; loading progress is shown by progressBar from loadPage(0)
        // instead.
        binding.refreshLayout.setRefreshing(false);

    }

    private void openConfirmService(View button) {
        Intent intent = new Intent(context, ConfirmServiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_service_list, menu);

        MenuItem searchItem = menu.findItem(ResourceIds.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);

        // Links the SearchView to the searchable configuration of the host activity.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));

        // Lifts the width limit so the expanded search field can fill the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        // listening to search query text change
        searchView.setQueryHint(getString(StringIds.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                Logger.logDebug("NOW SEARCH STRING : " + query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Strips every character other than spaces, ASCII letters, digits and apostrophes.
                // A query such as "??" becomes "" and is rejected, while an accepted query is sent
                // unstripped. Returning true in every branch marks the submit as handled, so the
                // SearchView does not run its default search action.
                String trimText = query.replaceAll("[^ a-zA-Z0-9']+", "");
                if (TextUtils.isEmpty(query)) {
                    Toast toast = Toast.makeText(context, StringIds.enter_search_text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                } else if (trimText.equals("")) {
                    Toast toast = Toast.makeText(context, StringIds.invalid_search_text, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, 0, 50);
                    toast.show();
                } else {
                    searchQuery = query;
                    adapter.notifyItemRangeRemoved(0, services.size());
                    services.clear();
                    endlessListener.reset();
                    loadPage(0);
                    return true;
                }
                return true;
            }
        });

        // Closing the search clears the query and reloads the full list.
        searchView.setOnCloseListener(this::resetList);

        MenuUtils.tintMenuIcons(getActivity(), menu, ContextCompat.getColor(getActivity(),
                Colors.menu_icon_tint));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds.action_filter) {
            Intent filterIntent = new Intent(context, FilterActivity.class);
            // The extra "service" is passed to FilterActivity, and its result comes back through
            // filterLauncher.
            filterIntent.putExtra("filter_type", "service");
            filterLauncher.launch(filterIntent);
        }
        // Falls through to the superclass for every item, including the filter action.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        // clear last selection when exit here
        FilterPrefs.clearFilter(context);
    }

    @Subscribe
    public void onEvent(String event) {
        if (event.equals("service_added")) {
            needsReload = true;
        } else if (event.equals("service_updated")) {
            needsReload = true;
        } else if (event.equals("service_status_updated")) {
            needsReload = true;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 in the same order as a refresh, then clears the flag so later
        // resumes do not reload again.
        if (needsReload) {
            adapter.notifyItemRangeRemoved(0, services.size());
            services.clear();
            endlessListener.reset();
            loadPage(0);
            needsReload = false;
        }
    }
}
