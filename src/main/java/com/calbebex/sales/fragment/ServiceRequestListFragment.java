/*
 * Lists service requests from the server page by page, with search, filter, pull-to-refresh and an
 * add button. loadPage fetches rows from a given offset and appends them to items, the list the
 * adapter shares. Each reload path notifies removal, clears items, resets the scroll listener and
 * calls loadPage(0). Search text, status filter and the two FilterPrefs values live in fields and
 * go with every page request. EventBus string events only mark the list stale, and the reload
 * waits for the next onResume.
 */
package com.calbebex.sales.fragment;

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
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.adptder.ServiceRequestAdapter;
import com.calbebex.sales.databinding.RefreshableListBinding2;
import com.calbebex.sales.model.ServiceRequest;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.ui.ConfirmServiceRequestActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import model.ItemSelection;
import preferences.FilterPrefs;
import preferences.SettingPrefs;
import app.resources.ArrayIds;
import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Response;

public class ServiceRequestListFragment extends Fragment {
    private RefreshableListBinding2 binding;
    private ServiceRequestAdapter adapter;
    private Context context;
    /**
     * This is the same list the adapter was built with, so it is only changed in place and never
     * reassigned.
     */
    private ArrayList<ServiceRequest> items;
    /**
     * onEvent sets this flag, and onResume consumes and clears it.
     */
    private boolean needsRefresh;
    /**
     * These start as null and are passed unchanged to each request until search or filter sets
     * them.
     */
    private String searchText, statusFilter, userId, companyId;
    private int pageSize;
    private EventBus eventBus;
    private EndlessScrollListener scrollListener;
    /**
     * The launcher is registered in a field initializer so it exists before the fragment is
     * created, as registerForActivityResult requires. Its results go to onFilterResult.
     */
    private final ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(new StartActivityForResult(), this::onFilterResult);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_service_request_list, container, false);
        context = requireContext();
        pageSize = SettingPrefs.getLimit(context);
        eventBus = EventBus.getDefault();
        // This registration is undone in onDestroy.
        eventBus.register(this);
        items = new ArrayList<>();
        adapter = new ServiceRequestAdapter(context, items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.itemList.setLayoutManager(layoutManager);
        binding.itemList.setAdapter(adapter);
        binding.itemList.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        // The listener is reset after each clear of items and after an offline load-more, so its
        // paging state restarts along with the list.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The row offset is the number of rows already loaded.
                loadPage(items.size());
            }
        };
        binding.itemList.addOnScrollListener(scrollListener);
        binding.refreshLayout.setColorSchemeResources(Colors.refresh_primary, Colors.refresh_secondary,
                Colors.refresh_accent, Colors.refresh_highlight);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.headerInclude.iconView.setImageResource(DrawableIds.ic_empty_service_request);
        binding.headerInclude.captionView.setText(getString(StringIds.no_service_request));
        binding.addFab.setOnClickListener(this::onAddClicked);
        // The first page is requested right away, while the view is still being created.
        loadPage(0);
        return binding.getRoot();
    }

    private void loadPage(int start) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            (start == 0 ? binding.progressBar : binding.listContainer).setVisibility(View.VISIBLE);
            binding.overlayInclude.buttonContainer.setVisibility(View.GONE);
            binding.bottomBarInclude.container.setVisibility(View.GONE);
            binding.headerInclude.container.setVisibility(View.GONE);
            // Each page request carries the current search, status filter, userId and companyId,
            // plus the offset. For example, after 20 rows are loaded the next call sends start =
            // 20.
            Call<CommonResponse> call = ApiClient.createAuthenticatedApi(context)
                    .getAllServiceRequest(searchText, statusFilter, userId, companyId, start);
            call.enqueue(new BaseRetrofitCallback<CommonResponse>(context, call) {

                @Override
                public void onSuccess(CommonResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // This failure path and the other-response path below do the same thing: they
                    // hide both loaders and the list and show the bottom bar container. items is
                    // left unchanged.
                    super.onFailure(call, t);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.listContainer.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.GONE);
                    binding.bottomBarInclude.container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    super.onOtherResponse(call, response);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.listContainer.setVisibility(View.GONE);
                    binding.itemList.setVisibility(View.GONE);
                    binding.bottomBarInclude.container.setVisibility(View.VISIBLE);
                }

                // Non-empty results are appended and never replace items. An empty result shows
                // the empty-state header only when nothing was loaded before; an empty later page
                // changes nothing else.
                public void handleResponse(CommonResponse result) {
                    binding.progressBar.setVisibility(View.GONE);
                    binding.listContainer.setVisibility(View.GONE);
                    ArrayList<ServiceRequest> list = result.getServiceRequestList();
                    if(list != null && !list.isEmpty()) {
                        binding.itemList.setVisibility(View.VISIBLE);
                        items.addAll(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        if(items.isEmpty()) {
                            binding.itemList.setVisibility(View.GONE);
                            binding.headerInclude.container.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        } else {
            // Offline during a load-more resets the scroll listener and shows a snackbar, leaving
            // the loaded rows in place. Offline on the first page hides the list, header and
            // bottom bar and shows the overlay retry button, which retries the same offset.
            if(start > 0) {
                scrollListener.reset();
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            } else {
                binding.itemList.setVisibility(View.GONE);
                binding.headerInclude.container.setVisibility(View.GONE);
                binding.bottomBarInclude.container.setVisibility(View.GONE);
                binding.overlayInclude.buttonContainer.setVisibility(View.VISIBLE);
                binding.overlayInclude.button.setOnClickListener(v -> onRetryClicked(start, v));
            }
        }
    }

    /**
     * Retry checks the network again first, so a tap while still offline only shows the snackbar
     * and keeps the overlay.
     */
    private void onRetryClicked(int start, View v) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            loadPage(start);
        } else {
            AppUtils.showWifiSnackbar(context, binding.getRoot());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.menu_search_filter, menu);
        MenuItem item = menu.findItem(ResourceIds.action_search);
        SearchView searchView = (SearchView) item.getActionView();
        SearchManager searchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        // Integer.MAX_VALUE lets the expanded SearchView take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.search_hint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Returns false; no request is sent here.
                Logger.logDebug("NOW SEARCH STRING : " + query);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String newText) {
                if (TextUtils.isEmpty(newText)) {
                    Toast searchToast = Toast.makeText(context, StringIds.search_text_empty, Toast.LENGTH_SHORT);
                    searchToast.setGravity(Gravity.TOP, 0, 50);
                    searchToast.show();
                } else {
                    // A submit is rejected if nothing remains after every character other than
                    // space, ASCII letters, digits and apostrophe is removed. For example, "#@!"
                    // is rejected but "a#1" passes. The accepted query is sent unfiltered as
                    // newText; the filtered form only decides whether it is accepted.
                    String filteredText = newText.replaceAll("[^ a-zA-Z0-9']+", "");
                    if (filteredText.equals("")) {
                        Toast searchToast = Toast.makeText(context, StringIds.search_text_invalid, Toast.LENGTH_SHORT);
                        searchToast.setGravity(Gravity.TOP, 0, 50);
                        searchToast.show();
                    } else {
                        // items.size() is read before clear, so notifyItemRangeRemoved receives the old row count. This
                        // clear, reset, reload sequence repeats in every reload path.
                        searchText = newText;
                        adapter.notifyItemRangeRemoved(0, items.size());
                        items.clear();
                        scrollListener.reset();
                        loadPage(0);
                    }
                }
                // Returning true marks the submit as handled in every branch, including the
                // rejected ones.
                return true;
            }
        });
        searchView.setOnCloseListener(this::onSearchClosed);
        MenuUtils.tintMenuIcons(getActivity(), menu, ContextCompat.getColor(getActivity(), Colors.menu_icon));
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == ResourceIds.action_filter) {
            Intent intent = new Intent(context, FilterActivity.class);
            intent.putExtra("filter_type", "service_request");
            // The filter_type extra tells the filter screen which filter set to show. Its result
            // comes back to onFilterResult.
            filterLauncher.launch(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    private void onFilterResult(ActivityResult result) {
        // A cancelled or non-OK result leaves the current filters and the list untouched.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            // statusFilter is reset first, so clearing the status selection also clears the
            // filter.
            statusFilter = "";
            // userId and companyId are taken from FilterPrefs.getFromDate and getToDate as
            // written.
            userId = FilterPrefs.getFromDate(context);
            companyId = FilterPrefs.getToDate(context);
            SparseArray<ItemSelection> selections = FilterPrefs.getItemSelections(context);
            for(int i=0; i<selections.size();i++) {
                int key = selections.keyAt(i);
                ItemSelection selection = selections.get(selections.keyAt(i));
                // Only the selection stored under key -26 feeds statusFilter. Other keys are
                // iterated but ignored.
                if(key == -26) {
                    SparseIntArray positions = selection.getItemIds();
                    String[] statusArrays = context.getResources().getStringArray(ArrayIds.service_request_status);
                    if (positions.size() > 0) {
                        JSONArray array = new JSONArray();
                        for (int j = 0; j < positions.size(); j++) {
                            // Each stored value is an index into the service_request_status array.
                            // For values 0 and 2, statusFilter becomes a JSON array string of
                            // entries 0 and 2, lowercased. With no selected positions, it stays
                            // "".
                            array.put(statusArrays[positions.get(positions.keyAt(j))].toLowerCase());
                        }
                        statusFilter = array.toString();
                    }
                }
            }
            adapter.notifyItemRangeRemoved(0, items.size());
            items.clear();
            scrollListener.reset();
            loadPage(0);
            Logger.logError("status: " + statusFilter);
        }
    }

    private boolean onSearchClosed() {
        // Clearing searchText before the reload brings back the unsearched list. Returning false
        // lets SearchView run its default close handling.
        searchText = "";
        adapter.notifyItemRangeRemoved(0, items.size());
        items.clear();
        scrollListener.reset();
        loadPage(0);
        return false;
    }

    private void onRefresh() {
        // The swipe spinner stops at once, and the list's own progressBar shows the reload
        // instead.
        binding.refreshLayout.setRefreshing(false);
        adapter.notifyItemRangeRemoved(0, items.size());
        items.clear();
        scrollListener.reset();
        loadPage(0);
    }

    private void onAddClicked(View v) {
        Intent intent = new Intent(context, ConfirmServiceRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(eventBus != null) {
            eventBus.unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Events only set needsRefresh, so several events received while the screen was hidden
        // lead to a single reload on return.
        if(needsRefresh) {
            adapter.notifyItemRangeRemoved(0, items.size());
            items.clear();
            scrollListener.reset();
            loadPage(0);
            needsRefresh = false;
        }
    }

    @Subscribe
    public void onEvent(String event) {
        // Only these four event strings mark the list stale. Any other String posted on the bus is
        // ignored.
        switch (event) {
            case "service_request_added":
            case "service_request_updated":
            case "service_request_status_updated":
            case "service_staff_updated":
                needsRefresh = true;
                break;
        }
    }
}
