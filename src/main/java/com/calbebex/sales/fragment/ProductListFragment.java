/*
 * Shows products in a staggered grid that the user can switch between one and two columns, loading
 * them a page at a time from the API. Each request sends the search text, the filter item ids and
 * an item offset. A search, closing the search view or a returned filter clears the shared
 * productList and the offset, then fetches from the start. The scroll listener asks for further
 * pages while the last page came back full. fetchProducts records requestGeneration when it
 * starts, and its callbacks drop their result when that counter has moved on. Offline, it shows a
 * retry button if the list is empty and a snackbar if it is not.
 */
package com.calbebex.sales.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.calbebex.sales.adptder.ProductAdapter;
import com.calbebex.sales.databinding.DashboardListBinding;
import com.calbebex.sales.model.product.Product;
import com.calbebex.sales.model.product.ProductResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;
import com.calbebex.sales.utils.NetworkUtils;
import preferences.FilterPrefs;
import preferences.SettingPrefs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Product List Fragment
 */
public class ProductListFragment extends Fragment {

    private Context context;
    /**
     * The adapter receives this same list instance, so it is only cleared and appended in place,
     * always followed by an adapter notify call.
     */
    private ArrayList productList;
    private ProductAdapter adapter;
    private EndlessScrollListener scrollListener;
    private StaggeredGridLayoutManager layoutManager;
    private DashboardListBinding binding;
    /**
     * Despite its name this is an item offset: onLoadMore sets it to page * pageSize. For example,
     * page 2 with a page size of 20 gives 40.
     */
    private int currentPage = 0;
    /**
     * Read from SettingPrefs in onCreateView; handleProducts compares each response's size against
     * it to decide whether more pages exist.
     */
    private int pageSize = 0;

    /**
     * True means one span; the floating button toggles it.
     */
    private boolean singleColumn = true;
    /**
     * Sent with every fetch; it is the empty string when no search is active.
     */
    private String searchQuery = "";
    private boolean searching = false;
    /**
     * Set by handleProducts; onLoadMore fetches only while it is true.
     */
    private boolean hasMore = true;
    /**
     * Created on first use by showProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Bumped when earlier responses should no longer be applied; each request remembers the value
     * it started with.
     */
    private int requestGeneration = 0;

    /**
     * Null until a filter result arrives. It is then reset to empty, and set to a bracketed list
     * such as [12,15] when the saved filter holds entry -4.
     */
    private String itemIds;
    /**
     * Chooses between the no-filter-results and the no-products header when a load comes back
     * empty.
     */
    boolean hasSavedFilter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.logDebug("code : " + requestCode + " : " + resultCode);
        // 1002 matches the request code used to start FilterActivity in onOptionsItemSelected;
        // results other than OK are ignored.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            // Both values are reset before parsing, so a saved filter without entry -4 drops the
            // item ids from an earlier filter.
            hasSavedFilter = false;
            itemIds = "";

            try {
                JSONArray jsonArray = FilterPrefs.getAttributesJson(context);
                Logger.logDebug("SAVED JSON ARRAY : " + jsonArray.toString());
                if (jsonArray.length() > 0) {
                    hasSavedFilter = true;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        int id = (int) jsonObject.get("data_id");
                        JSONArray item = jsonObject.getJSONArray("item_id");

                        // Entry -4 carries the selected item ids
                        if (id == -4) {
                            // Gson turns the JSON array into integers, which are then joined, so
                            // ids 12 and 15 become [12,15].
                            ArrayList<Integer> integers = new Gson().fromJson(item.toString(), new TypeToken<ArrayList<Integer>>() {
                            }.getType());
                            itemIds = "[" + TextUtils.join(",", integers) + "]";
                        }
                    }
                }
            } catch (JSONException e) {
                // A parse error ends the loop early, but the flags set up to that point are kept
                // and the refetch decision below still runs.
                Logger.logError("ON ACTIVITY RESULT : " + e.getLocalizedMessage());
            }

            // A refetch happens only when a filter exists. The offset, the scroll listener and the
            // list are reset together, so the next load starts again at offset 0.
            if (hasSavedFilter || FilterPrefs.isSaved(context)) {
                currentPage = 0;
                scrollListener.reset();
                productList.clear();
                adapter.notifyDataSetChanged();

                fetchProducts();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.productList, menu);
        MenuUtils.tintMenuIcons(getActivity(), menu, ContextCompat.getColor(getActivity(), Colors.accent));
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        final MenuItem myActionMenuItem = menu.findItem(ResourceIds.actionSearch);
        final SearchView searchView = (SearchView) myActionMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.searchHint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView; the list is reloaded on each
                // text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query is ignored here, so clearing the text does not reload the list;
                // the close listener does that.
                if (!TextUtils.isEmpty(query)) {
                    searchQuery = query;
                    // Deletes every character outside the allowed set, so "shoe$!" becomes "shoe".
                    // Input made only of such characters, such as "$$", leads to the warning
                    // below.
                    searchQuery = searchQuery.replaceAll("[^ a-zA-Z0-9_@.%*()#&+'-]+", "");

                    if (searchQuery.equals("")) {
                        searching = false;
                        Toast toast = Toast.makeText(context, "Special Characters not Allowed", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                        // Setting an empty query fires onQueryTextChange again with empty text,
                        // which the emptiness check above ignores.
                        searchView.setQuery("", true);
                        return false;
                    }
                    searching = true;
                    // Each keystroke starts a new request, so bumping the counter makes replies
                    // for earlier text be dropped. Typing "ab" sends "a" with generation 1 and
                    // "ab" with 2, and the late reply for "a" is discarded.
                    requestGeneration++;
                    currentPage = 0;
                    productList.clear();
                    adapter.notifyDataSetChanged();
                    scrollListener.reset();

                    fetchProducts();
                }
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Only a search that actually ran reloads the full list; closing an unused search
                // view does nothing.
                if (searching) {
                    searching = false;
                    searchQuery = "";
                    currentPage = 0;
                    scrollListener.reset();

                    productList.clear();
                    adapter.notifyDataSetChanged();

                    fetchProducts();
                }
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentProductList, container, false);
        binding = DataBindingUtil.bind(view);

        context = getActivity();
        pageSize = SettingPrefs.getLimit(context);

        productList = new ArrayList<>();
        // The span count follows singleColumn, which starts as true, so the grid opens as one
        // column.
        layoutManager = new StaggeredGridLayoutManager(singleColumn ? 1 : 2, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setHasFixedSize(true);

        // Gets productList itself, which is why later changes only notify the adapter and never
        // replace the list.
        adapter = new ProductAdapter(getActivity(), productList);
        adapter.setGridMode(singleColumn);
        binding.recyclerView.setAdapter(adapter);

        scrollListener = new EndlessScrollListener(layoutManager) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // When scrolling stops, the floating button slides back into place.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        binding.floatingButton.animate().translationY(0).setInterpolator(new LinearInterpolator()).start();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Starting a drag hides the keyboard if any view has focus.
                        if (getActivity().getCurrentFocus() != null) {
                            InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            in.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                        }
                        // Moves the button down by its own height plus its bottom margin, enough
                        // to move it off screen; a 56 px button with a 16 px margin moves 72 px.
                        int fabBottomMargin = ((CoordinatorLayout.LayoutParams) binding.floatingButton.getLayoutParams()).bottomMargin;
                        binding.floatingButton.animate().translationY(binding.floatingButton.getHeight() + fabBottomMargin).setInterpolator(new LinearInterpolator()).start();
                        break;
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The offset is derived from the listener's page number, and the bottom bar marks
                // the load in progress.
                if (hasMore) {
                    currentPage = page * pageSize;
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    fetchProducts();
                }
            }
        };

        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.floatingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                singleColumn = !singleColumn;

                binding.floatingButton.setImageDrawable(getResources().getDrawable(singleColumn ? DrawableIds.icSingleColumnMode : DrawableIds.icGridMode));

                // The first visible positions are read before the span count changes, and entry 0
                // is restored afterwards so the same item stays at the top.
                int spanPositions[] = layoutManager.findFirstVisibleItemPositions(null);

                layoutManager.setSpanCount(!singleColumn ? 2 : 1);
                adapter.setGridMode(singleColumn);
                // Setting the same adapter again makes the view rebind its items in the new grid
                // mode.
                binding.recyclerView.setAdapter(adapter);

                binding.recyclerView.scrollToPosition(spanPositions[0]);
            }
        });

        // The first load uses offset 0, an empty query and null item ids.
        fetchProducts();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Bumping the counter makes callbacks that arrive after destroy return before they touch
        // binding.
        requestGeneration++;
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        // The saved filter is cleared, so the next instance of this screen starts unfiltered.
        FilterPrefs.clearFilter(context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.actionFilter) {
            Intent filterIntent = new Intent(context, FilterActivity.class);
            filterIntent.putExtra("filter_type", "product");
            startActivityForResult(filterIntent, 1002);
        }
        return super.onOptionsItemSelected(item);
    }

    private void fetchProducts() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            showProgress(true);

            // Captured before enqueueing; each callback compares it with the current counter.
            final int generation = requestGeneration;
            Call<ProductResponse> call = ApiClient.createApi(context, true).getProduct(searchQuery, itemIds, currentPage);
            call.enqueue(new BaseRetrofitCallback<ProductResponse>(context, call) {
                @Override
                public void onSuccess(ProductResponse productResponse) {
                    // A reply for an outdated search or for a destroyed fragment is dropped
                    // without changing the list.
                    if (generation != requestGeneration) return;
                    handleProducts(productResponse);
                }

                @Override
                public void onOtherResponse(Call<ProductResponse> call, Response<ProductResponse> response) {
                    // The base class handles the response before the staleness check, so that
                    // handling happens even for stale replies.
                    super.onOtherResponse(call, response);
                    if (generation != requestGeneration) return;
                    binding.bottomBar.setVisibility(View.GONE);
                    // With nothing loaded, the empty view replaces the list. When items are
                    // already shown, only a toast appears and they stay.
                    if (productList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.header.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, StringIds.requestFailed, Toast.LENGTH_LONG).show();
                    }
                    showProgress(false);
                }

                @Override
                public void onFailure(Call<ProductResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    if (generation != requestGeneration) return;
                    binding.bottomBar.setVisibility(View.GONE);
                    if (productList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.header.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.emptyView.container.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(context, StringIds.requestFailed, Toast.LENGTH_LONG).show();
                    }
                    showProgress(false);
                }
            });
        } else {

            // Offline with an empty list, a retry button is shown that calls fetchProducts again.
            // Offline with items shown, the loading bar is hidden and a snackbar appears instead.
            if (productList.size() == 0) {
                binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                binding.syncNowView.button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchProducts();
                    }
                });
                binding.header.container.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyView.container.setVisibility(View.GONE);
            } else {
                binding.bottomBar.setVisibility(View.GONE);
                AppUtils.showWifiSnackbar(context, binding.getRoot());
            }
        }
    }

    private void handleProducts(ProductResponse products) {
        showProgress(false);

        ArrayList<Product> productArrayList = products.getProductList();
        // A full page means more may follow. With a page size of 20, 20 results keep paging going,
        // while 13 stop it.
        hasMore = productArrayList.size() == pageSize;

        if (productArrayList.size() != 0) {
            // Taken before addAll so it marks where the new items begin, e.g. 20 existing plus 20
            // new gives a start of 20 and a count of 20.
            int lastIndex = productList.size();
            productList.addAll(productArrayList);
            adapter.notifyItemRangeInserted(lastIndex, productArrayList.size());
            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
            binding.header.container.setVisibility(View.GONE);
            binding.emptyView.container.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        } else {
            // The header appears only when the whole list is empty. An empty page after earlier
            // pages leaves those items as they are.
            if (productList.size() == 0) {
                String message = getString((hasSavedFilter) ? StringIds.noFilterResults : StringIds.noProducts);
                int icon = (hasSavedFilter) ? DrawableIds.icNoFilterResults : DrawableIds.icNoProducts;

                binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                binding.emptyView.container.setVisibility(View.GONE);
                binding.header.container.setVisibility(View.VISIBLE);
                binding.header.iconView.setImageResource(icon);
                binding.header.captionView.setText(message);
                binding.recyclerView.setVisibility(View.GONE);
            }
        }
        // Runs on both branches, so the load-more bar is hidden after every successful load.
        binding.bottomBar.setVisibility(View.GONE);
    }

    /**
     * Creates a single non-cancelable dialog on first use and reuses it after that; hiding it
     * calls dismiss only while it is showing.
     */
    private void showProgress(boolean show) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getResources().getString(StringIds.progressMessage));
            progressDialog.setCancelable(false);
        }

        if (show) {
            progressDialog.show();
        } else {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        }
    }
}
