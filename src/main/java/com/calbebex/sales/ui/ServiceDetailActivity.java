/*
 * Shows one service record, fetched by the integer id passed in the launching Intent, as two
 * swipeable tabs, and offers menu actions to edit it, generate a PDF of it, or move it between
 * statuses. Every network call runs asynchronously through the authenticated API client and
 * reports back into the shared binding (progress bar, error and retry views), while the last
 * loaded record is kept in the service field. The options menu, the pager fragments and the
 * toolbar title are all derived from that field, so each of them is refreshed after a successful
 * load. Status changes and edits made elsewhere feed back to this screen through the default
 * EventBus.
 */
package com.calbebex.sales.ui;

import app.resources.LayoutIds;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import app.resources.StringIds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.calbebex.sales.databinding.TabbedPagerBinding3;
import com.calbebex.sales.fragment.orderdetails.OrderPdfGenerator;
import com.calbebex.sales.fragment.service.ServiceCategoryFragment;
import com.calbebex.sales.fragment.service.ServiceDetailFragment;
import com.calbebex.sales.model.PdfTemplate;
import com.calbebex.sales.model.ServiceById;
import com.calbebex.sales.model.response.CommonResponse;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen state flows one way: loadServiceDetails fills service, and the menu, title and pager then
 * read from it.
 */
public class ServiceDetailActivity extends AppCompatActivity {

    /**
     * Bound views of the inflated layout, assigned in onCreate before any other method touches
     * them.
     */
    private TabbedPagerBinding3 binding;
    /**
     * Id of the service being shown, taken from the "id" extra and used for the fetch, PDF and
     * status-update calls; it stays 0 when no extras were supplied.
     */
    private int serviceId;
    /**
     * Last successfully fetched record; null until the first load succeeds, which is why every
     * menu visibility check tests it for null first.
     */
    private ServiceById service;
    /**
     * Default EventBus instance, kept so onDestroy can unregister from the same bus that onCreate
     * registered with.
     */
    private EventBus eventBus;
    // Set when another screen changed a service, so the details reload on resume
    private boolean refreshOnResume;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's inflation interceptors apply to every view
        // this activity inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_service_detail);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        eventBus = EventBus.getDefault();
        // Registration must come before any event can arrive; onEvent receives the string messages
        // posted while this activity is alive.
        eventBus.register(this);

        // With only two pages, a limit of 2 keeps both tab fragments alive rather than recreating
        // one on each swipe.
        binding.viewPager.setOffscreenPageLimit(2);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serviceId = extras.getInt("id");
        } else {
            Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
            finish();
        }

        // The first fetch starts here; until it succeeds, service is null and the pager has no
        // adapter.
        loadServiceDetails();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Items inflated here all start in the state set by onPrepareOptionsMenu, which hides most
        // of them while service is still null.
        getMenuInflater().inflate(MenuIds.menu_service_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the same bus registered in onCreate, so the bus holds no reference to a
        // destroyed activity.
        if (eventBus != null)
            eventBus.unregister(this);
    }

    @Subscribe
    public void onEvent(String message) {
        // Only sets a flag instead of reloading at once, so the fetch waits until this screen is
        // visible again, for example on return from the edit screen. The "service_status_updated"
        // message this activity posts itself is not matched here.
        if (message.equals("service_added") || message.equals("service_updated")) {
            refreshOnResume = true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Edit passes the whole current record as JSON with is_new false, so the confirm screen
        // edits this service instead of creating a new one.
        if (item.getItemId() == ResourceIds.action_edit_service) {
            Intent intent = new Intent(this, ConfirmServiceActivity.class);
            intent.putExtra("service", new Gson().toJson(service));
            intent.putExtra("is_new", false);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (item.getItemId() == ResourceIds.action_generate_pdf) {

            // Permission group 3 must be fully granted first; if any permission is denied, the
            // system request is started and this tap does not generate a PDF.
            if (new PermissionChecker(this).anyDeniedIn(PermissionChecker.getPermissionsFor(3))) {

                PermissionsActivity.startPermissionRequest(ServiceDetailActivity.this, 0, PermissionChecker.getPermissionsFor(3));
            } else {
                if (NetworkUtils.isNetworkAvailable(ServiceDetailActivity.this)) {

                    // Both the progress bar and the touch block set here must be undone on every
                    // way the request can end: error response, null body, conversion failure,
                    // written file and network failure.
                    binding.progressBar.setVisibility(View.VISIBLE);
                    // Block touches while the PDF is being generated
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // The server returns a template with its content and serial number; the PDF
                    // file itself is produced on the device afterwards.
                    Call<PdfTemplate> orderRecordsCall = ApiClient.createAuthenticatedApi(ServiceDetailActivity.this).generatePdf(serviceId);
                    orderRecordsCall.enqueue(new BaseRetrofitCallback<PdfTemplate>(ServiceDetailActivity.this, orderRecordsCall) {
                        @Override
                        public void onOtherResponse(Call<PdfTemplate> call, Response<PdfTemplate> response) {
                            super.onOtherResponse(call, response);

                            binding.progressBar.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(PdfTemplate result) {
                            // A successful call can still return an empty body, so it is handled
                            // the same way as an error response.
                            if (result == null) {
                                binding.progressBar.setVisibility(View.GONE);
                                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Converts the returned content into a PDF titled with the serial
                            // number, for example serial 42 gives "Service - #42"; the result
                            // arrives through the two callbacks below.
                            android.print.PdfConverter.getInstance().convert(ServiceDetailActivity.this, result.getData(), "Service - #" + result.getSerialNo(), new android.print.PdfConverter.ConversionCallback() {
                                @Override
                                public void onFailed() {

                                    binding.progressBar.setVisibility(View.GONE);
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                                    Logger.logDebug("pdf onFailed...");
                                }

                                @Override
                                public void onWritten(String pdfFile) {

                                    binding.progressBar.setVisibility(View.GONE);
                                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                                    // The written file path is handed on to be opened for viewing.
                                    OrderPdfGenerator.openPdf(ServiceDetailActivity.this, pdfFile);
                                    Logger.logDebug("pdfFile: " + pdfFile);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<PdfTemplate> call, Throwable t) {
                            super.onFailure(call, t);

                            binding.progressBar.setVisibility(View.GONE);
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // Offline: nothing is requested and the snackbar prompts the user to connect.
                    AppUtils.showWifiSnackbar(ServiceDetailActivity.this, binding.getRoot());
                }
            }
        } else if (item.getItemId() == ResourceIds.action_accept) {

            // The three status actions differ only in the status string sent to the server.
            updateServiceStatus("accepted");

        } else if (item.getItemId() == ResourceIds.action_close) {

            updateServiceStatus("closed");

        } else if (item.getItemId() == ResourceIds.action_cancel) {

            updateServiceStatus("cancelled");

        } else {
            // Any other item, including the home/up button enabled in onCreate, closes the screen.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Visibility follows the status workflow: draft shows edit (service tab only) and accept;
        // accepted shows close and cancel; closed shows only cancel; PDF shows whenever a record
        // is loaded. A cancelled service therefore shows only PDF.
        menu.findItem(ResourceIds.action_edit_service).setVisible(binding.viewPager.getCurrentItem() == 0 && service != null && service.getServiceStatus().equals("draft"));
        menu.findItem(ResourceIds.action_generate_pdf).setVisible(service != null);
        menu.findItem(ResourceIds.action_accept).setVisible(service != null && service.getServiceStatus().equals("draft"));
        menu.findItem(ResourceIds.action_close).setVisible(service != null && service.getServiceStatus().equals("accepted"));
        menu.findItem(ResourceIds.action_cancel).setVisible(service != null && (service.getServiceStatus().equals("accepted") || service.getServiceStatus().equals("closed")));

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing the flag after the reload means several events received while away cause just
        // one fetch.
        if (refreshOnResume) {
            loadServiceDetails();
            refreshOnResume = false;
        }
    }

    private void loadServiceDetails() {
        if (NetworkUtils.isNetworkAvailable(ServiceDetailActivity.this)) {
            // A new attempt first clears any retry or error view left by an earlier failure and
            // shows the pager again.
            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
            binding.somethingWentWrong.container.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);

            binding.progressBar.setVisibility(View.VISIBLE);

            Call<ServiceById> serviceByIdCall = ApiClient.createAuthenticatedApi(ServiceDetailActivity.this).getServiceById(serviceId);
            serviceByIdCall.enqueue(new BaseRetrofitCallback<ServiceById>(ServiceDetailActivity.this, serviceByIdCall) {
                @Override
                public void onOtherResponse(Call<ServiceById> call, Response<ServiceById> response) {
                    super.onOtherResponse(call, response);

                    // A non-success HTTP response and a network failure leave the screen in the
                    // same state: the pager is hidden and the error container is shown.
                    binding.progressBar.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(ServiceById result) {
                    binding.progressBar.setVisibility(View.GONE);
                    // Stored before the title and pager are built, since both read from this
                    // field.
                    service = result;

                    // The title uses the upper-cased value only when it matches one of the four
                    // values checked below, ignoring case; any other value leaves the name empty
                    // in the formatted title.
                    String companyName = "";
                    if (service.getServiceFor().equalsIgnoreCase("blaser")) {
                        companyName = "blaser".toUpperCase();
                    } else if (service.getServiceFor().equalsIgnoreCase("renishaw")) {
                        companyName = "renishaw".toUpperCase();
                    } else if (service.getServiceFor().equalsIgnoreCase("zoller")) {
                        companyName = "zoller".toUpperCase();
                    } else if (service.getServiceFor().equalsIgnoreCase("regofix")) {
                        companyName = "regofix".toUpperCase();
                    }

                    binding.toolbar.setTitle(String.format(getString(StringIds.service_title_format), companyName));

                    // A new adapter is set on each successful load, so both tab fragments are
                    // rebuilt from the fresh record, for example after a status change.
                    setupViewPager(binding.viewPager);
                    // Forces onPrepareOptionsMenu to run again, so the menu matches the newly
                    // loaded status.
                    invalidateOptionsMenu();
                }

                @Override
                public void onFailure(Call<ServiceById> call, Throwable t) {
                    super.onFailure(call, t);

                    binding.progressBar.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.somethingWentWrong.container.setVisibility(View.VISIBLE);
                }
            });
        } else {
            binding.viewPager.setVisibility(View.GONE);
            binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);

            // The retry button re-checks connectivity before fetching again.
            binding.syncNowView.button.setOnClickListener(view -> onRetryClick(view));
        }
    }

    private void onRetryClick(View view) {
        if (NetworkUtils.isNetworkAvailable(ServiceDetailActivity.this)) {
            loadServiceDetails();
        } else {
            AppUtils.showWifiSnackbar(ServiceDetailActivity.this, binding.getRoot());
        }
    }

    private static void configureTab(TabLayout.Tab tab, int position) {
        // Titles line up with the adapter order: page 0 is the service detail fragment and page 1
        // holds the log fragment.
        tab.setText((position == 0) ? "SERVICE" : "LOG");
    }

    private void setupViewPager(ViewPager2 viewPager2) {
        viewPager2.setAdapter(new ServiceDetailActivity.ServicePagerAdapter(this));

        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> configureTab(tab, position)).attach();
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Refreshing the menu on each page change is what hides the edit action on the
                // second tab.
                invalidateOptionsMenu();
            }
        });
    }

    private void updateServiceStatus(String status) {
        if (NetworkUtils.isNetworkAvailable(ServiceDetailActivity.this)) {
            binding.progressBar.setVisibility(View.VISIBLE);

            // On success the record is fetched again instead of changing service locally, so the
            // displayed status always comes from the server.
            Call<CommonResponse> orderRecordsCall = ApiClient.createAuthenticatedApi(ServiceDetailActivity.this).updateServiceStatus(serviceId, status);
            orderRecordsCall.enqueue(new BaseRetrofitCallback<CommonResponse>(ServiceDetailActivity.this, orderRecordsCall) {
                @Override
                public void onOtherResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    super.onOtherResponse(call, response);

                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(CommonResponse result) {
                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(ServiceDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();

                    loadServiceDetails();

                    // Tells other subscribers that a status changed; this activity's own onEvent
                    // does not react to this message.
                    EventBus.getDefault().post("service_status_updated");
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    super.onFailure(call, t);

                    binding.progressBar.setVisibility(View.GONE);
                    Toast.makeText(ServiceDetailActivity.this, StringIds.something_went_wrong, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            AppUtils.showWifiSnackbar(ServiceDetailActivity.this, binding.getRoot());
        }
    }

    /**
     * Pages are created on demand from the activity's current service and serviceId, so the
     * adapter must only be set once service is non-null.
     */
    private class ServicePagerAdapter extends FragmentStateAdapter {

        ServicePagerAdapter(FragmentActivity fa) {
            super(fa);
        }

        @Override
        public Fragment createFragment(int position) {
            if (position == 0) {
                return ServiceDetailFragment.newInstance(service);
            } else {
                // The second page needs the id, account name and service log instead of the whole
                // record.
                return ServiceCategoryFragment.newInstance(serviceId, service.getAccountName(), service.getServiceLog());
            }
        }

        @Override
        public int getItemCount() {
            // Must stay in step with configureTab and createFragment, which both assume exactly
            // positions 0 and 1.
            return 2;
        }
    }
}
