package com.calbebex.sales.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.calbebex.sales.R;
import com.calbebex.sales.databinding.PagerBaseBinding;
import com.calbebex.sales.fragment.LogListFragment;
import com.calbebex.sales.fragment.ServiceRequestDetailFragment;
import com.calbebex.sales.model.ServiceRequestById;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shows one service request (int extra "id", as ServiceRequestAdapter starts it) in two tabs,
 * details and log. The menu offers edit while the request is pending and the status changes its
 * status allows; a change made here or on the edit screen reloads the request.
 */
public class ServiceRequestDetailActivity extends AppCompatActivity {

    private PagerBaseBinding binding;
    private int serviceRequestId;
    private ServiceRequestById serviceRequest;
    private EventBus eventBus;
    private boolean refreshOnResume;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_request_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        eventBus = EventBus.getDefault();
        eventBus.register(this);
        binding.viewPager.setOffscreenPageLimit(2);

        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        serviceRequestId = extras.getInt("id");
        loadServiceRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        if (message.equals("service_request_updated") || message.equals("service_staff_updated")) {
            refreshOnResume = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (refreshOnResume) {
            refreshOnResume = false;
            loadServiceRequest();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_service_request_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        String status = serviceRequest == null ? "" : serviceRequest.getServiceRequestStatus();
        menu.findItem(R.id.action_edit_service_request).setVisible(binding.viewPager.getCurrentItem() == 0 && status.equals("pending"));
        menu.findItem(R.id.action_open).setVisible(status.equals("pending"));
        menu.findItem(R.id.action_close).setVisible(status.equals("open"));
        menu.findItem(R.id.action_cancel).setVisible(status.equals("pending") || status.equals("open"));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_edit_service_request) {
            Intent intent = new Intent(this, ConfirmServiceRequestActivity.class);
            intent.putExtra("is_new", false);
            intent.putExtra("id", serviceRequestId);
            intent.putExtra("service_request", new Gson().toJson(serviceRequest));
            startActivity(intent);
        } else if (itemId == R.id.action_open) {
            updateStatus("open");
        } else if (itemId == R.id.action_close) {
            updateStatus("closed");
        } else if (itemId == R.id.action_cancel) {
            updateStatus("cancelled");
        } else {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadServiceRequest() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            binding.viewPager.setVisibility(View.GONE);
            binding.errorInclude.buttonContainer.setVisibility(View.VISIBLE);
            binding.errorInclude.button.setOnClickListener(view -> onRetryClick());
            return;
        }
        binding.errorInclude.buttonContainer.setVisibility(View.GONE);
        binding.syncNowInclude.container.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<ServiceRequestById> call = ApiClient.createAuthenticatedApi(this).getServiceRequestById(serviceRequestId);
        call.enqueue(new BaseRetrofitCallback<ServiceRequestById>(this, call) {
            @Override
            public void onSuccess(ServiceRequestById result) {
                binding.progressBar.setVisibility(View.GONE);
                serviceRequest = result;
                binding.toolbar.setTitle(result.getAccountName());
                binding.viewPager.setVisibility(View.VISIBLE);
                setupViewPager(binding.viewPager);
                invalidateOptionsMenu();
            }

            @Override
            public void onOtherResponse(Call<ServiceRequestById> call, Response<ServiceRequestById> response) {
                super.onOtherResponse(call, response);
                showError();
            }

            @Override
            public void onFailure(Call<ServiceRequestById> call, Throwable t) {
                super.onFailure(call, t);
                showError();
            }
        });
    }

    private void showError() {
        binding.progressBar.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.syncNowInclude.container.setVisibility(View.VISIBLE);
    }

    private void onRetryClick() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            loadServiceRequest();
        } else {
            AppUtils.showWifiSnackbar(this, binding.getRoot());
        }
    }

    private void setupViewPager(ViewPager2 viewPager) {
        viewPager.setAdapter(new ServiceRequestPagerAdapter(this));
        new TabLayoutMediator(binding.tabLayout, viewPager,
                (tab, position) -> tab.setText(position == 0 ? "SERVICE REQUEST" : "LOG")).attach();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                invalidateOptionsMenu();
            }
        });
    }

    /** Sends the new status; on success reloads the request and tells the list. */
    private void updateStatus(String status) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            AppUtils.showWifiSnackbar(this, binding.getRoot());
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        Call<CommonResponse> call = ApiClient.createAuthenticatedApi(this).updateServiceRequestStatus(serviceRequestId, status);
        call.enqueue(new BaseRetrofitCallback<CommonResponse>(this, call) {
            @Override
            public void onSuccess(CommonResponse result) {
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ServiceRequestDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                loadServiceRequest();
                EventBus.getDefault().post("service_request_status_updated");
            }

            @Override
            public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                super.onOtherResponse(call, response);
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ServiceRequestDetailActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                super.onFailure(call, t);
                binding.progressBar.setVisibility(View.GONE);
                Toast.makeText(ServiceRequestDetailActivity.this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** The details page and the log page, both made from the loaded request. */
    private class ServiceRequestPagerAdapter extends FragmentStateAdapter {

        ServiceRequestPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return ServiceRequestDetailFragment.newInstance(serviceRequest);
            }
            return LogListFragment.newInstance(serviceRequestId, serviceRequest.getAccountName(), serviceRequest.getServiceRequestLog());
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }
}
