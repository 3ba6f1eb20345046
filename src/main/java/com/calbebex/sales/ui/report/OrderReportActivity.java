/*
 * Shows a paged, searchable, sortable order sales report for the order id and date range passed in
 * the launching intent. onCreate reads the extras, starts loading the company and product-group
 * filter options, connects the list to an endless-scroll listener and requests the first page.
 * Each later change (retry, search submit or close, a sort choice, filter dialog Ok) clears
 * reportList, resets the scroll listener and calls loadOrderReport from offset zero.
 * loadOrderReport sends all current criteria in one request. Its callback appends rows, decides
 * whether more pages may exist and chooses which of the list, empty header, error view, retry
 * button and total footer is visible. The filter dialogs edit temporary id lists, which are copied
 * into the applied lists only on Ok.
 */
package com.calbebex.sales.ui.report;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import fileutils.FileUtils;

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
import com.calbebex.sales.adptder.OrderProductAdapter2;
import com.calbebex.sales.databinding.DashboardBinding;
import com.calbebex.sales.model.GeneralModel;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.report.OrderSalesReport;
import com.calbebex.sales.model.report.ReportResponse;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.DateHelper;
import com.calbebex.sales.utils.EndlessScrollListener;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class OrderReportActivity extends AppCompatActivity {
    /**
     * Application context, used for network checks, the API client, toasts and the adapter; the
     * dialogs are built with the activity itself because AlertDialog needs an activity window.
     */
    Context context;

    DashboardBinding binding;


    OrderProductAdapter2 adapter;
    /**
     * Backing list handed to the adapter in onCreate; it is cleared and appended in place, never
     * replaced, so the adapter always sees the same list.
     */
    ArrayList reportList;
    EndlessScrollListener scrollListener;
    /**
     * Sanitized text of the last submitted search; it is sent with every load, including paging
     * and sort reloads, and is reset to empty only when the search view closes after an active
     * search.
     */
    String searchQuery = "";
    /**
     * True when the last reply held exactly pageSize rows; onLoadMore fetches the next offset only
     * while it is set.
     */
    private boolean hasMorePages = false;
    /**
     * Set only once a submitted search has started a reload; onClose uses it so that closing the
     * search view refetches without the query only when a search actually narrowed the list.
     */
    private boolean searchActive;
    /**
     * Latest request issued by loadOrderReport; a success callback whose call is not this one is
     * dropped, so after a reset the rows of an older, slower request are not appended to the new
     * list.
     */
    private Call currentCall;

    /**
     * Rows per page from settings; it is both the offset step for paging and the threshold for
     * deciding that more pages may exist.
     */
    int pageSize;
    /**
     * Report criteria: the order id from the extras, the dates converted to the API format, and
     * the sort key, which stays quantity until a sort menu item changes it.
     */
    String orderId, startDate, endDate, sortBy;

    /**
     * Rebuilt from productGroups each time the product-group filter item is chosen; index i of
     * both arrays matches index i of productGroups, which the dialog's click handler relies on.
     */
    private String[] productGroupNames;
    private boolean[] productGroupChecked;
    /**
     * productGroups and companies are filled asynchronously by loadCompanyAndProductGroups; the
     * temp lists hold the in-dialog selection so Cancel leaves the applied filter untouched.
     */
    private ArrayList productGroups, companies, tempProductGroupIds,tempCompanyIds;
    /**
     * Applied filter ids, sent as JSON arrays with each load and counted in the menu titles.
     */
    private ArrayList selectedProductGroupIds,selectedCompanyIds;

    /**
     * Index i of these arrays matches index i of companies, in the same way the product-group
     * arrays match productGroups.
     */
    String[] companyNames;
    boolean[] companyChecked;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump makes views inflated by this activity pass
        // through its interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityOrderReport);

        context = getApplicationContext();
        pageSize = SettingPrefs.getLimit(context);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("id");
            // Dates arrive in the display format and are converted to the API format once here;
            // every later request reuses these strings.
            startDate = DateHelper.convertDate(extras.getString(FileUtils.fromDate),
                    DateHelper.displayDateFormat, DateHelper.apiDateFormat);
            endDate = DateHelper.convertDate(extras.getString(FileUtils.toDate),
                    DateHelper.displayDateFormat, DateHelper.apiDateFormat);
            sortBy = "quantity";

            binding.appBar.titleText.setText(StringIds.orderReport);
            setSupportActionBar(binding.appBar.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);


            reportList = new ArrayList<>();
            productGroups = new ArrayList<>();
            companies = new ArrayList<>();
            selectedProductGroupIds = new ArrayList<>();
            tempProductGroupIds = new ArrayList<>();
            selectedCompanyIds = new ArrayList<>();
            tempCompanyIds = new ArrayList<>();
            // Started before the list is set up; the filter menus read productGroups and companies
            // when opened, so until this request succeeds the dialogs show no choices.
            loadCompanyAndProductGroups();

            binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            adapter = new OrderProductAdapter2(context, reportList);
            binding.recyclerView.setAdapter(adapter);
            scrollListener = new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // With hasMorePages false, the last reply was short and scrolling to the
                        // end sends nothing; e.g. with pageSize 20, a reply of 20 rows lets page 1
                        // request offset 20, while a reply of 13 stops paging.
                        if (hasMorePages) {
                            // The report is paged by offset
                            loadOrderReport(pageSize * page);
                        }
                    } else {
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                }
            };
            binding.recyclerView.addOnScrollListener(scrollListener);

            binding.header.captionView.setText(StringIds.emptyMessage);
            binding.header.iconView.setImageResource(DrawableIds.emptyImage);


            // First page load; offline, the progress bar is hidden and the retry button is shown
            // instead.
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadOrderReport(0);
            } else {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
                binding.progressBar.setVisibility(View.GONE);
                binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
            }

            // Retry clears the rows and paging state before reloading from offset zero, so the
            // listener's page count matches the fresh list.
            binding.syncNowView.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        reportList.clear();
                        scrollListener.reset();
                        loadOrderReport(0);
                    } else {
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                }
            });
        } else {
            finish();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.orderReport, menu);

        SearchManager searchManager = (SearchManager)
                getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchMenuItem = menu.findItem(ResourceIds.actionSearch);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // The maximum width lets the expanded search view take the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String query) {
                // Typed text is applied only on submit, so later paging or sort loads keep using
                // the query the loaded rows came from.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Cleared first so that a rejected or offline submit leaves no active search for
                // onClose to undo.
                searchActive = false;
                if (!TextUtils.isEmpty(query)) {
                    // Characters other than space, letters, digits and _@.%*()#&+'- are stripped;
                    // e.g. "abc$def" becomes "abcdef", while "$$$" becomes empty and is rejected
                    // below. searchQuery is assigned before the network check, so an offline
                    // submit still changes the query that later loads send.
                    searchQuery = query.replaceAll("[^ a-zA-Z0-9_@.%*()#&+'-]+", "");
                    if (searchQuery.equals("")) {
                        Toast toast = Toast.makeText(context, "Special Characters not Allowed", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.TOP, 0, 50);
                        toast.show();
                        searchView.setQuery("", true);
                        // Returning false lets the SearchView perform its default submit action.
                        return false;
                    }

                    if (NetworkUtils.isNetworkAvailable(context)) {
                        // A new search replaces the list: paging state and rows are reset, and the
                        // adapter is refreshed at once so old rows vanish before the reply
                        // arrives.
                        searchActive = true;
                        scrollListener.reset();
                        reportList.clear();
                        adapter.notifyDataSetChanged();
                        loadOrderReport(0);
                    } else {
                        // Offline, only the retry button stays visible; pressing it later reloads
                        // with the query just stored.
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.header.container.setVisibility(View.GONE);
                        binding.somethingWentWrong.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                        binding.footer.setVisibility(View.GONE);
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Only a search that actually started a reload is undone; closing the box after an
                // offline or rejected submit makes no request.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    if (searchActive) {
                        searchActive = false;
                        searchQuery = "";
                        scrollListener.reset();
                        reportList.clear();
                        adapter.notifyDataSetChanged();
                        loadOrderReport(0);
                    }
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.header.container.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                    binding.footer.setVisibility(View.GONE);
                }
                // Returning false lets the SearchView carry out its normal close behavior after
                // this handler.
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sort items only set sortBy and fall through to the shared reload after the if-chain,
        // while filter items return early because their reload happens in the dialog's Ok button.
        // The home branch also reaches the shared block below after calling finish().
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == ResourceIds.sortAmount) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                sortBy = "amount";
            } else {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
                return super.onOptionsItemSelected(item);
            }
        } else if (item.getItemId() == ResourceIds.sortQuantity) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                sortBy = "quantity";
            } else {
                AppUtils.showWifiSnackbar(context, binding.getRoot());
                return super.onOptionsItemSelected(item);
            }
        } else if (item.getItemId() == ResourceIds.filterProductGroup) {
            // The name and checked arrays are rebuilt from the current productGroups and the
            // applied selection, and the temp list starts as a copy of the applied ids so edits
            // made in the dialog can be discarded.
            productGroupNames = new String[productGroups.size()];
            productGroupChecked = new boolean[productGroups.size()];
            tempProductGroupIds.clear();
            tempProductGroupIds.addAll(selectedProductGroupIds);
            // An empty productGroups, not yet loaded or with no groups, gives zero-length arrays
            // and a dialog with no items.
            if (productGroups.size() > 0) {
                for (int i = 0; i < productGroups.size(); i++) {
                    GeneralModel model = (GeneralModel) productGroups.get(i);
                    productGroupNames[i] = model.getName();
                    productGroupChecked[i] = selectedProductGroupIds.contains(model.getId());
                }
            }
            showProductGroupDialog();
            return super.onOptionsItemSelected(item);
        } else if (item.getItemId() == ResourceIds.filterCompany) {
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
            return super.onOptionsItemSelected(item);
        } else {
            return super.onOptionsItemSelected(item);
        }

        // Shared reload for sort changes: every view except the progress bar shown by
        // loadOrderReport is hidden until the reply decides what to display.
        scrollListener.reset();
        reportList.clear();
        loadOrderReport(0);

        binding.recyclerView.setVisibility(View.GONE);
        binding.header.container.setVisibility(View.GONE);
        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
        binding.footer.setVisibility(View.GONE);
        binding.somethingWentWrong.container.setVisibility(View.GONE);

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Menu titles show the applied filter count; e.g. three selected groups give the
        // product-group label followed by " (3)", and none gives the bare label.
        String productName = getString(StringIds.productGroup).concat(selectedProductGroupIds.size() == 0 ? "" :
                " (" + selectedProductGroupIds.size() + ")");
        String companyName = getString(StringIds.company).concat(selectedCompanyIds.size() == 0 ? "" :
                " (" + selectedCompanyIds.size() + ")");
        menu.findItem(ResourceIds.filterProductGroup).setTitle(productName);
        menu.findItem(ResourceIds.filterCompany).setTitle(companyName);

        return super.onPrepareOptionsMenu(menu);
    }



    private void showProductGroupDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(StringIds.productGroup));

        // Checking or unchecking an item only adds or removes that group's id in the temp list;
        // nothing is applied yet.
        alert.setMultiChoiceItems(productGroupNames, productGroupChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    tempProductGroupIds.add(((GeneralModel) productGroups.get(which)).getId());
                } else {
                    tempProductGroupIds.remove(((GeneralModel) productGroups.get(which)).getId());
                }
            }
        });
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Gson gson = new Gson();
                // Logs the selection as it was before this Ok is applied.
                Logger.logError(gson.toJson(selectedProductGroupIds));
                // The temp selection is committed only when online; offline, the dialog closes,
                // the previous filter stays, and the edits are discarded the next time the dialog
                // is opened.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    selectedProductGroupIds.clear();
                    selectedProductGroupIds.addAll(tempProductGroupIds);
                    scrollListener.reset();
                    reportList.clear();
                    loadOrderReport(0);

                    binding.recyclerView.setVisibility(View.GONE);
                    binding.header.container.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    binding.footer.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                dialog.dismiss();
            }
        });

        alert.setNegativeButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //clear
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Clear empties the temp selection and reopens the dialog with nothing
                    // checked; the applied filter changes only if Ok is then pressed.
                    tempProductGroupIds.clear();
                    productGroupChecked = new boolean[productGroups.size()];
                    showProductGroupDialog();
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
            }
        });
        // Cancel drops the dialog's edits, because the next opening rebuilds them from the applied
        // ids.
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    private void showCompanyDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(getString(StringIds.company));

        // Works like the product-group dialog, but with companies and the company id lists.
        alert.setMultiChoiceItems(companyNames, companyChecked, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (isChecked) {
                    tempCompanyIds.add(((Company) companies.get(which)).getId());
                } else {
                    tempCompanyIds.remove(((Company) companies.get(which)).getId());
                }
            }
        });
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Gson gson = new Gson();
                Logger.logError(gson.toJson(selectedCompanyIds));
                if (NetworkUtils.isNetworkAvailable(context)) {
                    selectedCompanyIds.clear();
                    selectedCompanyIds.addAll(tempCompanyIds);
                    scrollListener.reset();
                    reportList.clear();
                    loadOrderReport(0);

                    binding.recyclerView.setVisibility(View.GONE);
                    binding.header.container.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    binding.footer.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
                dialog.dismiss();
            }
        });

        alert.setNegativeButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //clear
                if (NetworkUtils.isNetworkAvailable(context)) {
                    tempCompanyIds.clear();
                    companyChecked = new boolean[companies.size()];
                    showCompanyDialog();
                } else {
                    AppUtils.showWifiSnackbar(context, binding.getRoot());
                }
            }
        });
        alert.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.show();
    }

    /**
     * page is a row offset, not a page number; callers pass 0 for a fresh list, and onLoadMore
     * passes pageSize times the listener's page.
     */
    private void loadOrderReport(int page) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Each selected-id list is sent as one JSON array string, or as an empty string when
        // nothing is selected.
        Call call = ApiClient.createAuthenticatedApi(context).getOrderReport(startDate, endDate, orderId, sortBy,
                searchQuery, page,
                selectedProductGroupIds.size() > 0 ? new Gson().toJson(selectedProductGroupIds) : "",
                selectedCompanyIds.size() > 0 ? new Gson().toJson(selectedCompanyIds) : "");
        currentCall = call;
        call.enqueue(new BaseRetrofitCallback<ReportResponse>(context, call) {
            @Override
            public void onSuccess(ReportResponse reportResponse) {
                // call is this request's own local; if a newer load has replaced currentCall, this
                // reply belongs to superseded criteria and is ignored.
                if (call != currentCall) {
                    return;
                }
                handleReport(reportResponse);
            }

            @Override
            public void onFailure(Call<ReportResponse> call, Throwable t) {
                // Failure and other responses switch to the error view only when nothing is loaded
                // yet; with rows already shown, a failed next page just hides the progress bar.
                super.onFailure(call, t);
                binding.progressBar.setVisibility(View.GONE);
                if (reportList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.header.container.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.VISIBLE);
                    binding.footer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onOtherResponse(Call<ReportResponse> call, Response<ReportResponse> response) {
                super.onOtherResponse(call, response);
                binding.progressBar.setVisibility(View.GONE);
                if (reportList.size() == 0) {
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.header.container.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.VISIBLE);
                    binding.footer.setVisibility(View.GONE);
                }
            }

            public void handleReport(ReportResponse reportResponse) {
                binding.progressBar.setVisibility(View.GONE);
                ArrayList<OrderSalesReport> productList = reportResponse.getReportResponse();
                // A full page means more may follow; e.g. pageSize 20 with 20 rows sets it, and 19
                // rows or none clears it. When the total is an exact multiple, paging ends after
                // one extra request if that request returns an empty page.
                hasMorePages = productList.size() == pageSize;

                if (productList.size() > 0) {
                    reportList.addAll(productList);

                    adapter.notifyDataSetChanged();

                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.header.container.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                    binding.footer.setVisibility(View.VISIBLE);
                    // The total arrives as a string and is parsed as a double for the format
                    // string, so a null or non-numeric total throws; it is set from every
                    // non-empty page and so shows the latest reply.
                    binding.title.setText(String.format(getString(StringIds.totalFormat),
                            Double.parseDouble(reportResponse.getTotal())));
                } else {
                    // An empty reply shows the empty-state header only when no rows were loaded
                    // before; an empty later page leaves the existing list as it is.
                    if (reportList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.header.container.setVisibility(View.VISIBLE);
                        binding.somethingWentWrong.container.setVisibility(View.GONE);
                        binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                        binding.footer.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void loadCompanyAndProductGroups() {
        // Fetched once from onCreate; only success is handled here, so after a failure the filter
        // lists stay empty for the rest of the activity.
        Call call = ApiClient.createAuthenticatedApi(context).getCompanyAndProductGroup();
        call.enqueue(new BaseRetrofitCallback<CommonResponse>(context, call) {
            @Override
            public void onSuccess(CommonResponse salesModel) {
                handleResponse(salesModel);
            }

            public void handleResponse(CommonResponse salesModel) {
                ArrayList<Company> companyList = salesModel.getData().getCompany();
                // Each list is appended to, not replaced, keeping the order of the reply that the
                // dialogs' index mapping depends on.
                if (companyList.size() > 0) {
                    companies.addAll(companyList);
                }
                ArrayList<GeneralModel> productGroupList = salesModel.getData().getProductGroup();
                if (productGroupList.size() > 0) {
                    productGroups.addAll(productGroupList);
                }
            }
        });
    }
}
