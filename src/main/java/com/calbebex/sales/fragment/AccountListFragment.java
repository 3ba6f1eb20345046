package com.calbebex.sales.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calbebex.sales.adptder.AccountLeadCursorAdapter;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.RecyclerListBinding;
import com.calbebex.sales.model.account.Account;
import com.calbebex.sales.ui.account.AddAccountActivity;
import com.calbebex.sales.ui.filter.FilterActivity;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.MenuUtils;

import java.util.ArrayList;
import java.util.List;

import model.ItemSelection;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import preferences.FilterPrefs;
import preferences.SettingPrefs;

import resources.AnimIds;
import app.resources.Colors;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

/**
 * Paged account list. Every reload rebuilds its query from offset and searchArgs in
 * onCreateLoader. Offset 0 replaces the list, and any other offset appends a page to it.
 */
public class AccountListFragment extends Fragment implements LoaderManager.LoaderCallbacks {
    RecyclerListBinding binding;
    AccountLeadCursorAdapter adapter;
    LinearLayoutManager layoutManager;
    EndlessScrollListener scrollListener;
    Cursor cursor;
    /**
     * Row offset of the page being requested. Every full reload sets it back to 0 and resets
     * scrollListener.
     */
    int offset = 0;
    private int pageSize;
    AccountChangeObserver observer = null;
    /**
     * loading is true while this fragment's progress dialog is up, which keeps a second dialog
     * from being created over the first.
     */
    boolean loading = false, filtered = false, searching = false;
    Bundle searchArgs;
    private EventBus eventBus;
    private ProgressDialog progressDialog;
    private boolean updated = false;
    Context context;

    private Animation fabShowAnim, fabHideAnim, rotateForwardAnim, rotateBackAnim;
    private boolean fabExpanded = false;


    /**
     * Reloads from the first page whenever anything under accountUri changes. It is
     * registered in onResume and unregistered in onPause.
     */
    private class AccountChangeObserver extends ContentObserver {

        AccountChangeObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            // Forwards here so both callback forms reset the paging the same way.
            onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            offset = 0;
            scrollListener.reset();
            loadAccounts();
        }
    }


    /**
     * Values are added by position, so their order must match Account.ACCOUNT_COLUMN. Every column
     * is copied as a string, and a null source adds nothing.
     */
    private void copyCursorRows(Cursor sourceCursor, MatrixCursor targetCursor) {
        if (sourceCursor == null) {
            return;
        }

        // Rewinds first, because the adapter may have left the cursor anywhere; without this, rows
        // before that position would be lost.
        sourceCursor.moveToPosition(-1);

        while (sourceCursor.moveToNext()) {
            targetCursor.addRow(new Object[]{
                    sourceCursor.getString(sourceCursor.getColumnIndex("_id")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("id")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("account_group_id")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("image")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("name")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("email")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("address")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("zip")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("area_id")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("is_customer")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("status")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("utp")),
                    sourceCursor.getString(sourceCursor.getColumnIndex("area_name"))
            });
        }
    }

    private void loadAccounts() {
        // Skipped when a dialog is already up. A new one would replace the only reference, and the
        // first could then never be dismissed.
        if (!loading)
            showProgress();
        getActivity().getSupportLoaderManager().restartLoader(9, searchArgs, this);
    }

    private void hideProgress() {
        loading = false;
        if (progressDialog != null) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }

    private void showProgress() {
        loading = true;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(StringIds.loadingMessage));
        // Not cancelable, so it stays until bindCursor or onDestroy calls hideProgress.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        bindCursor(loader, (Cursor) data);
    }

    @Override
    public Loader onCreateLoader(int i, Bundle bundle) {
        // customer_where_in is sent only while isFiltered is true, otherwise as an empty value.
        // search_string must already be in the bundle (see onCreateView).
        Uri uri = CALBEBEXContentProvider.accountWithCityUri.buildUpon().appendQueryParameter("offset", String.valueOf(offset)).
                appendQueryParameter("search_string", bundle.getString("search_string"))
                .appendQueryParameter("customer_where_in", bundle.getBoolean("isFiltered") ? bundle.getString("customer_where_in") : "")
                .build();
        return new CursorLoader(context, uri, null, null, null, null);
    }

    @Override
    public void onLoaderReset(Loader loader) {

    }

    public void toggleFabMenu() {
        if (fabExpanded) {
            binding.refreshLayout.setAlpha(1f);
            binding.fabFirst.startAnimation(rotateBackAnim);
            binding.leftPanel.startAnimation(fabHideAnim);
            binding.rightPanel.startAnimation(fabHideAnim);
            binding.leftPanel.setClickable(false);
            binding.rightPanel.setClickable(false);
            fabExpanded = false;
        } else {

            binding.fabFirst.startAnimation(rotateForwardAnim);
            binding.leftPanel.startAnimation(fabShowAnim);
            binding.rightPanel.startAnimation(fabShowAnim);
            binding.leftPanel.setClickable(true);
            binding.rightPanel.setClickable(true);
            fabExpanded = true;
            binding.refreshLayout.setAlpha(0.4f);
        }
    }

    /**
     * Appending builds a fresh MatrixCursor from the old rows plus the new page. With a page size
     * of 20 and 40 rows shown, loading offset 40 copies all 40 rows and then adds 20 more.
     */
    public void bindCursor(Loader loader, Cursor cursor) {

        if (loading)
            hideProgress();
        Logger.logDebug("Length of Customer in Local : " + cursor.getCount());
        if (offset == 0)
            ((AccountLeadCursorAdapter) binding.recyclerView.getAdapter()).swapCursor(cursor);
        else {
            Cursor existingCursor = ((AccountLeadCursorAdapter) binding.recyclerView.getAdapter()).getCursor();
            MatrixCursor newCursor = new MatrixCursor(Account.ACCOUNT_COLUMN);
            copyCursorRows(existingCursor, newCursor);
            copyCursorRows(cursor, newCursor);
            ((AccountLeadCursorAdapter) binding.recyclerView.getAdapter()).swapCursor(newCursor);
        }

        // adapter is the same instance set on recyclerView, so this count includes the cursor just
        // swapped in.
        if (adapter.getItemCount() == 0) {

            binding.emptyView.container.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            // An empty result under a search or filter reads as "no results"; otherwise it reads
            // as "no accounts at all".
            if (filtered || searching) {
                binding.emptyView.captionView.setText(StringIds.noSearchResults);
                binding.emptyView.iconView.setImageResource(DrawableIds.noResultIcon);
            } else {
                binding.emptyView.captionView.setText(getString(StringIds.noAccounts));
                binding.emptyView.iconView.setImageResource(DrawableIds.noDataIcon);
            }
        } else {
            binding.emptyView.container.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1003 comes back from FilterActivity, and 1010 from AddAccountActivity.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                filtered = false;
                String customer_where_in = "";
                List<Integer> cust_ids = new ArrayList<>();
                SparseArray<ItemSelection> accountItemSelections = FilterPrefs.getItemSelections(context);
                if (accountItemSelections.size() > 0) {
                    filtered = true;
                    for (int i = 0; i < accountItemSelections.size(); i++) {
                        int key = accountItemSelections.keyAt(i);
                        ItemSelection itemSelection = accountItemSelections.get(accountItemSelections.keyAt(i));
                        // -22 is the key of the customer selection
                        if (key == -22) {
                            SparseIntArray c_items = itemSelection.getItemIds();
                            if (c_items.size() > 0) {
                                cust_ids = new ArrayList<>();
                                for (int j = 0; j < c_items.size(); j++) {
                                    // Collects the stored values, not the keys, of the selection
                                    // array.
                                    cust_ids.add(c_items.get(c_items.keyAt(j)));
                                }
                                // With ids 4, 7 and 9 this gives " AND (a.id IN (4,7,9))".
                                customer_where_in = " AND (a.id IN (" + TextUtils.join(",", cust_ids) + "))";
                            }
                        }
                    }
                }
                // Always written, even when empty, so clearing the filter removes the earlier
                // clause.
                searchArgs.putString("customer_where_in", customer_where_in);
                if (filtered) {
                    searchArgs.putBoolean("isFiltered", true);
                    offset = 0;
                    scrollListener.reset();
                    getActivity().getSupportLoaderManager().restartLoader(9, searchArgs, this);
                } else {
                    searchArgs.putBoolean("isFiltered", false);
                    // With nothing selected, a reload only happens if FilterPrefs.isSaved reports
                    // true; otherwise the current list stays.
                    if (FilterPrefs.isSaved(context)) {
                        offset = 0;
                        scrollListener.reset();
                        getActivity().getSupportLoaderManager().restartLoader(9, searchArgs, this);
                    }
                }
            }
        } else if (requestCode == 1010) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.logDebug("BINDING AGAIN...");
                offset = 0;
                scrollListener.reset();
                loadAccounts();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.accountMenu, menu);
        MenuUtils.tintMenuIcons(getActivity(), menu, ContextCompat.getColor(getActivity(), Colors.iconTint));
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(ResourceIds.searchItem).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setQueryHint(getString(StringIds.searchHint));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String searchQuery) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String searchQuery) {
                if (!TextUtils.isEmpty(searchQuery)) {
                    // Keeps only letters, digits, spaces and apostrophes, then doubles each
                    // apostrophe for an SQL string literal: "O'Neil!" becomes "O''Neil". Input
                    // made only of symbols ends up empty and shows a toast instead of searching.
                    String search_string = searchQuery.replaceAll("[^ a-zA-Z0-9']+", "").replace("'", "''");
                    if (search_string.equals("")) {
                        Toast toast = Toast.makeText(context, StringIds.searchInvalid, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                    } else {
                        offset = 0;
                        searching = true;
                        searchArgs.putString("search_string", search_string);
                        loadAccounts();
                    }
                }
                // Returns false after handling the query.
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Only reloads when a search has actually run, so closing an unused search view
                // does not refresh the list.
                if (searching) {
                    searching = false;
                    scrollListener.reset();
                    offset = 0;
                    scrollListener.reset();
                    searchArgs.putString("search_string", "");
                    loadAccounts();
                }
                return false;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.accountListLayout, container, false);
        binding = DataBindingUtil.bind(view);
        context = getActivity();
        // Each new view starts unfiltered. onDestroy clears the filter again.
        FilterPrefs.clearFilter(context);

        // Get the EventBus instance
        eventBus = EventBus.getDefault();

        // Now register this class
        eventBus.register(this);

        binding.fabFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFabMenu();
            }
        });
        binding.fabSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddAccountActivity.class);
                intent.putExtra("is_customer", 0);
                startActivityForResult(intent, 1010);
            }
        });
        binding.fabThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddAccountActivity.class);
                intent.putExtra("is_customer", 1);
                startActivityForResult(intent, 1010);
            }
        });

        fabShowAnim = AnimationUtils.loadAnimation(context, AnimIds.fabShow);
        fabHideAnim = AnimationUtils.loadAnimation(context, AnimIds.fabHide);
        rotateForwardAnim = AnimationUtils.loadAnimation(context, AnimIds.rotateForward);
        rotateBackAnim = AnimationUtils.loadAnimation(context, AnimIds.rotateBack);

        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new AccountLeadCursorAdapter(context, cursor);
        binding.recyclerView.setAdapter(adapter);
        pageSize = SettingPrefs.getLimit(context);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView view, int dx) {
                super.onScrollStateChanged(view, dx);
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Row offset for the requested page: with a limit of 25, page 2 gives offset 50.
                offset = pageSize * page;
                getActivity().getSupportLoaderManager().restartLoader(9, searchArgs, AccountListFragment.this);
            }
        };
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.refreshLayout.setColorSchemeResources(Colors.refreshColor1, Colors.refreshColor2, Colors.refreshColor3, Colors.refreshColor4);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                offset = 0;
                scrollListener.reset();
                loadAccounts();
                // The swipe indicator stops right away; the progress dialog from loadAccounts
                // covers the wait instead.
                binding.refreshLayout.setRefreshing(false);
            }
        });
        // Must run before the call below, because onCreateLoader reads search_string from this
        // bundle. isFiltered is still absent here, which reads as false.
        searchArgs = new Bundle();
        searchArgs.putString("search_string", "");
        getActivity().getSupportLoaderManager().initLoader(9, searchArgs, this);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventBus != null) {
            eventBus.unregister(this);
        }
        hideProgress();
        FilterPrefs.clearFilter(context);
        getActivity().getSupportLoaderManager().destroyLoader(9);
    }


    @Subscribe
    public void onEvent(String message) {
        Logger.logDebug("ACCOUNT LIST ACTIVITY EVENT BUS CALL : " + message);
        // Reloads now and also marks the list for a second reload in onResume.
        if (message.equals("account_updated")) {
            updated = true;
            offset = 0;
            scrollListener.reset();
            loadAccounts();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == ResourceIds.filterItem) {
            Intent filterIntent = new Intent(context, FilterActivity.class);
            filterIntent.putExtra("filter_type", "account");
            startActivityForResult(filterIntent, 1003);
        }
        return super.onOptionsItemSelected(item);
    }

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
        // Collapses an open FAB menu on return, using the same steps as toggleFabMenu.
        if (fabExpanded) {
            binding.refreshLayout.setAlpha(1f);
            binding.fabFirst.startAnimation(rotateBackAnim);
            binding.leftPanel.startAnimation(fabHideAnim);
            binding.rightPanel.startAnimation(fabHideAnim);
            binding.leftPanel.setClickable(false);
            binding.rightPanel.setClickable(false);
            fabExpanded = false;
        }
        Logger.logDebug("IS UPDATED : " + updated);
        if (updated) {
            updated = false;
            offset = 0;
            scrollListener.reset();
            loadAccounts();
        }
        // A new observer is made on every resume; the previous one was removed in onPause.
        observer = new AccountChangeObserver(new Handler());
        Logger.logDebug("Registered......");
        getActivity().getContentResolver().registerContentObserver(CALBEBEXContentProvider.accountUri, true, observer);
    }
}
