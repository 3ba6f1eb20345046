/*
 * Shows one quotation in a two-tab pager, QUOTATION and LOG, built from the intent extras. With
 * filter_status true, the quotation is fetched from the API and the response and its log list are
 * handed to the fragments. Otherwise the fragments get the quotation id, name, date and account id
 * and load their own data. A progress dialog covers the fetch, an error view replaces the pager on
 * failure, and an offline load shows the sync button container. Page changes update onFirstPage
 * and refresh the options menu.
 */
package com.calbebex.sales.ui;

import resources.LayoutIds;
import resources.StringIds;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.ToolbarPagerBinding;
import com.calbebex.sales.fragment.quotationDetails.QuotationLogsFragment;
import com.calbebex.sales.fragment.quotationDetails.QuotationProductsFragment;
import com.calbebex.sales.model.quotation.QuotationResponseForId;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class QuotationAllDetailsActivity extends AppCompatActivity implements View.OnClickListener {

    ToolbarPagerBinding binding;
    QuotationResponseForId quotationDetails;
    ProgressDialog progressDialog;
    /**
     * A raw list filled from the fetched response's quotation log and passed to the log fragment
     * when filterStatus is true.
     */
    ArrayList quotationLogs;
    /**
     * Chooses between the remote and local paths in onCreate and in setupPager, so it must be set
     * before setupPager runs.
     */
    private boolean filterStatus = false;
    int quotationId, status;
    int accountId, ownerId, salesUserId;
    String name;
    String date;
    boolean isNotification;
    private QuotationProductsFragment detailsFragment;
    /**
     * True while tab 0 is selected; setupPager resets it and the page listener updates it.
     */
    private boolean onFirstPage;
    Context context;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.toolbar_pager);

        // The application context is used for content queries, network checks, toasts and the
        // snackbar.
        context = getApplicationContext();

        setSupportActionBar(binding.toolbar);

        // getSupportActionBar is non-null here because the toolbar was installed on the line
        // before.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A limit of 2 keeps both tab fragments alive as the user swipes between them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.includedSyncView.button.setOnClickListener(this);

        // With no extras every field keeps its default: filterStatus and isNotification are false,
        // the ids are 0 and the strings are null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            filterStatus = extras.getBoolean("filter_status");
            quotationId = extras.getInt("id");
            date = extras.getString("date");
            name = extras.getString("name");
            isNotification = extras.getBoolean("is_notification", false);
            accountId = extras.getInt("account_id");
            Logger.logDebug("onClick: iS Filter : " + filterStatus + " QuotationId = " + quotationId + " : " + date + " : " + isNotification + ", Owner Id : " + ownerId);
        }

        if (filterStatus) {
            loadQuotationDetails();
        } else {
            if (quotationId != 0) {
                // The table-record URI takes the table name as the "tables" query parameter and is
                // filtered to this quotation's product rows.
                Uri.Builder tableRecord = CALBEBEXContentProvider.tableRecordUri.buildUpon();
                tableRecord.appendQueryParameter("tables", "quotation_product");
                String where = "quotation_id=" + quotationId;
                Cursor cursor = context.getContentResolver().query(tableRecord.build(), null, where, null, null);
                // Both outcomes of the row-count check build the same pager.
                if (cursor != null && cursor.getCount() == 0) {
                    setupPager(binding.viewPager);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                    cursor.close();
                } else {
                    setupPager(binding.viewPager);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }
            } else {
                setupPager(binding.viewPager);
                binding.tabLayout.setupWithViewPager(binding.viewPager);
            }
        }
        if (isNotification) {
            binding.tabLayout.getTabAt(2).select();
        }
    }

    /**
     * Online, the pager is made visible but gets no adapter until handleSuccess runs. Offline,
     * only the sync button container and a snackbar are shown.
     */
    private void loadQuotationDetails() {

        if (NetworkUtils.isNetworkAvailable(context)) {
            binding.includedSyncView.buttonContainer.setVisibility(View.GONE);
            binding.includedErrorView.container.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            showProgressDialog();

            Call<QuotationResponseForId> quotationResponseCall = ApiClient.createAuthenticatedApi(context).getQuotationDetail(quotationId);
            quotationResponseCall.enqueue(new BaseRetrofitCallback<QuotationResponseForId>(QuotationAllDetailsActivity.this, quotationResponseCall) {
                @Override
                public void onOtherResponse(Call<QuotationResponseForId> call, Response<QuotationResponseForId> response) {
                    super.onOtherResponse(call, response);
                    // A rejected response replaces the pager with the error view and hides the
                    // sync button.
                    dismissDialog();
                    Toast.makeText(context, StringIds.user_not_exist, Toast.LENGTH_LONG).show();
                    binding.includedSyncView.buttonContainer.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.includedErrorView.container.setVisibility(View.VISIBLE);
                }


                @Override
                public void onSuccess(QuotationResponseForId responseModel) {
                    handleSuccess(responseModel);
                }


                public void handleSuccess(QuotationResponseForId responseModel) {
                    // The response and its logs are stored before setupPager, because setupPager
                    // reads both fields on the filterStatus path.
                    quotationDetails = responseModel;
                    dismissDialog();
                    quotationLogs = quotationDetails.getQuotationLog();
                    setupPager(binding.viewPager);
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }

                @Override
                public void onFailure(Call<QuotationResponseForId> call, Throwable throwable) {
                    super.onFailure(call, throwable);
                    dismissDialog();
                    Logger.logDebug("Exception : " + throwable.getLocalizedMessage());
                    Toast.makeText(context, StringIds.user_not_exist, Toast.LENGTH_LONG).show();
                    binding.includedSyncView.buttonContainer.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.includedErrorView.container.setVisibility(View.VISIBLE);
                }
            });
        } else {
            binding.viewPager.setVisibility(View.GONE);
            // The sync button's click listener is this activity's onClick.
            binding.includedSyncView.buttonContainer.setVisibility(View.VISIBLE);
            AppUtils.showWifiSnackbar(context, binding.getRoot());
        }

    }

    /**
     * The null check covers paths where showProgressDialog was never called, as in the local-data
     * branch.
     */
    private void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds a new adapter on each call. On the filterStatus path the fragments get the fetched
     * objects and the flag true; otherwise they get ids and extras with the flag false.
     */
    private void setupPager(ViewPager viewPager) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());

        if (filterStatus) {
            detailsFragment = QuotationProductsFragment.newInstanceWithQuotation(quotationDetails, true);
            adapter.addFragment(detailsFragment, "QUOTATION");

            QuotationLogsFragment logsFragment = QuotationLogsFragment.newInstanceWithLogs(quotationLogs, quotationId, name, true);
            adapter.addFragment(logsFragment, "LOG");
        } else {
            detailsFragment = QuotationProductsFragment.newInstance(salesUserId, quotationId, date, name, false, accountId, status);
            adapter.addFragment(detailsFragment, "QUOTATION");


            QuotationLogsFragment logsFragment = QuotationLogsFragment.newInstance(quotationId, name, false);
            adapter.addFragment(logsFragment, "LOG");

        }
        viewPager.setAdapter(adapter);
        // Reset because a freshly set adapter starts on page 0.
        onFirstPage = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                onFirstPage = position == 0;
                // Rebuilds the options menu so it can reflect whether the first page is showing.
                invalidateOptionsMenu();
            }
        });
    }

    /**
     * Builds a new non-cancellable dialog on each call and keeps only the latest in
     * progressDialog.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(StringIds.loading_progress_bar));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Keeps fragments and titles in two parallel lists, so index i gives both the page and its tab
     * label. addFragment appends to both, keeping them the same length; getCount reads only the
     * fragment list.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {
        private final List fragments = new ArrayList<>();
        private final List titles = new ArrayList<>();

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's home item is handled; it finishes the activity and still passes the
        // item to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
