/*
 * Shows a paged list of pending report rows for the id passed in the launching intent, filtered by
 * a search query and by chosen product groups and companies. Every load that starts over calls
 * loadPendingReport(0) after the caller has reset the scroll listener and emptied reportList, and
 * the scroll listener then asks for later pages by offset. The filter dialogs edit temporary id
 * lists that replace the applied lists only on Ok, and their choices come from a separate request
 * started in onCreate. A generation counter lets only the latest first-page load and its later
 * pages update the screen.
 */
package com.calbebex.sales.ui.report;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import preferences.SettingPrefs;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.calbebex.sales.adptder.OrderSalesAdapter;
import com.calbebex.sales.databinding.ProgressListBinding;
import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.report.OrderSalesReport;
import com.calbebex.sales.model.report.ReportResponse;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class PendingReportActivity extends AppCompatActivity {

    ProgressListBinding binding;
    Context context;
    /**
     * Raw lists: productGroups holds GeneralModel items and companies holds Company items, filled
     * by loadCompanyAndProductGroups and read by index in the dialogs, so the name and checked
     * arrays must be built in the same order.
     */
    private ArrayList productGroups, companies;
    /**
     * The selected lists are what every request sends; the temp lists are copies edited while a
     * dialog is open and copied back only on Ok, so Cancel leaves the applied filter unchanged.
     */
    private ArrayList selectedProductGroupIds, tempProductGroupIds, selectedCompanyIds, tempCompanyIds;
    /**
     * Parallel arrays rebuilt on each menu tap and passed to setMultiChoiceItems, where index i
     * matches item i of productGroups or companies.
     */
    String[] productGroupNames;
    boolean[] productGroupChecked;
    String[] companyNames;
    boolean[] companyChecked;
    /**
     * Read from the intent extra "id" and sent as the first argument of every report request.
     */
    String id;
    /**
     * Page size from SettingPrefs, used both as the offset step and as the full-page test for
     * hasMorePages.
     */
    int pageSize;
    ArrayList<OrderSalesReport> reportList;

    /**
     * An empty string means no search filter. Each first-page request takes it as the query for
     * the pages that follow.
     */
    String searchQuery = "";
    /**
     * Query and generation of the current first-page load; responses from older loads are ignored.
     */
    private String loadedQuery = "";
    private int loadGeneration = 0;
    EndlessScrollListener scrollListener;
    /**
     * searchActive becomes true only once a submitted search starts a load, and the close handler
     * reloads unfiltered rows only then. While hasMorePages is false, onLoadMore requests nothing.
     */
    private boolean searchActive = false, hasMorePages = false;
    OrderSalesAdapter adapter;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so views inflated here go through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityPendingReport);
        context = getApplicationContext();
        pageSize = SettingPrefs.getLimit(context);
        Bundle extras = getIntent().getExtras();
        // Without extras there is no id to report on, so the screen closes at once.
        if (extras != null) {
            id = extras.getString("id");

            binding.footerBinding.titleText.setText(StringIds.pendingReport);
            setSupportActionBar(binding.footerBinding.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            reportList = new ArrayList<>();
            productGroups = new ArrayList<>();
            companies = new ArrayList<>();
            selectedProductGroupIds = new ArrayList<>();
            tempProductGroupIds = new ArrayList<>();
            selectedCompanyIds = new ArrayList<>();
            tempCompanyIds = new ArrayList<>();
            // Runs in the background; until it answers, the filter dialogs open with no items.
            loadCompanyAndProductGroups();
            binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(layoutManager);
            // The adapter is given reportList itself; the code later updates rows by changing that
            // same list and calling notifyDataSetChanged.
            adapter = new OrderSalesAdapter(context, reportList);
            binding.recyclerView.setAdapter(adapter);
            scrollListener = new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // The offset is page times pageSize, e.g. page 2 with pageSize 20 asks for
                        // rows from offset 40.
                        if (hasMorePages)
                            loadPendingReport(page * pageSize);
                    } else {
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                }
            };
            binding.recyclerView.addOnScrollListener(scrollListener);
            binding.toolbarBinding.captionView.setText(StringIds.emptyMessage);
            binding.toolbarBinding.iconView.setImageResource(DrawableIds.emptyState);
            // Offline at start, the progress bar is hidden and the sync button is shown instead of
            // loading.
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadPendingReport(0);
            } else {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
                binding.progressBar.setVisibility(View.GONE);
                binding.syncBinding.buttonContainer.setVisibility(View.VISIBLE);
            }
            // Retry: resets the listener and empties the list before loading offset 0, so the new
            // first page is not appended to old rows.
            binding.syncBinding.button.setOnClickListener(v -> {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                    scrollListener.reset();
                    reportList.clear();
                    loadPendingReport(0);
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
            });
        } else {
            finish();
        }
    }

    private void loadCompanyAndProductGroups() {
        // Called only from onCreate; the results are appended to the lists rather than replacing
        // them.
        Call<CommonResponse> call = ApiClient.createAuthenticatedApi(context).getCompanyAndProductGroup();
        call.enqueue(new BaseRetrofitCallback<CommonResponse>(context, call) {
            @Override
            public void onSuccess(CommonResponse response) {
                handleCommonResponse(response);
            }

            void handleCommonResponse(CommonResponse companyResponse) {
                ArrayList<Company> companyList = companyResponse.getData().getCompany();
                if (companyList.size() > 0) {
                    companies.addAll(companyList);
                }
                ArrayList<GeneralModel> productList = companyResponse.getData().getProductGroup();
                if (productList.size() > 0) {
                    productGroups.addAll(productList);
                }
            }
        });
    }

    /**
     * Requests one page starting at offset nextCount. An offset of 0 starts a new load: it bumps
     * loadGeneration and copies searchQuery into loadedQuery, so later pages keep the query the
     * first page used even though onQueryTextChange rewrites searchQuery on every keystroke.
     * Filters go out as JSON arrays of the selected ids, or as empty strings when none are chosen.
     * Each callback compares its captured generation, e.g. a search submitted while generation 3
     * is loading moves the counter to 4 and the generation 3 response is dropped.
     */
    private void loadPendingReport(int nextCount) {
        if (nextCount == 0) {
            loadGeneration++;
            loadedQuery = searchQuery;
        }
        final int generation = loadGeneration;
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<ReportResponse> call = ApiClient.createAuthenticatedApi(context).getPendingReport(id, loadedQuery, nextCount, selectedProductGroupIds.size() > 0 ? new Gson().toJson(selectedProductGroupIds) : "",
                selectedCompanyIds.size() > 0 ? new Gson().toJson(selectedCompanyIds) : "");
        call.enqueue(new BaseRetrofitCallback<ReportResponse>(context, call) {
            @Override
            public void onOtherResponse(Call call, Response response) {
                // The base handling runs before the generation check, so it happens even for a
                // stale response.
                super.onOtherResponse(call, response);
                if (generation != loadGeneration) return;
                binding.progressBar.setVisibility(View.GONE);
                // Only an empty list switches to the empty-state container; when earlier pages are
                // showing, a failed later page just hides the progress bar and keeps them.
                if (reportList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.toolbarBinding.container.setVisibility(View.GONE);
                    binding.emptyStateBinding.container.setVisibility(View.VISIBLE);
                    binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(ReportResponse response) {
                if (generation != loadGeneration) return;
                handleReport(response);
            }

            void handleReport(ReportResponse response) {
                binding.progressBar.setVisibility(View.GONE);
                // With pageSize 20, a 20-row reply leaves hasMorePages true, while a 13-row or
                // empty reply ends paging.
                ArrayList<OrderSalesReport> reports = response.getReportResponse();
                // a full page means more results may follow
                hasMorePages = reports.size() == pageSize;
                if (reports.size() > 0) {
                    reportList.addAll(reports);
                    adapter.notifyDataSetChanged();
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.toolbarBinding.container.setVisibility(View.GONE);
                    binding.emptyStateBinding.container.setVisibility(View.GONE);
                    binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                } else {
                    // An empty later page leaves the shown rows alone; an empty first page shows
                    // the caption and icon container set up in onCreate, not the container that
                    // failures show.
                    if (reportList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.toolbarBinding.container.setVisibility(View.VISIBLE);
                        binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                        binding.emptyStateBinding.container.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                super.onFailure(call, t);
                if (generation != loadGeneration) return;
                binding.progressBar.setVisibility(View.GONE);
                if (reportList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.toolbarBinding.container.setVisibility(View.GONE);
                    binding.emptyStateBinding.container.setVisibility(View.VISIBLE);
                    binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.pendingReportMenu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(ResourceIds.actionSearch);
        final SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Strips every character outside space, letters, digits and _@.%*()#&+'- as the
                // user types; nothing loads until submit, and returning false keeps the
                // SearchView's default handling.
                searchQuery = newText.replaceAll("[^ a-zA-Z0-9_@.%*()#&+'-]+", "");
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cleared first so a submit that starts no load does not let the close handler
                // reload.
                searchActive = false;
                if (!TextUtils.isEmpty(query)) {
                    searchQuery = query;
                    searchQuery = query.replaceAll("[^ a-zA-Z0-9_@.%*()#&+'-]+", "");
                    // Input made only of disallowed characters, such as "$$$", strips to empty; a
                    // toast is shown and the field reset instead of loading.
                    if (searchQuery.equals("")) {
                        Toast sToast = Toast.makeText(context, "Special Characters not Allowed", Toast.LENGTH_SHORT);
                        sToast.setGravity(Gravity.TOP, 0, 50);
                        sToast.show();
                        searchView.setQuery("", true);
                        return false;
                    }
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        searchActive = true;
                        scrollListener.reset();
                        reportList.clear();
                        // The adapter is notified right after clearing so old rows disappear while
                        // the new first page loads.
                        adapter.notifyDataSetChanged();
                        loadPendingReport(0);
                    } else {
                        // Offline, searchQuery already holds the new query, so tapping the sync
                        // button later runs this search.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.toolbarBinding.container.setVisibility(View.GONE);
                        binding.syncBinding.buttonContainer.setVisibility(View.VISIBLE);
                        binding.emptyStateBinding.container.setVisibility(View.GONE);
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Offline, the sync button is shown and searchQuery keeps the old search text;
                    // returning false lets the SearchView close normally.
                    if (searchActive) {
                        searchQuery = "";
                        scrollListener.reset();
                        reportList.clear();
                        adapter.notifyDataSetChanged();
                        loadPendingReport(0);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.toolbarBinding.container.setVisibility(View.GONE);
                    binding.syncBinding.buttonContainer.setVisibility(View.VISIBLE);
                    binding.emptyStateBinding.container.setVisibility(View.GONE);
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == ResourceIds.actionProductGroup) {
            // Arrays are rebuilt from the current lists and selection, and the temp list restarts
            // as a copy of the applied ids, so each dialog opens showing the filter in force.
            productGroupNames = new String[productGroups.size()];
            productGroupChecked = new boolean[productGroups.size()];
            tempProductGroupIds.clear();
            tempProductGroupIds.addAll(selectedProductGroupIds);
            if (productGroups.size() > 0) {
                for (int i = 0; i < productGroups.size(); i++) {
                    GeneralModel productGroup = (GeneralModel) productGroups.get(i);
                    productGroupNames[i] = productGroup.getName();
                    // contains compares the stored ids with this item's id by equals.
                    productGroupChecked[i] = selectedProductGroupIds.contains(productGroup.getId());
                }
            }
            showProductGroupDialog();
        } else if (item.getItemId() == ResourceIds.actionCompany) {
            companyNames = new String[companies.size()];
            companyChecked = new boolean[companies.size()];
            tempCompanyIds.clear();
            tempCompanyIds.addAll(selectedCompanyIds);
            if (companies.size() > 0) {
                for (int i = 0; i < companies.size(); i++) {
                    Company company = (Company) companies.get(i);
                    companyNames[i] = company.getName();
                    companyChecked[i] = selectedCompanyIds.contains(company.getId());
                }
            }
            showCompanyDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // With three groups selected the title gets " (3)" appended; with none it stays plain.
        String productGroupSuffix = selectedProductGroupIds.size() == 0 ? "" : " (" + selectedProductGroupIds.size() + ")";
        String productGroupTitle = getString(StringIds.productGroup).concat(productGroupSuffix);
        String companySuffix = selectedCompanyIds.size() == 0 ? "" : " (" + selectedCompanyIds.size() + ")";
        String companyTitle = getString(StringIds.company).concat(companySuffix);
        MenuItem item1 = menu.findItem(ResourceIds.actionProductGroup);
        item1.setTitle(productGroupTitle);
        MenuItem item2 = menu.findItem(ResourceIds.actionCompany);
        item2.setTitle(companyTitle);
        return super.onPrepareOptionsMenu(menu);
    }

    private void showProductGroupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds.productGroup));
        builder.setMultiChoiceItems(productGroupNames, productGroupChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    // which indexes productGroups in the same order as productGroupNames, so the
                    // matching id is added or removed.
                    tempProductGroupIds.add(((GeneralModel) productGroups.get(which)).getId());
                } else {
                    tempProductGroupIds.remove(((GeneralModel) productGroups.get(which)).getId());
                }
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logs the applied ids before the temp list is copied over them.
                Logger.logError(new Gson().toJson(selectedProductGroupIds));
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Online, the temp ids become the applied filter, loading restarts from offset
                    // 0 and every content view is hidden until the response decides what to show.
                    // Offline, the edits are dropped because only the temp list held them.
                    selectedProductGroupIds.clear();
                    selectedProductGroupIds.addAll(tempProductGroupIds);
                    scrollListener.reset();
                    reportList.clear();
                    loadPendingReport(0);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.toolbarBinding.container.setVisibility(View.GONE);
                    binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                    binding.emptyStateBinding.container.setVisibility(View.GONE);
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Empties the temp list and opens a new dialog with every box unchecked; the
                    // applied filter changes only if Ok is pressed there.
                    tempProductGroupIds.clear();
                    productGroupChecked = new boolean[productGroups.size()];
                    showProductGroupDialog();
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Leaves the selected ids untouched; the next menu tap copies them into the temp
                // list again.
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Mirrors the product group dialog for companies: box taps edit tempCompanyIds, Ok applies
     * them and reloads from offset 0, Clear reopens with nothing checked, and Cancel keeps the
     * applied filter.
     */
    private void showCompanyDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(StringIds.company));
        builder.setMultiChoiceItems(companyNames, companyChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    tempCompanyIds.add(((Company) companies.get(which)).getId());
                } else {
                    tempCompanyIds.remove(((Company) companies.get(which)).getId());
                }
            }
        });
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logger.logError(new Gson().toJson(selectedCompanyIds));
                if (NetworkUtils.isNetworkAvailable(context)) {
                    selectedCompanyIds.clear();
                    selectedCompanyIds.addAll(tempCompanyIds);
                    scrollListener.reset();
                    reportList.clear();
                    loadPendingReport(0);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.toolbarBinding.container.setVisibility(View.GONE);
                    binding.syncBinding.buttonContainer.setVisibility(View.GONE);
                    binding.emptyStateBinding.container.setVisibility(View.GONE);
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // The fresh all-false array makes the reopened dialog show no checked
                    // companies.
                    tempCompanyIds.clear();
                    companyChecked = new boolean[companies.size()];
                    showCompanyDialog();
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
            }
        });
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
