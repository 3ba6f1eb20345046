/*
 * Shows a customer's outstanding bills, fetched over the network and listed in a RecyclerView.
 * onCreate reads the customer id from the intent, sets up the views and starts the first load.
 * loadOutstandingReport sends the current period and company filters, then switches between the
 * list, empty, error and sync-now views. Which view it shows depends on the result and on whether
 * rows are already listed. Menu items set or clear the period and reload; the company dialog edits
 * a pending copy of the selection and applies it on OK.
 */
package com.calbebex.sales.ui.report;

import resources.DrawableIds;
import resources.LayoutIds;
import resources.MenuIds;
import resources.ResourceIds;
import resources.StringIds;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calbebex.sales.adptder.OutstandingBillAdapter;
import com.calbebex.sales.databinding.AbstractSalesListBinding;
import com.calbebex.sales.model.login.Company;
import com.calbebex.sales.model.report.OutstandingResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.NetworkUtils;
import com.calbebex.sales.utils.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class OutstandingReportActivity extends AppCompatActivity {

    /**
     * Application context used for the adapter, network checks and the API client; the dialog is
     * built with the activity instead.
     */
    Context context;
    AbstractSalesListBinding binding;
    OutstandingBillAdapter adapter;
    /**
     * Rows shown by the adapter. Each load appends to it, and its size decides whether a failure
     * or empty page may replace what is on screen.
     */
    ArrayList outstandingList;
    /**
     * customerId comes from the "id" extra; period stays null until a menu item sets it and
     * becomes "" after Clear. Both go to the API unchanged.
     */
    private String customerId = "", period;
    /**
     * Latest request sent; the success handler compares against it to drop responses from older
     * requests.
     */
    private Call currentCall;
    /**
     * companyNames supplies the dialog's options, selectedCompanies is the applied filter sent
     * with each request, and pendingSelections tracks ticks while the dialog is open.
     */
    private ArrayList companyNames, selectedCompanies, pendingSelections;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (AbstractSalesListBinding) DataBindingUtil.setContentView(this, LayoutIds.activity_outstanding_report);

        context = getApplicationContext();
        outstandingList = new ArrayList();
        companyNames = new ArrayList();
        selectedCompanies = new ArrayList();
        pendingSelections = new ArrayList();

        // Without extras the activity finishes at once; with extras but no "id" key, customerId
        // becomes null.
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            customerId = extras.getString("id");

            binding.toolbar.titleText.setText(StringIds.report_title);
            setSupportActionBar(binding.toolbar.toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The visible title comes from titleText in the toolbar layout, so the action bar's
            // own title is blanked.
            getSupportActionBar().setTitle("");

            binding.recyclerView.setHasFixedSize(true);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

            adapter = new OutstandingBillAdapter(outstandingList, context);
            binding.recyclerView.setAdapter(adapter);

            binding.emptyLayout.captionView.setText(StringIds.no_data_text);
            binding.emptyLayout.iconView.setImageResource(DrawableIds.ic_empty);

            // The first load runs with a null period and no company filter.
            loadOutstandingReport();

            // Retry only acts when online. It empties the rows first so the fresh response
            // replaces them instead of being appended.
            binding.syncNowLayout.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                        outstandingList.clear();
                        loadOutstandingReport();
                    } else {
                        AppUtils.showWifiSnackbar(context, binding.getRoot());
                    }
                }
            });

        } else {
            finish();
        }
    }

    private void loadOutstandingReport() {
        // When offline, no request is made, and the sync-now button appears only if no rows are
        // listed.
        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.progressBar.setVisibility(View.VISIBLE);

            // An empty string means no company filter; a selection of A and B is sent as "A,B".
            String selectedCompany = "";
            if (!selectedCompanies.isEmpty()) {
                selectedCompany = TextUtils.join(",", selectedCompanies);
            }

            final Call call = ApiClient.createAuthenticatedApi(context).getOutstandingReport(customerId, period,
                    selectedCompany);
            // Recorded before enqueue, so a later load overwrites it and any earlier response
            // still in flight is ignored on success.
            currentCall = call;

            call.enqueue(new BaseRetrofitCallback(context, call) {

                @Override
                public void onOtherResponse(Call call, Response response) {
                    // The base callback handles the response first, then the views are updated
                    // here.
                    super.onOtherResponse(call, response);

                    binding.progressBar.setVisibility(View.GONE);
                    // The error view replaces the list only when nothing is shown.
                    if (outstandingList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.titleText.setVisibility(View.GONE);
                        binding.layoutTop.setVisibility(View.GONE);
                        binding.emptyLayout.container.setVisibility(View.GONE);
                        binding.errorLayout.container.setVisibility(View.VISIBLE);
                        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    // The base callback passes the parsed body as an Object; it is cast to the
                    // expected response type.
                    onOutstandingResponse((OutstandingResponse) object);
                }

                public void onOutstandingResponse(OutstandingResponse outstandingResponse) {
                    // Only the most recent request may fill the list
                    if (call != currentCall) {
                        return;
                    }
                    binding.progressBar.setVisibility(View.GONE);

                    ArrayList responseArray = outstandingResponse.getOutStandingList();

                    if (responseArray.size() > 0) {
                        // Company names are collected only from the first response with rows, so
                        // later filtered responses do not shrink the dialog's options.
                        if (companyNames.size() == 0) {
                            for (Company company : outstandingResponse.getCompanyList()) {
                                companyNames.add(company.getName());
                            }
                        }

                        // Rows are appended, which is why every reload path clears outstandingList
                        // before calling loadOutstandingReport.
                        outstandingList.addAll(responseArray);
                        adapter.notifyDataSetChanged();

                        // The header shows the response total through the total_format string.
                        binding.titleText.setText(String.format(context.getString(StringIds.total_format), outstandingResponse.getTotal()));

                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.layoutTop.setVisibility(View.VISIBLE);
                        binding.emptyLayout.container.setVisibility(View.GONE);

                    } else {
                        // An empty page after earlier results leaves the current views untouched
                        if (outstandingList.size() != 0) {
                            return;
                        }
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.titleText.setVisibility(View.GONE);
                        binding.layoutTop.setVisibility(View.GONE);
                        binding.emptyLayout.container.setVisibility(View.VISIBLE);
                    }
                    // Any accepted response clears a previous error or sync-now state.
                    binding.errorLayout.container.setVisibility(View.GONE);
                    binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    // The base callback handles the failure first; the views below change only if
                    // no rows are listed.
                    super.onFailure(call, t);

                    binding.progressBar.setVisibility(View.GONE);
                    // Same rule as a non-success response.
                    if (outstandingList.size() == 0) {
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.titleText.setVisibility(View.GONE);
                        binding.layoutTop.setVisibility(View.GONE);
                        binding.emptyLayout.container.setVisibility(View.GONE);
                        binding.errorLayout.container.setVisibility(View.VISIBLE);
                        binding.syncNowLayout.buttonContainer.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // With rows already listed, the offline case leaves every view as it is.
            if (outstandingList.size() == 0) {
                binding.progressBar.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.layoutTop.setVisibility(View.GONE);
                binding.emptyLayout.container.setVisibility(View.GONE);
                binding.errorLayout.container.setVisibility(View.GONE);
                binding.syncNowLayout.buttonContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_outstanding_report, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            if (item.getItemId() == ResourceIds.menuClear) {
                // Clear sets period to "" rather than back to null and drops both the applied and
                // pending company choices.
                period = "";
                selectedCompanies.clear();
                pendingSelections.clear();
            } else if (item.getItemId() == ResourceIds.menu30) {
                period = "30";
            } else if (item.getItemId() == ResourceIds.menu60) {
                period = "60";
            } else if (item.getItemId() == ResourceIds.menu90) {
                period = "90";
            } else if (item.getItemId() == ResourceIds.menuCompany) {
                // Choosing Company only opens the dialog; the reload waits for OK.
                showCompanyFilterDialog();
            }

            // Clear and the three period items all empty the list and reload with the new filter.
            if (item.getItemId() == ResourceIds.menuClear || item.getItemId() == ResourceIds.menu30 || item.getItemId() == ResourceIds.menu60
                    || item.getItemId() == ResourceIds.menu90) {
                outstandingList.clear();
                adapter.notifyDataSetChanged();
                loadOutstandingReport();
            }
        }
        // The superclass result is returned for every item, including ones handled here.
        return super.onOptionsItemSelected(item);
    }

    private void showCompanyFilterDialog() {
        // the dialog's ticks start from the applied filter, as in the order and pending reports
        pendingSelections.clear();
        pendingSelections.addAll(selectedCompanies);
        // The tick array runs parallel to companyNames; before any response has rows, both are
        // empty and the dialog lists nothing.
        boolean[] checkedCompanies = new boolean[companyNames.size()];
        for (int i = 0; i < companyNames.size(); i++) {
            checkedCompanies[i] = selectedCompanies.contains(companyNames.get(i));
        }

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Select Company");
        alertDialog.setMultiChoiceItems((CharSequence[]) companyNames.toArray(new CharSequence[companyNames.size()]), checkedCompanies,
                new DialogInterface.OnMultiChoiceClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean checked) {
                        // Ticks change only pendingSelections, so dismissing without OK leaves the
                        // applied filter untouched, and reopening resets the ticks from it.
                        if (checked) {
                            pendingSelections.add(companyNames.get(which));
                        } else {
                            pendingSelections.remove(companyNames.get(which));
                        }
                    }
                });
        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK always clears the rows, applies the pending choices and reloads, even if the
                // selection did not change.
                outstandingList.clear();
                adapter.notifyDataSetChanged();

                selectedCompanies.clear();
                selectedCompanies.addAll(pendingSelections);

                loadOutstandingReport();
            }
        });

        alertDialog.show();
    }
}
