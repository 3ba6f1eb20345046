/*
 * Shows one sales order in three swipeable tabs (order, dispatch, log) and lets the user refresh
 * it from the server or share the order tab as a PDF. With filter_status set, the order is fetched
 * by id from the API and the tabs are built from that response. Otherwise the tabs read local
 * provider data, and if the order has no local product rows it is first pulled from the server and
 * written into the local tables. populatePager sets orderFragment and pagerReady, which the
 * options menu and the PDF export depend on.
 */
package com.calbebex.sales.ui.order;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calbebex.sales.R;
import com.calbebex.sales.database.CALBEBEXContentProvider;
import com.calbebex.sales.databinding.TabbedPagerBinding;
import com.calbebex.sales.fragment.orderdetails.DeliveryListFragment;
import com.calbebex.sales.fragment.orderdetails.OrderDetailFragment;
import com.calbebex.sales.fragment.orderdetails.OrderLogFragment;
import com.calbebex.sales.fragment.orderdetails.OrderPdfGenerator;
import com.calbebex.sales.model.Log;
import com.calbebex.sales.model.order.Order;
import com.calbebex.sales.model.order.OrderDelivery;
import com.calbebex.sales.model.order.OrderDeliveryProduct;
import com.calbebex.sales.model.order.OrderProduct;
import com.calbebex.sales.model.order.OrderResponse;
import com.calbebex.sales.model.order.OrderResponseForId;
import com.calbebex.sales.network.ApiClient;
import com.calbebex.sales.network.BaseRetrofitCallback;
import com.calbebex.sales.permission.PermissionChecker;
import com.calbebex.sales.permission.PermissionsActivity;
import com.calbebex.sales.utils.AppUtils;
import com.calbebex.sales.utils.Logger;
import com.calbebex.sales.utils.NetworkUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import preferences.UserPrefs;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as the click listener for both the error container and the refresh action view, so onClick
 * has to route between the two load paths.
 */
public class OrderAllDetailsActivity extends AppCompatActivity implements View.OnClickListener {
    TabbedPagerBinding binding;
    Context appContext;
    /**
     * When true, the LOG tab (index 2) is selected at the end of onCreate.
     */
    boolean fromNotification;
    String customerName, orderDate;
    AppCompatImageView refreshIcon;
    /**
     * Controls whether the share option is shown. It becomes true once the pager is built and
     * afterwards stays true only while page 0 is selected.
     */
    private boolean pagerReady;
    /**
     * Filled only from the by-id response and handed to the log fragment in filter mode.
     */
    ArrayList orderLogs;
    ProgressDialog progressDialog;
    /**
     * Chooses between server-response mode (true) and local-database mode (false). It is read once
     * from the extras and never changed afterwards.
     */
    private boolean filterStatus = false;
    /**
     * Server id of the order. A value of 0 makes onCreate skip the local product check, and the
     * PDF then shows "Not Synced" instead of a number.
     */
    int orderId;
    int mobileId;
    int accountId;
    int accountRowId;
    int ownerId;

    /**
     * Assigned only in loadOrderDetail. The filter-mode pager and the filter-mode PDF read it, so
     * both must run after a successful fetch.
     */
    OrderResponseForId orderResponse;

    /**
     * Fetches the order by server id, keeps the response and rebuilds the tabs from it. When
     * offline, no request is made and the error container and a wifi snackbar are shown instead.
     */
    private void loadOrderDetail() {
        if (NetworkUtils.isNetworkAvailable(appContext)) {
            binding.somethingWentWrong.container.setVisibility(View.GONE);
            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            // The dialog cannot be cancelled, so every callback path has to call dismissProgress
            // or the screen stays blocked.
            showProgressDialog();
            Call<OrderResponseForId> call = ApiClient.createAuthenticatedApi(appContext).getOrderDetail(this.orderId);
            call.enqueue(new BaseRetrofitCallback<OrderResponseForId>(this, call) {
                @Override
                public void onSuccess(OrderResponseForId response) {
                    handleResponse(response);
                }

                @Override
                public void onOtherResponse(Call<OrderResponseForId> call, Response<OrderResponseForId> response) {
                    super.onOtherResponse(call, response);
                    dismissProgress();
                    Toast.makeText(appContext, R.string.error_message, Toast.LENGTH_LONG).show();
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<OrderResponseForId> call, Throwable t) {
                    super.onFailure(call, t);
                    dismissProgress();
                    Logger.logDebug("Exception : " + t.getLocalizedMessage());
                    Toast.makeText(appContext, R.string.error_message, Toast.LENGTH_LONG).show();
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                }

                // The response is stored before populatePager, because in filter mode
                // populatePager builds all three fragments from this field.
                public void handleResponse(OrderResponseForId orderResponse) {
                    OrderAllDetailsActivity.this.orderResponse = orderResponse;
                    dismissProgress();

                    orderLogs = OrderAllDetailsActivity.this.orderResponse.getOrderLog();

                    populatePager(binding.viewPager);

                    // Runs after the adapter is set, so the tabs take their titles ORDER, DISPATCH
                    // and LOG from getPageTitle.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }

            });
        } else {
            // Unlike the offline branch of reSyncOrder, this leaves the sync-now button's
            // visibility as it was.
            binding.viewPager.setVisibility(View.GONE);
            binding.somethingWentWrong.container.setVisibility(View.VISIBLE);
            AppUtils.showWifiSnackbar(appContext, binding.getRoot());
        }
    }

    /**
     * Pulls the order's full record set and writes every row of each list into its local table
     * with one provider insert per row. It then rebuilds the tabs so the local-data fragments read
     * the fresh rows.
     */
    private void reSyncOrder() {
        if (NetworkUtils.isNetworkAvailable(appContext)) {

            // Starts the refresh icon spinning. Each callback path stops it again with
            // animateRefresh(false).
            animateRefresh(true);

            binding.somethingWentWrong.container.setVisibility(View.GONE);
            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);

            showProgressDialog();
            Call<OrderResponse> call = ApiClient.createAuthenticatedApi(appContext).getReSyncOrderById(this.orderId);
            call.enqueue(new BaseRetrofitCallback<OrderResponse>(this, call) {
                @Override
                public void onSuccess(OrderResponse response) {
                    handleResponse(response);
                }

                @Override
                public void onOtherResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    super.onOtherResponse(call, response);
                    dismissProgress();
                    animateRefresh(false);
                    Toast.makeText(appContext, R.string.error_message, Toast.LENGTH_LONG).show();
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    super.onFailure(call, t);
                    dismissProgress();
                    animateRefresh(false);
                    Logger.logDebug("Exception : " + t.getLocalizedMessage());
                    Toast.makeText(appContext, R.string.error_message, Toast.LENGTH_LONG).show();
                    binding.somethingWentWrong.container.setVisibility(View.GONE);
                    binding.viewPager.setVisibility(View.GONE);
                    binding.syncNowView.buttonContainer.setVisibility(View.VISIBLE);
                }

                public void handleResponse(OrderResponse orderResponse) {
                    List<Order> orders = orderResponse.getOrder();
                    // The child lists are written only when at least one order came back. An empty
                    // order list skips all inserts but still rebuilds the pager from whatever is
                    // stored locally.
                    if (orders.size() > 0) {
                        for (Order order : orders) {
                            getContentResolver().insert(CALBEBEXContentProvider.orderTabUri, order.getContentValues());
                        }
                        Logger.logDebug("Order Updated...");

                        List<OrderProduct> orderProducts = orderResponse.getOrderProduct();
                        if (orderProducts.size() > 0) {
                            for (OrderProduct orderProduct : orderProducts) {
                                getContentResolver().insert(CALBEBEXContentProvider.orderProductUri, orderProduct.getContentValues());
                            }
                            Logger.logDebug("Order Product Inserted/Updated...");
                        }

                        List<Log> orderLogs = orderResponse.getOrderLog();
                        if (orderLogs.size() > 0) {
                            for (Log orderLog : orderLogs) {
                                getContentResolver().insert(CALBEBEXContentProvider.logUri, orderLog.getContentValues());
                            }
                            Logger.logDebug("OrderLog Inserted/Updated...");
                        }

                        List<OrderDelivery> orderDelivery = orderResponse.getOrderDelivery();
                        if (orderDelivery.size() > 0) {
                            for (OrderDelivery delivery : orderDelivery) {
                                getContentResolver().insert(CALBEBEXContentProvider.orderDeliveryUri, delivery.getContentValues());
                            }
                            Logger.logDebug("OrderDelivery Inserted/Updated...");
                        }

                        List<OrderDeliveryProduct> orderDeliveryProducts = orderResponse.getOrderDeliveryProduct();
                        if (orderDeliveryProducts.size() > 0) {
                            for (OrderDeliveryProduct deliveryProduct : orderDeliveryProducts) {
                                getContentResolver().insert(CALBEBEXContentProvider.orderDeliveryProductUri, deliveryProduct.getContentValues());
                            }
                            Logger.logDebug("OrderDP Inserted/Updated...");
                        }
                    }

                    // The pager is rebuilt before the dialog is dismissed, the reverse of the
                    // order used in loadOrderDetail.
                    populatePager(binding.viewPager);

                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    dismissProgress();
                    animateRefresh(false);
                }

            });
        } else {
            // Also hides the sync-now button, so only the error container remains visible.
            binding.viewPager.setVisibility(View.GONE);
            binding.syncNowView.buttonContainer.setVisibility(View.GONE);
            binding.somethingWentWrong.container.setVisibility(View.VISIBLE);
            AppUtils.showWifiSnackbar(appContext, binding.getRoot());
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump so view inflation in this activity goes through the
        // library's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.retryButton && filterStatus) {
            loadOrderDetail();
        } else {
            reSyncOrder();
        }
    }

    /**
     * Keeps fragments and titles in parallel lists, so index i of one matches index i of the
     * other. addFragment is the only way to fill them and must be called before the adapter is
     * given to the pager.
     */
    private class OrderPagerAdapter extends FragmentPagerAdapter {
        private final List fragments = new ArrayList();
        private final List pageTitles = new ArrayList();

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // The lists are raw, so each element is cast on the way out.
            return (CharSequence) this.pageTitles.get(i);
        }

        @Override
        public Fragment getItem(int i) {
            return (Fragment) this.fragments.get(i);
        }

        // Each fragment gets its own id, and so its own tag: after a refresh the pager shows the
        // new fragments rather than the ones an earlier adapter left in the fragment manager.
        @Override
        public long getItemId(int i) {
            return this.fragments.get(i).hashCode();
        }

        void addFragment(Fragment fragment, String str) {
            this.fragments.add(fragment);
            this.pageTitles.add(str);
        }

        OrderPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.tabbed_pager);
        appContext = getApplicationContext();

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // With three tabs this keeps every page alive once created, so switching tabs does not
        // recreate the fragments.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.somethingWentWrong.container.setOnClickListener(this);

        // Any missing key leaves the default value: 0 for ints, false for booleans and null for
        // strings.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            filterStatus = bundle.getBoolean("filter_status");
            mobileId = bundle.getInt("_id");
            orderId = bundle.getInt("id");
            orderDate = bundle.getString("order_date");
            customerName = bundle.getString("name");
            fromNotification = bundle.getBoolean("is_notification", false);
            accountId= bundle.getInt("account_id");
            accountRowId = bundle.getInt("_account_id");

            Logger.logDebug("onClick: iS Filter : "+filterStatus+" OrderId = " + orderId + ", MobileId = " + mobileId +" : "+ orderDate +" : "+fromNotification+", Owner Id : "+ownerId);
        }

        if (filterStatus) {
            loadOrderDetail();
        } else {
            // An orderId of 0 means there is no server id to sync with, so the tabs are built
            // straight from local data.
            if (orderId != 0) {
                // The provider is told which table to read through the tables query parameter. The
                // selection limits the rows to this order's products.
                Uri.Builder builder = CALBEBEXContentProvider.tableRecordUri.buildUpon();
                builder.appendQueryParameter("tables", "order_product");
                Uri uri = builder.build();

                String selection = "order_id=" + orderId;

                Cursor cursor = appContext.getContentResolver().query(uri, null, selection, null, null);
                // A null cursor takes the else branch and builds the pager from local data without
                // syncing.
                if (cursor != null && cursor.getCount() == 0) {
                    // No local products for this order yet: fetch it from the server
                    reSyncOrder();
                    cursor.close();
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    populatePager(binding.viewPager);

                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                }
            } else {
                populatePager(binding.viewPager);

                binding.tabLayout.setupWithViewPager(binding.viewPager);
            }
        }

        // Index 2 is the LOG tab, following the order in which populatePager adds the fragments.
        if (fromNotification) {
            binding.tabLayout.getTabAt(2).select();
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.order_detail_options, menu);
        // The refresh item uses an action view, so its clicks reach onClick and not
        // onOptionsItemSelected. refreshIcon stays null until the menu is created, which
        // animateRefresh checks for.
        refreshIcon = (AppCompatImageView) MenuItemCompat.getActionView(menu.findItem(R.id.refresh));
        refreshIcon.setOnClickListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any item other than shareAsPDF finishes the activity, and this is how the home/up arrow
        // closes the screen.
        int itemId = item.getItemId();
        if (itemId == R.id.shareAsPDF) {
            // orderFragment is null until populatePager has run, so share does nothing before the
            // tabs exist.
            if (orderFragment != null) {
                PermissionChecker writeExt = new PermissionChecker(this.appContext);
                // If any permission in the checker's group 3 is denied, a permission request is
                // started instead and no PDF is built. The user has to choose share again after
                // granting it.
                if (writeExt.anyDeniedIn(PermissionChecker.getPermissionsFor(3))) {
                    PermissionsActivity.startPermissionRequest(this, 0, PermissionChecker.getPermissionsFor(3));
                } else {
                    // Builds the PDF off the main thread. doInBackground and onPostExecute only
                    // forward to buildPdf and showResult with casts, because the task is declared
                    // raw.
                    new AsyncTask() {
                        ProgressDialog dialog;
                        String pdfPath;

                        protected String buildPdf(Void... voidArr) {
                            // In filter mode the header fields come from the server response. In
                            // local mode the address and email are looked up in the account table.
                            if (OrderAllDetailsActivity.this.filterStatus) {
                                Context context = OrderAllDetailsActivity.this.appContext;
                                pdfPath = OrderPdfGenerator.createOrderPdf(context, UserPrefs.getUserName(context), "#" + OrderAllDetailsActivity.this.orderResponse.getId(), OrderAllDetailsActivity.this.orderResponse.getDate(), OrderAllDetailsActivity.this.orderResponse.getAccountName(),
                                        OrderAllDetailsActivity.this.orderFragment.getTitle(), OrderAllDetailsActivity.this.orderResponse.getAccountAddress(), OrderAllDetailsActivity.this.orderResponse.getAccountAddress2(), OrderAllDetailsActivity.this.orderResponse.getAccountAddress3(), OrderAllDetailsActivity.this.orderFragment.getProducts());
                            } else {
                                String div = "";
                                String[] projection = {"account.address", "account.email"};
                                Uri.Builder builder = CALBEBEXContentProvider.tableRecordUri.buildUpon();
                                builder.appendQueryParameter("tables", "account account ");
                                StringBuilder phone = new StringBuilder();
                                StringBuilder email = new StringBuilder();
                                // Matches the account by either its server id or its local row id,
                                // so an account that was never synced is still found.
                                Cursor accountCursor = OrderAllDetailsActivity.this.getContentResolver().query(builder.build(), projection, "account.id = " + OrderAllDetailsActivity.this.accountId + " OR account._id = " + OrderAllDetailsActivity.this.accountRowId, null, null);
                                // Only the first matching row is used, and its email is taken only
                                // when that column is not null.
                                if (accountCursor != null && accountCursor.moveToNext()) {
                                    div = accountCursor.getString(accountCursor.getColumnIndex("address"));
                                    if (!accountCursor.isNull(accountCursor.getColumnIndex("email"))) {
                                        email.append(email.length() == 0 ? accountCursor.getString(accountCursor.getColumnIndex("email")) : " | " + accountCursor.getString(accountCursor.getColumnIndex("email")));
                                    }
                                    accountCursor.close();
                                } else if (accountCursor != null) {
                                    accountCursor.close();
                                }

                                Context context = OrderAllDetailsActivity.this.appContext;
                                // The order label is "#" plus orderId, for example orderId 1045
                                // gives "#1045". It reads "Not Synced" when orderId is 0.
                                pdfPath = OrderPdfGenerator.createOrderPdf(context, UserPrefs.getUserName(context), OrderAllDetailsActivity.this.orderId == 0 ? "Not Synced" : "#" + OrderAllDetailsActivity.this.orderId, OrderAllDetailsActivity.this.orderDate, OrderAllDetailsActivity.this.customerName,OrderAllDetailsActivity.this.orderFragment.getTitle(), div, phone.toString(), email.toString(), OrderAllDetailsActivity.this.orderFragment.getProducts());

                            }
                            return pdfPath;
                        }


                        // A non-empty path is handed to sharePdf and the method returns. An empty
                        // or null path, or an ActivityNotFoundException when no app can take the
                        // share, falls through to the error toast.
                        protected void showResult(String str) {
                            super.onPostExecute(str);
                            this.dialog.dismiss();
                            if (!TextUtils.isEmpty(this.pdfPath)) {
                                try {
                                    OrderPdfGenerator.sharePdf(OrderAllDetailsActivity.this.appContext, str);
                                    return;
                                } catch (ActivityNotFoundException unused) {
                                }
                            }
                            Context context = OrderAllDetailsActivity.this.appContext;
                            Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        protected Object doInBackground(Object[] arr) {
                            return buildPdf((Void[]) arr);
                        }

                        @Override
                        protected void onPostExecute(Object result) {
                            showResult((String) result);
                        }

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            // Created on the UI thread before the background work starts, and
                            // dismissed in showResult.
                            this.dialog = new ProgressDialog(OrderAllDetailsActivity.this);
                            this.dialog.setMessage(OrderAllDetailsActivity.this.getString(R.string.creating_pdf_message));
                            this.dialog.show();
                        }
                    }.execute(new Void[0]);
                }
            }
        } else {
            finish();
        }
        // super is still called after finish() for the non-share items.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Set by populatePager. It supplies the title and product list to the PDF in both modes.
     */
    private OrderDetailFragment orderFragment;

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Share appears only once the pager is built and the order tab is showing. Refresh is
        // hidden in filter mode because refreshing writes into the local database.
        menu.findItem(R.id.shareAsPDF).setVisible(pagerReady);
        menu.findItem(R.id.refresh).setVisible(!filterStatus);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The null check covers a dismiss call made before any dialog was ever shown.
     */
    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Creates a fresh dialog on each call, replacing the reference held in progressDialog.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_message));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    private void animateRefresh(final boolean b) {
        if (refreshIcon != null) {
            if (b) {
                // Posting to a Handler on the current looper starts the animation on a later pass
                // of the message loop, not during the current call.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshIcon.startAnimation(AnimationUtils.loadAnimation(OrderAllDetailsActivity.this, R.anim.refresh_animation));
                    }
                });
            } else {
                refreshIcon.clearAnimation();
            }
        }
    }

    /**
     * Builds a new adapter on every call, so a refresh replaces all three tabs. The order of
     * addFragment fixes the tab indices: 0 is ORDER, 1 is DISPATCH and 2 is LOG. Filter mode
     * passes the response data to the fragments, while local mode passes ids so the fragments
     * query the data themselves.
     */
    private void populatePager(ViewPager viewPager) {
        OrderLogFragment logs;
        OrderPagerAdapter orderPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        if (filterStatus){
            this.orderFragment = OrderDetailFragment.newInstanceFromResponse(orderResponse, true);
            orderPagerAdapter.addFragment(this.orderFragment, "ORDER");

            DeliveryListFragment deliveries = DeliveryListFragment.newInstanceWithDeliveries(orderResponse.getOrderDelivery(), true);
            orderPagerAdapter.addFragment(deliveries, "DISPATCH");

            logs = OrderLogFragment.newInstanceWithLogs(orderLogs, orderId, customerName, true);
        } else {
            this.orderFragment = OrderDetailFragment.newInstance(mobileId, orderId, orderDate, customerName, ownerId, false, accountId, accountRowId);
            orderPagerAdapter.addFragment(this.orderFragment, "ORDER");

            DeliveryListFragment deliveries = DeliveryListFragment.newInstance(orderId, false);
            orderPagerAdapter.addFragment(deliveries, "DISPATCH");

            logs = OrderLogFragment.newInstance(orderId, customerName, false);
        }

        orderPagerAdapter.addFragment(logs, "LOG");

        viewPager.setAdapter(orderPagerAdapter);
        // Set to true here so the share option becomes available after the first build. The
        // listener below then narrows it to page 0.
        this.pagerReady = true;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageScrolled(int i, float f, int i2) {
            }

            @Override
            public void onPageSelected(int i) {
                // The share option is only offered on the order tab
                OrderAllDetailsActivity.this.pagerReady = i == 0;
                OrderAllDetailsActivity.this.invalidateOptionsMenu();
            }
        });
    }

}
