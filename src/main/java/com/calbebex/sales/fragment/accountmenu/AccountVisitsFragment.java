/*
 * Lists the visits of one account, fetched page by page from the network and appended to a
 * RecyclerView as the user scrolls. `onCreateView` wires an adapter over `visitList` and attaches
 * an endless-scroll listener that turns a page number into a start offset. It then loads offset 0.
 * Each load either enqueues an authenticated visit-filter call for this account or, when offline,
 * shows a sync-now button that remembers the offset for a retry. The callbacks switch between the
 * list, empty, error and sync views, and whether `visitList` is still empty decides which one
 * appears.
 */
package com.calbebex.sales.fragment.accountmenu;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringIds;

import preferences.SettingPrefs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbebex.sales.adptder.StaffVisitAdapter;
import com.calbebex.sales.databinding.SyncStatusBinding;
import com.calbebex.sales.model.visit.VisitResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.NetworkUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AccountVisitsFragment extends Fragment {

    private SyncStatusBinding binding;
    private Context context;
    /**
     * Raw list that only grows by appending pages; its size decides whether failures show the
     * error view and which position new items are inserted at.
     */
    private ArrayList visitList;
    private StaffVisitAdapter adapter;
    /**
     * pageSize is the limit from SettingPrefs and is used only to turn page numbers into offsets;
     * accountId stays 0 when no arguments are set.
     */
    private int pageSize, accountId;
    /**
     * The offset that was requested while offline, reused by onRetryClick.
     */
    private int retryStart;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.sync_status, container, false);
        context = getActivity();
        // Read before the scroll listener is built, because onLoadMore multiplies by it.
        pageSize = SettingPrefs.getLimit(context);
        Bundle bundle = getArguments();
        if (bundle != null) {
            accountId = bundle.getInt("id");
        }
        visitList = new ArrayList();
        // Because additions go into visitList, the adapter is told about them through
        // notifyItemRangeInserted rather than being rebuilt.
        adapter = new StaffVisitAdapter(getActivity(), visitList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        binding.listView.setHasFixedSize(true);
        binding.listView.setLayoutManager(mLayoutManager);
        binding.listView.setAdapter(adapter);

        // Requests the next page, offset by page size, when the list scrolls to its end
        EndlessScrollListener endlessScrollListener = new EndlessScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // For example, with pageSize 20, page 2 requests start 40.
                loadVisitPage(pageSize * page);
            }
        };

        binding.listView.addOnScrollListener(endlessScrollListener);
        // The first page always starts at offset 0.
        loadVisitPage(0);
        return binding.getRoot();
    }

    private void loadVisitPage(int start) {
        // Connectivity is checked only before enqueuing; failures after that arrive through the
        // callbacks below.
        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            Call<VisitResponse> listCall = ApiClient.createAuthenticatedApi(context)
                    .getVisitFilter(null, "[" + accountId + "]", null, null, null, null, null, String.valueOf(start));
            listCall.enqueue(new BaseRetrofitCallback(getActivity(),listCall) {
                @Override
                public void onOtherResponse(Call call, Response response) {
                    // The error view replaces the list only when nothing has loaded yet, so pages
                    // already shown stay visible after a later page fails.
                    super.onOtherResponse(call, response);
                    binding.progressBar.setVisibility(View.GONE);
                    if (visitList.size() == 0) {
                        binding.listView.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.errorView.container.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    handleVisits((VisitResponse) object);
                }

                public void handleVisits(VisitResponse body) {

                    binding.progressBar.setVisibility(View.GONE);
                    binding.errorView.container.setVisibility(View.GONE);
                    // The page size is read before addAll so the insertion range can be computed
                    // after the list grows.
                    int addedListSize = body.getStaffVisit().size();

                    if (addedListSize > 0) {
                        visitList.addAll(body.getStaffVisit());
                        // With 20 items already loaded and 20 new ones, the size becomes 40 and
                        // the inserted range starts at 40 - 20 = 20 with count 20.
                        adapter.notifyItemRangeInserted(visitList.size() - addedListSize, addedListSize);
                        binding.listView.setVisibility(View.VISIBLE);
                        binding.emptyView.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    } else {
                        // An empty page after earlier pages marks the end of the data, so the
                        // loaded list is shown; the empty state appears only when the very
                        // first page is empty.
                        if (visitList.size() == 0) {
                            binding.listView.setVisibility(View.GONE);
                            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                            binding.emptyView.container.setVisibility(View.VISIBLE);
                            binding.emptyView.captionView.setText(StringIds.no_visit_found);
                            binding.emptyView.iconView.setImageResource(DrawableIds.ic_cal_24dp);
                        } else {
                            // The list stays visible and only the sync button is hidden.
                            binding.listView.setVisibility(View.VISIBLE);
                            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Same rule as for other responses: the error view appears only when no visits
                    // have been loaded.
                    super.onFailure(call, t);
                    binding.progressBar.setVisibility(View.GONE);
                    if (visitList.size() == 0) {
                        binding.listView.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.errorView.container.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline, the list is hidden and the sync button shown even if earlier pages were
            // loaded.
            binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
            binding.emptyView.container.setVisibility(View.GONE);
            binding.listView.setVisibility(View.GONE);
            // Each offline attempt overwrites the saved offset, so a retry asks for the most
            // recent offset that could not be requested.
            retryStart = start;
            // The click listener is set again on every offline attempt, replacing the previous
            // one.
            binding.syncNowView.button.setOnClickListener(v -> onRetryClick(v));
        }
    }

    /**
     * A retry requests the offset that could not be loaded offline; if still offline it only
     * shows a snackbar and keeps the current views.
     */
    private void onRetryClick(View v) {
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadVisitPage(retryStart);
        } else {
            AppUtils.showWifiSnackbar(context, binding.getRoot());
        }
    }

    /**
     * Only the server account id is stored, under "id", which onCreateView reads back into
     * accountId.
     */
    public static AccountVisitsFragment newInstance(int accountId) {
        AccountVisitsFragment fragment = new AccountVisitsFragment();
        Bundle args = new Bundle();
        args.putInt("id", accountId);
        fragment.setArguments(args);
        return fragment;
    }
}
