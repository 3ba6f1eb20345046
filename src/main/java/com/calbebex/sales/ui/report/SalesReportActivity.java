/*
 * Shows a paged, searchable and sortable sales report from the authenticated API for an id and
 * date range taken from the launching intent's extras. onCreate builds the list over a shared row
 * list, attaches an endless scroll listener and loads offset 0. Scrolling, search submit, search
 * close, the sort items and the sync-now button each reset or extend that list and call loadPage
 * with an offset, using the current sort and query fields. loadPage remembers the newest call, and
 * its callback appends rows, updates hasMoreData and picks which of the list, empty, error,
 * sync-now and content views is visible. Each of these loads first checks the network and shows a
 * snackbar instead when offline.
 */
package com.calbebex.sales.ui.report;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;
import app.resources.DrawableIds;

import fileutils.FileUtils;

import preferences.SettingPrefs;

import android.app.SearchManager;
import android.content.Context;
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

import com.calbebex.sales.adptder.OrderProductAdapter2;
import com.calbebex.sales.databinding.ProgressListBinding2;
import com.calbebex.sales.model.report.OrderSalesReport;
import com.calbebex.sales.model.report.ReportResponse;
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

public class SalesReportActivity extends AppCompatActivity {

    /**
     * View binding for the report layout, used by every callback to toggle its list, empty, error,
     * sync-now and content views.
     */
    ProgressListBinding2 binding;
    /**
     * Application context, used for API creation, network checks, toasts and snackbars rather than
     * the activity itself.
     */
    Context context;
    EndlessScrollListener scrollListener;

    private OrderProductAdapter2 adapter;
    /**
     * Rows shown by the adapter; the same list instance is passed to the adapter in onCreate, so
     * it is cleared and filled in place rather than replaced.
     */
    private ArrayList reports;
    /**
     * Report id, start and end dates from the intent; the dates are stored already converted to
     * the API date format.
     */
    private String id;
    private String fromDate;
    private String toDate;
    /**
     * Sent with every request; stays empty until a search is submitted and is reset to empty when
     * the search view closes.
     */
    private String searchQuery = "";
    private String sortBy;
    /**
     * Rows per request, read from settings; also the threshold for deciding whether another page
     * exists.
     */
    private int pageSize;
    /**
     * True only while a submitted search is active, so closing the search view reloads only when a
     * filter was applied.
     */
    private boolean searching = false;
    /**
     * True when the last page came back full, which is what lets the scroll listener request
     * another page.
     */
    private boolean hasMoreData = false;
    /**
     * Most recent request; successful responses from any other call are dropped.
     */
    private Call currentCall;

    /**
     * Static accessors through which the scroll, search, menu and click listeners read and change
     * this activity's state.
     */
    static boolean isHasMoreData(SalesReportActivity salesReportActivity) {
        return salesReportActivity.hasMoreData;
    }

    static boolean isSearchingFlag(SalesReportActivity salesReportActivity) {
        return salesReportActivity.searching;
    }

    static OrderProductAdapter2 getReportAdapter(SalesReportActivity salesReportActivity) {
        return salesReportActivity.adapter;
    }

    static int getPageSize(SalesReportActivity salesReportActivity) {
        return salesReportActivity.pageSize;
    }

    static ArrayList getReports(SalesReportActivity salesReportActivity) {
        return salesReportActivity.reports;
    }

    static String getSearchQuery(SalesReportActivity salesReportActivity) {
        return salesReportActivity.searchQuery;
    }

    static void setHasMoreData(SalesReportActivity salesReportActivity, boolean value) {
        salesReportActivity.hasMoreData = value;
    }

    static void setSearching(SalesReportActivity salesReportActivity, boolean value) {
        salesReportActivity.searching = value;
    }

    static void setSearchQuery(SalesReportActivity salesReportActivity, String str) {
        salesReportActivity.searchQuery = str;
    }

    static void requestPage(SalesReportActivity salesReportActivity, int i) {
        salesReportActivity.loadPage(i);
    }

    /**
     * Starts an asynchronous report request at offset i using the current dates, id, sort and
     * query, showing the progress bar until a callback hides it.
     */
    private void loadPage(int i) {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        Call salesReport = ApiClient.createAuthenticatedApi(this.context).getSalesReport(this.fromDate, this.toDate, this.id, this.sortBy, this.searchQuery, i);
        // Recording the call before enqueueing lets onSuccess recognise a response that belongs to
        // an older sort or search.
        this.currentCall = salesReport;
        salesReport.enqueue(new BaseRetrofitCallback(this.context, salesReport) {
            // Handles a response that is neither success nor transport failure; the error view
            // replaces the list only when nothing is loaded yet, so rows from earlier pages stay
            // visible.
            @Override
            public void onOtherResponse(Call call, Response response) {
                super.onOtherResponse(call, response);
                SalesReportActivity.this.binding.progressBar.setVisibility(View.GONE);
                if (SalesReportActivity.getReports(SalesReportActivity.this).size() == 0) {
                    SalesReportActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.emptyView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.errorView.container.setVisibility(View.VISIBLE);
                    SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.contentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // Stale results are ignored so that rows from a superseded request are not
                // appended to a list that was cleared for a new sort or search.
                if (salesReport != SalesReportActivity.this.currentCall) {
                    return;
                }
                handleReport((ReportResponse) obj);
            }

            // Appends a page of rows and chooses the visible views; a page with no rows changes
            // nothing on screen when earlier rows exist.
            public void handleReport(ReportResponse reportResponse) {
                SalesReportActivity.this.binding.progressBar.setVisibility(View.GONE);
                ArrayList<OrderSalesReport> reportList = reportResponse.getReportResponse();
                // A full page means more may follow: with a page size of 20, 20 rows sets
                // hasMoreData true and 7 rows sets it false, stopping further scroll loads.
                SalesReportActivity.setHasMoreData(SalesReportActivity.this, reportList.size() == SalesReportActivity.getPageSize(SalesReportActivity.this));
                if (reportList.size() > 0) {
                    SalesReportActivity.getReports(SalesReportActivity.this).addAll(reportList);
                    SalesReportActivity.getReportAdapter(SalesReportActivity.this).notifyDataSetChanged();
                    SalesReportActivity.this.binding.recyclerView.setVisibility(View.VISIBLE);
                    SalesReportActivity.this.binding.emptyView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.errorView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.contentLayout.setVisibility(View.VISIBLE);
                    // The total arrives as a string, is parsed to a double and formatted into the
                    // status text; it is refreshed only when the page contains rows.
                    SalesReportActivity.this.binding.statusText.setText(String.format(SalesReportActivity.this.getString(StringIds.TOTAL_FORMAT), new Object[]{Double.valueOf(Double.parseDouble(reportResponse.getTotal()))}));
                } else if (SalesReportActivity.getReports(SalesReportActivity.this).size() == 0) {
                    SalesReportActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.emptyView.container.setVisibility(View.VISIBLE);
                    SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.errorView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.contentLayout.setVisibility(View.GONE);
                }
            }

            // Transport failure; like other responses, the error view is shown only when no rows
            // are loaded.
            @Override
            public void onFailure(Call call, Throwable throwable) {
                super.onFailure(call, throwable);
                SalesReportActivity.this.binding.progressBar.setVisibility(View.GONE);
                if (SalesReportActivity.getReports(SalesReportActivity.this).size() == 0) {
                    SalesReportActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.emptyView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.errorView.container.setVisibility(View.VISIBLE);
                    SalesReportActivity.this.binding.contentLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Wraps the base context with ViewPump so its inflation interceptors apply to this activity's
     * views.
     */
    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    /**
     * Reads the report parameters from extras and wires the list, scroll paging, empty view and
     * sync-now retry before the first load; without extras the activity closes at once.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = (ProgressListBinding2) DataBindingUtil.setContentView(this, LayoutIds.ACTIVITY_SALES_REPORT);
        this.context = getApplicationContext();
        this.pageSize = SettingPrefs.getLimit(this.context);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.id = extras.getString("id");
            // Dates are passed in display format and converted to the API format once here, so
            // every later request reuses the converted values.
            this.fromDate = DateHelper.convertDate(extras.getString(FileUtils.fromDate), DateHelper.displayDateFormat, DateHelper.apiDateFormat);
            this.toDate = DateHelper.convertDate(extras.getString(FileUtils.toDate), DateHelper.displayDateFormat, DateHelper.apiDateFormat);
            // Default sort until a sort menu item changes it.
            this.sortBy = "quantity";
            this.binding.toolbar.titleText.setText(StringIds.TITLE_SALES_REPORT);
            setSupportActionBar(this.binding.toolbar.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.reports = new ArrayList();
            this.binding.recyclerView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
            this.binding.recyclerView.setLayoutManager(linearLayoutManager);
            this.adapter = new OrderProductAdapter2(this.context, this.reports);
            this.binding.recyclerView.setAdapter(this.adapter);
            // Requests further pages on scroll; page N maps to offset page size times N, so with a
            // page size of 20 page 2 asks for offset 40.
            this.scrollListener = new EndlessScrollListener(linearLayoutManager) {
                @Override
                public void onLoadMore(int page, int count, RecyclerView recyclerView) {
                    Logger.logDebug("PAGE : " + page);
                    if (NetworkUtils.isNetworkAvailable(SalesReportActivity.this.context)) {
                        // No request is made after a short page, since hasMoreData is then false.
                        if (SalesReportActivity.isHasMoreData(SalesReportActivity.this)) {
                            SalesReportActivity.requestPage(SalesReportActivity.this, SalesReportActivity.getPageSize(SalesReportActivity.this) * page);
                        }
                    } else {
                        AppUtils.showWifiSnackbar(SalesReportActivity.this.context, SalesReportActivity.this.binding.getRoot());
                    }
                }
            };
            this.binding.recyclerView.addOnScrollListener(this.scrollListener);
            this.binding.emptyView.captionView.setText(StringIds.NO_DATA_MESSAGE);
            this.binding.emptyView.iconView.setImageResource(DrawableIds.EMPTY_ICON);
            // First load at offset 0; when offline the progress bar is hidden and the sync-now
            // button offered instead.
            if (NetworkUtils.isNetworkAvailable(this.context)) {
                loadPage(0);
            } else {
                AppUtils.showWifiSnackbar(this.context, this.binding.getRoot());
                this.binding.progressBar.setVisibility(View.GONE);
                this.binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
            }
            // Retry: clears the rows and resets the scroll listener's paging before loading offset
            // 0 with the current sort and query.
            this.binding.syncNowView.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!NetworkUtils.isNetworkAvailable(SalesReportActivity.this.context)) {
                        AppUtils.showWifiSnackbar(SalesReportActivity.this.context, SalesReportActivity.this.binding.getRoot());
                        return;
                    }
                    SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.GONE);
                    SalesReportActivity.getReports(SalesReportActivity.this).clear();
                    SalesReportActivity.this.scrollListener.reset();
                    SalesReportActivity.requestPage(SalesReportActivity.this, 0);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Sets up the search view: a submit applies a sanitized query and reloads from offset 0, and a
     * close clears an active search and reloads.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.MENU_SALES_REPORT, menu);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menu.findItem(ResourceIds.ACTION_SEARCH).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        // Maximum width lets the expanded search view take the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String str) {
                // Typed text is applied only on submit, so later scroll, sort or retry loads keep
                // using the query the loaded rows came from.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String str) {
                // Cleared first, so the flag is true only if this submit actually starts a
                // filtered load.
                SalesReportActivity.setSearching(SalesReportActivity.this, false);
                if (!TextUtils.isEmpty(str)) {
                    // Removes every character outside spaces, letters, digits and the listed
                    // symbols; for example "abc$!" becomes "abc", while "$$" becomes empty and
                    // triggers the warning below.
                    SalesReportActivity.setSearchQuery(SalesReportActivity.this, str.replaceAll("[^ a-zA-Z0-9_@.%*()#&+-]+", ""));
                    if (SalesReportActivity.getSearchQuery(SalesReportActivity.this).equals("")) {
                        Toast makeText = Toast.makeText(SalesReportActivity.this.context, "Special Characters not Allowed", Toast.LENGTH_SHORT);
                        makeText.setGravity(Gravity.TOP, 0, 50);
                        makeText.show();
                        // Empties the search field after rejecting input that had only disallowed
                        // characters.
                        searchView.setQuery("", true);
                        return false;
                    } else if (NetworkUtils.isNetworkAvailable(SalesReportActivity.this.context)) {
                        SalesReportActivity.setSearching(SalesReportActivity.this, true);
                        // Paging is reset and the list cleared and redrawn before loading offset
                        // 0, so filtered rows do not mix with earlier ones.
                        SalesReportActivity.this.scrollListener.reset();
                        SalesReportActivity.getReports(SalesReportActivity.this).clear();
                        SalesReportActivity.getReportAdapter(SalesReportActivity.this).notifyDataSetChanged();
                        SalesReportActivity.requestPage(SalesReportActivity.this, 0);
                    } else {
                        SalesReportActivity.this.binding.recyclerView.setVisibility(View.GONE);
                        SalesReportActivity.this.binding.emptyView.container.setVisibility(View.GONE);
                        SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                        SalesReportActivity.this.binding.errorView.container.setVisibility(View.GONE);
                        SalesReportActivity.this.binding.contentLayout.setVisibility(View.GONE);
                        AppUtils.showWifiSnackbar(SalesReportActivity.this.context, SalesReportActivity.this.binding.getRoot());
                    }
                }
                return true;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                if (NetworkUtils.isNetworkAvailable(SalesReportActivity.this.context)) {
                    if (SalesReportActivity.isSearchingFlag(SalesReportActivity.this)) {
                        SalesReportActivity.setSearching(SalesReportActivity.this, false);
                        // Query reset to empty before the reload so offset 0 is fetched without a
                        // filter.
                        SalesReportActivity.setSearchQuery(SalesReportActivity.this, "");
                        SalesReportActivity.this.scrollListener.reset();
                        SalesReportActivity.getReports(SalesReportActivity.this).clear();
                        SalesReportActivity.getReportAdapter(SalesReportActivity.this).notifyDataSetChanged();
                        SalesReportActivity.requestPage(SalesReportActivity.this, 0);
                    }
                } else {
                    SalesReportActivity.this.binding.recyclerView.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.emptyView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                    SalesReportActivity.this.binding.errorView.container.setVisibility(View.GONE);
                    SalesReportActivity.this.binding.contentLayout.setVisibility(View.GONE);
                    AppUtils.showWifiSnackbar(SalesReportActivity.this.context, SalesReportActivity.this.binding.getRoot());
                }
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 16908332) {
            finish();
        } else {
            String str;
            // Each sort item sets the sort only when online; offline shows a snackbar and leaves
            // the current sort and rows unchanged.
            if (menuItem.getItemId() == ResourceIds.ACTION_SORT_AMOUNT) {
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    str = "amount";
                } else {
                    AppUtils.showWifiSnackbar(this.context, this.binding.getRoot());
                    return super.onOptionsItemSelected(menuItem);
                }
            } else if (menuItem.getItemId() != ResourceIds.ACTION_SORT_QUANTITY) {
                return super.onOptionsItemSelected(menuItem);
            } else {
                if (NetworkUtils.isNetworkAvailable(this.context)) {
                    str = "quantity";
                } else {
                    AppUtils.showWifiSnackbar(this.context, this.binding.getRoot());
                    return super.onOptionsItemSelected(menuItem);
                }
            }
            // New sort applies to every later page; paging and rows are reset so offset 0 starts a
            // fresh list.
            this.sortBy = str;
            this.scrollListener.reset();
            this.reports.clear();
            loadPage(0);
            // These views are hidden right after the call is enqueued; its callback runs on the
            // main thread later, so it shows the new results after this hiding.
            this.binding.recyclerView.setVisibility(View.GONE);
            this.binding.emptyView.container.setVisibility(View.GONE);
            this.binding.syncNowView.buttonContainer.setVisibility(View.GONE);
            this.binding.errorView.container.setVisibility(View.GONE);
            this.binding.contentLayout.setVisibility(View.GONE);
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
